/*
 * Hosts the home screen and owns the static state other classes use to reach it. onCreate installs
 * the security provider when Play Services is available, starts analytics, builds the layout,
 * restarts a five-minute timer, wires the left-menu listeners, reads subscription state from the
 * intent, and registers a close-dialogs receiver and an EventBus subscription. onResume either
 * asks for server status on the first load or calls scheduleInit, which leads to initPlayback.
 * initPlayback takes audio focus, prepares the player's speed list and, depending on login,
 * subscription and one-shot flags, reaches continueLoad, which picks between loadCurrentPage and a
 * server status request. The static loaders act through instance, so they rely on onCreate or
 * onResume having set it, and onDestroy clears it only when it still points at the activity being
 * destroyed.
 */
package com.galvonex.hamivideo;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import hami.androidtv.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StateHolder;
import unnamed.ViewDragCallback;
import unnamed.FocusChangeDispatcher;
import unnamed.ToggleFlag;
import unnamed.HomePageController;
import unnamed.KeyEventHandler;
import unnamed.SonyTvHamiLauncher;
import unnamed.DialogKeyListener;
import unnamed.RatingFeedback;
import unnamed.AppUtils;
import unnamed.SwitchRunnable;
import unnamed.AppConfig;
import unnamed.SwitchRunnable2;
import unnamed.LeftMenuController;
import unnamed.LifecycleActivity;
import unnamed.CardAdapter2;
import unnamed.CardAdapter3;
import unnamed.Dimens;
import unnamed.MultiTypeHandler2;
import unnamed.ExitCallback;
import com.galvonex.chttl.Prefs;
import unnamed.BillingPopupController;
import unnamed.ActivityCallback;
import unnamed.ChannelNavigator;
import unnamed.BufferingDialog;
import unnamed.SystemCompat;
import unnamed.AudioFocusListener;
import unnamed.LeftMenuAdapter;
import unnamed.AudioFocusHelper;
import unnamed.ApiResponseHandler;
import unnamed.FocusUtils;
import unnamed.TaskDispatcher2;
import unnamed.UserProfileListener;
import unnamed.PeriodicTask;
import unnamed.CloseDialogReceiver;
import unnamed.SetupTask;

/**
 * The flags below are static, so they outlive any one activity and are shared with the rest of the
 * app. Of the boolean flags, a new activity resets isSubscribed in onCreate and isResumed and
 * isDestroyed in onResume; the others keep whatever value earlier code left.
 */
public class HamiActivity extends LifecycleActivity {
    /**
     * Set in onDestroy only when the destroyed activity is the current instance, and cleared again
     * by onResume.
     */
    public static boolean isDestroyed = false;
    /**
     * Selects the menu variant in loadCurrentPage and continueLoad: initRatingState instead of
     * checkAppInit on a full load, and the scroll-restore and parental-products path on a refresh.
     */
    public static boolean isMenuMode = false;
    public static boolean isResumed = false;
    /**
     * Cleared at the start of onCreate, then set from the launch intent by parseIntent. When true,
     * continueLoad and initPlayback skip the server status request, and loadCurrentPage refreshes
     * even when the front page setting would otherwise hold it back.
     */
    public static boolean isSubscribed = false;
    /**
     * One-shot request consumed by initPlayback on the initial load; it is cleared before
     * continueLoad runs, so it applies to one launch only.
     */
    public static boolean needsFrontPage = false;
    /**
     * One-shot request consumed by initPlayback, which logs the member out and then continues
     * loading.
     */
    public static boolean needsLogin = false;
    /**
     * Holds the controller only when parseIntent reported a subscription; onCreate resets it to
     * null first.
     */
    public static BillingPopupController billingHelper = null;
    /**
     * When true, loadCurrentPage clears it and does a full load (progress overlay plus
     * initRatingState or checkAppInit) instead of refreshing the current category.
     */
    public static boolean isLoading = false;
    /**
     * Target of the static methods. It is set in onCreate and again in onResume, so a resumed
     * activity takes over, and it is cleared in onDestroy only if it still points at the activity
     * being destroyed.
     */
    public static HamiActivity instance = null;
    /** The CLOSE_SYSTEM_DIALOGS receiver; a new activity unregisters the one of the last. */
    public static CloseDialogReceiver closeReceiver;

