/*
 * Plays live channels full screen, driven by D-pad keys, and lets the user zap between them, open
 * a control bar and browse categories, channels and programme guides. onCreate reads the intent
 * extras, binds views and obtains menu data. setupChannelList turns that data into ChannelTag
 * groups held by channelState; each group owns a ChannelGridState of ContentRef channels, linked
 * in a ring to its neighbours. groupIndex and channelIndex point into those lists:
 * getCurrentChannel, findAdjacentChannel and refreshChannelGroup read them, and switchChannel
 * moves them. Every onResume builds a new HamiVideoPlayer and calls playChannel, which hands the
 * content id to HamiApi.switchChannel; onBackPressed either leaves, returns focus to the picture
 * or shows one of two popups.
 */
package com.galvonex.hamivideo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import com.galvonex.chttl.Prefs;

import hami.androidtv.R;
import unnamed.AdsController;
import unnamed.ApiRequests;
import unnamed.AppHelpers;
import unnamed.AppUtils;
import unnamed.AtomicHelper3;
import unnamed.BackgroundTask;
import unnamed.BillingInfo;
import unnamed.BundleUpdateCallback;
import unnamed.BulletScreenController;
import unnamed.CardContext;
import unnamed.ChannelGridState;
import unnamed.ChannelNavigator;
import unnamed.ChannelState;
import unnamed.ChannelTag;
import unnamed.ContentRef;
import unnamed.ControlsHideTask;
import unnamed.CouponAdapter;
import unnamed.Dimens;
import unnamed.FocusChangeDispatcher;
import unnamed.FocusChangeHandler;
import unnamed.FocusKeyListener;
import unnamed.FocusStyleListener;
import unnamed.HamiVideoPlayer;
import unnamed.HttpRequests;
import unnamed.RequestHelper;
import unnamed.LeftMenuController;
import unnamed.LifecycleActivity;
import unnamed.MenuInfo;
import unnamed.RemindItem;
import unnamed.MultiListener;
import unnamed.MultiTargetHandler;
import unnamed.MultiTypeHandler2;
import unnamed.PlayerKeyListener;
import unnamed.PopupTextHolder;
import unnamed.PostTask2;
import unnamed.ProgramListCallback;
import unnamed.RatingFeedback;
import unnamed.StateHolder;
import unnamed.TaskDispatcher3;
import unnamed.TaskRunnable4;
import unnamed.TaskRunnable5;
import unnamed.LoginPrefs;
import unnamed.ToastHelper;
import unnamed.UiActionTask;
import unnamed.AdapterSpec;
import unnamed.WarnPopupController;
import unnamed.WatermarkParser;
import unnamed.FallbackPlayTask;
import unnamed.AdPreferences;

/**
 * Static members (cachedPrograms, staticHandler and the flags declared with isResumed) belong to
 * the class rather than to one screen. onResume and onDestroy set hintShown, epgLoaded and
 * channelListLoaded back to true, so each new instance starts from the same values.
 */
public class PlayerActivityCh extends LifecycleActivity {

    /**
     * Menu list that onCreate hands to setupChannelList when HamiActivity.isSubscribed is true.
     * setupChannelList calls remove on the list it receives, so the favourites entry can be taken
     * out of this shared list itself.
     */
    public static List cachedPrograms;

    public final PlayerKeyListener keyListener = new PlayerKeyListener(this, 0);
    /**
     * Attached in onCreate to every row of the control bar and to the seek bar.
     */
    public final FocusChangeDispatcher focusChangeListener = new FocusChangeDispatcher(this, 3);
    /**
     * One options object shared by every ChannelGridState that setupChannelList builds.
     */
    public static final CardContext defaultOptions = new CardContext(1);

    public TextView bandwidthText;
    /**
     * Content id of the channel being played. playChannel compares a new id with it to decide
     * whether to release the player, and loadChannelsInGroup searches each group for it. It must
     * be non-null by the time playChannel runs, because equals is called on it.
     */
    public String contentId;
    public String productId;
    public String fromSource;
    public String typeValue;
    /**
     * Taken from the typeTitle extra, with one favourites label mapped to the name
     * setupChannelList gives the favourites group, so that refreshChannelGroup can match the two
     * by name.
     */
    public String typeTitle;
    public String title;
    public String programName;
    public String categoryId;
    public String chatRoomId = "";
    public String menuId;
    public WarnPopupController warnPopup;
    public Timer clockTimer;
    public boolean skipBackPress;
    public VideoView videoView;
    public boolean restarted;
    public ImageView favoriteImage;
    public AdsController playerController;
    public RelativeLayout controllerLayout;
    public RelativeLayout subscribeLayout;
    public RelativeLayout allProgramLayout;
    public View dpadHintView;
    public RelativeLayout channelListIconLayout;
    public RelativeLayout epgLayout;
    public RelativeLayout resolutionLayout;
    public RelativeLayout bulletScreenLayout;
    public RelativeLayout languageLayout;
    public RelativeLayout lowLatencyLayout;
    public RelativeLayout myFavoriteLayout;
    public RelativeLayout returnTvLayout;
    public RelativeLayout channelPanel;
    public RelativeLayout notSubscribedLayout;
    public TextView notSubscribedTitle;
    public TextView notSubscribedSubtitle;
    public RecyclerView channelList;
    public RecyclerView categoryList;
    public RecyclerView programList;
    /**
     * Formats the clock in the D-pad hint as month/day, the weekday in parentheses, then hours and
     * minutes, using the default locale.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd(E) HH:mm");

    /**
     * Carries the show/hide tasks below. Every post is preceded by removeCallbacks for the same
     * task, so at most one copy of each is pending and a new post restarts its delay.
     */
    public final Handler uiHandler = new Handler();
    /**
     * ControlsHideTask variants chosen by the number. hideHintTask is posted once from onCreate,
     * hideDpadTask by resetHideTimer and onBackPressed, hideInfoTask and dpadShowTask by
     * setDpadHintVisible, and autoHideTask around the popups; resumeTask is only removed, in
     * onDestroy.
     */
    public final ControlsHideTask hideHintTask = new ControlsHideTask(this, 2);
    public final ControlsHideTask hideDpadTask = new ControlsHideTask(this, 3);
    public final ControlsHideTask hideInfoTask = new ControlsHideTask(this, 4);
    public final ControlsHideTask autoHideTask = new ControlsHideTask(this, 5);
    public final ControlsHideTask dpadShowTask = new ControlsHideTask(this, 0);
    public final ControlsHideTask resumeTask = new ControlsHideTask(this, 1);
    /**
     * Emptied at the start of every loadWaterMark and in onDestroy, so nothing posted on it
     * outlives a watermark reload or the screen.
     */
    public final Handler timeoutHandler = new Handler();
    public final Handler delayHandler = new Handler();
    /**
     * Published as HamiApi.playerRef in onCreate and withdrawn in onDestroy.
     */
    public final MultiTargetHandler progressUpdater = new MultiTargetHandler(this, 2);

