/*
 * Runs the video-on-demand player screen. onCreate reads the title and its source from the intent
 * and takes one of two paths. With source VOD_INFO, loadVodInfo builds the detail page over the
 * player and parental checks run. Otherwise initPlayer and HamiApi.switchChannel go straight to
 * full-screen playback. HamiApi.player is replaced in initPlayer and then driven by the key, seek
 * and episode methods, which keep the seek bar (in milliseconds), the time labels and the
 * hot-point grid in step. Bookmarks are written from the seek bar in whole seconds, and the
 * lifecycle callbacks pause, save, restore and release the player and the media session.
 */
package com.galvonex.hamivideo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.SubtitleView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.bufferadapter.VodInfoAreaPlayStatus;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;

import hami.androidtv.R;

import unnamed.StateHolder;
import org.greenrobot.eventbus.EventBus;
import unnamed.PlayerActivityTask;
import unnamed.Bookmark;
import unnamed.TaggedHolder;
import unnamed.CallbackDispatcher;
import unnamed.VodBanner;
import unnamed.SeriesEndClickListener;
import unnamed.AdPreferences;
import unnamed.PriceTag;
import unnamed.PopupDismissListener;
import unnamed.VodPlayerState;
import unnamed.VolumeGrid1Adapter;
import unnamed.HamiVideoPlayer;
import unnamed.ApiRequests;
import unnamed.ActivityHolder;
import unnamed.FocusBackgroundListener;
import unnamed.ToggleFlag;
import unnamed.DelayedRunnable;
import unnamed.AtomicHelper3;
import unnamed.RatingFeedback;
import unnamed.AppUtils;
import unnamed.ContentListParser;
import unnamed.TaggedRunnable;
import unnamed.VodInfoArea;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PlayerEventListener;
import unnamed.VodInfo2;
import unnamed.PlayerMediaKeyCallback;
import unnamed.Program;
import unnamed.LifecycleActivity;
import unnamed.TaskRunnable;
import unnamed.ProductListCallback;
import unnamed.VodMetaData;
import unnamed.HotPointInfo;
import unnamed.ConfirmClickListener;
import com.galvonex.hamivideoframework.model.VodOpeningEndingInfo;
import unnamed.LoginPrefs;
import unnamed.ContentBean;
import unnamed.HotPointAdapter;
import unnamed.Dimens;
import unnamed.UiInfo;
import unnamed.NextEpisodeCallback;
import unnamed.ConfirmDialog;
import unnamed.IndexedRunnable;
import unnamed.PlaybackHolder;
import unnamed.PasswordDialog;
import unnamed.ChannelNavigator;
import unnamed.ToastHelper;
import unnamed.SeriesItemTag;
import unnamed.ThumbnailLoader;
import unnamed.SubscribedProduct;
import unnamed.MultiTargetHandler;
import unnamed.ProductInfo2;
import unnamed.TaskDispatcher3;
import unnamed.ContentInfo2;
import unnamed.FocusChangeHandler;
import unnamed.ContentUrl;
import unnamed.StringUtils;

public class PlayerActivityVod extends LifecycleActivity {
    /**
     * Id of the title now playing. Episode lookups compare each episode id against it, and
     * bookmarks are saved under it.
     */
    public String contentId;

    /**
     * Copied into every ContentBean that findNextEpisode builds.
     */
    public String channelContentId;

    /**
     * The intent's startTime with three zeros appended, so a seconds string becomes milliseconds
     * ("1700" becomes "1700000"). It is null when the extra is absent.
     */
    public String startTimeMs;

    /**
     * When it is "3", onCreate switches with type 3; any other value uses type 2.
     */
    public String playType;

    public String category;

    /**
     * When false, resumeFromBookmark moves on to nextEpisode instead of seeking in the VOD.
     * onCreate and togglePlayPause also clear AppUtils callbacks only in that case.
     */
    public boolean isVod;

    /**
     * The value VOD_INFO selects the detail-page path in onCreate, onRestart, onResume, onStop and
     * onBackPressed.
     */
    public String fromSource;

    /**
     * CONTINUE skips the detail page and its rating checks and plays in the full-screen video
     * view.
     */
    public String whereSource;

    public String vodType;

    /**
     * Taken from HamiActivity's page state by loadVodInfo when still null, and kept across later
     * calls.
     */
    public VodInfo2 vodInfo;

    public VodInfoArea vodController;

    public String programName;

    public TextView programNameText;

    public TextView currentTimeText;

    public TextView durationText;

    public Toast numberToast;

    /**
     * In loadVodInfo, VodInfoCreate runs the first-time setup (episode panel, views, autoplay,
     * focus). VodInfoRestart hides the controls and reloads playback. VodInfoError leaves an
     * existing detail area unbound.
     */
    public enum VodInfoStatus {VodInfoCreate, VodInfoRestart, VodInfoError}

    public boolean infoReady;

    /**
     * If still true at the end of onBackPressed, the press is consumed instead of passed to the
     * superclass, and the flag resets.
     */
    public boolean backHandled;

    /**
     * Set by onStop and cleared at the end of onResume. onResume replays a back press only while
     * it is false.
     */
    public boolean resumeHandled = false;

    /**
     * Flipped by togglePlayPause, set by onStop for the VOD_INFO path and cleared by onResume.
     */
    public boolean paused;

    /**
     * Set by onStop for the VOD_INFO path; onResume acts on it once and clears it.
     */
    public boolean resumeFromStopFlag = false;

    /**
     * When false, onRestart re-reads every intent extra and rebuilds the screen. When true,
     * onRestart only attaches a new player and clears the flag.
     */
    public boolean restartedFlag = false;

    /**
     * When false, onResume restarts the current episode itself instead of the autoplay or
     * back-press handling.
     */
    public boolean autoPlayMode = true;

    /**
     * Reset by loadVodInfo and raised by one on each playNextEpisode call.
     */
    public int seekCount;

    public String durationString;

    /**
     * Written by updateDuration only when the duration is positive. onSeekKey caps forward seeks
     * at this value.
     */
    public long durationMs;

    /**
     * The play answer stored by applyHotPointInfo. It is the source for the hot-point grid, the
     * seek thumbnails and the opening/ending seconds.
     */
    public ContentUrl hotPointInfo;

    public Boolean hotPointVod = Boolean.FALSE;

    public boolean nextStartFlag;

    /**
     * The next programme chosen by findNextEpisode. resumeFromBookmark consumes it on the non-VOD
     * path and sets it back to null.
     */
    public ContentBean nextEpisode;

    public TextView skipOpeningText;

    public TextView skipEndingText;

    public ImageView playPauseButton;

    public SeekBar seekBar;

    /**
     * Cleared by showSeriesEndDialog. While true, onBackPressed counts presses and may consume the
     * first one.
     */
    public boolean pendingBackExit = false;

    public LinearLayout settingLayout;

    public View controlLayout;

    public boolean restartPopupShown;

    public boolean seekedFlag;

    public RelativeLayout volumeSelectLayout;

    public LinearLayout volumeSelectInner;

    public RecyclerView episodeRecycler;

    public VodPlayerState seriesAdapter;

    public LinearLayout hintPastLayout;

    /**
     * onBackPressed tests ordinal 1, which is DESTROY_VOD_ACTIVITY, and applies its one-second
     * repeat guard only to that type.
     */
    public enum BackPressedType {NONE, DESTROY_VOD_ACTIVITY, BACK_TO_INFORMATION_PAGE_OR_DESTROY,}

    public ConstraintLayout noMoreChannelLayout;

    public Button startFromBeginButton;

    public Button backButton;

    public ConstraintLayout numberSeekLayout;

    public TextView numberSeekText;

    /**
     * In saveBookmark, SET_CURRENT_SEEK_BAR_PROGRESS writes a bookmark. FROM_VOD_START writes none
     * and only records playback time.
     */
    public enum VodBookMarkPosition {FROM_VOD_START, SET_CURRENT_SEEK_BAR_PROGRESS,}

    public LinearLayout resolutionFocus;

    public LinearLayout speedFocus;

    public LinearLayout languageFocus;

    /**
     * Lets hideControlsAndShowAudioHint run its audio-channel check once per activity.
     */
    public boolean firstTimeShow = true;

    public BackPressedType backPressedType = BackPressedType.NONE;

    /**
     * Time of the last accepted back press of type DESTROY_VOD_ACTIVITY.
     */
    public Date lastBackPressTime = null;

    /**
     * Back presses counted while pendingBackExit is set. From one upward, a press with no where
     * extra is no longer consumed.
     */
    public int backPressCount = 0;

    public volatile boolean digitEntryOpen = false;

    /**
     * Set in onResume and cleared in onPause. Being static, it is shared by every instance of this
     * screen.
     */
    public static boolean isForeground;

    /**
     * These static switches are all set back to true in onResume and onDestroy.
     */
    public static boolean allowAutoHide = true;

    public static boolean allowVolumeHint = true;

    public static boolean allowRefresh = true;

    public GridView hotPointGrid;

    /**
     * A static handler bound to the looper of the thread that loads the class. Its queued work is
     * cleared in onSeekKey, onResume and onDestroy.
     */
    public static final Handler staticHandler = new Handler();

    public MediaSessionCompat mediaSession;

    public final ArrayList enteredDigits = new ArrayList<>();

    public final DelayedRunnable digitEntryTask = new DelayedRunnable(this, 0);

    /**
     * One listener serves the seek bar, the settings, the skip labels, the hot-point grid, the
     * dialog buttons and the video view.
     */
    public final VodKeyListener keyListener = new VodKeyListener(this);

    public final FocusChangeHandler focusChangeListener = new FocusChangeHandler(this, 22);

    /**
     * Posted five seconds ahead by scheduleHideControls and removed by cancelHideControls.
     */
    public final DelayedRunnable hideControlsRunnable = new DelayedRunnable(this, 1);

    /**
     * Installed as the event listener of each player that initPlayer creates.
     */
    public final VodPlayerListener playbackCallback = new VodPlayerListener(this);

    public boolean initFlagA = true;

    public boolean initFlagB = false;

    /**
     * Used by saveCurrentPosition and saveBookmark instead of the seek bar when the player reports
     * a zero duration.
     */
    public Long lastPositionMs = 0L;

    public final Handler uiHandler = new Handler();

    /**
     * Its items and selectedPosition are written by applyHotPointInfo and selectHotPointAt, and
     * both then call notifyDataSetChanged.
     */
    public final HotPointAdapter hotPointAdapter = new HotPointAdapter(this);

    public final FocusBackgroundListener buttonFocusListener = new FocusBackgroundListener(8);

    public boolean pendingFlagUnused = false;