    /**
     * Dialog from showRemainingTimeDialog, kept so onDestroy can dismiss it.
     */
    public BufferingDialog timeDialog;
    public Dialog secondaryDialog;

    /**
     * Controller of the visible page. loadCurrentPage replaces it when it is null or has no
     * category, and PlayerActivitySp writes back the controller it saved when it closes.
     */
    public HomePageController pageState;

    /**
     * Shared handler that continueLoad and initPlayback pass to loadServerStatus.
     */
    public static final TaskDispatcher2 defaultRequest = new TaskDispatcher2(10);

    public boolean returnedFromSettings; // set for request code 1, re-runs the Play Services setup in onPostResume
    public int pendingVideoMode;

    public static boolean isFirstRun = true;
    /**
     * One-shot flag that initPlayback consumes on the initial load.
     */
    public static boolean shouldShowIntro = false;
    /**
     * Rebuilt in each onCreate and used by initPlayback to request audio focus.
     */
    public static AudioFocusHelper audioFocusHelper;

    /**
     * Set by onRestart; scheduleInit then starts playback directly instead of waiting for layout.
     */
    public boolean isRestarted = false;
    /**
     * True from onCreate until initPlayback or showRemainingTimeDialog clears it. While it is
     * true, onResume requests server status instead of calling scheduleInit.
     */
    public boolean isInitialLoad = false;
    public final Handler handler = new Handler();
    /**
     * Posted by scheduleInit to the progress view.
     */
    public final SwitchRunnable layoutRunnable = new SwitchRunnable(this, 17);

    /**
     * Uses the stored "remaining_time_millis" value when there is one. Otherwise it appends three
     * zeros to bufferTime, so "45" becomes "45000", the same amount in thousandths. Clearing
     * isInitialLoad makes the next onResume call scheduleInit instead of requesting server status.
     */
    public final void showRemainingTimeDialog(String bufferTime) {
        isInitialLoad = false;
        String remainingTime = Prefs.getString(this, "remaining_time_millis");
        if (remainingTime.isEmpty()) {
            remainingTime = bufferTime.concat("000");
        }
        BufferingDialog dialog = new BufferingDialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.remainingMillis = 0L;
        dialog.bufferTime = remainingTime;
        dialog.setOnKeyListener(new DialogKeyListener(this, dialog, 1));
        // Kept in the field so onDestroy can dismiss the dialog before its window outlives the
        // activity.
        timeDialog = dialog;
        dialog.show();
    }