    /**
     * Static, so every instance shares it; onResume and onDestroy both empty it.
     */
    public static final Handler staticHandler = new Handler();
    public LinearLayout focusResolutionLayout;
    public LinearLayout focusFavoriteLayout;
    public LinearLayout focusLanguageLayout;
    public LinearLayout focusAllDayLayout;
    public SeekBar seekBar;
    public LinearLayout programLayout;
    /**
     * The single delayed play that scheduleChannelPlay keeps on channelRecycler; posting a new one
     * cancels the one before.
     */
    public Runnable pendingPlayTask;
    /**
     * Shared by the control bar rows, the focus rows and videoView, so all of them route keys
     * through the same PlayerKeyListener mode.
     */
    public final PlayerKeyListener channelKeyListener = new PlayerKeyListener(this, 1);
    public final FocusStyleListener focusListener = new FocusStyleListener(7);
    /**
     * While false, every opening of the control bar hides the seek bar area.
     */
    public boolean seekAreaHidden = false;
    public static boolean isResumed, hintShown = true, epgLoaded = true, channelListLoaded = true;
    /**
     * Lets only one programme-guide request start. loadEpg clears it on entry and sets it back
     * itself only when building the request throws.
     */
    public boolean epgRequested = true;
    public BulletScreenController popupDialog;
    public RecyclerView categoryRecycler;
    public RecyclerView channelRecycler;
    public View galleryProgramView;
    public View categoryChannelView;
    public int pageSize = 30;
    public ImageView leftArrowView;
    public ImageView rightArrowView;
    public RelativeLayout seekBarArea = null;
    public RelativeLayout allDayProgramLayout;
    public ImageView favoriteIcon;
    public View timeSettingView;
    public CouponAdapter couponAdapter;
    /**
     * True until refreshChannelGroup's first call that finds a non-empty group list; that call
     * decides which group to open, and later calls restore groupIndex and channelIndex instead.
     */
    public boolean initialLoad = true;
    /**
     * Adapter of categoryList; its differ's current list holds the ChannelTag groups. It is null
     * until setupChannelList runs, and each reader either checks for null or catches the failure.
     */
    public ChannelState channelState;
    /**
     * Index into channelState's groups, and into that group's channels, of the channel on screen.
     * findAdjacentChannel stores ref.position as the channel index, so these reads assume a
     * position equals the item's list index.
     */
    public int groupIndex;
    public int channelIndex;
    public View cmdPanelView;
    public View errorHintView;
    public int focusIndex = 0;
    /**
     * When true, a back press returns focus to the picture instead of leaving the screen.
     */
    public boolean listFocusPending = false;
    public boolean panelOpened = false;
    /** The retry state of a channel that failed to start; HamiApi.switchChannel resets it. */
    public boolean retrying;
    public int retryCount;

    /**
     * Shows or hides the control bar. Showing hides the D-pad hint, clears the bandwidth text,
     * sets the heart for the current channel, focuses the first visible button of con_list and
     * lays out the button row by how many buttons are visible. Hiding makes the bar invisible and
     * dismisses the bullet-screen dialog and the player's popup window.
     */
    public final void setControllerVisible(boolean visible) {
        float baseMargin = Dimens.controllerMarginRatio;
        if (visible) {
            if (dpadHintView != null) {
                setDpadHintVisible(false);
            }
            if (controllerLayout != null) controllerLayout.setVisibility(View.VISIBLE);
            if (bandwidthText != null) bandwidthText.setText("");
            // The heart tells whether the channel it acts on is a favourite (favoriteIds), which
            // the member's favourites may have filled after the channel started.
            ContentRef ref = getCurrentChannel();
            int heart = ref != null && HamiApi.favoriteIds.get(ref.productId) != null ? R.drawable.heart_green : R.drawable.heart_white;
            favoriteImage.setImageResource(heart);
            favoriteImage.setTag(heart);


            // The first loop gives focus to the first visible button; the second counts every
            // visible button for the layout below.
            LinearLayout con_list = findViewById(R.id.con_list);
            int count = con_list.getChildCount();
            int visibleCount = 0;
            for (int i = 0; i < count; i++) {
                View view = con_list.getChildAt(i);
                if (view.getVisibility() == View.VISIBLE) {
                    view.requestFocus();
                    break;
                }
            }
            for (int i = 0; i < count; i++) {
                View view = con_list.getChildAt(i);
                if (view.getVisibility() == View.VISIBLE) {
                    visibleCount++;
                }
            }
            View left_arrow = findViewById(R.id.con_left_arrow);
            View right_arrow = findViewById(R.id.con_right_arrow);
            if (left_arrow != null && right_arrow != null) {
                // More than six visible buttons do not fit, so the arrows appear and the row keeps
                // only the base margin.
                if (visibleCount > 6) {
                    left_arrow.setVisibility(View.VISIBLE);
                    right_arrow.setVisibility(View.VISIBLE);
                    HorizontalScrollView scrollView = findViewById(R.id.con_scroll);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                    params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * baseMargin);
                } else {
                    left_arrow.setVisibility(View.INVISIBLE);
                    right_arrow.setVisibility(View.INVISIBLE);
                    // At a width of 1920 px, 0.067708336 × 1920 ≈ 130, so four visible buttons add
                    // (6 − 4) × 130 = 260 px to the base margin, and six add nothing.
                    HorizontalScrollView scrollView = findViewById(R.id.con_scroll);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                    // Centre the fewer visible buttons by widening the left margin
                    params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * ((6 - visibleCount) * 0.067708336F + baseMargin));
                }
            }