    public final Handler playbackHandler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Drops any work still queued on the shared main handler before this screen builds its
            // layout.
            HamiApi.mainHandler.removeCallbacksAndMessages(null);
            setContentView(R.layout.activity_player_vod);
            loadingView = findViewById(R.id.progressRelative);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            // Clears Glide's memory cache on entry; onDestroy does the same on exit.
            com.bumptech.glide.Glide.get(this).clearMemory();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Stored globally so the width-based ratios in initVolumeSelect,
            // showControlsAndSeekBar and showNumberTooLongToast see this display's size.
            Dimens.displayMetrics = displayMetrics;

            programName = getIntent().getStringExtra("programName");
            contentId = getIntent().getStringExtra("mContentId");
            fromSource = getIntent().getStringExtra("from");
            whereSource = getIntent().getStringExtra("where");
            vodType = getIntent().getStringExtra("vodType");
            category = getIntent().getStringExtra("category");
            channelContentId = getIntent().getStringExtra("channelContentId");
            startTimeMs = (getIntent().getStringExtra("startTime") != null) ? (getIntent().getStringExtra("startTime") + "000") : null;
            playType = getIntent().getStringExtra("playType");
            hotPointVod = getIntent().getBooleanExtra("hot_point_vod", false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (fromSource != null && "VOD_INFO".equals(fromSource)) {
            // VodInfoCreate builds vodController and fills vodInfo, which the rating checks below
            // both read.
            loadVodInfo(VodInfoStatus.VodInfoCreate);

            // CONTINUE entries skip every rating check and autoplay decision.
            if (whereSource == null || !whereSource.equals("CONTINUE")) {
                try {
                    String parentalRating = "";
                    boolean isLogin = AdPreferences.getBoolean(this, "login");
                    vodController.releaseOnExit();
                    String vodRatingLevel = vodInfo.ratingLevel;

                    if (isLogin) {
                        // In menu mode a logged-in user skips the parental check and only autoplay
                        // is scheduled.
                        if (HamiActivity.isMenuMode) {
                            scheduleAutoPlayPreview();
                        } else {
                            parentalRating = AdPreferences.getString(this, "parentalRating");
                            // The password path runs only for these pairs: rating "2" blocks
                            // levels 2, 3, 6 and 4; "3" blocks 3, 6 and 4; "6" blocks 6 and 4; "4"
                            // blocks 4. A null, empty or "0" rating, or any other pair, goes to
                            // the branch below. For example, rating "3" with level "2" plays,
                            // while rating "3" with level "6" asks for the password.
                            if ((parentalRating == null) || (parentalRating.isEmpty()) || parentalRating.equals("0") || !(parentalRating.equals("2") && (vodRatingLevel.equals("2") || vodRatingLevel.equals("3") || vodRatingLevel.equals("6") || vodRatingLevel.equals("4")) || parentalRating.equals("3") && (vodRatingLevel.equals("3") || vodRatingLevel.equals("6") || vodRatingLevel.equals("4")) || parentalRating.equals("6") && (vodRatingLevel.equals("6") || vodRatingLevel.equals("4")) || parentalRating.equals("4") && vodRatingLevel.equals("4"))) {
                                // Level "4" still needs the warning dialog to be confirmed before
                                // playback. Any other allowed level schedules autoplay and may
                                // show the rating prompt.
                                if (vodRatingLevel.equals("4")) {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(this, "warn18_msg_dialog");

                                    PlayerEventListener confirmDialogListener = new PlayerEventListener(this);
                                    confirmDialog.listener = confirmDialogListener;

                                    ConfirmClickListener pinCallback = new ConfirmClickListener(this, 0);
                                    confirmDialog.clickListener = pinCallback;

                                    TaskDispatcher3 asyncCallback = new TaskDispatcher3(this, 3);
                                    confirmDialog.callback = asyncCallback;
                                    confirmDialog.show();
                                } else {
                                    scheduleAutoPlayPreview();

                                    RatingFeedback.showRatingIfEligible(this);
                                }
                            } else {
                                // The dialog receives the profile id in its password field, and
                                // its result goes to MultiTargetHandler.
                                PasswordDialog passwordDialog = new PasswordDialog(this, 4);
                                String userProfileId = AdPreferences.getString(this, "userProfileId");
                                passwordDialog.password = userProfileId;
                                MultiTargetHandler checkPasswordCallback = new MultiTargetHandler(this, 4);
                                passwordDialog.listener = checkPasswordCallback;
                                ActivityHolder activityHolder = new ActivityHolder(this);
                                passwordDialog.host = activityHolder;
                                passwordDialog.show();
                            }
                        }
                    } else {
                        // Without login, level "4" uses the warning dialog with a
                        // ProductListCallback; every other level only schedules autoplay.
                        if (vodRatingLevel.equals("4")) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(this, "warn18_msg_dialog");
                            ConfirmClickListener pinCallback = new ConfirmClickListener(this, 1);
                            confirmDialog.clickListener = pinCallback;

                            ProductListCallback asyncCallback = new ProductListCallback(PlayerActivityVod.this);

                            confirmDialog.callback = asyncCallback;
                            confirmDialog.show();
                        } else {
                            scheduleAutoPlayPreview();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else {
            // Direct playback path: the detail page is hidden and the player controls are shown.
            findViewById(R.id.scroll0Relative).setVisibility(View.INVISIBLE);
            findViewById(R.id.controlRelative).setVisibility(View.VISIBLE);
            findViewById(R.id.rootOfSettingVod).setVisibility(View.VISIBLE);

            settingLayout = findViewById(R.id.rootOfSettingVod);

            initViews();

            isVod = getIntent().getBooleanExtra("isVod", true);

            // For contentId values containing OTT_TS, the past-programme hint is shown and the top
            // gradient image is replaced.
            if (contentId.contains("OTT_TS")) {
                hintPastLayout.setVisibility(View.VISIBLE);
                ImageView gradientTop = findViewById(R.id.gradientV);
                gradientTop.setImageResource(R.drawable.back_fine);
            }

            // initPlayer stores its new player in HamiApi.player, so the switch below runs
            // whenever initPlayer completes.
            initPlayer(findViewById(R.id.vodVideoView));

            HamiApi.currentChannelId = null;
            // The loading circle stays up until a ToggleFlag event hides it.
            findViewById(R.id.progressRelative).setVisibility(View.VISIBLE);
            scheduleHideControls();
            AppUtils.setPendingContext(this, contentId, programName, programName);

            if (AppUtils.uiHandler != null && !isVod) {
                AppUtils.uiHandler.removeCallbacks(AppUtils.pendingTask);
            }


            // The fresh player is released before the channel switch. playType "3" uses type 3;
            // otherwise type 2 is used, with the title's ContentBean when there is one.
            if (HamiApi.player != null) {
                HamiApi.player.releasePlayer();
                HamiApi.playbackStarted = true;

                if ("3".equals(playType)) {
                    HamiApi.switchChannel(this, contentId, 3, null);
                } else if (vodInfo != null && vodInfo.contentBean != null) {
                    HamiApi.switchChannel(this, contentId, 2, vodInfo.contentBean);
                } else {
                    HamiApi.switchChannel(this, contentId, 2, null);
                }
            }
        }


        // Resets the stored resolution choice to -1 each time the screen is created.
        AdPreferences.putInt(this, "resolution", -1);

        // The isRegistered check avoids EventBus's error on registering a subscriber twice. The
        // registration delivers ToggleFlag events to onMessageEvent and is undone in onDestroy.
        EventBus bus = EventBus.getDefault();
        boolean registered;
        registered = bus.isRegistered(this);
        if (!registered) {
            EventBus.getDefault().register(this);
        }

        // Both buttons of the no-more-channel dialog share the focus background listener and the
        // key listener.
        noMoreChannelLayout = findViewById(R.id.activity_player_vod_no_more_next_channel_layout);
        RelativeLayout noMoreChannelLy = findViewById(R.id.activity_player_vod_no_more_next_channel_dialog);
        startFromBeginButton = findViewById(R.id.activity_player_vod_no_more_next_channel_dialog_start_from_begin_button);
        backButton = findViewById(R.id.activity_player_vod_no_more_next_channel_dialog_back_button);
        startFromBeginButton.setOnFocusChangeListener(buttonFocusListener);
        backButton.setOnFocusChangeListener(buttonFocusListener);
        startFromBeginButton.setOnKeyListener(keyListener);
        backButton.setOnKeyListener(keyListener);

        numberSeekLayout = findViewById(R.id.activity_player_vod_number_controll_seek_to_layout);
        numberSeekText = findViewById(R.id.activity_player_vod_number_controll_seek_to_text_view);

        // The session claims media buttons and transport controls, so remote keys reach
        // PlayerMediaKeyCallback.
        mediaSession = new MediaSessionCompat(this, "PlayerActivityVod");
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setMediaButtonReceiver(null);

        // No state yet, at position 0 and speed 0, with the transport actions the keys can ask for.
        PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_NONE, 0L, 0.0F, 0L)
                .setActions(207158L)
                .build();

        // Publish the initial playback state to the session and its registered controllers
        mediaSession.setPlaybackState(state);

        // Wrapping the framework session token in a MediaController sets it as this activity's
        // controller, so media keys sent to the activity reach the session too.
        mediaSession.setCallback(new PlayerMediaKeyCallback(this));
        mediaSession.setActive(true);
        Object token = mediaSession.getSessionToken().getToken();
        setMediaController(new MediaController(this, (MediaSession.Token) token));
    }

    /**
     * Builds or refreshes the detail area (VodInfoArea) for vodInfo, then attaches a new player to
     * its preview or to the full-screen view. The status argument chooses how much is redone:
     * Create performs the first-time setup, Restart reloads playback, and Error keeps an existing
     * area unbound. Every failure inside is caught and printed.
     */
    public final void loadVodInfo(VodInfoStatus status) {
        try {
            HamiActivity activity = HamiActivity.instance;
            if (activity == null) {
                return;
            }
            // Later steps all read pageState, so the process exits when it is missing.
            if (activity.pageState == null) {
                System.exit(1);
            }
            if (vodInfo == null) {
                vodInfo = HamiActivity.instance.pageState.vodInfo;
            }
            // The first call builds the area and also offers the purchase popup. Later calls only
            // rebind it, and skip even that for VodInfoError.
            if (vodController == null) {
                vodController = new VodInfoArea(this, vodInfo, HamiActivity.instance.pageState.categoryId, vodType, category);
                infoArea = vodController;
                vodController.playStatus = VodInfoAreaPlayStatus.NONE;
                vodController.bindVodInfo();
                vodController.updatePlayStatus();
                vodController.postDelayedTasks();
                vodController.showPurchasePopup();
            } else if (VodInfoStatus.VodInfoError != status) {
                vodController.playStatus = VodInfoAreaPlayStatus.NONE;
                vodController.bindVodInfo();
                vodController.updatePlayStatus();
                vodController.postDelayedTasks();
            }

            // Registers the area as the page's detail holder.
            HamiActivity.instance.pageState.detailHolder = vodController;
            // A restart hides the player overlays, may show the rating prompt and asks HamiApi to
            // load playback for vodInfo again.
            if (status == VodInfoStatus.VodInfoRestart) {
                if (controlLayout != null) {
                    controlLayout.setVisibility(View.INVISIBLE);
                }
                if (settingLayout != null) {
                    settingLayout.setVisibility(View.INVISIBLE);
                }
                RatingFeedback.showRatingIfEligible(this);

                HamiApi.loadVodPlayback(this, vodInfo, HamiActivity.instance.pageState);
            }

            vodController.firstUpdate = true;

            HamiApi.loadFavorites(this,
                    vodInfo.channelId,
                    vodInfo.productId, null);

            // In menu mode the lock icon shows as unlocked, and the parental product list is
            // fetched with ParentalLockCheckCallback.
            if (HamiActivity.isMenuMode) {
                vodController.videoItemHolder.parentalLockIcon.setImageResource(R.drawable.userprofile_parental_unlock);
                ParentalLockCheckCallback parentalLockCallback = new ParentalLockCheckCallback(this);
                HamiApi.loadParentalProducts(this, parentalLockCallback);
            }

            // Posting to the view runs the task after the current layout pass.
            vodController.videoItemHolder.volumeTextView.post(new PlayerActivityTask(this, 0));

            seekCount = 0;

            infoReady = true;

            // The episode panel's views are created on the first call only; the lines below then
            // keep the panel hidden.
            if (status == VodInfoStatus.VodInfoCreate) {
                initVolumeSelect();
            }

            if (volumeSelectLayout != null) {
                volumeSelectLayout.setVisibility(View.INVISIBLE);
            }
            if (volumeSelectInner != null) {
                volumeSelectInner.setVisibility(View.INVISIBLE);
            }

            // First-call setup: progress from the saved position, view lookup, autoplay, and a
            // layout that depends on login and on CONTINUE.
            if (status == VodInfoStatus.VodInfoCreate) {
                vodController.updateProgress(vodInfo.lastPosition);

                initViews();

                if (whereSource == null || !whereSource.equals("CONTINUE")) {
                    scheduleAutoPlayPreview();
                }

                if (HamiApi.isLoggedIn(this)) {
                    // A logged-in CONTINUE entry hides the detail page, shows the controls and
                    // runs IndexedRunnable 200 ms later.
                    if ((whereSource != null && whereSource.equals("CONTINUE"))) {
                        View scrollView = findViewById(R.id.scroll0Relative);
                        if (scrollView != null) {
                            scrollView.setVisibility(View.INVISIBLE);
                        }
                        showControlsAndSeekBar();

                        int delayMs = 200;
                        uiHandler.postDelayed(new IndexedRunnable(this), delayMs);
                    } else {
                        // Focus starts on the play slot when the first frame is visible; otherwise
                        // it starts on the favourite slot.
                        VodBanner banner = vodController.videoItemHolder;
                        if (banner.firstFrameVisible) {
                            banner.focusPlaySlot();
                        } else {
                            banner.favoriteSlot.requestFocus();
                        }

                        if (findViewById(R.id.scroll0Relative) != null) {
                            findViewById(R.id.scroll0Relative).setVisibility(View.VISIBLE);
                        }

                        if (findViewById(R.id.controlRelative) != null) {
                            findViewById(R.id.controlRelative).setVisibility(View.INVISIBLE);
                        }

                        if (findViewById(R.id.rootOfSettingVod) != null) {
                            findViewById(R.id.rootOfSettingVod).setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (whereSource == null || !whereSource.equals("CONTINUE")) {
                    scheduleAutoPlayPreview();
                    if (findViewById(R.id.scroll0Relative) != null) {
                        findViewById(R.id.scroll0Relative).setVisibility(View.VISIBLE);
                    }

                    if (findViewById(R.id.controlRelative) != null) {
                        findViewById(R.id.controlRelative).setVisibility(View.INVISIBLE);
                    }

                    if (findViewById(R.id.rootOfSettingVod) != null) {
                        findViewById(R.id.rootOfSettingVod).setVisibility(View.INVISIBLE);
                    }
                }
            }

            settingLayout = findViewById(R.id.rootOfSettingVod);
            ImageView gradientTop = findViewById(R.id.gradientV);
            // The detail path always counts as VOD, and the past-programme hint is hidden.
            isVod = true;

            if (hintPastLayout != null) {
                hintPastLayout.setVisibility(View.INVISIBLE);
            }

            gradientTop.setImageDrawable(null);
            // CONTINUE plays in the full-screen VideoView; otherwise the title plays in the detail
            // area's preview view.
            if (whereSource != null && whereSource.equals("CONTINUE")) {
                initPlayer(findViewById(R.id.vodVideoView));
            } else {
                initPlayer(vodController.videoItemHolder.videoView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the playback controls and wires them to the shared focus and key listeners. Every
     * method that touches the seek bar or the time labels depends on this having run.
     */
    public final void initViews() {
        hintPastLayout = findViewById(R.id.hintPastLinear);

        hotPointGrid = findViewById(R.id.hot_point_gridView);
        hotPointGrid.setStretchMode(GridView.NO_STRETCH);
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Each hot point takes a third of the screen width; for example, a 1920-pixel screen gives
        // 640-pixel columns.
        hotPointGrid.setColumnWidth(screenWidth / 3);
        hotPointGrid.setAdapter(hotPointAdapter);
        hotPointGrid.setOnItemSelectedListener(hotPointAdapter);
        hotPointGrid.setOnKeyListener(keyListener);

        playPauseButton = findViewById(R.id.playPause);
        currentTimeText = findViewById(R.id.currentText);
        seekBar = findViewById(R.id.seekBar);
        durationText = findViewById(R.id.durationText);
        programNameText = findViewById(R.id.nameProgram);
        programNameText.setText(programName);
        controlLayout = findViewById(R.id.controlRelative);

        resolutionFocus = findViewById(R.id.focusResolution);
        // Pointing focus moves back at the same view keeps the D-pad from leaving the settings row
        // upward or past its ends.
        resolutionFocus.setNextFocusUpId(R.id.focusResolution);
        resolutionFocus.setNextFocusLeftId(R.id.focusResolution);


        speedFocus = findViewById(R.id.focusSpeed);
        speedFocus.setNextFocusUpId(R.id.focusSpeed);


        languageFocus = findViewById(R.id.focusLanguage);
        languageFocus.setNextFocusUpId(R.id.focusLanguage);
        languageFocus.setNextFocusRightId(R.id.focusLanguage);

        resolutionFocus.setOnFocusChangeListener(focusChangeListener);
        speedFocus.setOnFocusChangeListener(focusChangeListener);
        languageFocus.setOnFocusChangeListener(focusChangeListener);

        resolutionFocus.setOnKeyListener(keyListener);
        speedFocus.setOnKeyListener(keyListener);
        languageFocus.setOnKeyListener(keyListener);

        // onSeekKey ignores keys while progress is exactly 1 or 100, so this starting value holds
        // off seeking until playback moves the bar.
        seekBar.setProgress(1);

        seekBar.setOnFocusChangeListener(focusChangeListener);
        seekBar.setOnKeyListener(keyListener);

        skipOpeningText = findViewById(R.id.skipOpening);
        skipEndingText = findViewById(R.id.skipEnding);

        skipOpeningText.setOnFocusChangeListener(focusChangeListener);
        skipEndingText.setOnFocusChangeListener(focusChangeListener);
        skipOpeningText.setOnKeyListener(keyListener);
        skipEndingText.setOnKeyListener(keyListener);
    }

    /**
     * Sizes the episode panel heading from the display width and finds its RecyclerView.
     */
    public final void initVolumeSelect() {
        volumeSelectLayout = findViewById(R.id.volumeSelectRelative);
        volumeSelectInner = findViewById(R.id.volumeSelect);
        TextView heading = volumeSelectInner.findViewById(R.id.title);
        LinearLayout.LayoutParams headingParams = (LinearLayout.LayoutParams) heading.getLayoutParams();
        headingParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.heightRatio);
        headingParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.leftMarginRatio);
        heading.setLayoutParams(headingParams);
        // The pixel size derived from the width is divided by density, because setTextSize takes
        // scaled pixels.
        heading.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.textSizeRatio / Dimens.displayMetrics.density);
        heading.setText("集數");
        heading.setTextColor(Color.WHITE);
        episodeRecycler = volumeSelectInner.findViewById(R.id.recyclerView1);
        LinearLayout.LayoutParams recyclerParams = (LinearLayout.LayoutParams) episodeRecycler.getLayoutParams();
        // Sets a height of 250 pixels on the RecyclerView's layout params.
        recyclerParams.height = 250;
    }

    /**
     * Finds the index of contentId in episodeList. A one-episode list, the first episode or an id
     * that is not found leaves -1 and nothing happens. Otherwise the controls are shown and the
     * product list is requested for the subscription, with a ProductListCallback.
     */
    public final void playPreviousEpisode() {
        int currentIndex = -1;
        if (vodInfo != null) {
            List<ContentInfo2> episodes = vodInfo.episodeList;
            int count = episodes.size();
            if (count != 1) {
                for (int i = 0; i < count; i++) {
                    if (episodes.get(i).getId().equals(contentId)) {
                        currentIndex = i;
                        break;
                    }
                }
                if (currentIndex == 0) {
                    currentIndex = -1;
                }
            }
        }

        if (currentIndex != -1) {
            try {
                VodMetaData metaData = ((VodMetaData) ((ContentInfo2) vodInfo.episodeList.get(currentIndex - 1)).getMetaDataObject());
                ((ContentInfo2) vodInfo.episodeList.get(currentIndex - 1)).getId();

                showControlsAndSeekBar();

                HamiApi.selectedProduct = vodInfo.contentBean;
                HamiApi.loadProductList(this, vodInfo.subscriptionId, new ProductListCallback(this));

            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Starts the episode before the current one inside the detail area. extraList is indexed in
     * step with episodeList, so the episode index also selects the series item.
     */
    public final void playPreviousContent() {
        skipOpeningText.setVisibility(View.INVISIBLE);
        skipEndingText.setVisibility(View.INVISIBLE);
        try {
            if (!this.vodInfo.genreTags.contains("網紅館") && !this.vodInfo.genreTags.contains("CPBLTV") && !this.vodInfo.genreTags.contains("運動")) {
                HamiApi.recordPlaybackTime(this, vodInfo.contentId, programName, vodInfo.trackingCode);
            }
        } catch (Exception e) {
        }

        // From here on, vodInfo means the detail area's copy, not the field.
        VodInfo2 vodInfo = vodController.vodInfo;
        if (vodInfo == null) {
            return;
        }
        List<ContentInfo2> episodes = vodInfo.episodeList;
        int count = episodes.size();
        int currentIndex = -1;
        for (int i = 0; i < count; i++) {
            if (episodes.get(i).getId().equals(contentId)) {
                currentIndex = i;
                break;
            }
        }

        List<SeriesItemTag> playableSeries = vodController.extraList;
        // The first episode (index 0), an id that is not found and a missing series list all stop
        // here.
        if (playableSeries == null || currentIndex == -1 || currentIndex == 0) {
            return;
        }
        int previousIndex = currentIndex - 1;
        SeriesItemTag item = playableSeries.get(previousIndex);
        if (item == null) {
            return;
        }
        try {
            List<Bookmark> bookmarkList = vodInfo.bookmarkList;
            // Without a local bookmark list, the current position is uploaded and the previous
            // episode's bookmark is fetched through NextEpisodeCallback.
            if (bookmarkList != null) {
                String bookmarkTime = bookmarkList.get(previousIndex).getTime();
                if (!(bookmarkTime == null)) {
                    vodInfo.lastPosition = bookmarkTime;
                }
            } else {
                syncPlayPosition();
                HamiApi.fetchBookmark(this, vodInfo.contentId, vodInfo.productId, new NextEpisodeCallback(this, currentIndex, vodInfo, item));
            }
            // The labels are refreshed from the field vodInfo before the content switches.
            updateDuration();
            updateCurrentTime();

            vodInfo.contentId = item.contentId;
            vodInfo.startOffset = "0";
            vodInfo.playMode = item.playMode;
            // lengthSeconds takes the item's productId value as it stands, and playContent passes
            // it on with start offset "0".
            vodInfo.lengthSeconds = item.productId;

            vodController.videoItemHolder.playContent(
                    item.contentType,
                    vodInfo.contentId,
                    vodInfo.lengthSeconds,
                    "0",
                    vodInfo.playMode,
                    false,
                    false
            );
        } catch (Exception e) {
        }
    }

    /**
     * Starts the episode after the current one inside the detail area, taking its resume time from
     * the local bookmark list when an entry exists. Any exception stops the switch without a
     * message.
     */
    public final void playNextEpisode() {
        try {
            skipOpeningText.setVisibility(View.INVISIBLE);
            skipEndingText.setVisibility(View.INVISIBLE);
            seekCount++;

            try {
                if (!this.vodInfo.genreTags.contains("網紅館") && !this.vodInfo.genreTags.contains("CPBLTV") && !this.vodInfo.genreTags.contains("運動")) {
                    HamiApi.recordPlaybackTime(this, vodInfo.contentId, programName, vodInfo.trackingCode);
                }
            } catch (Exception e) {
            }

            VodInfo2 vodInfo = vodController.vodInfo;
            if (vodInfo == null) {
                return;
            }
            List<ContentInfo2> episodes = vodInfo.episodeList;
            int count = episodes.size();
            int currentIndex = -1;
            for (int i = 0; i < count; i++) {
                if (episodes.get(i).getId().equals(contentId)) {
                    currentIndex = i;
                    break;
                }
            }

            List<SeriesItemTag> playableSeries = vodController.extraList;
            if ((playableSeries == null) || (currentIndex == -1)) {
                return;
            } else if (currentIndex + 1 >= count) {
                return;
            } else {
                int nextIndex = currentIndex + 1;
                SeriesItemTag nextItem = playableSeries.get(nextIndex);
                if (nextItem == null) {
                    return;
                }

                try {
                    List<Bookmark> bookmarkList = vodInfo.bookmarkList;
                    if (bookmarkList != null) {
                        // The comparison is strictly below size, so the last bookmark entry is
                        // read here too. For example, with 5 bookmarks indices 0 to 4 are
                        // used.
                        if (nextIndex < bookmarkList.size()) {
                            String bookmarkTime = bookmarkList.get(nextIndex).getTime();
                            if (!(bookmarkTime == null)) {
                                vodInfo.lastPosition = bookmarkTime;
                            }
                        }
                    }
                } catch (Exception e) {
                }

                updateDuration();
                updateCurrentTime();

                vodInfo.contentId = nextItem.contentId;
                vodInfo.startOffset = "0";

                vodInfo.playMode = nextItem.playMode;
                vodInfo.lengthSeconds = nextItem.productId;

                vodController.videoItemHolder.playContent(
                        nextItem.contentType,
                        vodInfo.contentId,
                        vodInfo.lengthSeconds,
                        "0",
                        vodInfo.playMode,
                        false,
                        false
                );
                return;
            }

        } catch (Exception e) {
        }
    }

    /**
     * Flips between pause and resume, but only while a player exists; paused changes only then.
     */
    public final void togglePlayPause() {
        if (HamiApi.player != null) {
            if (paused) {
                HamiApi.player.resume();
                playPauseButton.setImageResource(R.drawable.pause_unfocused);
            } else {

                try {
                    // Playback time is recorded on pause unless the title has one of the three
                    // excluded genre tags, the same check used by the other save points.
                    if (!this.vodInfo.genreTags.contains("網紅館") && !this.vodInfo.genreTags.contains("CPBLTV") && !this.vodInfo.genreTags.contains("運動")) {
                        HamiApi.recordPlaybackTime(this, vodInfo.contentId, programName, vodInfo.trackingCode);
                    }
                } catch (Exception e) {
                }
                HamiApi.player.pause();
                playPauseButton.setImageResource(R.drawable.play_unfocused);
                // The controls stay on screen while paused. Resuming does not restart the hide
                // timer.
                cancelHideControls();

                if (AppUtils.uiHandler != null && !isVod) {
                    AppUtils.uiHandler.removeCallbacks(AppUtils.workerQueue);
                }
            }
            paused = !paused;
        }
    }

    /**
     * Reposts the detail area's hideRunnable three seconds ahead. This happens only when the
     * auto_play_preview setting is on, the entry is not CONTINUE and no saved position exists
     * (null, "" or "0"). In menu mode, a productId found among HamiApi.purchases cancels the
     * repost. A pending run is always removed first, so repeated calls never stack.
     */
    public final void scheduleAutoPlayPreview() {
        try {
            boolean isContinue = whereSource != null && whereSource.equals("CONTINUE");
            vodController.handler.removeCallbacks(vodController.hideRunnable);

            boolean autoPlayEnabled = StateHolder.getBoolean(this, "auto_play_preview");
            if (autoPlayEnabled && !isContinue) {
                if (vodInfo.lastPosition == null || vodInfo.lastPosition.equals("") || vodInfo.lastPosition.equals("0")) {
                    if (!HamiActivity.isMenuMode) {
                        vodController.handler.postDelayed(vodController.hideRunnable, 3000);
                        return;
                    } else if (HamiApi.purchases != null && !HamiApi.purchases.isEmpty()) {
                        for (int i = 0; i < HamiApi.purchases.size(); i++) {
                            if (((SubscribedProduct) HamiApi.purchases.get(i)).getProductId().equals(vodInfo.productId)) {
                                return;
                            }
                        }
                        vodController.handler.postDelayed(vodController.hideRunnable, 3000);
                    } else {
                        vodController.handler.postDelayed(vodController.hideRunnable, 3000);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the player's progress updates and clears every pending callback, including all
     * messages on the detail area's handler.
     */
    public final void releasePlayer() {
        if (HamiApi.player != null) {
            HamiApi.player.progressStop();
        }

        cancelAllCallbacks();

        if (vodController != null) {
            vodController.handler.removeCallbacksAndMessages(null);
        }
    }

    public final void cancelHideControls() {
        uiHandler.removeCallbacks(hideControlsRunnable);
    }

    public final void cancelAllCallbacks() {
        if (uiHandler != null) {
            cancelHideControls();

            if (vodController != null) {
                vodController.handler.removeCallbacks(vodController.hideRunnable);
            }
        }

        if (AppUtils.uiHandler != null) {
            AppUtils.uiHandler.removeCallbacks(AppUtils.workerQueue);
        }
    }

    /**
     * Takes the shorter of lengthSeconds × 1000 and the player's duration. The player's duration
     * alone is used when vodInfo is missing, lengthSeconds is empty or parsing fails. For example,
     * "3600" gives 3,600,000 ms, and a player reporting 3,590,000 ms wins. A non-positive result
     * leaves the bar and the label unchanged.
     */
    public final void updateDuration() {
        long duration;

        try {
            if (vodInfo != null) {
                vodInfo.pendingTime = null;
            }

            if (vodInfo != null) {
                String lengthStr = vodInfo.lengthSeconds;
                if (lengthStr.equals("")) {
                    duration = HamiApi.player.getDurationMs();
                } else {
                    long lengthMs = Long.parseLong(lengthStr) * 1000;
                    if (lengthMs > HamiApi.player.getDurationMs()) {
                        duration = HamiApi.player.getDurationMs();
                    } else {
                        duration = lengthMs;
                    }
                }
            } else {
                duration = HamiApi.player.getDurationMs();
            }
        } catch (Exception e) {
            duration = HamiApi.player.getDurationMs();
        }

        if (duration > 0) {
            durationMs = duration;
            // The int cast holds milliseconds for durations up to about 596 hours.
            seekBar.setMax((int) duration);

            // Formats as hh:mm:ss; for example, 3,725,000 ms is 3725 s, which gives 01:02:05.
            long totalSeconds = durationMs / 1000;
            long secs = totalSeconds % 60;
            String secsStr = secs < 10 ? StringUtils.withPrefix(secs, "0") : StringUtils.withPrefix(secs, "");

            long mins = (totalSeconds / 60) % 60;
            String minsStr = mins < 10 ? StringUtils.withPrefix(mins, "0") : StringUtils.withPrefix(mins, "");

            long hours = totalSeconds / 3600;
            String hoursStr = hours < 10 ? StringUtils.withPrefix(hours, "0") : StringUtils.withPrefix(hours, "");

            String timeStr = StringUtils.concat(hoursStr, ":", minsStr, ":", secsStr);
            durationString = timeStr;
            durationText.setText(timeStr);
        }
    }


    /**
     * Reads lastPosition as whole seconds, moves the bar to it in milliseconds and shows it as
     * hh:mm:ss. For example, "3725" gives progress 3,725,000 and 01:02:05. A missing or
     * non-numeric value shows the time0 string.
     */
    public final void updateCurrentTime() {
        String position = vodInfo.lastPosition;
        if (position == null || position.length() == 0) {
            currentTimeText.setText(R.string.time0);
            return;
        }

        try {
            int totalSeconds = Integer.parseInt(position);
            int seconds = totalSeconds % 60;
            int totalMinutes = totalSeconds / 60;
            int minutes = totalMinutes % 60;
            int hours = totalMinutes / 60;

            seekBar.setProgress(totalSeconds * 1000);

            String secsStr = (seconds < 10 ? new StringBuilder().append("0").append(seconds) : new StringBuilder("").append(seconds)).toString();
            String minsStr = (minutes < 10 ? new StringBuilder().append("0").append(minutes) : new StringBuilder("").append(minutes)).toString();
            String hoursStr = (hours < 10 ? new StringBuilder().append("0").append(hours) : new StringBuilder("").append(hours)).toString();
            currentTimeText.setText(hoursStr + ":" + minsStr + ":" + secsStr);
        } catch (Exception e) {
            currentTimeText.setText(R.string.time0);
        }
    }

    /**
     * Saves the position in seconds, both remotely through HamiApi and in the local bookmark list.
     */
    public final void saveCurrentPosition() {
        try {
            if (!this.vodInfo.genreTags.contains("網紅館") && !this.vodInfo.genreTags.contains("CPBLTV") && !this.vodInfo.genreTags.contains("運動")) {
                HamiApi.recordPlaybackTime(this, vodInfo.contentId, programName, vodInfo.trackingCode);
            }
        } catch (Exception e) {
        }

        if (contentId == null) {
            return;
        }

        long duration = HamiApi.player.getDurationMs();

        // A zero player duration with a known lastPositionMs means the bar cannot be trusted, so
        // the last position is used; for example, 42,900 ms saves 42.
        if ((0 == duration) && (0 != lastPositionMs)) {
            int seconds = (int) (lastPositionMs / 1000);
            if (seconds == 0) {
                seconds = 1;
            }

            HamiApi.saveBookmarkTime(getApplicationContext(), contentId, seconds);
            updateEpisodeTime(contentId, String.valueOf(seconds));
        } else {
            int seconds = seekBar.getProgress() / 1000;
            // Zero is raised to one, so a position of 800 ms saves 1 second.
            if (seconds == 0) {
                seconds = 1;
            }

            HamiApi.saveBookmarkTime(getApplicationContext(), contentId, seconds);
            updateEpisodeTime(contentId, String.valueOf(seconds));
        }
    }

    /**
     * Records playback time, then saves a bookmark only for SET_CURRENT_SEEK_BAR_PROGRESS. Its
     * seconds come from lastPositionMs when the player reports no duration and from the seek bar
     * otherwise, with 0 raised to 1.
     */
    public final void saveBookmark(VodBookMarkPosition type) {
        try {
            if (!this.vodInfo.genreTags.contains("網紅館") && !this.vodInfo.genreTags.contains("CPBLTV") && !this.vodInfo.genreTags.contains("運動")) {
                HamiApi.recordPlaybackTime(this, vodInfo.contentId, programName, vodInfo.trackingCode);
            }
        } catch (Exception e) {
        }

        if (contentId == null) {
            return;
        }

        if (VodBookMarkPosition.SET_CURRENT_SEEK_BAR_PROGRESS.equals(type) && (0 == HamiApi.player.getDurationMs()) && (0 != lastPositionMs)) {
            int seconds = (int) (lastPositionMs / 1000);
            if (seconds == 0) {
                seconds = 1;
            }

            HamiApi.saveBookmarkTime(getApplicationContext(), contentId, seconds);
            updateEpisodeTime(contentId, String.valueOf(seconds));
        } else if (!VodBookMarkPosition.FROM_VOD_START.equals(type) && VodBookMarkPosition.SET_CURRENT_SEEK_BAR_PROGRESS.equals(type)) {
            int seconds = seekBar.getProgress() / 1000;
            if (seconds == 0) {
                seconds = 1;
            }

            HamiApi.saveBookmarkTime(getApplicationContext(), contentId, seconds);
            updateEpisodeTime(contentId, String.valueOf(seconds));
        }
    }

    /**
     * Uploads the seek bar position (0 raised to 1 second) as the bookmark of contentId. Without a
     * stored session id nothing is sent.
     */
    public final void syncPlayPosition() {
        if (contentId == null) return;

        int seconds = seekBar.getProgress() / 1000;
        if (seconds == 0) {
            seconds = 1;
        }

        String currentContentId = contentId;
        long timeValue = (long) seconds;

        ActivityHolder callback = new ActivityHolder(this);
        String sessionId = LoginPrefs.getSessionId(this);
        if (TextUtils.isEmpty(sessionId)) return;

        ApiRequests.setMyBookmark(this, sessionId, currentContentId, timeValue,
                new PlaybackHolder(20, this, callback));
    }

    /**
     * Shows one grid column per hot point, each a third of the screen wide. For example, two
     * points on a 1920-pixel screen give a 1280-pixel grid, and the scroll view shrinks to match
     * when there are fewer than three. It then selects the point for startTimeMs when
     * hot_point_vod was set, and the first point otherwise.
     */
    public final void applyHotPointInfo(ContentUrl info) {
        try {
            hotPointInfo = info;

            int size = info.getTimeShiftHotPointInfo().size();
            if (size <= 0) {
                if (size == 0) {
                    hotPointGrid.setVisibility(View.GONE);
                    return;
                }
                return;
            }

            hotPointGrid.setVisibility(View.VISIBLE);

            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            int screenWidth = dm.widthPixels;

            // With three or more points the scroll view keeps its own width and scrolls the wider
            // grid.
            if (size < 3) {
                HorizontalScrollView scrollView = findViewById(R.id.hot_point_HScrollView);
                ViewGroup.LayoutParams svLayout = scrollView.getLayoutParams();
                svLayout.width = (screenWidth / 3) * size;
                scrollView.setLayoutParams(svLayout);
            }

            LinearLayout.LayoutParams gridLayout = (LinearLayout.LayoutParams) hotPointGrid.getLayoutParams();
            gridLayout.width = (screenWidth / 3) * size;
            hotPointGrid.setLayoutParams(gridLayout);
            hotPointGrid.setNumColumns(size);

            List<HotPointInfo> timeShiftHotPointInfo = info.getTimeShiftHotPointInfo();
            if (timeShiftHotPointInfo != null && timeShiftHotPointInfo.size() != 0) {
                hotPointAdapter.items = timeShiftHotPointInfo;
                hotPointAdapter.notifyDataSetChanged();
            }

            if (startTimeMs != null && startTimeMs.length() > 0) {
                long startTime = 0;
                try {
                    startTime = Long.parseLong(startTimeMs);
                    if (!hotPointVod) {
                        selectHotPointAt(0);
                    } else {
                        selectHotPointAt(startTime);
                    }
                } catch (Exception e) {
                }
            }
            return;
        } catch (Exception e) {
        }
    }

    /**
     * Highlights the hot point whose time equals timeMs, or else the last point before it. With
     * points at 0, 60,000 and 120,000 ms, a time of 90,000 selects index 1, a time before the
     * first point selects 0, and one past the end selects the last. A missing list or a negative
     * time changes nothing.
     */
    public final void selectHotPointAt(long timeMs) {
        try {
            if (hotPointInfo == null || timeMs < 0) {
                return;
            }
            int size = hotPointInfo.getTimeShiftHotPointInfo().size();
            if (size <= 0) {
                return;
            }

            // Pick the exact match, otherwise the last hot point before the given time
            int pointIndex = 0;
            int lastBefore = 0;
            while (true) {
                if (pointIndex < size) {
                    long pointTimeMs = hotPointInfo.getTimeShiftHotPointInfo().get(pointIndex).getTimeMsAsLong();
                    if (timeMs == pointTimeMs) {
                        break;
                    }
                    if (timeMs > pointTimeMs) {
                        lastBefore = pointIndex;
                        pointIndex++;
                        continue;
                    }
                }
                pointIndex = lastBefore;
                break;
            }
            int eqIndex = pointIndex;

            hotPointGrid.setSelection(eqIndex);

            if (eqIndex < 0) {
                return;
            }
            hotPointAdapter.selectedPosition = eqIndex;
            hotPointAdapter.notifyDataSetChanged();

        } catch (Exception e) {
        }
    }

    /**
     * Moves the bar to progress and shows it as hh:mm:ss; for example, 75,400 ms shows 00:01:15.
     */
    public final void updateSeekBarTime(long progress) {
        try {
            long totalSeconds = progress / 1000;
            long seconds = totalSeconds % 60;
            long minutes = (totalSeconds / 60) % 60;
            long hours = totalSeconds / 3600;

            String strSeconds = (seconds < 10 ? new StringBuilder().append("0").append(seconds) : new StringBuilder("").append(seconds)).toString();
            String strMinutes = (minutes < 10 ? new StringBuilder().append("0").append(minutes) : new StringBuilder("").append(minutes)).toString();
            String strHours = (hours < 10 ? new StringBuilder().append("0").append(hours) : new StringBuilder("").append(hours)).toString();

            seekBar.setProgress((int) progress);
            currentTimeText.setText(strHours + ":" + strMinutes + ":" + strSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing the pending run first means each call restarts the full five seconds.
     */
    public final void scheduleHideControls() {
        cancelHideControls();
        long delayMs = 5000;
        uiHandler.postDelayed(hideControlsRunnable, delayMs);
    }

    /**
     * Shows the thumbnail for positionMs above the seek bar thumb, but only when the play answer
     * carries a thumbnail URL. The label drops the hour when it is "00", so 75,400 ms shows 01:15.
     */
    public final void showThumbnailPreview(long positionMs) {
        try {
            if (hotPointInfo != null && hotPointInfo.getThumbnailURLObject() != null && hotPointInfo.getThumbnailURLObject().hasThumbnailURL()) {
                long totalSeconds = positionMs / 1000;
                long seconds = totalSeconds % 60;
                long minutes = (totalSeconds / 60) % 60;
                long hours = totalSeconds / 3600;

                String strSeconds = (seconds < 10 ? new StringBuilder("0") : new StringBuilder("")).append(seconds).toString();
                String strMinutes = (minutes < 10 ? new StringBuilder("0") : new StringBuilder("")).append(minutes).toString();
                String strHours = (hours < 10 ? new StringBuilder("0") : new StringBuilder("")).append(hours).toString();

                TextView thumbnailText = findViewById(R.id.thumbnailCurrentText);
                String fullTime = strHours + ":" + strMinutes + ":" + strSeconds;
                thumbnailText.setText(strHours.equals("00") ? strMinutes + ":" + strSeconds : fullTime);

                // Align the preview with the seek bar thumb
                int thumbLeft = seekBar.getThumb().getBounds().left;
                int thumbX = seekBar.getLeft() + thumbLeft;
                LinearLayout thumbnailLayout = findViewById(R.id.thumbnailLinear);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumbnailLayout.getLayoutParams();
                // The box sits 27 pixels left of the thumb's x position.
                params.leftMargin = thumbX - 27;
                thumbnailLayout.setLayoutParams(params);
                thumbnailLayout.setVisibility(View.VISIBLE);

                int positionSeconds = (int) (positionMs / 1000);
                // Second 0 asks for the thumbnail of second 1.
                int thumbnailSecond = positionSeconds == 0 ? 1 : positionSeconds;
                String thumbnailURL = hotPointInfo.getThumbnailURL(thumbnailSecond);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // The image loads on its own thread. shutdown lets the submitted task finish and
                // then ends that thread.
                executor.execute(new ThumbnailLoader(3, this, thumbnailURL));
                executor.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the overlays and restarts the hide timer, then focuses the seek bar.
     */
    public final void showControlsAndSeekBar() {
        scheduleHideControls();

        if (volumeSelectInner != null) {
            volumeSelectInner = findViewById(R.id.volumeSelect);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) volumeSelectInner.getLayoutParams();
            lp.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.topMarginRatio);
            volumeSelectInner.setLayoutParams(lp);
        }

        if (controlLayout != null) {
            controlLayout.setVisibility(View.VISIBLE);
        }
        if (settingLayout != null) {
            settingLayout.setVisibility(View.VISIBLE);
        }

        // Layout type "2" also shows the episode panel and its heading and hides the second
        // gradient.
        if (vodInfo != null && vodInfo.layoutType.equals("2")) {
            volumeSelectLayout.setVisibility(View.VISIBLE);
            volumeSelectInner.findViewById(R.id.title).setVisibility(View.VISIBLE);
            findViewById(R.id.gradientV2).setVisibility(View.INVISIBLE);
        }

        seekBar.requestFocus();
    }

    public final void showNumberTooLongToast() {
        View layout = getLayoutInflater().inflate(
                R.layout.activity_player_vod_controller_input_number_too_long_alert_dialog,
                null);

        // Cancelling the previous toast means only one is on screen at a time.
        if (numberToast != null) {
            numberToast.cancel();
            numberToast = null;
        }
        numberToast = new Toast(this);
        numberToast.setDuration(Toast.LENGTH_SHORT);
        numberToast.setView(layout);

        int offset = (int) (Dimens.displayMetrics.widthPixels * Dimens.toastOffsetRatio);
        // The toast is centred and raised by a width-based offset.
        numberToast.setGravity(Gravity.CENTER, 0, -offset);
        numberToast.show();

        // PlayerActivityTask with index 2 runs 750 ms after the toast appears.
        uiHandler.postDelayed(new PlayerActivityTask(PlayerActivityVod.this, 2), 750);
    }

    /**
     * Seeks 10 s per key press, or 60 s while the key repeats. Backward seeks stop at 0 and
     * forward seeks stop at durationMs. The target is then raised to a multiple of five seconds
     * before the player, the bar, the thumbnail and the hot point are updated.
     */
    public final void onSeekKey(int keyCode, KeyEvent event) {
        try {
            staticHandler.removeCallbacksAndMessages(null);

            int progress = seekBar.getProgress();
            // Progress of exactly 1 (the starting value set in initViews) or 100 blocks seeking.
            if (progress == 1 || progress == 100) {
                return;
            }

            showControlsAndSeekBar();
            long position = HamiApi.player.getPositionMillis();
            int seekStepMs = 10000;
            if (event.getRepeatCount() > 0) {
                seekStepMs = 60000;
            }

            switch (keyCode) {
                // Rewind and fast-forward seek the same as the D-pad. Any other key leaves the
                // position as read and still goes through the rounding and seek below.
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_MEDIA_REWIND: {
                    position = position - seekStepMs;

                    if (position < 0) {
                        position = 0;
                    }
                    break;
                }

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: {
                    position = position + seekStepMs;
                    long maxPos = durationMs;
                    if (position > maxPos) {
                        position = maxPos;
                    }
                    break;
                }
            }

            // Round the target up to the next multiple of five seconds
            int compensation = (int) ((position / 1000) % 60 % 5);
            long adjustedPosition = position;

            if (compensation == 1) {
                adjustedPosition = position + 4000;
            } else if (compensation == 2) {
                adjustedPosition = position + 3000;
            } else if (compensation == 3) {
                adjustedPosition = position + 2000;
            } else if (compensation == 4) {
                adjustedPosition = position + 1000;
            }

            HamiApi.player.seekTo(adjustedPosition);
            updateSeekBarTime(adjustedPosition);
            showThumbnailPreview(adjustedPosition);
            selectHotPointAt(adjustedPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the series: saves the bookmark, releases the player, hides the overlays and opens a
     * full-screen popup with restart and end buttons, focused on end.
     */
    public final void showSeriesEndDialog() {
        try {
            saveBookmark(VodBookMarkPosition.SET_CURRENT_SEEK_BAR_PROGRESS);

            pendingBackExit = false;

            if (skipEndingText != null && skipEndingText.getVisibility() == View.VISIBLE) {
                skipEndingText.setVisibility(View.INVISIBLE);
            }

            HamiApi.player.releasePlayer();
            hideControlsAndShowAudioHint();

            RelativeLayout container = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_vod_series_end, null);
            // The popup covers the screen. Focusable true sends D-pad keys to its buttons.
            PopupWindow dialog = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            Button restartButton = container.findViewById(R.id.vod_series_end_dialog_restart_text);
            Button endButton = container.findViewById(R.id.vod_series_end_dialog_end_text);

            SeriesEndClickListener restartListener = new SeriesEndClickListener(this, dialog, 0);
            restartButton.setOnClickListener(restartListener);

            SeriesEndClickListener endListener = new SeriesEndClickListener(this, dialog, 1);
            endButton.setOnClickListener(endListener);

            endButton.requestFocus();

            PopupDismissListener dismissListener = new PopupDismissListener(this, dialog);
            dialog.setOnDismissListener(dismissListener);

            dialog.showAtLocation((View) findViewById(R.id.root), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For VOD content, a skip label reading "接續播放" moves on to the next episode. Any other label
     * jumps to the ending's end second; for example, 1320 seeks to 1,320,000 ms, and -1 or a
     * missing page state does nothing. For other content it switches to nextEpisode, which must be
     * set, and clears it.
     */
    public final void resumeFromBookmark() {
        if (isVod) {
            skipEndingText.setVisibility(View.INVISIBLE);

            showControlsAndSeekBar();

            if (skipEndingText.getText().toString().contains("接續播放")) {
                try {
                    if (!this.vodInfo.genreTags.contains("網紅館") && !this.vodInfo.genreTags.contains("CPBLTV") && !this.vodInfo.genreTags.contains("運動")) {
                        HamiApi.recordPlaybackTime(this, vodInfo.contentId, programName, vodInfo.trackingCode);
                    }
                } catch (Exception e) {
                }

                playNextVodEpisode();
                return;
            } else {
                // Index 3 of getOpeningEndingSeconds is the ending's end second.
                int seconds = getOpeningEndingSeconds()[3];

                if (HamiActivity.instance.pageState == null || seconds == -1) {
                    return;
                }

                SeekBar sb = findViewById(R.id.seekBar);
                sb.setProgress(seconds * 1000);

                HamiApi.playbackStarted = true;

                HamiApi.player.seekTo(seconds * 1000L);
                return;
            }
        }

        skipEndingText.setVisibility(View.INVISIBLE);

        nextStartFlag = false;
        programName = nextEpisode.thatSubTitle;
        programNameText.setText(programName);

        contentId = nextEpisode.thatTsId;
        // The programme's start seconds become milliseconds by appending "000", as in onCreate.
        startTimeMs = (((Program) nextEpisode.element.getProgramInfo().get(0)).getStartTime() != null) ? (((Program) nextEpisode.element.getProgramInfo().get(0)).getStartTime() + "000") : null;

        showControlsAndSeekBar();

        // FROM_VOD_START writes no bookmark here; the seek bar is then set back to zero for the
        // new programme.
        saveBookmark(VodBookMarkPosition.FROM_VOD_START);
        seekBar.setProgress(0);

        HamiApi.player.releasePlayer();
        HamiApi.playbackStarted = true;

        HamiApi.switchChannel(this, contentId, 2, null);
        nextEpisode = null;
    }

    /**
     * Writes timeValue into every local bookmark whose content id matches, keeping the list in
     * step with the server save.
     */
    public final void updateEpisodeTime(String contentId, String timeValue) {
        if (vodInfo == null || vodInfo.bookmarkList == null) {
            return;
        }

        for (int i = 0; i < vodInfo.bookmarkList.size(); i++) {
            if (((Bookmark) vodInfo.bookmarkList.get(i)).getContentId().equals(contentId)) {
                ((Bookmark) vodInfo.bookmarkList.get(i)).setTime(timeValue);
            }
        }
    }

    /**
     * Chooses the programme after the one playing, or the first programme when isContinue is set,
     * and keeps it as nextEpisode only if it has already ended and has a ts id. For example, a
     * match at index 2 sets foundIndex 3, so element 3 is taken on the next pass.
     */
    public final void findNextEpisode(UiInfo uiInfo, boolean isContinue) {
        ContentBean nextCandidate = null;

        if (uiInfo != null) {
            List<ProductInfo2> programList = uiInfo.getElements();
            int foundIndex = -2;

            for (int i = 0; i < programList.size(); i++) {
                ProductInfo2 programData = (ProductInfo2) programList.get(i);
                ContentBean programBean = new ContentBean(uiInfo, programData, 100000 + i, i);

                programBean.thatContentId = channelContentId;

                if (programBean.thatTsId != null && programBean.thatTsId.equals(contentId)) {
                    foundIndex = i + 1;

                    // When the playing programme is the last in the list, the next day's date
                    // (startTimeMs plus 86,400,000 ms, as yyyy-MM-dd) goes to TaskRunnable after
                    // 50 ms, if AtomicHelper3 allows it.
                    if (i == programList.size() - 1) {
                        String currentDateFormatted = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(Long.parseLong(startTimeMs) + 86400000L));
                        String channel = channelContentId;

                        if (AtomicHelper3.isEligible(this)) {
                            HamiApi.mainHandler.postDelayed(new TaskRunnable(this, currentDateFormatted, channel, true), 50);
                        }
                    }
                }
                if (foundIndex == i || isContinue && i == 0) {
                    nextCandidate = programBean;
                }
            }
        }

        // End times arrive in seconds and are multiplied by 1000 before being compared with the
        // clock.
        if (nextCandidate != null && Long.parseLong(((Program) nextCandidate.element.getProgramInfo().get(0)).getEndTime()) * 1000 < System.currentTimeMillis() && nextCandidate.thatTsId != null) {
            this.nextEpisode = nextCandidate;
        }
    }

    /**
     * True only when the title is not in the three excluded genres, playMode is not "0", the
     * position is within 2000 ms of the end, playMode equals expectedFlag and freeFlag is "1". Any
     * exception gives false.
     */
    public final boolean isNearEndOfVod() {
        try {
            if (vodInfo.genreTags.contains("網紅館")) {
                return false;
            } else if (vodInfo.genreTags.contains("CPBLTV")) {
                return false;
            } else if (vodInfo.genreTags.contains("運動")) {
                return false;
            } else if (!"0".equals(vodInfo.playMode) && HamiApi.player.getPositionMillis() >= HamiApi.player.getDurationMs() - 2000) {
                if (vodInfo.playMode.equals(vodInfo.expectedFlag) && "1".equals(vodInfo.freeFlag)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 200 with a Google account present, the cached order is logged unless its
        // status is "1".
        if (requestCode == 200) {
            if (AppUtils.hasGoogleAccount(this)) {
                PriceTag cached = HamiApi.playerCache;
                if (cached != null && cached.status != null) {
                    if (("1").equals(cached.status)) {
                        return;
                    }
                    HamiApi.cachedSessionId = HamiApi.playerCache.sessionId;
                    PriceTag cached2 = HamiApi.playerCache;
                    HamiApi.sendPlaybackLog(this, cached2.orderId, cached2.channelId, cached2.productId, cached2.contentId, cached2.playType);
                }
            }
        }
    }

    /**
     * Records and saves the position, then chooses between closing the screen and returning to the
     * detail page.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (!(this.vodInfo.genreTags.contains("網紅館") || this.vodInfo.genreTags.contains("CPBLTV")) && !this.vodInfo.genreTags.contains("運動")) {
                HamiApi.recordPlaybackTime(this, vodInfo.contentId, programName, vodInfo.trackingCode);
            }
        } catch (Exception e) {
        }

        try {
            ProgressBar bar = seekBar;
            // A bookmark is saved only while the controls are visible and progress is not 100.
            if (!(bar == null || 100 == bar.getProgress() || controlLayout == null || controlLayout.getVisibility() != View.VISIBLE)) {
                saveBookmark(VodBookMarkPosition.SET_CURRENT_SEEK_BAR_PROGRESS);
            }

            if (HamiApi.player != null) {
                HamiApi.player.progressStop();
            }

            // A press within 1000 ms of the previous accepted one is dropped. A later press resets
            // the type to NONE and closes the screen.
            if (backPressedType.ordinal() == 1) {
                // Ignore repeated back presses within one second
                Date now = Calendar.getInstance().getTime();
                if (lastBackPressTime == null) {
                    lastBackPressTime = now;
                } else {
                    long diff = now.getTime() - lastBackPressTime.getTime();
                    if (diff <= 1000) {
                        return;
                    }
                    lastBackPressTime = now;
                }

                backPressedType = BackPressedType.NONE;
                super.onBackPressed();
                return;
            }

            if (fromSource != null && fromSource.equals("VOD_INFO")) {
                backHandled = false;
                findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);

                if (whereSource == null || !whereSource.equals("CONTINUE")) {
                    // While the banner is hidden, the player covers the detail page, so back
                    // releases the player, reloads the page with VodInfoRestart and consumes the
                    // press.
                    if (findViewById(R.id.scroll0Relative).findViewById(R.id.bannerLeft).getVisibility() == View.INVISIBLE) {
                        findViewById(R.id.vodSubtitleView).setVisibility(View.INVISIBLE);

                        HamiApi.releasePlayerState();
                        loadVodInfo(VodInfoStatus.VodInfoRestart);
                        backHandled = true;
                    }
                }
            }

            // Without a where extra, the first press is consumed and later ones are not. With
            // CONTINUE the press is never consumed.
            if (pendingBackExit) {
                if (whereSource == null) {
                    backHandled = true;
                    if (backPressCount >= 1) {
                        backHandled = false;
                    }
                } else if ("CONTINUE".equals(whereSource)) {
                    backHandled = false;
                }

                backPressCount++;
            }

            if (backHandled) {
                backHandled = false;
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // The guide key closes both detail panels, opens the default channel and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_GUIDE) {
            RelativeLayout allVolume = findViewById(R.id.allVolume);
            if (allVolume != null) {
                allVolume.setVisibility(View.INVISIBLE);
            }

            allVolume = findViewById(R.id.detailDescriptionAll);
            if (allVolume != null) {
                allVolume.setVisibility(View.INVISIBLE);
            }

            ChannelNavigator.openDefaultChannel(this);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (mediaSession != null) {
            mediaSession.setActive(true);
        }
    }

    /**
     * Deactivates the session, records playback time and pauses VOD playback. For the VOD_INFO
     * path, it marks the screen paused so onResume can restore it.
     */
    @Override
    public final void onStop() {
        super.onStop();

        if (mediaSession != null) {
            mediaSession.setActive(false);
        }

        try {
            if (!(this.vodInfo.genreTags.contains("網紅館") || this.vodInfo.genreTags.contains("CPBLTV")) && !this.vodInfo.genreTags.contains("運動")) {
                HamiApi.recordPlaybackTime(this, vodInfo.contentId, programName, vodInfo.trackingCode);
            }
        } catch (Exception e) {
        }

        if (fromSource != null && fromSource.equals("VOD_INFO")) {
            resumeFromStopFlag = true;
            paused = true;
        }
        if (isVod) {
            HamiApi.player.pause();
        }

        // PlayerActivityTask with index 1 is queued on the shared main handler with no delay.
        HamiApi.mainHandler.postDelayed(new PlayerActivityTask(PlayerActivityVod.this, 1), 0);

        resumeHandled = true;
        initFlagB = false;
    }

    /**
     * Runs on the main thread and shows or hides the loading circle from the event's flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleFlag toggleFlag) {
        if (toggleFlag.enabled) {
            findViewById(R.id.progressRelative).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isForeground = false;
        ProgressBar bar = seekBar;
        // The bookmark is saved only when progress is not 100 and the gamVideoViewContainer view
        // is invisible.
        if (bar != null && 100 != bar.getProgress()
                && findViewById(R.id.gamVideoViewContainer).getVisibility() == View.INVISIBLE) {
            saveBookmark(VodBookMarkPosition.SET_CURRENT_SEEK_BAR_PROGRESS);
        }
        RatingFeedback.saveWatchTime(this);
    }

    @Override
    public final void onDestroy() {
        // Restores the static switches, clears the static handler and Glide's cache, releases the
        // player and stops receiving events.
        super.onDestroy();

        allowAutoHide = true;
        allowRefresh = true;
        allowVolumeHint = true;

        staticHandler.removeCallbacksAndMessages(null);
        com.bumptech.glide.Glide.get(this).clearMemory();

        releasePlayer();

        EventBus.getDefault().unregister(this);
        if (this.mediaSession != null) {
            // Nulling the helper makes onStart and onStop skip the session afterwards.
            this.mediaSession.release();
            this.mediaSession = null;
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // The first branch re-reads the intent exactly as onCreate does, then reloads the detail
        // page or rebuilds the full-screen controls and player.
        if (!restartedFlag) {
            programName = getIntent().getStringExtra("programName");
            contentId = getIntent().getStringExtra("mContentId");
            fromSource = getIntent().getStringExtra("from");
            whereSource = getIntent().getStringExtra("where");
            vodType = getIntent().getStringExtra("vodType");
            category = getIntent().getStringExtra("category");
            channelContentId = getIntent().getStringExtra("channelContentId");
            startTimeMs = (getIntent().getStringExtra("startTime") != null) ? (getIntent().getStringExtra("startTime") + "000") : null;
            playType = getIntent().getStringExtra("playType");
            hotPointVod = getIntent().getBooleanExtra("hot_point_vod", false);

            if (fromSource != null && fromSource.equals("VOD_INFO")) {
                loadVodInfo(VodInfoStatus.VodInfoRestart);
            } else {
                findViewById(R.id.scroll0Relative).setVisibility(View.INVISIBLE);
                findViewById(R.id.controlRelative).setVisibility(View.VISIBLE);
                findViewById(R.id.rootOfSettingVod).setVisibility(View.VISIBLE);

                settingLayout = findViewById(R.id.rootOfSettingVod);
                initViews();
                initPlayer(findViewById(R.id.vodVideoView));
            }
            return;
        }

        restartedFlag = false;
        initPlayer(findViewById(R.id.vodVideoView));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Resets the static switches and drops queued static-handler work each time the screen
        // returns.
        isForeground = true;
        HamiApi.isLoggedIn(this);
        allowAutoHide = true;

        allowRefresh = true;
        allowVolumeHint = true;
        staticHandler.removeCallbacksAndMessages(null);

        if (fromSource != null && fromSource.equals("VOD_INFO") && vodInfo != null && resumeFromStopFlag) {
            // A CONTINUE entry restarts the same title through switchChannel with type 2, with the
            // loading circle shown.
            if (whereSource != null && whereSource.equals("CONTINUE")) {
                HamiVideoPlayer player = HamiApi.player;
                if (player != null) {
                    player.releasePlayer();
                    HamiApi.playbackStarted = true;

                    if (vodInfo != null && vodInfo.contentBean != null) {
                        HamiApi.currentChannelId = null;
                        findViewById(R.id.progressRelative).setVisibility(View.VISIBLE);
                        HamiApi.switchChannel(this, vodInfo.contentId, 2, vodInfo.contentBean);
                    }
                }
            } else if (!autoPlayMode) {
                if (vodInfo != null) {
                    List<ContentInfo2> episodes = vodInfo.episodeList;
                    if (episodes != null) {
                        for (int i = 0; i < episodes.size(); i++) {
                            if (episodes.get(i).getId().equals(vodInfo.contentId)) {
                                List<SeriesItemTag> playableSeries = vodController.extraList;
                                if (playableSeries != null) {
                                    SeriesItemTag item = playableSeries.get(i);
                                    if (item != null) {
                                        vodController.videoItemHolder.playContent(
                                                item.contentType,
                                                item.contentId,
                                                item.productId,
                                                "0",
                                                item.playMode,
                                                false,
                                                true);
                                        return;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    vodController.videoItemHolder.playContent(
                            vodInfo.channelCode,
                            vodInfo.contentId,
                            vodInfo.lengthSeconds,
                            vodInfo.startOffset,
                            vodInfo.playMode,
                            false,
                            true);
                }
            } else if (!resumeHandled && paused) {
                onBackPressed();
            }
            resumeFromStopFlag = false;
        }

        resumeHandled = false;
        paused = false;
        // Posting a disabled ToggleFlag hides the loading circle through onMessageEvent.
        ToggleFlag toggleFlag = new ToggleFlag();
        toggleFlag.enabled = false;
        EventBus.getDefault().post(toggleFlag);
    }

    /**
     * Plays the episode after contentId by fetching its stream URL with a TaggedHolder. The
     * bookmark call records playback time only. No next episode means nothing happens, and a
     * failed lookup leaves through onBackPressed.
     */
    public final void playNextVodEpisode() {
        saveBookmark(VodBookMarkPosition.FROM_VOD_START);
        int nextIndex = findNextEpisodeIndex();
        if (nextIndex == -1) {
            return;
        }
        try {
            // findNextEpisodeIndex returns the current index, so +1 selects the next one; for
            // example, with 4 episodes and the current at index 1, episode 2 is fetched.
            VodMetaData metaData = (VodMetaData) ((ContentInfo2) vodInfo.episodeList.get(nextIndex + 1)).getMetaDataObject();
            String contentId = ((ContentInfo2) vodInfo.episodeList.get(nextIndex + 1)).getId();

            HamiApi.fetchStreamUrl(this, contentId, new TaggedHolder(this, metaData, contentId));
        } catch (Exception e) {
            onBackPressed();
        }
    }

    /**
     * Replaces HamiApi.player with a new player bound to videoView and this screen's subtitle
     * view. Its fields are reset to fixed defaults and its analytics, error, event and state
     * listeners are attached. Callers then start content through HamiApi or the detail area.
     */
    public final void initPlayer(VideoView videoView) {
        HamiApi.releasePlayerState();
        HamiVideoPlayer.defaultAudioTrack = "主聲道";

        SubtitleView subtitleView = findViewById(R.id.vodSubtitleView);
        HamiVideoPlayer player = new HamiVideoPlayer(this);
        player.drmLicense = "";
        player.speedOptions = null;
        player.speedIndex = 255;
        player.drmType = 1;
        player.useCache = false;
        player.pauseOnStart = false;
        player.isL1 = false;
        player.displayManager = null;
        player.displayListener = null;
        player.subtitleLanguages = null;
        player.selectedSubtitle = 0;
        // This Handler binds to the looper of the calling thread.
        player.handler2 = new Handler();
        player.audioLanguages = null;
        player.pendingAction = new TaggedRunnable(player, 2);
        player.videoView = videoView;
        player.subtitleView2 = subtitleView;
        player.activity = this;

        // The player's shared cookie manager becomes the process-wide CookieHandler, and is set
        // only when it is not already the default.
        CookieHandler current = CookieHandler.getDefault();
        CookieManager manager = HamiVideoPlayer.cookieManager;
        if (current != manager) {
            CookieHandler.setDefault(manager);
        }

        getWindow().setFlags(128, 128);

        HamiApi.player = player;

        PlayerEventListener analyticsListener = new PlayerEventListener(this);
        player.analyticsListener = analyticsListener;

        ContentListParser errorListener = new ContentListParser(11);
        player.errorListener = errorListener;

        VodPlayerListener callback = playbackCallback;
        if (callback != null) {
            player.eventListener = callback;
        }

        initFlagA = true;

        CallbackDispatcher stateListener = new CallbackDispatcher(this, 24);
        player.stateListener = stateListener;

        videoView.setOnKeyListener(keyListener);
    }

    /**
     * Returns {opening start, opening end, ending start, ending end} in seconds, with -1 for
     * anything unknown. Each pair is used only when both strings are non-empty and parse. For
     * example, opening "90" and "150" give 90 and 150, while a bad end value leaves that pair at
     * -1.
     */
    public final int[] getOpeningEndingSeconds() {
        if (hotPointInfo != null) {
            VodOpeningEndingInfo openingEndingInfo = hotPointInfo.getVodOpeningEndingInfo();

            if (openingEndingInfo != null) {
                String openingStart = openingEndingInfo.getOpeningStartSec();
                String openingEnd = openingEndingInfo.getOpeningEndSec();
                String endingStart = openingEndingInfo.getEndingStartSec();
                String endingEnd = openingEndingInfo.getEndingEndSec();

                int openingStartSec = -1;
                int openingEndSec = -1;
                int endingStartSec = -1;
                int endingEndSec = -1;

                if (openingStart != null && !openingStart.equals("")) {
                    if (openingEnd != null && !openingEnd.equals("")) {
                        try {
                            openingStartSec = Integer.parseInt(openingStart);
                            openingEndSec = Integer.parseInt(openingEnd);
                        } catch (Exception ignored) {
                            openingStartSec = -1;
                            openingEndSec = -1;
                        }
                    }
                }

                if (endingStart != null && !endingStart.equals("")) {
                    if (endingEnd != null && !endingEnd.equals("")) {
                        try {
                            int parsedStart = Integer.parseInt(endingStart);
                            endingEndSec = Integer.parseInt(endingEnd);
                            endingStartSec = parsedStart;
                        } catch (Exception ignored) {
                            endingEndSec = -1;
                        }
                    }
                }

                return new int[]{openingStartSec, openingEndSec, endingStartSec, endingEndSec};
            }
        }

        return new int[]{-1, -1, -1, -1};
    }

    /**
     * Returns the index of the current episode when a later episode exists. It returns -1 for a
     * missing vodInfo, a single episode, the last episode or an id that is not in the list.
     */
    public final int findNextEpisodeIndex() {
        if (vodInfo == null) {
            return -1;
        }

        List<ContentInfo2> episodes = vodInfo.episodeList;
        int total = episodes.size();

        if (total == 1) {
            return -1;
        }

        for (int i = 0; i < total; i++) {
            String episodeId = episodes.get(i).getId();

            if (episodeId.equals(contentId)) {
                if (i < total - 1) {
                    return i;
                }
                return -1;
            }
        }

        return -1;
    }

    /**
     * Hides the thumbnail, the overlays and the episode panel. On its first call only, it may warn
     * that the audio is stereo when a 5.1 track exists.
     */
    public final void hideControlsAndShowAudioHint() {
        cancelHideControls();

        findViewById(R.id.thumbnailLinear).setVisibility(View.INVISIBLE);

        controlLayout.setVisibility(View.INVISIBLE);
        settingLayout.setVisibility(View.INVISIBLE);

        if (volumeSelectLayout != null && volumeSelectLayout.getVisibility() == View.VISIBLE) {
            volumeSelectLayout.setVisibility(View.INVISIBLE);
        }

        if (firstTimeShow) {
            HamiVideoPlayer videoPlayer = HamiApi.player;
            String sid = contentId;
            String audioChannel = "";

            try {
                VodInfo2 topMenuHolder = HamiActivity.instance.pageState.vodInfo;
                // The page's audio channel is used only when the page describes the title now
                // playing.
                if (topMenuHolder != null && sid.equals(topMenuHolder.contentId)) {
                    audioChannel = HamiActivity.instance.pageState.vodInfo.audioChannel;
                }
            } catch (Exception e) {
            }

            if ("5.1".equals(audioChannel)) {
                for (int i = 0; i < videoPlayer.rendererCount; i++) {
                    // Only renderers of track type 4 are searched, and the first track name
                    // containing 5.1 shows the toast once.
                    if (videoPlayer.trackTypes2[i] == 4) {
                        String trackName = videoPlayer.getAudioTrackName(i, audioChannel);
                        if (trackName.contains("5.1")) {
                            ToastHelper.makeText(0, this, "現為立體聲，可至左上方的【語言】切換聲道").show();
                            break;
                        }
                    }
                }
            }

            // Cleared even when no toast was shown, so the check never repeats.
            firstTimeShow = false;
        }
    }

    /**
     * Shows the controls and the seek bar (the key handlers' name for showControlsAndSeekBar).
     */
    public final void showControls() {
        showControlsAndSeekBar();
    }

    /** Whether the title played to its end; VodBanner clears it as a title starts. */
    public boolean playbackCompleted;

    /** The state of the detail page (VodInfoArea marks it created when a title starts). */
    public VodInfoStatus vodInfoStatus;

    public final void setVodInfoStatus(VodInfoStatus status) {
        this.vodInfoStatus = status;
    }

    /** The episode grid's adapter over the playing title (PlayerActivityTask builds it). */
    public VolumeGrid1Adapter volumeSelectAdapter;

    /** Set once the opening has been skipped (by its button or automatically): one skip a screen. */
    public boolean sendBookmarkFlag;

    /** The detail area under the name the play URL handler (StateHolder) reads it by. */
    public VodInfoArea infoArea;

    /** The loading circle (progressRelative). */
    public View loadingView;

    /** Set when the play URL answered that the title must be bought first. */
    public boolean purchaseRequired;

    /** Stops what plays before the title starts again (StateHolder 23). */
    public final void resetPlayer() {
        if (HamiApi.player != null) {
            HamiApi.player.releasePlayer();
        }
    }

    /** The title may be played now (bought or authorized): the detail area offers to play it. */
    public final void startPlayback() {
        if (vodController != null) {
            vodController.startPlayback();
        }
    }

    /** Brings the detail page back over the player, its play button focused. */
    public final void showInfoArea() {
        if (vodController == null) {
            return;
        }
        // Uses the same visibility triple as the detail path of loadVodInfo: detail scroll shown,
        // controls and settings hidden.
        findViewById(R.id.scroll0Relative).setVisibility(View.VISIBLE);
        findViewById(R.id.controlRelative).setVisibility(View.INVISIBLE);
        findViewById(R.id.rootOfSettingVod).setVisibility(View.INVISIBLE);
        vodController.shown = true;
        vodController.updatePlayStatus();
        if (vodController.viewHolder != null) {
            vodController.viewHolder.requestDefaultFocus();
        }
    }

    /** The play URL failed: the progress timer stops. */
    public final void stopLoading() {
        if (HamiApi.player != null) {
            HamiApi.player.progressStop();
        }
    }

    /** Applies the play answer of the title (hot points, thumbnails) before it plays (AdsController). */
    public final void applyAdRequest(ContentUrl info) {
        applyHotPointInfo(info);
    }

    /** Set while the catch-up programme's end waits for the next programme to start. */
    public boolean playNextFlag;

    /** Plays the next catch-up programme that findNextEpisode found. */
    public final void playNextProgram() {
        // Reaches the non-VOD branch of resumeFromBookmark only when isVod is false; with isVod
        // true it seeks to the ending or starts the next VOD episode.
        resumeFromBookmark();
    }
}