    /**
     * Refreshes or rebuilds the home page through the static instance. If the controller has a
     * category and FocusUtils.suppressed is false, it does a full load when isLoading is set and
     * otherwise refreshes the data for the current category. In every other case it clears
     * suppressed, builds a new HomePageController and does a full load. If instance is null,
     * reading its pageState throws and the outer catch ends the call silently.
     */
    public static void loadCurrentPage() {
        try {
            HamiActivity hamiActivity = instance;
            HomePageController pageController = hamiActivity.pageState;
            if (pageController != null) {
                String categoryId = pageController.categoryId;
                if (categoryId != null && !FocusUtils.suppressed) {
                    // Cleared before the request so the next call refreshes instead of loading
                    // everything again.
                    if (isLoading) {
                        isLoading = false;
                        hamiActivity.findViewById(R.id.progressRelative).setVisibility(View.VISIBLE);
                        if (isMenuMode) {
                            HamiApi.initRatingState(instance);
                        } else {
                            HamiApi.checkAppInit(instance, 0, null);
                        }
                    } else {
                        if (isMenuMode) {
                            View moreLayout = pageController.moreLayout;
                            // While the more panel is shown, the left menu is hidden and, when an
                            // adapter exists, the main list scrolls back to its anchor.
                            if (moreLayout != null && moreLayout.getVisibility() == View.VISIBLE) {
                                instance.findViewById(R.id.leftMenuLayout).setVisibility(View.INVISIBLE);
                                CardAdapter2 mainAdapter = instance.pageState.mainAdapter;
                                if (mainAdapter != null) {
                                    int anchorId = mainAdapter.anchorId;
                                    // Only the remainder modulo 1000 is passed on; an anchorId of
                                    // 2005 scrolls to 5.
                                    anchorId %= 1000;
                                    AppUtils.scheduleRecyclerScroll(mainAdapter.recyclerView, anchorId, 1);
                                }
                            }
                            if (HamiApi.isLoggedIn(instance)) {
                                // Parental products load only for a logged-in user on a page that
                                // has group layouts.
                                if (instance.pageState.groupLayouts != null) {
                                    HamiApi.loadParentalProducts(instance, new TaskDispatcher2(12));
                                }
                            }
                        } else {
                            View moreLayout = pageController.moreLayout;
                            if (moreLayout != null && moreLayout.getVisibility() == View.VISIBLE) {
                                instance.findViewById(R.id.leftMenuLayout).setVisibility(View.INVISIBLE);
                            }
                            if (HamiApi.isLoggedIn(instance)) {
                                String frontpageId = StateHolder.getString(instance, "my_frontpage", "");
                                // The refresh is skipped only when the saved front page is "-98",
                                // hints are enabled and there is no subscription. If any one of
                                // those differs, the refresh runs.
                                if (!frontpageId.equals("-98") || !ChannelNavigator.hintsEnabled || isSubscribed) {
                                    // Category "8" loads favorites with "17". When both a
                                    // subcategory and a selected adapter exist, it also loads the
                                    // single VOD list for that subcategory.
                                    if (categoryId.equals("8")) {
                                        HamiApi.loadFavorites(instance, "/新版UX/單點電影", "", "17");
                                        String subCategoryId = pageController.subCategoryId;
                                        if (subCategoryId != null) {
                                            CardAdapter3 adapter = pageController.selectedAdapter;
                                            if (adapter != null) {
                                                HamiApi.loadSingleVodList(instance, subCategoryId, adapter);
                                            }
                                        }
                                    } else if (!categoryId.equals("3") && !categoryId.equals("11") && !categoryId.equals("163")) {
                                        if (categoryId.equals("99") || categoryId.equals("128")) {
                                            HamiApi.loadFavorites(instance, "/新版UX/Hami電視", "", "18,1002");
                                            ArrayList<LinearLayout> groups = pageController.groupLayouts;
                                            CardAdapter3 gridList = null;
                                            // The adapter of the first group's recyclerView1 is
                                            // used when present; otherwise openCardDetail receives
                                            // null.
                                            if (groups != null && groups.size() > 0) {
                                                LinearLayout first = groups.get(0);
                                                if (first != null) {
                                                    View recyclerView = first.findViewById(R.id.recyclerView1);
                                                    if (recyclerView instanceof RecyclerView) {
                                                        gridList = (CardAdapter3) ((RecyclerView) recyclerView).getAdapter();
                                                    }
                                                }
                                            }
                                            pageController.openCardDetail(gridList);
                                        }
                                    } else {
                                        HamiApi.loadFavorites(instance, "/新版UX/影劇", "", "16");
                                        HamiApi.loadContentList(instance, pageController, null);
                                    }
                                    // Runs after each category branch, so every refresh ends with
                                    // playExitCard and the rating check.
                                    pageController.playExitCard();
                                    RatingFeedback.showRatingIfEligible(instance);
                                }
                            }
                        }
                    }
                    // Returning here leaves the rebuild below for the cases with no usable
                    // controller or category, or with FocusUtils.suppressed set.
                    return;
                }
            }
            // Reset so the next call can take the refresh path once the new controller has a
            // category.
            FocusUtils.suppressed = false;
            hamiActivity.pageState = new HomePageController(hamiActivity, true);
            isLoading = false;
            instance.findViewById(R.id.progressRelative).setVisibility(View.VISIBLE);
            if (isMenuMode) {
                HamiApi.initRatingState(instance);
            } else {
                HamiApi.checkAppInit(instance, 0, null);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only a loading call outside menu mode and without a subscription asks the server for status
     * first; every other combination goes straight to loadCurrentPage. For example, isLoading
     * true, isMenuMode false and isSubscribed false sends defaultRequest to loadServerStatus.
     */
    public static void continueLoad() {
        if (isLoading) {
            if (isMenuMode) {
                loadCurrentPage();
            } else if (isSubscribed) {
                loadCurrentPage();
            } else {
                HamiApi.loadServerStatus(instance, defaultRequest);
            }
        } else {
            loadCurrentPage();
        }
    }

    /** Logs a caught exception at error level. */
    public static void logException(Exception exception) {
        Log.e("HamiActivity", "caught", exception);
    }

    /**
     * Logs the arguments at error level under "BillingInfoPopup", after a dash prefix and each
     * followed by a space. logDebug("a", 1) logs "-------------------a 1 ", and a null argument
     * appears as "null".
     */
    public static void logDebug(Object... args) {
        StringBuilder sb = new StringBuilder();
        sb.append("-------------------");
        for (int i = 0; i < args.length; i++) {
            sb.append(args[i]).append(" ");
        }
        Log.e("BillingInfoPopup", sb.toString());
    }

    /**
     * Request code 1 only marks the return for onPostResume. For request code 100 on a device with
     * a Google account, it re-sends the playback log from HamiApi.playerCache if the cache's
     * status is present and not "1", after first copying the cache's session id into
     * cachedSessionId.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            returnedFromSettings = true;
            return;
        }
        if (100 == requestCode && AppUtils.hasGoogleAccount(this)) {
            if (HamiApi.playerCache != null && HamiApi.playerCache.status != null && !"1".equals(HamiApi.playerCache.status)) {
                HamiApi.cachedSessionId = HamiApi.playerCache.sessionId;
                HamiApi.sendPlaybackLog(this, HamiApi.playerCache.orderId, HamiApi.playerCache.channelId, HamiApi.playerCache.productId, HamiApi.playerCache.contentId, HamiApi.playerCache.playType);
            }
        }
    }

    /**
     * Back is handled in this order. First it closes the message overlay and focuses the top area.
     * Next it finishes if the LeftMenuController root view is visible. While menu items exist, it
     * moves focus to the menu item resolved by resolveBaseId. Otherwise it finishes. Any exception
     * ends the handling silently, and back then does nothing.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (pageState != null) {
                View allMessage = pageState.allMessage;
                if (allMessage != null && allMessage.getVisibility() == View.VISIBLE) {
                    pageState.allMessage.setVisibility(View.INVISIBLE);
                    pageState.topArea.requestFocus();
                    return;
                }
            }
            LeftMenuController menuController = new LeftMenuController();
            ConstraintLayout root = (ConstraintLayout) menuController.rootView;
            if (root.getVisibility() == View.VISIBLE) {
                super.onBackPressed();
                instance.finish();
                return;
            }
            if (LeftMenuController.menuItems != null) {
                int baseId = LeftMenuAdapter.resolveBaseId();
                View menuView = instance.findViewById(baseId);
                if (menuView != null) {
                    menuView.requestFocus();
                }
                return;
            }
            super.onBackPressed();
            instance.finish();
        } catch (Exception ignored) {
        }
    }

    /**
     * All setup runs inside one try, so an exception skips every later step, EventBus registration
     * included, without any report.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Setup runs only when the availability check returns SUCCESS.
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                ProviderInstaller.installIfNeededAsync(this, new SetupTask(this, this));
            }
            // A single-thread executor runs SwitchRunnable2 with 20 off the main thread; shutdown
            // lets that task finish while refusing new ones.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new SwitchRunnable2(this, 20));
            executor.shutdown();
            FirebaseApp.initializeApp(this);
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            analytics.getAppInstanceId().addOnCompleteListener(new ApiResponseHandler(11));
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            // The layout is set before the findViewById calls below so they can find their views.
            setContentView(R.layout.activity_hami);

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The default display's metrics overwrite the resource metrics object and are shared
            // through Dimens.displayMetrics.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Dimens.displayMetrics = metrics;

            audioFocusHelper = new AudioFocusHelper(this);
            instance = this;
            isSubscribed = false;
            billingHelper = null;
            isInitialLoad = true;

            // Cancelling the previous timer keeps a single PeriodicTask schedule across activity
            // recreations. The new task runs at once and then every 300000 ms, which is five
            // minutes.
            Timer timer = AppUtils.timer;
            if (timer != null) {
                timer.cancel();
            }
            AppUtils.timer = new Timer();
            AppUtils.timer.schedule(new PeriodicTask(), 0L, 300000L);

            // A weak reference, so the static menu controller does not keep this activity from
            // being collected.
            LeftMenuController.activityRef = new WeakReference<>(this);
            LeftMenuController menuController = new LeftMenuController();
            LinearLayout signInView = (LinearLayout) menuController.signInView;
            FocusChangeDispatcher focusListener = (FocusChangeDispatcher) menuController.focusListener;
            // The sign-in and change-account views share one focus listener and one key listener.
            signInView.setOnFocusChangeListener(focusListener);
            KeyEventHandler keyListener = (KeyEventHandler) menuController.keyListener;
            signInView.setOnKeyListener(keyListener);
            LinearLayout changeAccountView = (LinearLayout) menuController.changeAccountView;
            changeAccountView.setOnFocusChangeListener(focusListener);
            changeAccountView.setOnKeyListener(keyListener);

            BillingPopupController payHelper = new BillingPopupController();
            payHelper.activity = this;
            isSubscribed = payHelper.parseIntent();
            if (isSubscribed) {
                billingHelper = payHelper;
            }

            HamiApi.purchaseVerified = false;
            // The receiver is registered on the application context, so the one left by an earlier
            // activity is unregistered first. A failure, such as the receiver already being gone,
            // is ignored.
            if (closeReceiver != null) {
                try {
                    getApplicationContext().unregisterReceiver(closeReceiver);
                } catch (Exception ignored) {
                }
            }
            closeReceiver = new CloseDialogReceiver(0);
            IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            try {
                getApplicationContext().registerReceiver(closeReceiver, filter);
            } catch (Exception ignored) {
            }

            ViewDragCallback.defaultAppName = AppUtils.getDeviceName();
            // The left menu starts hidden.
            findViewById(R.id.leftMenuLayout).setVisibility(View.INVISIBLE);

            EventBus eventBus = EventBus.getDefault();
            boolean registered;
            // EventBus throws when a subscriber registers twice, so registration happens only when
            // this check finds the activity not yet registered.
            synchronized (eventBus) {
                registered = eventBus.isRegistered(this);
            }
            if (!registered) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Dialogs are dismissed before super.onDestroy so their windows do not outlive the activity;
     * this includes the rating dialogs held statically in RatingFeedback.
     */
    @Override
    public final void onDestroy() {
        if (timeDialog != null && timeDialog.isShowing()) {
            timeDialog.dismiss();
        }
        if (secondaryDialog != null && secondaryDialog.isShowing()) {
            secondaryDialog.dismiss();
        }
        if (RatingFeedback.qrDialog != null && RatingFeedback.qrDialog.isShowing()) {
            RatingFeedback.qrDialog.dismiss();
        }
        if (RatingFeedback.starDialog != null && RatingFeedback.starDialog.isShowing()) {
            RatingFeedback.starDialog.dismiss();
        }
        super.onDestroy();
        // Only the current instance sets isDestroyed, so an older activity destroyed after a newer
        // one resumed leaves the flag alone.
        if (instance == this) {
            isDestroyed = true;
        }
        // Releases the player, clears Glide's memory cache, and requests finalization and garbage
        // collection.
        HamiApi.releasePlayer();
        com.bumptech.glide.Glide.get(this).clearMemory();
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        // Runs the same SwitchRunnable2 task as onCreate on a fresh single-thread executor.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new SwitchRunnable2(this, 20));
        executor.shutdown();
        // Pending workerPool and workerQueue callbacks are removed from the UI handler so they do
        // not run after the activity is gone.
        Handler handler = AppUtils.uiHandler;
        if (handler != null) {
            handler.removeCallbacks(AppUtils.workerPool);
            handler.removeCallbacks(AppUtils.workerQueue);
        }
        // Re-enables hints and clears the launched flag for the next start.
        ChannelNavigator.hintsEnabled = true;
        SonyTvHamiLauncher.launched = false;
        EventBus.getDefault().unregister(this);
        // Cleared only when it is still this activity, for the same reason as isDestroyed above.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The guide key opens the default channel and is consumed; other keys get the default
     * handling.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_GUIDE) {
            ChannelNavigator.openDefaultChannel(this);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Receives ToggleFlag events on the main thread, which the view change needs, and shows or
     * hides the progress overlay to match enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleFlag event) {
        if (event.enabled) {
            findViewById(R.id.progressRelative).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Resets the profile-dialog and rating flags so they can show again after resume, and
     * dismisses a profile dialog that is still showing.
     */
    @Override
    public final void onPause() {
        super.onPause();
        HamiApi.userProfileDialogShown = false;
        HamiApi.ratingShown = false;
        Dialog profileDialog = HamiApi.userProfileDialog;
        if (profileDialog != null && profileDialog.isShowing()) {
            HamiApi.userProfileDialog.dismiss();
        }
        if (HamiApi.player != null) {
            HamiApi.player.getClass();
        }
        isResumed = false;
    }

    /**
     * After a return from request code 1, the security provider install is retried if Play
     * Services is now available. The flag is cleared either way, so the retry happens once.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        if (returnedFromSettings && GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            ProviderInstaller.installIfNeededAsync(this, new SetupTask(this, this));
        }
        returnedFromSettings = false;
    }

    /**
     * Marks the return from the stopped state, so scheduleInit starts playback at once.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        isRestarted = true;
    }

    /**
     * Takes over instance, clears the current channel and installs an ActivityCallback in
     * AppConfig. The first resume after onCreate requests server status with MultiTypeHandler2 22;
     * later resumes call scheduleInit.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
        isDestroyed = false;
        instance = this;
        HamiApi.currentChannelId = null;
        AppConfig.callback = new ActivityCallback(this, 4);
        if (isInitialLoad) {
            HamiApi.loadServerStatus(this, new MultiTypeHandler2(this, 22));
        } else {
            scheduleInit();
        }
    }

    /**
     * When no player is active, the activity finishes on stop. With loadingCount above 1, it also
     * posts ExitCallback with this process id after 500 ms.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (!AppUtils.isAnyPlayerActive()) {
            if (HamiApi.loadingCount > 1) {
                // finish and kill the process shortly afterwards
                finish();
                int pid = android.os.Process.myPid();
                new Handler().postDelayed(new ExitCallback(pid, 2), 500L);
            } else {
                finish();
            }
        }
    }

    /**
     * Without a restart, layoutRunnable is posted to the progress view so it runs after layout.
     * After a restart, playback starts at once and the overlay is hidden.
     */
    public final void scheduleInit() {
        if (!isRestarted) {
            findViewById(R.id.progressRelative).post(layoutRunnable);
        } else {
            initPlayback();
            findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
        }
    }

    public final void initPlayback() {
        if (audioFocusHelper != null) {
            AudioFocusHelper helper = audioFocusHelper;
            if (helper.audioManager != null) {
                // From API 26 on, focus is requested with the helper's stored request object;
                // older versions use the listener form for the music stream with full gain.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    SystemCompat.requestFocus(helper.audioManager, helper.focusRequest);
                } else {
                    AudioFocusListener focusListener = new AudioFocusListener();
                    helper.audioManager.requestAudioFocus(focusListener,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN);
                }
            }
        }
        HamiApi.detectAudioFormat(this, (VideoView) findViewById(R.id.video_view));
        if (HamiApi.player != null) {
            HamiApi.player.speedOptions = HamiApi.player.activity.getResources().getStringArray(R.array.video_speed);
            // speedIndex is the position of "1" in the speed array, or -1 when the array has no
            // "1".
            HamiApi.player.speedIndex = Arrays.asList(HamiApi.player.speedOptions).indexOf("1");
        }
        // For a logged-in user on the initial load, the first flag that is set among
        // needsFrontPage, needsLogin, shouldShowIntro and isLoading decides the path. Each of the
        // first three is cleared before it is acted on, and with none set the profile choices are
        // loaded. Later calls, and subscribed users who are not logged in, go to continueLoad;
        // everyone else requests server status.
        if (HamiApi.isLoggedIn(this)) {
            if (isInitialLoad) {
                isInitialLoad = false;
                if (needsFrontPage) {
                    needsFrontPage = false;
                    String frontpageId = StateHolder.getString(this, "my_frontpage", "");
                    // A "-98" front page turns hints on, which makes loadCurrentPage skip its
                    // refresh unless the user is subscribed.
                    if (frontpageId.equals("-98")) {
                        ChannelNavigator.hintsEnabled = true;
                    }
                    continueLoad();
                } else if (needsLogin) {
                    needsLogin = false;
                    HamiApi.logoutMember(this, null);
                    continueLoad();
                } else if (shouldShowIntro) {
                    shouldShowIntro = false;
                    continueLoad();
                } else if (isLoading) {
                    continueLoad();
                } else {
                    HamiApi.loadProfileChoices(this, new UserProfileListener(this));
                }
            } else {
                continueLoad();
            }
        } else if (isSubscribed) {
            continueLoad();
        } else {
            HamiApi.loadServerStatus(this, defaultRequest);
        }
    }
}