            // Each opening of the bar hides the seek bar area while seekAreaHidden is false.
            if (!seekAreaHidden) {
                RelativeLayout seekbar_area = findViewById(R.id.activity_player_ch_seekbar_area_layout);
                seekbar_area.setVisibility(View.GONE);
            }


        } else {
            if (controllerLayout != null) controllerLayout.setVisibility(View.INVISIBLE);
            if (popupDialog != null) {
                try {
                    if (popupDialog.dialog != null) popupDialog.dialog.dismiss();
                } catch (Exception ignored) {
                }
            }

            // A null player or popup window throws here and is ignored, so hiding the bar always
            // completes.
            try {
                HamiApi.player.popupWindow.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Shows or hides the D-pad hint and the channel-list icon together. Both views are found in
     * onCreate, so this must not run before it.
     */
    public final void setDpadHintVisible(boolean visible) {
        if (visible) {
            dpadHintView.setVisibility(View.VISIBLE);
            channelListIconLayout.setVisibility(View.VISIBLE);

            TextView dpahint_programname = findViewById(R.id.dpahint_programname);
            // Deselecting and ellipsizing stops any marquee left running, so a long programme name
            // starts out truncated. dpadShowTask then runs one second later and hideInfoTask six
            // seconds later; each show restarts both.
            dpahint_programname.setSelected(false);
            dpahint_programname.setEllipsize(TextUtils.TruncateAt.END);
            uiHandler.removeCallbacks(dpadShowTask);
            uiHandler.postDelayed(dpadShowTask, 1000);
            uiHandler.removeCallbacks(hideInfoTask);
            uiHandler.postDelayed(hideInfoTask, 6000);

        } else {
            // Hiding does not cancel dpadShowTask or hideInfoTask, which can still run afterwards.
            dpadHintView.setVisibility(View.INVISIBLE);
            channelListIconLayout.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Opens the category that holds the playing channel, and does nothing until channelState holds
     * at least one group. The first call picks a group: the first one when coming from
     * PlayerActivitySp, the group named typeTitle for menu 99 with type 1002, 4 or 18, and
     * otherwise the first group that contains contentId. Later calls reuse groupIndex and
     * channelIndex, or reset both to 0 when they no longer point at a channel.
     */
    public final void refreshChannelGroup(boolean visible) {
        if (channelState != null) {
            List<ChannelTag> groups = channelState.differ.getCurrentList();
            if (groups != null && groups.size() > 0) {
                setAllProgramVisible(true);
                if (initialLoad) {
                    // Cleared before loadChannelsInGroup runs, so the launches inside it are not
                    // skipped on this first pass.
                    initialLoad = false;
                    if (fromSource.equals("PlayerActivitySp")) {
                        loadChannelsInGroup(groups.get(0), visible);
                        return;
                    }
                    if (menuId.equals("99")) {
                        // A typeTitle that onCreate mapped to the favourites name matches the
                        // group that setupChannelList renamed, so the favourites list opens
                        // directly.
                        if (typeValue != null && (typeValue.equals("1002") || typeValue.equals("4") || typeValue.equals("18")) && typeTitle != null) {
                            for (int i = 0; i < groups.size(); i++) {
                                ChannelTag group = groups.get(i);
                                String category = group.name;
                                if (category.equals(typeTitle)) {
                                    loadChannelsInGroup(group, visible);
                                    return;
                                }
                            }
                        }
                    }
                    // Each call rebinds channelList. If no group holds contentId, the list is left
                    // showing the last group tried and focus goes to channelRecycler.
                    for (int i = 0; i < groups.size(); i++) {
                        ChannelTag group = groups.get(i);
                        if (group != null) {
                            if (loadChannelsInGroup(group, visible)) return;
                        }
                    }
                    channelRecycler.requestFocus();
                } else {
                    ContentRef ref;
                    if (groups.size() > groupIndex && (ref = getCurrentChannel()) != null) {
                        String productId = ref.productId;
                        // A productId present in favoriteIds marks a favourite. The tag mirrors
                        // the drawable so the icon's state can be read back from the view.
                        Object fav = HamiApi.favoriteIds.get(productId);
                        if (fav != null) {
                            favoriteIcon.setImageResource(R.drawable.heart_green);
                            favoriteIcon.setTag(R.drawable.heart_green);
                        } else {
                            favoriteIcon.setImageResource(R.drawable.heart_white);
                            favoriteIcon.setTag(R.drawable.heart_white);
                        }
                        // Reopens the saved position, passing the current channel's name and id.
                        AppUtils.schedulePlayerLaunch(groupIndex, channelIndex, 2, groupIndex, categoryList, channelList, this, ref.channelName, ref.contentId, visible);
                        return;
                    }
                    groupIndex = 0;
                    channelIndex = 0;
                }
            }
        }
    }

    /**
     * Shows a group's channels in channelList and searches them for contentId, returning whether
     * it was found.
     */
    public final boolean loadChannelsInGroup(final ChannelTag group, boolean visible) {
        ChannelGridState groupAdapter = group.adapter;
        final String groupMenuId = group.menuId;
        channelList.setAdapter(groupAdapter);
        List<ContentRef> items = groupAdapter.differ.getCurrentList();
        // An empty group other than favourites (99901) gets a fetch posted through TaskRunnable4
        // when AtomicHelper3 allows it. The search below still runs on the list as it is now, so
        // an empty group returns false.
        if (items.size() == 0 && !groupMenuId.equals("99901")) {
            ChannelGridState adapterRef = group.adapter;
            HamiVideoPlayer player = HamiApi.player;
            if (AtomicHelper3.isAvailable(this)) {
                HamiApi.mainHandler.postDelayed(new TaskRunnable4(0, this, groupMenuId, adapterRef), 0);
            }
        }

        // On a match the group and channel indices are stored and, unless initialLoad is still
        // set, the launch at that spot is scheduled.
        for (int i = 0; i < items.size(); i++) {
            ContentRef ref = items.get(i);
            if (ref.contentId.equals(contentId)) {
                groupIndex = groupAdapter.index;
                channelIndex = i;
                if (!initialLoad) {
                    AppUtils.schedulePlayerLaunch(groupAdapter.index, i, 2, groupAdapter.index, categoryList, channelList, this, ref.channelName, ref.contentId, visible);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the ContentRef at groupIndex/channelIndex. It returns null when channelState is
     * unset, when either index is out of range or when the group slot is null.
     */
    public final ContentRef getCurrentChannel() {
        if (channelState != null) {
            List<ChannelTag> groups = channelState.differ.getCurrentList();
            if (groups.size() > groupIndex) {
                ChannelTag item = groups.get(groupIndex);
                if (item != null) {
                    List<ContentRef> items = item.adapter.differ.getCurrentList();
                    if (items != null && items.size() > channelIndex) return items.get(channelIndex);
                }
            }
        }
        return null;
    }

    /**
     * Key handler for the leave-confirm popup that onBackPressed shows. Only key-up events count,
     * and each one restarts the ten-second autoHideTask. Centre or Enter on continueButton turns
     * off ChannelNavigator hints and leaves through the superclass's back handling, skipping this
     * class's checks. On any other button it only dismisses the popup. Other keys return false, so
     * focus can still move between buttons.
     */
    public final boolean onDialogKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (event.getAction() == KeyEvent.ACTION_UP) {
            uiHandler.removeCallbacks(autoHideTask);
            uiHandler.postDelayed(autoHideTask, 10000);
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                try {
                    if (view.equals(warnPopup.continueButton)) {
                        ChannelNavigator.hintsEnabled = false;
                        warnPopup.dismiss();
                        super.onBackPressed();
                    } else {
                        warnPopup.dismiss();
                    }
                } catch (Exception e) {
                    warnPopup.dismiss();
                }
                handled = true;
            }
        }
        return handled;
    }


    /**
     * Key handler for the start-up setup popup. Either button records first_time_channel, so
     * onBackPressed will not show this popup again. The non-continue button also sets my_frontpage
     * to -98, which makes later back presses show the leave-confirm popup, and shows a toast. Both
     * buttons then dismiss the popup and leave.
     */
    public final boolean onSubscribeDialogKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            Handler handler = uiHandler;
            handler.removeCallbacks(autoHideTask);
            handler.postDelayed(autoHideTask, 10000);
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                try {
                    if (view.equals(warnPopup.continueButton)) {
                        StateHolder.put(this, "first_time_channel", "1");
                    } else {
                        StateHolder.put(this, "my_frontpage", "-98");
                        StateHolder.put(this, "first_time_channel", "1");
                        ToastHelper.makeText(1, this, "「開機看頻道」已完成設定!").show();
                    }
                } catch (Exception e) {
                }
                warnPopup.dismiss();
                super.onBackPressed();
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the not-subscribed message and the subscribe row, or hides them. While this layout is
     * visible, onBackPressed leaves at once. Nothing happens before onCreate has found the layout.
     */
    public final void setNotSubscribedHint(final String title, final String subtitle, final boolean visible) {
        if (notSubscribedLayout != null) {
            if (visible) {
                notSubscribedTitle.setText(title);
                notSubscribedSubtitle.setText(subtitle);
                notSubscribedLayout.setVisibility(View.VISIBLE);
                subscribeLayout.setVisibility(View.VISIBLE);
            } else {
                notSubscribedLayout.setVisibility(View.INVISIBLE);
                subscribeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts playback of a channel and refreshes the texts around it. It returns at once while
     * HamiApi.player is null; onResume sets that player. An empty category, as onResume passes,
     * skips the D-pad hint and the info bar. A null or empty productId keeps the previous one.
     */
    public final void playChannel(String contentId, String channelTitle, String programName, String category, String productId, String programTime, int progress) {
        if (HamiApi.player == null) return;
        this.title = channelTitle;
        this.programName = programName;
        if (!category.equals("")) {
            Date date = new Date();
            updateDpadHint(timeFormat.format(date), category, channelTitle, this.programName, programTime, progress);
            setDpadHintVisible(true);
            updateChannelInfo(category, channelTitle, this.programName, programTime, productId);
        }
        if (productId != null && !productId.equals("")) this.productId = productId;

        // When the id changes, the bullet screen is hidden and its dialog cancelled before the old
        // engine is released.
        if (!this.contentId.equals(contentId)) {
            bulletScreenLayout.setVisibility(View.GONE);
            if (popupDialog != null) popupDialog.cancel(false);
            // The previous channel stops here: preparePlayer builds an engine for the new play
            // URL only when none exists, and a channel that may not be watched shows its hint
            // over no picture.
            HamiApi.player.releasePlayer();
        }
        // contentId is assigned only after switchChannel, so during that call this.contentId still
        // names the previous channel.
        HamiApi.playbackStarted = true;
        HamiApi.switchChannel(this, contentId, 1, null);
        this.contentId = contentId;
        AppUtils.setPendingContext(this, contentId, channelTitle, this.programName);
        // Reposts AppUtils.workerPool 8 hours after the latest channel start (1000 × 60 × 60 × 8 =
        // 28,800,000 ms, within int range), so each zap restarts that countdown.
        Handler handler = AppUtils.uiHandler;
        BackgroundTask runnable = AppUtils.workerPool;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000 * 60 * 60 * 8);
    }

    /**
     * Debounces zapping. data follows findAdjacentChannel's layout: 0 content id, 1 channel name,
     * 2 programme name, 3 group name, 4 product id, 5 programme time, 6 progress. The hint updates
     * at once, with progress 0 when data[6] is not an integer; the play itself is posted 500 ms
     * later. Example: three presses 200 ms apart leave only the third task pending, so only one
     * channel starts.
     */
    public final synchronized void scheduleChannelPlay(String[] data) {
        int progress = 0;
        try {
            progress = Integer.parseInt(data[6]);
        } catch (Exception ignored) {
        }
        String currentTime = timeFormat.format(new Date());
        updateDpadHint(currentTime, data[3], data[1], data[2], data[5], progress);
        // Passes the title, programme and product fields as they stand. Besides onCreate, only
        // playChannel assigns title and programName in this class.
        updateChannelInfo(null, title, programName, "", productId);
        Runnable pending;
        if ((pending = pendingPlayTask) != null) channelRecycler.removeCallbacks(pending);
        try {
            // A parsable progress selects PostTask2 and anything else FallbackPlayTask; both carry
            // the whole data array.
            progress = Integer.parseInt(data[6]);
            pendingPlayTask = new PostTask2(this, data, progress, 6);
        } catch (Exception ignored) {
            pendingPlayTask = new FallbackPlayTask(2, this, data);
        }
        channelRecycler.postDelayed(pendingPlayTask, 500);
    }

    /**
     * Fills the D-pad hint with the time, category, channel, programme time, progress and
     * programme name. The language icon is always hidden here. ProgressBar clamps progress to its
     * own range.
     */
    public final void updateDpadHint(String time, String category, String channelName, String programName, String programTime, int progress) {
        TextView dpadhintTime = findViewById(R.id.dpadhint_time);
        dpadhintTime.setText(time);
        TextView dpahintCategory = findViewById(R.id.dpahint_category);
        dpahintCategory.setText(category);
        TextView dpahintChannelname = findViewById(R.id.dpahint_channelname);
        dpahintChannelname.setText(channelName);
        ImageView dpahintLanguage = findViewById(R.id.dpahint_language);
        dpahintLanguage.setVisibility(View.GONE);
        ImageView dpahintPlayback = findViewById(R.id.dpahint_playback);
        TextView dpahintProgramtime = findViewById(R.id.dpahint_programtime);
        dpahintProgramtime.setText(programTime);
        ProgressBar progressBar = findViewById(R.id.dpahint_progress);
        progressBar.setProgress(progress);
        TextView dpahintProgramname = findViewById(R.id.dpahint_programname);
        dpahintProgramname.setText(programName);
    }

    /**
     * Fills the control bar's info line and heart. The time, the name and their separator are
     * hidden first, so empty or null values for the new channel leave no text from the old one.
     * The separator comes back if either the time or the name is non-empty. A null productId shows
     * the white heart.
     */
    public final void updateChannelInfo(String category, String channelTitle, String programName, String programTime, String productId) {
        TextView con_category = findViewById(R.id.con_category);
        con_category.setText(category);

        TextView con_channelname = findViewById(R.id.con_channelname);
        con_channelname.setText(channelTitle);

        ImageView con_channelname_separate_image = findViewById(R.id.con_channelname_separate_image);
        TextView programTimeView = findViewById(R.id.con_program_time);
        TextView programNameView = findViewById(R.id.con_program_name);
        programTimeView.setVisibility(View.INVISIBLE);
        programNameView.setVisibility(View.INVISIBLE);
        con_channelname_separate_image.setVisibility(View.INVISIBLE);
        if (programTime != null && !"".equals(programTime)) {
            con_channelname_separate_image.setVisibility(View.VISIBLE);
            programTimeView.setVisibility(View.VISIBLE);
            programTimeView.setText(programTime);
        }
        if (programName != null && !"".equals(programName)) {
            con_channelname_separate_image.setVisibility(View.VISIBLE);
            programNameView.setVisibility(View.VISIBLE);
            programNameView.setText(programName);
        }
        if (productId != null && HamiApi.favoriteIds.get(productId) != null) {
            favoriteImage.setImageResource(R.drawable.heart_green);
            favoriteImage.setTag(R.drawable.heart_green);
        } else {
            favoriteImage.setImageResource(R.drawable.heart_white);
            favoriteImage.setTag(R.drawable.heart_white);
        }
    }


    /**
     * Restarts the ten-second countdown to hideDpadTask.
     */
    public final void resetHideTimer() {
        Handler mHandler = uiHandler;
        mHandler.removeCallbacks(hideDpadTask);
        mHandler.postDelayed(hideDpadTask, 10000);
    }

    /**
     * Loads the programme guide for one channel into programList, and does nothing while
     * epgRequested is false. A new CouponAdapter, with ids from 141000 and the given channel and
     * group index, replaces couponAdapter and is bound before any data arrives, so the list
     * empties at once. The request goes out only when AtomicHelper3 allows it, and
     * ProgramListCallback receives the result together with epgList and tempAdapter.
     */
    public final void loadEpg(String channelName, String contentId, int index, int groupindex, ChannelGridState tempAdapter) {
        if (epgRequested) {
            epgRequested = false;
            Locale locale = Locale.getDefault();
            new SimpleDateFormat("yyyy-MM-dd", locale);
            System.currentTimeMillis();
            ArrayList epgList = new ArrayList<>();
            CouponAdapter epgAdapter = new CouponAdapter(null, 1);
            epgAdapter.onSelect = new FocusChangeHandler(epgAdapter, 24);
            epgAdapter.keyListener = new FocusKeyListener(epgAdapter, 24);
            epgAdapter.owner = this;
            epgAdapter.recycler = programList;
            epgAdapter.idStart = 141000;
            epgAdapter.index = index;
            epgAdapter.groupIndex = groupindex;
            couponAdapter = epgAdapter;
            programList.setAdapter(epgAdapter);
            CouponAdapter adapterRef = couponAdapter;
            HamiVideoPlayer player = HamiApi.player;
            if (AtomicHelper3.isAvailable(this)) {
                try {
                    // The network-availability stream is composed with the lifecycle stream from
                    // asObservable, and RequestHelper.bind ties the request to that stream.
                    Flowable lifecycle = HttpRequests.networkAvailability(this).compose(asObservable());
                    Flowable request = ApiRequests.getEpgByContentIdAndDate(this, "5,10", contentId);
                    RequestHelper.bind(this, request, lifecycle).subscribeWith(new ProgramListCallback(this, adapterRef, this, channelName, epgList, tempAdapter));
                } catch (Exception exception) {
                    // A failure while building or subscribing reopens the gate, so a later call
                    // can try again.
                    epgRequested = true;
                    Log.d("Api", "getEpgByContentIdAndDateConsole exception", exception);
                }
            }
        }
    }


    /**
     * Builds the category groups from menu data and binds them to categoryList. The first pass
     * looks only at the first favourites entry (menu id 99901) and may remove it. The second pass
     * builds one ChannelGridState and one ChannelTag for each remaining entry, chains the adapters
     * both ways and starts loading each group. The progress overlay is hidden first, even for a
     * null or empty list; in that case channelState is made with no groups.
     */
    @SuppressWarnings("unchecked")
    public final void setupChannelList(List menus) {
        findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
        ArrayList channelGroups = new ArrayList();
        ChannelGridState prevAdapter = null;
        ChannelGridState firstAdapter = null;

        if (menus != null && menus.size() > 0) {
            for (int i = 0; i < menus.size(); i++) {
                MenuInfo menuInfo = (MenuInfo) menus.get(i);
                if (menuInfo.getMenuId().equals("99901")) {
                    // Coming from MemberActivity with no categoryId yet, an entry with a non-empty
                    // product id is kept and supplies categoryId, and a null or empty one is
                    // removed. Coming from elsewhere, the entry stays only if its product id
                    // contains the fixed label.
                    if (fromSource.equals("MemberActivity")) {
                        if (categoryId.equals("")) {
                            String id = menuInfo.getProductId();
                            if (id != null) {
                                if (id.equals("")) {
                                    menus.remove(i);
                                } else {
                                    categoryId = id;
                                }
                            } else {
                                menus.remove(i);
                            }
                        }
                    } else {
                        if (menuInfo.getProductId() != null) {
                            if (!menuInfo.getProductId().contains("Hami電視")) menus.remove(i);
                        } else {
                            menus.remove(i);
                        }
                    }
                    // Only one favourites entry is handled. The break also stops the loop from
                    // running on after remove has shifted the list.
                    break;
                }
            }
            for (int idx = 0; idx < menus.size(); idx++) {
                // Element ids are spaced 1000 apart per group: index 0 starts at 41000 and index 2
                // at 43000, and idNext is the start plus 1.
                int startId = 1000 * (idx + 41);
                MenuInfo menuInfo = (MenuInfo) menus.get(idx);
                String menuName = menuInfo.getName();
                String groupMenuId = menuInfo.getMenuId();
                RecyclerView targetRecycler = channelList;
                ChannelGridState adapter = new ChannelGridState(defaultOptions);
                adapter.prev = null;
                adapter.next = null;
                adapter.onSelect = new FocusChangeHandler(adapter, 3);
                FocusKeyListener focusKeyListener = new FocusKeyListener(adapter, 4);
                adapter.keyListener = focusKeyListener;
                adapter.owner = this;
                adapter.recycler = targetRecycler;
                adapter.idStart = startId;
                adapter.idNext = startId + 1;
                adapter.index = idx;
                adapter.self = adapter;
                adapter.menuId = groupMenuId;
                if (idx == 0) firstAdapter = adapter;
                if (prevAdapter != null) {
                    adapter.prev = prevAdapter;
                    prevAdapter.next = adapter;
                }
                prevAdapter = adapter;
                ChannelTag tag = new ChannelTag();
                tag.name = menuName;
                tag.id = startId;
                tag.adapter = adapter;
                tag.index = idx;
                tag.menuId = groupMenuId;
                channelGroups.add(tag);
                // The favourites group gets a fixed name, the one onCreate maps typeTitle to, and
                // its channels come from loadFavorites with categoryId.
                if (groupMenuId.equals("99901")) {
                    tag.name = "收藏";
                    HamiApi.loadFavorites(this, categoryId, "", adapter);
                } else {
                    // Other groups load in turn, (idx + 1) × 50 ms apart: 50 ms for the first, 100
                    // ms for the second, and so on, each only if AtomicHelper3 allows it.
                    int delay = (idx + 1) * 50;
                    HamiVideoPlayer player = HamiApi.player;
                    if (AtomicHelper3.isAvailable(this)) {
                        HamiApi.mainHandler.postDelayed(new TaskRunnable4(0, this, groupMenuId, adapter), delay);
                    }
                }

            }
            // Link the last and first groups so that paging wraps around
            if (prevAdapter != null) {
                // With three groups A, B and C this sets C.next = A and A.prev = C; with one
                // group, the adapter becomes its own neighbour in both directions.
                prevAdapter.next = firstAdapter;
            }
            if (firstAdapter != null) {
                firstAdapter.prev = prevAdapter;
            }

        }
        RecyclerView recycler = categoryList;
        channelState = new ChannelState(this, recycler);
        // setChannels is skipped for an empty list; channelState then has no groups and
        // refreshChannelGroup does nothing.
        if (channelGroups.size() > 0) channelState.setChannels(channelGroups);
        categoryList.setAdapter(channelState);
    }

    /**
     * Decides what Back does, checking in order: pending list focus, the one-shot skip flag, the
     * front-page setting, login, the not-subscribed overlay, menu 128, and then the menu-99
     * subscription and first-time state. Each path either consumes the press, shows a popup or
     * leaves through the superclass.
     */
    @Override
    public final void onBackPressed() {
        // Returns focus to the picture and hides the D-pad list after 10 ms, without leaving.
        if (listFocusPending) {
            uiHandler.removeCallbacks(hideDpadTask);
            uiHandler.postDelayed(hideDpadTask, 10);
            videoView.requestFocus();
            listFocusPending = false;
        } else {
            if (skipBackPress) skipBackPress = false;
            else if ("MODSearch".equals(null) || ("CTypeBanner".equals(null) && "6".equals(null))) {
                finish();
                HamiActivity.instance.finish();
            } else if ("-98".equals(StateHolder.getString(this, "my_frontpage", ""))) {
                // A my_frontpage of -98, which onSubscribeDialogKey sets, means leaving is
                // confirmed first. autoHideTask is stopped while the popup is built and restarted
                // for ten seconds afterwards.
                uiHandler.removeCallbacks(autoHideTask);
                warnPopup = new WarnPopupController(this, false);

                warnPopup.setTexts("", "您要離開頻道嗎？", "離開，回首頁", "繼續收看");
                warnPopup.showPopup(AppUtils.getRootViewFor(this), 0x64, 7);

                View.OnKeyListener vk = this::onDialogKey;
                warnPopup.continueButton.setOnKeyListener(vk);
                if (warnPopup.continueButton != null) warnPopup.continueButton.setOnKeyListener(vk);
                if (warnPopup.closeButton != null) warnPopup.closeButton.setOnKeyListener(vk);
                uiHandler.postDelayed(autoHideTask, 10000);
            } else if (!HamiApi.isLoggedIn(this)) {
                super.onBackPressed();
            } else if (notSubscribedLayout.getVisibility() == View.VISIBLE) {
                super.onBackPressed();
            } else if ("128".equals(menuId)) {
                WarnPopupController warnPopupController = this.warnPopup;
                if (warnPopupController != null) {
                    warnPopupController.dismiss();
                }
                super.onBackPressed();
            } else {
                // On menu 99 the user counts as subscribed when the last item in
                // LeftMenuController.menuItems with product id 10437 is marked subscribed. Later
                // matches overwrite earlier ones, and a null or empty list means not subscribed.
                boolean isSubscribed = false;
                ArrayList menuItems = LeftMenuController.menuItems;
                if ("99".equals(menuId)) {
                    if (menuItems != null && menuItems.size() != 0) {
                        Iterator iterator = menuItems.iterator();
                        while (iterator.hasNext()) {
                            RemindItem item = (RemindItem) iterator.next();
                            String productId = item.productId;
                            if (productId != null && "10437".equals(productId)) isSubscribed = item.subscribed;
                        }
                    }
                    if (!isSubscribed) {
                        WarnPopupController warnPopupController = this.warnPopup;
                        if (warnPopupController != null) {
                            warnPopupController.dismiss();
                        }
                        super.onBackPressed();
                    } else {
                        // Any non-empty first_time_channel means the setup popup has already been
                        // answered.
                        String firstTimeChannel = StateHolder.getString(this, "first_time_channel", "");
                        if (firstTimeChannel != null && !firstTimeChannel.isEmpty()) {
                            WarnPopupController warnPopupController = this.warnPopup;
                            if (warnPopupController != null) {
                                warnPopupController.dismiss();
                            }
                            super.onBackPressed();
                        } else {
                            // On a subscribed user's first back press on menu 99, offers to make
                            // channels the start screen; onSubscribeDialogKey handles the answer.
                            uiHandler.removeCallbacks(autoHideTask);
                            warnPopup = new WarnPopupController(this, true);
                            warnPopup.setTexts("您常看頻道嗎?想開機播頻道嗎?", "這邊提供快速設定，每次開啟Hami Video立即播放頻道(或至「我的專區」更改設定)", "不設定", "立即設定");
                            warnPopup.showPopup(AppUtils.getRootViewFor(this), 0x64, 0);
                            View.OnKeyListener vk = this::onSubscribeDialogKey;
                            warnPopup.continueButton.setOnKeyListener(vk);
                            if (warnPopup.continueButton != null) {
                                warnPopup.continueButton.setOnKeyListener(vk);
                            }
                            if (warnPopup.closeButton != null) {
                                warnPopup.closeButton.setOnKeyListener(vk);
                            }
                            warnPopup.popup.dismissAction = new TaskDispatcher3(this, 1)::close;
                            uiHandler.postDelayed(autoHideTask, 10000);
                        }
                    }
                } else {
                    // If dismissing the popup throws, the screen still leaves.
                    try {
                        WarnPopupController warnPopupController = this.warnPopup;
                        if (warnPopupController != null) {
                            warnPopupController.dismiss();
                        }
                        super.onBackPressed();
                    } catch (Exception e) {
                        super.onBackPressed();
                    }
                }
            }

        }
    }


    /**
     * Sets up the screen. It clears every pending message on HamiApi.mainHandler, fixes landscape,
     * publishes the display metrics to Dimens, reads the intent extras, binds views and listeners,
     * starts a minute clock and chooses where the channel list comes from. Playback itself starts
     * in onResume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        HamiApi.mainHandler.removeCallbacksAndMessages(null);
        setContentView(R.layout.activity_player_ch);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Dimens.displayMetrics is global and is read by setControllerVisible's margin arithmetic.
        Dimens.displayMetrics = dm;
        contentId = getIntent().getStringExtra("contentId");
        programName = getIntent().getStringExtra("programName");
        title = getIntent().getStringExtra("title1");
        productId = getIntent().getStringExtra("productId");
        fromSource = getIntent().getStringExtra("from");
        typeValue = getIntent().getStringExtra("type");
        categoryId = getIntent().getStringExtra("categoryId");
        menuId = getIntent().getStringExtra("menuId");
        String typetitle = getIntent().getStringExtra("typeTitle");
        // Maps the favourites label to the name setupChannelList gives the favourites group, so
        // refreshChannelGroup can match them.
        if ("我的收藏".equals(typetitle)) {
            typetitle = "收藏";
        }
        typeTitle = typetitle;
        cmdPanelView = findViewById(R.id.cmdPanel);
        cmdPanelView.setOnKeyListener(new PlayerKeyListener(this, 2));
        errorHintView = findViewById(R.id.errorHintLinear);
        dpadHintView = findViewById(R.id.dpadhint);
        channelListIconLayout = findViewById(R.id.activity_player_ch_left_side_channel_list_icon);
        notSubscribedLayout = findViewById(R.id.notsubscrip);
        notSubscribedTitle = findViewById(R.id.notsubscrip_text1);
        notSubscribedSubtitle = findViewById(R.id.notsubscrip_text2);
        controllerLayout = findViewById(R.id.controller);
        seekBar = findViewById(R.id.activity_player_ch_seekBar);
        bandwidthText = findViewById(R.id.con_bandwidth);
        subscribeLayout = findViewById(R.id.subscrip);
        epgLayout = findViewById(R.id.epg);
        resolutionLayout = findViewById(R.id.resolution);
        bulletScreenLayout = findViewById(R.id.bulletscreen);
        languageLayout = findViewById(R.id.language);
        lowLatencyLayout = findViewById(R.id.lowlatency);
        myFavoriteLayout = findViewById(R.id.myfavorite);
        favoriteImage = findViewById(R.id.myfavoriteimg);
        favoriteImage.setTag(R.drawable.heart_white);
        channelPanel = findViewById(R.id.search);
        subscribeLayout.setOnKeyListener(channelKeyListener);
        epgLayout.setOnKeyListener(channelKeyListener);
        resolutionLayout.setOnKeyListener(channelKeyListener);
        bulletScreenLayout.setOnKeyListener(channelKeyListener);
        languageLayout.setOnKeyListener(channelKeyListener);
        lowLatencyLayout.setOnKeyListener(channelKeyListener);
        myFavoriteLayout.setOnKeyListener(channelKeyListener);
        channelPanel.setOnKeyListener(channelKeyListener);
        subscribeLayout.setOnFocusChangeListener(focusChangeListener);
        epgLayout.setOnFocusChangeListener(focusChangeListener);
        resolutionLayout.setOnFocusChangeListener(focusChangeListener);
        bulletScreenLayout.setOnFocusChangeListener(focusChangeListener);
        languageLayout.setOnFocusChangeListener(focusChangeListener);
        lowLatencyLayout.setOnFocusChangeListener(focusChangeListener);
        myFavoriteLayout.setOnFocusChangeListener(focusChangeListener);
        channelPanel.setOnFocusChangeListener(focusChangeListener);
        seekBar.setOnFocusChangeListener(focusChangeListener);
        // The return-to-TV row is bound and shown only when the screen was opened from
        // HamiActivity on menu 99.
        if (fromSource != null && fromSource.equals("HamiActivity")) {
            if (menuId != null && menuId.equals("99")) {
                returnTvLayout = findViewById(R.id.returntv);
                returnTvLayout.setOnKeyListener(channelKeyListener);
                returnTvLayout.setOnFocusChangeListener(focusChangeListener);
                returnTvLayout.setVisibility(View.VISIBLE);
            }
        }
        allProgramLayout = findViewById(R.id.allprogram_layout);
        categoryList = findViewById(R.id.recyclerViewCategory2);
        TextView channelTime = findViewById(R.id.channel_time);
        SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm");
        String clockText = clockFormat.format(new Date());
        channelTime.setText(clockText);
        channelList = findViewById(R.id.recyclerViewChannel2);
        programLayout = findViewById(R.id.program_layout);
        programList = findViewById(R.id.recyclerViewProgram2);
        HamiApi.playerRef = progressUpdater;
        String topRightHint = getIntent().getStringExtra("topRightHint");
        timeSettingView = findViewById(R.id.timeAndSetting);
        favoriteIcon = findViewById(R.id.linearFavorite).findViewById(R.id.imageFavorite);
        favoriteIcon.setTag(R.drawable.heart_white);
        focusResolutionLayout = findViewById(R.id.focusResolution);
        // A row whose next-focus id is itself keeps focus when that D-pad direction is pressed. Up
        // and left therefore stop at resolution, up and right at all-day programmes, and up at
        // favourites, while up from language goes to resolution.
        focusResolutionLayout.setNextFocusUpId(R.id.focusResolution);
        focusResolutionLayout.setNextFocusLeftId(R.id.focusResolution);
        focusAllDayLayout = findViewById(R.id.focusAllDayProgram);
        focusAllDayLayout.setNextFocusUpId(R.id.focusAllDayProgram);
        focusAllDayLayout.setNextFocusRightId(R.id.focusAllDayProgram);
        focusFavoriteLayout = findViewById(R.id.focusFavorite);
        focusFavoriteLayout.setNextFocusUpId(R.id.focusFavorite);
        focusLanguageLayout = findViewById(R.id.focusLanguage);
        focusLanguageLayout.setNextFocusUpId(R.id.focusResolution);
        focusResolutionLayout.setOnFocusChangeListener(focusListener);
        focusFavoriteLayout.setOnFocusChangeListener(focusListener);
        focusLanguageLayout.setOnFocusChangeListener(focusListener);
        focusAllDayLayout.setOnFocusChangeListener(focusListener);
        focusResolutionLayout.setOnKeyListener(channelKeyListener);
        focusFavoriteLayout.setOnKeyListener(channelKeyListener);
        focusLanguageLayout.setOnKeyListener(channelKeyListener);
        focusAllDayLayout.setOnKeyListener(channelKeyListener);
        TextView tvNow2 = findViewById(R.id.tvNow2);
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String formattedDate = simpleDateFormat.format(date);
        tvNow2.setText(formattedDate);
        // Any earlier timer is cancelled before the new one runs PopupTextHolder at once and then
        // every minute; onDestroy cancels it too.
        if (clockTimer != null) {
            clockTimer.cancel();
        }
        clockTimer = new Timer();
        clockTimer.schedule(new PopupTextHolder(this, 3), 0, 1000 * 60); // 每一分鐘執行一次
        categoryChannelView = findViewById(R.id.categoryChannel);
        galleryProgramView = findViewById(R.id.galleryProgram);
        categoryRecycler = findViewById(R.id.recyclerViewCategory);
        categoryRecycler.setVisibility(View.VISIBLE);
        leftArrowView = findViewById(R.id.leftArrow);
        rightArrowView = findViewById(R.id.rightArrow);
        TextView moreHint = findViewById(R.id.moreHint);
        leftArrowView.setVisibility(View.VISIBLE);
        rightArrowView.setVisibility(View.VISIBLE);
        ImageView downArrow = findViewById(R.id.downArrow);
        channelRecycler = findViewById(R.id.recyclerViewChannel);
        RecyclerView recyclerViewToday = findViewById(R.id.recyclerViewToday);
        ImageView upArrow = findViewById(R.id.upArrow);
        TextView lessHint = findViewById(R.id.lessHint);
        ImageView downArrowAllDay = findViewById(R.id.downArrowAllDay);
        TextView programHint = findViewById(R.id.programHint);
        programHint.setLetterSpacing(0.099F);
        allDayProgramLayout = findViewById(R.id.allDayProgram);
        HorizontalScrollView alldayScroll = findViewById(R.id.alldayScroll);
        LinearLayout alldayLinear = findViewById(R.id.alldayScrollLinear);
        ImageView alldayLeftIcon = findViewById(R.id.alldayLeftIcon);
        ImageView alldayRightIcon = findViewById(R.id.alldayRightIcon);
        // Chooses the channel source. From MemberActivity it posts a delayed load with an empty
        // menu id; for type 1001, or type 10 without topRightHint, it builds a one-entry menu
        // named typeTitle, swapping one title for another string resource; from PlayerActivitySp
        // it posts a delayed load with menu 128; with HamiActivity.isSubscribed it uses the cached
        // menus if present; otherwise it posts a delayed load for menuId. A null fromSource loads
        // no list.
        if (fromSource != null) {
            if (fromSource.equals("MemberActivity")) {
                HamiApi.postDelayedChannel(this, contentId, "");
            } else if (typeValue != null && (typeValue.equals("1001") || ((typeValue.equals("10") && topRightHint == null)))) {
                List menus = new ArrayList();
                MenuInfo info = new MenuInfo();
                String olympicsBefore = getResources().getString(R.string.olympics_before);
                if (olympicsBefore.equals(typeTitle)) {
                    info.setName(getResources().getString(R.string.olympics_after));
                } else info.setName(typeTitle);
                info.setMenuId(menuId);
                menus.add(info);
                setupChannelList(menus);
            } else if (fromSource.equals("PlayerActivitySp")) {
                HamiApi.postDelayedChannel(this, contentId, "128");
            } else if (HamiActivity.isSubscribed) {
                if (cachedPrograms != null) {
                    setupChannelList(cachedPrograms);
                }
            } else if (HamiActivity.isSubscribed) {
                if (cachedPrograms != null && !"".equals(null)) {
                    setupChannelList(cachedPrograms);
                }
            } else {
                HamiApi.postDelayedChannel(this, contentId, menuId);
            }
        }
        // hideHintTask runs 100 ms later, on the UI thread, through the view's message queue.
        categoryRecycler.postDelayed(hideHintTask, 100);
        // Resets the stored resolution choice to -1 for each new screen.
        AdPreferences.putInt(this, "resolution", -1);
    }

    /**
     * Undoes onCreate and onResume. It restores the static flags, empties the static and watermark
     * handlers, releases player state, removes this screen's tasks, stops the clock, withdraws
     * playerRef and hints, and starts HamiActivity again when its isDestroyed flag is set.
     */
    @Override
    public final void onDestroy() {
        HamiVideoPlayer player = HamiApi.player;
        hintShown = true;
        channelListLoaded = true;
        epgLoaded = true;
        staticHandler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);

        HamiApi.releasePlayerState();
        Handler mHandler = AppUtils.uiHandler;
        // The uiHandler tasks are removed only when AppUtils.uiHandler exists, in the same block
        // that cancels workerPool on it.
        if (mHandler != null) {
            uiHandler.removeCallbacks(hideInfoTask);
            uiHandler.removeCallbacks(resumeTask);
            uiHandler.removeCallbacks(autoHideTask);
            uiHandler.removeCallbacks(hideDpadTask);
            uiHandler.removeCallbacks(dpadShowTask);
            mHandler.removeCallbacks(AppUtils.workerPool);
        }
        if (clockTimer != null) {
            clockTimer.cancel();
            clockTimer = null;
        }
        HamiApi.playerRef = null;
        ChannelNavigator.hintsEnabled = false;
        if (HamiActivity.isDestroyed) {
            Intent intent = new Intent(this, HamiActivity.class);
            startActivity(intent);
        }
        super.onDestroy();

    }

    /**
     * Marks the screen as not resumed and saves watch time, which pairs with startWatchTimer in
     * onResume. It hides the error hint and the bullet screen and drops the bullet-screen
     * controller, so that controller must be rebuilt before it is used again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        HamiVideoPlayer player = HamiApi.player;
        isResumed = false;
        RatingFeedback.saveWatchTime(this);
        errorHintView.setVisibility(View.INVISIBLE);
        bulletScreenLayout.setVisibility(View.GONE);
        if (popupDialog != null) {
            popupDialog.cancel(false);
            popupDialog = null;
        }
    }

    /**
     * Records that the screen came back from being stopped, so onResume leaves focus where it was
     * instead of moving it to the video.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        restarted = true;
    }

    /**
     * Starts playback on every resume. It fetches favourites in the background when the user is
     * logged in, resets static state and the current channel id, releases player state, and builds
     * a new HamiVideoPlayer on chVideoView with its four listeners, published as HamiApi.player.
     * It then plays contentId and starts the watch timer.
     */
    @Override
    public final void onResume() {
        super.onResume();
        HamiVideoPlayer player = HamiApi.player;
        isResumed = true;
        // A member's favourite channels, which the heart shows (TaskRunnable5 3 fills favoriteIds).
        if (HamiApi.isLoggedIn(this)) {
            new Thread(new TaskRunnable5(this, LoginPrefs.getUserId(this), Prefs.getString(this, "userProfileId"))).start();
        }
        HamiApi.currentChannelId = null;
        hintShown = true;
        channelListLoaded = true;
        epgLoaded = true;
        staticHandler.removeCallbacksAndMessages(null);
        HamiApi.releasePlayerState();
        videoView = findViewById(R.id.chVideoView);
        videoView.setOnKeyListener(channelKeyListener);

        // The audio track label is reset to the main track on each resume.
        HamiVideoPlayer.selectedAudioTrack = "主聲道";

        HamiVideoPlayer videoPlayer = new HamiVideoPlayer(this, videoView);
        HamiApi.player = videoPlayer;

        videoPlayer.eventListener = new MultiTypeHandler2(this, 29);
        videoPlayer.stateListener = new AdapterSpec(this, 26);
        videoPlayer.analyticsListener = new MultiListener(this, 28);
        videoPlayer.errorListener = new AppHelpers(11);

        if (!restarted) {
            videoView.requestFocus();
        }

        // The empty category keeps the hint and the info bar hidden. Because contentId is
        // unchanged, playChannel does not call releasePlayer on the new engine.
        playChannel(contentId, title, programName, "", productId, "", 0);
        RatingFeedback.startWatchTimer(this);
    }

    /**
     * Posts UiActionTask to HamiApi.mainHandler with no delay, so it runs after onStop returns; a
     * later onCreate empties that handler, removing the task if it has not run yet.
     */
    @Override
    public final void onStop() {
        super.onStop();
        HamiApi.mainHandler.postDelayed(new UiActionTask(this, 5), 0);
    }

    public final void setAllProgramVisible(boolean isVisible) {
        if (isVisible) {
            allProgramLayout.setVisibility(View.VISIBLE);
        } else {
            allProgramLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Moves to the next or previous channel. A result whose first four fields are empty means
     * there is no neighbour, and nothing changes. Otherwise the indices take the new position
     * before scheduleChannelPlay debounces the play. Example: in a group of five channels,
     * channelIndex 4 going forward lands on index 0 of the next group.
     */
    public final synchronized void switchChannel(boolean forward) {
        int[] position = new int[2];
        String[] data = findAdjacentChannel(groupIndex, channelIndex, forward, position);
        if (data[0].equals("") && data[1].equals("") && data[2].equals("") && data[3].equals("")) {
            return;
        }
        groupIndex = position[0];
        channelIndex = position[1];
        scheduleChannelPlay(data);
    }

    /**
     * Returns the seven fields of the channel next to (groupIdx, channelIdx) and writes its group
     * and position into result. Going forward it steps within the group, or from the last channel
     * to the first channel of adapter.next. Going backward it steps within the group, or from
     * channel 0 to the last channel of adapter.prev. Because setupChannelList closes the ring,
     * both ends wrap. An empty neighbouring group, or any exception, gives EMPTY with result set
     * to 0, 0, so empty groups are not skipped over.
     */
    public final String[] findAdjacentChannel(int groupIdx, int channelIdx, boolean forward, int[] result) {
        // EMPTY's last field is "0", so it still parses as a progress value.
        String[] EMPTY = new String[]{"", "", "", "", "", "", "0"};
        try {
            List<ChannelTag> groups = channelState.differ.getCurrentList();
            ChannelTag group = groups.get(groupIdx);
            ChannelGridState adapter = group.adapter;
            List<ContentRef> items = adapter.differ.getCurrentList();
            ContentRef ref;
            if (forward) {
                if (channelIdx < items.size() - 1) {
                    ref = items.get(channelIdx + 1);
                    if (ref != null) {
                        result[0] = groupIdx;
                        result[1] = ref.position;
                        return new String[]{ref.contentId, ref.channelName, ref.programName, group.name, ref.productId, ref.programTime, String.valueOf(ref.getProgress())};
                    }
                } else {
                    List<ContentRef> nextItems = adapter.next.differ.getCurrentList();
                    if (nextItems != null && nextItems.size() > 0) {
                        ref = nextItems.get(0);
                        if (ref != null) {
                            result[0] = adapter.next.index;
                            result[1] = ref.position;
                            ChannelTag nextGroup = groups.get(result[0]);
                            return new String[]{ref.contentId, ref.channelName, ref.programName, nextGroup.name, ref.productId, ref.programTime, String.valueOf(ref.getProgress())};
                        }
                    }
                }
            } else {
                // Example going backward with three items: channelIdx 1 gives items[0], and
                // channelIdx 0 gives the previous group's last item.
                if (channelIdx == 0) {
                    List<ContentRef> prevItems = adapter.prev.differ.getCurrentList();
                    if (prevItems != null && prevItems.size() > 0) {
                        ref = prevItems.get(prevItems.size() - 1);
                        if (ref != null) {
                            result[0] = adapter.prev.index;
                            result[1] = ref.position;
                            ChannelTag prevGroup = groups.get(result[0]);
                            return new String[]{ref.contentId, ref.channelName, ref.programName, prevGroup.name, ref.productId, ref.programTime, String.valueOf(ref.getProgress())};
                        }
                    }
                } else if (channelIdx < items.size()) {
                    ref = items.get(channelIdx - 1);
                    if (ref != null) {
                        result[0] = groupIdx;
                        result[1] = ref.position;
                        return new String[]{ref.contentId, ref.channelName, ref.programName, group.name, ref.productId, ref.programTime, String.valueOf(ref.getProgress())};
                    }
                }
            }
            result[0] = 0;
            result[1] = 0;
            return EMPTY;
        } catch (Exception ignored) {
            result[0] = 0;
            result[1] = 0;
            return EMPTY;
        }
    }

    /**
     * Loads the corner watermarks for a channel. Anything pending on timeoutHandler is removed
     * first, even for a null or empty id, which stops there. The four corner texts are cleared and
     * hidden before the request, so the previous channel's marks do not stay. A fixed JSON file is
     * then fetched, observed on the main thread, mapped by WatermarkParser and bound with network
     * availability. The result goes to BundleUpdateCallback with a BillingInfo that holds the four
     * views.
     */
    public final void loadWaterMark(String contentId) {
        timeoutHandler.removeCallbacksAndMessages(null);
        if (contentId != null && !contentId.isEmpty()) {
            TextView textLT = findViewById(R.id.LT_WaterMarkTextView);
            textLT.setVisibility(View.INVISIBLE);
            textLT.setText("");
            TextView textLB = findViewById(R.id.LB_WaterMarkTextView);
            textLB.setVisibility(View.INVISIBLE);
            textLB.setText("");
            TextView textRT = findViewById(R.id.RT_WaterMarkTextView);
            textRT.setVisibility(View.INVISIBLE);
            textRT.setText("");
            TextView textRB = findViewById(R.id.RB_WaterMarkTextView);
            textRB.setVisibility(View.INVISIBLE);
            textRB.setText("");
            BillingInfo billingInfo = new BillingInfo(this, contentId, textLT, textLB, textRT, textRB, 9);
            HamiVideoPlayer player = HamiApi.player;
            Flowable processor = HttpRequests.networkAvailability(this);
            int defaultValue = ApiRequests.DEFAULT_VALUE;
            String watermarkUrl = "https://static-video.cdn.example/watermark.json";
            String params1 = "";
            Flowable s;
            s = HttpRequests.get(this, watermarkUrl, params1).observeOn(AndroidSchedulers.mainThread());
            WatermarkParser transformer = new WatermarkParser();
            Flowable apiCall1 = s.map(transformer);
            RequestHelper.bind(this, apiCall1, processor).subscribeWith(new BundleUpdateCallback(this, billingInfo, 0));
        }
    }

    // player (members the shared listeners read)
    /** After the seek bar loses focus, the next row to gain focus is sent back to lastFocusedLayout. */
    public boolean overlayShown;
    /** The row of the control bar that last lost focus (FocusChangeDispatcher). */
    public RelativeLayout lastFocusedLayout;
    /** Posts the channel/programme hint over the picture (MultiTypeHandler2's onComplete). */
    public final Handler epgHandler = new Handler();
}
