/*
 * Sends the TV screens' requests to the video backend and keeps the state that screens and players
 * share. Most methods check their activity or context and, for member calls, the stored session
 * id. They then build a parameter map signed with a chsm checksum, send it through HttpRequests or
 * ApiRequests, and bind it with RequestHelper to a network-availability stream before subscribing
 * a callback observer. Shared state includes one HamiVideoPlayer, the preview task, the billing
 * client, parental products and play-URL caches. Playback runs from loadPlayUrl or switchChannel
 * through requestPlayUrl to playMedia, which needs initPlayer to have set player first.
 */
package com.galvonex.hamivideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.media3.common.util.Util;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galvonex.hamivideo.Controller.LoginInfoStore;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.galvonex.hamivideoframework.model.OttResponse;
import com.google.common.primitives.Ints;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hami.androidtv.R;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.net.CookieManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequestCallback;
import unnamed.BillingInfo;
import unnamed.BillingSetupListener;
import unnamed.BoundDevice;
import unnamed.Notifier;
import unnamed.PriceTag;
import unnamed.Product;
import unnamed.ProductOrderInfo;
import unnamed.SalesPlanCallback2;
import unnamed.TypedWrapper;
import unnamed.KeywordListMapper;
import unnamed.Keywords;
import unnamed.MemberTaskCallback;
import unnamed.DeferredTask;
import unnamed.ApiRequests;
import unnamed.ApiStaticDataCallback;
import unnamed.AppConfig;
import unnamed.AppInfo;
import unnamed.AppUtils;
import unnamed.Checksum;
import unnamed.ProductAuthorization;
import unnamed.CachedPlayUrlTask;
import unnamed.CardHolder;
import unnamed.PlayingRecordRequest;
import unnamed.MenuLoadObserver;
import unnamed.ResolutionMenuCallback;
import unnamed.ResultCallback4;
import unnamed.ContentRef;
import unnamed.DelayedTask2;
import unnamed.CommonVodObserver;
import unnamed.CompositeObserver;
import unnamed.MultiTypeHandler2;
import unnamed.ChannelInfoCallback;
import unnamed.ContentBean;
import unnamed.ApiResponseParser2;
import unnamed.ContentStatusCallback;
import unnamed.ApiSubscriber;
import unnamed.CouponCodeParser;
import unnamed.RedeemCallback;
import unnamed.DeferredRequest;
import unnamed.DelayedAction;
import unnamed.DeviceRegisterObserver;
import unnamed.DialogClickListener;
import unnamed.DialogKeyBlocker;
import unnamed.EncryptInfo;
import unnamed.JsonResponseParser;
import unnamed.ToastErrorObserver;
import unnamed.FeedInfo;
import unnamed.ResponseParser;
import unnamed.PlaybackResultForwarder;
import unnamed.FrontPageState;
import unnamed.HamiVideoPlayer;
import unnamed.PasswordResponseParser;
import unnamed.ContentLoadCallback2;
import unnamed.HollywoodDeviceMapper;
import unnamed.PlayerResponseObserver;
import unnamed.HomePageController;
import unnamed.HttpRequests;
import unnamed.IndexedMapper;
import unnamed.IndexedParser;
import unnamed.ResultListener2;
import unnamed.JsonResponseParser2;
import unnamed.VersionCheckCallback;
import unnamed.BillingPopupController;
import unnamed.BufferPool;
import unnamed.LicenseRenewObserver;
import unnamed.LicenseRenewer;
import unnamed.LifecycleActivity;
import unnamed.HamiRequestObserver;
import unnamed.ListenerStub;
import unnamed.PlayingRecordCallback2;
import unnamed.LoginDialog;
import unnamed.LoginSession;
import unnamed.LoginPrefs;
import unnamed.MemberRecordObserver;
import unnamed.RemindItem;
import unnamed.MenuInfo;
import unnamed.LeftMenuController;
import unnamed.FilterTagCallback;
import unnamed.MenuLoadSubscriber;
import unnamed.WarnPopupController;
import unnamed.MessageTagMapper;
import unnamed.MessageTagObserver;
import unnamed.MultiObserver;
import unnamed.MultiTargetHandler;
import unnamed.MessagesResponseMapper;
import unnamed.ContentLoadCallback;
import unnamed.OlympicMsgMapper;
import unnamed.ValueCallback2;
import unnamed.ApiCallback;
import unnamed.OrderHistoryMapper;
import unnamed.VodCallback;
import unnamed.ParentalObserver;
import unnamed.ParentalProduct;
import unnamed.PaymentDataMapper;
import unnamed.UnsubscribeInfoCallback;
import unnamed.ResultCallback;
import unnamed.PasswordDialog;
import unnamed.ContentUrl;
import unnamed.CacheContentObserver;
import unnamed.AdsController;
import unnamed.PlayerTask;
import unnamed.ResponseErrorObserver;
import com.galvonex.chttl.Prefs;
import unnamed.PreviewRunnable;
import unnamed.ProfileCommonVodMapper;
import unnamed.ProfileDetailObserver;
import unnamed.ProfileIdMapper;
import unnamed.ProfileResponseParser;
import unnamed.ProfileInfoObserver;
import unnamed.MemberActionTask;
import unnamed.ProfileRecordsTask;
import unnamed.UserProfile3;
import unnamed.ProfileCreateObserver;
import unnamed.ProfileSelectObserver;
import unnamed.ActionTask;
import unnamed.AuthCallback;
import unnamed.PurchaseStartEvent;
import unnamed.UserProfileCheckCallback;
import unnamed.AuthResponseCallback;
import unnamed.RequestHelper;
import unnamed.ResetTask;
import unnamed.ResultMapper;
import unnamed.BundleUpdateCallback;
import unnamed.SearchMapper;
import unnamed.SearchObserver;
import unnamed.SearchPanel;
import unnamed.SessionObserver;
import unnamed.ResponseParser2;
import unnamed.ErrorHandlingCallback;
import unnamed.SimpleCallback;
import unnamed.AuthorityCallback;
import unnamed.StaticDataMapper;
import unnamed.SwitchingResponseObserver;
import unnamed.StateHolder;
import unnamed.StringUtils;
import unnamed.ResponseParser3;
import unnamed.ResponseErrorCallback;
import unnamed.TaggedMapper;
import unnamed.BulletScreenController;
import unnamed.TicketMapper;
import unnamed.ToastHelper;
import unnamed.UsageRule;
import unnamed.ServerRequestTask;
import unnamed.VodControls;
import unnamed.VodInfo2;
import unnamed.VodInfo;
import unnamed.BaseActivity;
import unnamed.VodInfoPanel;
import unnamed.PlayingRecordCallback;
import unnamed.BookmarkCallback;
import unnamed.CardAdapter3;
import unnamed.VodListMapper;
import unnamed.ConfirmDialog;
import unnamed.ProviderDispatcher;
import unnamed.WatchNextEntry;
import unnamed.WidgetAdMapper;
import unnamed.FullCoverAdLoader;

public abstract class HamiApi {
    /**
     * Guards updateBundleOrder. The first call sets it to true before any other check, and nothing
     * in this class sets it back, so later calls in the same process send no bundle order update.
     */
    public static boolean bundleOrderSent;
    public static String cachedSessionId;
    public static String pageId;
    /**
     * The product whose authorization checkAuthorization and refreshAuthorization query. It is
     * read when the request is built, so callers must set it before either method runs.
     */
    public static String currentProductId;
    /**
     * The menu entry that updateAuthorizedProducts wraps in a RemindItem and inserts at position 4
     * of the left menu when a product with the matching name is authorized outside child mode.
     */
    public static MenuInfo sportsMenuData;
    /**
     * ParentalProduct entries checked in child mode by checkAndPurchase, startPurchaseDialog,
     * checkParentalControl and schedulePreview. Null and empty both mean that no product is locked
     * behind the PIN.
     */
    public static List parentalProducts;
    public static ArrayList adultMenuIds;
    /**
     * switchChannel casts its target to PlayerActivityCh to reset the live player's retry state,
     * so while non-null it must point at that activity.
     */
    public static MultiTargetHandler playerRef;
    public static MenuInfo hollywoodItem;
    /**
     * The one shared player. initPlayer replaces it, and releasePlayerState releases it without
     * clearing the field. playMedia, schedulePreview and updateWatchNext use it directly, so
     * initPlayer has to run before them.
     */
    public static HamiVideoPlayer player;
    /**
     * The live channel in play or being loaded. switchChannel compares against it to skip a
     * reload, schedulePreview sets it to null before a preview starts, and playMedia copies it
     * into the player right before prepare.
     */
    public static String currentChannelId;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * The newest PreviewRunnable posted on mainHandler. schedulePreview and loadMenuPage remove it
     * before anything else, so at most one preview waits to start.
     */
    public static PreviewRunnable previewTask;
    public static boolean playWhenReady;
    public static ContentBean currentContent;
    public static ContentBean pendingSelection;
    /**
     * The dialog built by showUserProfileMsgDialog, stored before it is shown.
     */
    public static Dialog userProfileDialog;
    /**
     * Replaced by initBillingClient, which ends the previous client's connection first.
     * sendPlaybackLog rebuilds it before every Google Play purchase.
     */
    public static BillingClient billingClient;
    public static PriceTag playerCache;
    public static LeftMenuController leftMenuController;
    public static String lastSearchSource;
    /**
     * The authorized products last passed to updateAuthorizedProducts. logout sets it to null
     * outside child mode.
     */
    public static List purchases;
    public static WeakReference activityRef;
    /**
     * Handler() takes the looper of the thread that first initialises HamiApi. Previews, delayed
     * actions, delayed channel tasks and license renewals all run through it.
     */
    public static final Handler mainHandler = new Handler();
    /**
     * A separate handler that logEvent uses to send each analytics event 100 ms after the call.
     */
    public static final Handler eventHandler = new Handler();
    public static final ArrayMap favoriteIds = new ArrayMap<>();
    /**
     * Login accounts that may be sent as the main menu's region. With the default empty array,
     * every account asks for the menu with an empty region.
     */
    public static String[] allowedRegions = new String[0];
    public static long lastSyncTime = 0L;
    /**
     * Raised by reloadMenu before each menu request. This class only increments it.
     */
    public static int loadingCount = 0;
    /**
     * Set once showUserProfileMsgDialog has shown its dialog. This class never resets it.
     */
    public static boolean userProfileDialogShown = false;
    // Set while a player has started playback; the players read and clear it.
    public static boolean playbackStarted;
    // Play URL retries in a row; the play-URL handler gives up after three.
    public static int retryCount;
    // The programme of the catch-up title being played.
    public static Object currentProgram;
    // Cleared when a Google Play purchase is not confirmed.
    public static boolean purchaseVerified;
    /** Set once a live card's programme data has rebound the type-one banner (HamiRequestObserver). */
    public static boolean bannerUpdated;
    public static boolean ratingShown = false;
    /**
     * Set once showExpiredDialog has shown its warning. Nothing here resets it, so the warning
     * appears at most once per process.
     */
    public static boolean connectionExpiredShown = false;
    /**
     * Counts the refetches made after the cached auto-complete data failed to parse.
     * loadAutoComplete allows one refetch and resets the count to 0 after a successful parse.
     */
    public static int autoCompleteRetries = 0;
    public static String lastCategory = "";
    public static String filterCategory = "";
    /**
     * Play URLs keyed by channel id. requestPlayUrl answers from this map on a background thread
     * before it goes to the network.
     */
    public static final ArrayMap channelCache = new ArrayMap<>();
    /**
     * The encrypt type of the stream that playMedia last set up, or "" before any stream.
     */
    public static String encryptType = "";
    /**
     * The time of the last bookmark write that recordPlaybackTime let through. It is null until
     * the first write.
     */
    public static Date lastRecordTime = null;

    /**
     * Runs DeferredTask on a new thread only when key is non-empty and the controller is non-null
     * and active. In every other case nothing runs and callback is never called.
     */
    public static void startTask(Activity activity, String key, BulletScreenController condition, ResultCallback4 callback) {
        if (!TextUtils.isEmpty(key) && condition != null && condition.isActive()) {
            new Thread(new DeferredTask(activity, key, callback, condition)).start();
        }
    }

    public static void checkAndPurchase(LifecycleActivity activity, String productId, String planId, ContentBean content,
            ValueCallback2 callback) {
        // A null or empty productId falls back to content.thatProductId, so content must then be
        // non-null.
        String targetId = productId == null || productId.isEmpty() ? content.thatProductId : productId;
        // In child mode, a product found on the parental list needs the PIN before purchase, and
        // ResultCallback carries the same arguments on. Every other case buys directly.
        if (HamiActivity.isMenuMode) {
            // Entries are compared by product id. The first match opens the PIN dialog and
            // returns, so purchaseProduct runs only when no parental product matches targetId.
            List list = parentalProducts;
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < parentalProducts.size(); i++) {
                    if (targetId.equals(((ParentalProduct) parentalProducts.get(i)).getProductId())) {
                        PasswordDialog dialog = new PasswordDialog(activity, 4);
                        // The dialog's password field receives the stored userProfileId. Mode 4 is
                        // the same mode that checkParentalControl and startPurchaseDialog use.
                        dialog.password = Prefs.getString(activity, "userProfileId");
                        dialog.listener = new ResultCallback(activity, targetId, planId, content, callback, 0);
                        dialog.show();
                        return;
                    }
                }
                purchaseProduct(activity, targetId, planId, content, callback);
                return;
            }
            purchaseProduct(activity, targetId, planId, content, callback);
            return;
        }
        purchaseProduct(activity, targetId, planId, content, callback);
    }

    public static void initRatingState(HamiActivity activity) {
        if (activity == null) {
            return;
        }
        // enable_rating is reset to "0" before the child main menu is requested, and
        // ResolutionMenuCallback receives that menu.
        Prefs.set(activity, "enable_rating", "0");
        Flowable source = HttpRequests.networkAvailability(activity);
        Flowable request = ApiRequests.getMainMenu(activity, "", "child");
        RequestHelper.bind(activity, request, source)
                .subscribeWith(new ResolutionMenuCallback(activity, activity));
    }

    public static void startOrderFlow(LifecycleActivity activity, ContentBean content, String productId, String planId,
            String orderType, String orderSource, String... extras) {
        // When the activity is null, finishing or destroyed, nothing happens, not even the start
        // event.
        if (activity != null && isUsable(activity)) {
            PurchaseStartEvent event = new PurchaseStartEvent();
            event.started = true;
            // The start event is posted on the default EventBus before any request, so subscribers
            // hear that an order began even if the request below fails.
            EventBus.getDefault().post(event);
            // The time sync runs alongside the VOD info request with no callback, and neither
            // waits for the other.
            syncSystemTime(activity, null);
            Flowable source = HttpRequests.networkAvailability(activity);
            Flowable request = ApiRequests.getVodInfo(activity, productId, planId);
            // VodCallback receives content, extras, orderType and orderSource, so it can carry the
            // order on once the VOD info for productId and planId arrives.
            RequestHelper.bind(activity, request, source)
                    .subscribeWith(new VodCallback(activity, content, extras, activity, orderType, orderSource));
        }
    }

    public static void loadCompleteVod(Context context, String productId, ResultCallback4 callback) {
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("productId", productId);
        // The userType check tests an empty literal, so the query carries only productId.
        if (!TextUtils.isEmpty("")) {
            params.put("userType", "");
        }
        Flowable request = HttpRequests.get(context,
                ApiRequests.buildUrl("https://api-cdn.video.example/video/getCompleteVodById.php", params), "")
                .observeOn(AndroidSchedulers.mainThread());
        // IndexedMapper 9 maps the reply, and BundleUpdateCallback kind 1 receives it together
        // with callback.
        IndexedMapper mapper = new IndexedMapper(9);
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new BundleUpdateCallback(context, callback, 1));
    }

    public static void purchaseProduct(LifecycleActivity activity, String productId, String planId, ContentBean content,
            ValueCallback2 callback) {
        // A null planId falls back to content.categoryStyle. An empty one is kept as is.
        if (planId == null) {
            planId = content.categoryStyle;
        }
        // An unusable activity ends the purchase here without a request, and the callback is not
        // called.
        if (activity != null && isUsable(activity)) {
            syncSystemTime(activity, null);
            // The network stream is composed with the activity's asObservable, as in the other
            // activity-bound requests. Context-only calls bind the plain stream.
            Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
            // MemberTaskCallback kind 3 gets the caller's ValueCallback2 together with the VOD
            // info of productId and planId.
            RequestHelper.bind(activity, ApiRequests.getVodInfo(activity, productId, planId), until)
                    .subscribeWith(new MemberTaskCallback(activity, activity, callback, 3));
        }
    }

    public static void fetchStreamUrl(Context context, String channelId, ResultCallback4 callback) {
        if (context == null) {
            return;
        }
        // The session may be empty. Unlike most member calls, this request is sent without
        // checking it.
        String sessionId = LoginPrefs.getSessionId(context);
        int lowLatency = StateHolder.getPreferences(context).getInt("low_latency", -1);
        // The same mapping as requestPlayUrl. A stored 0 turns low latency off and 1 turns it on.
        // The default -1, or any other value such as 2, takes AppConfig.llHlsDefaultEnabled.
        boolean useLowLatency = lowLatency == 0 ? false : lowLatency == 1 ? true : AppConfig.llHlsDefaultEnabled;
        Flowable source = HttpRequests.networkAvailability(context);
        // channelCache is not consulted here, so every call goes to the network. SessionObserver
        // is built with REDIRECT_ERROR and the channel id.
        RequestHelper.bind(context, ApiRequests.getContentUrl(context, sessionId, channelId, useLowLatency, ""), source)
                .subscribeWith(new SessionObserver(context, OttResponse.Code.REDIRECT_ERROR, callback, context, channelId));
    }

    public static void loadWidgetAd(Context context) {
        if (context == null) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = new LinkedHashMap<>();
        // The app version and device type "4" are the only query values.
        params.put("appVersion", AppInfo.getVersionName(context));
        params.put("deviceType", "4");
        Flowable request = HttpRequests.get(context,
                ApiRequests.buildUrl("https://api-cdn.video.example/video/getWidgetAd.php", params), "")
                .observeOn(AndroidSchedulers.mainThread());
        WidgetAdMapper mapper = new WidgetAdMapper();
        // WidgetAdMapper parses the reply, and FullCoverAdLoader receives the parsed ad.
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new FullCoverAdLoader(context, context));
    }

    public static void loadPlayUrl(LifecycleActivity activity, String channelId, String title, int index,
            ContentBean content) {
        // A finishing or destroyed activity, or an empty channel id, ends here with no request and
        // no cache access.
        if (!isUsable(activity) || TextUtils.isEmpty(channelId)) {
            return;
        }
        // AdsController collects the activity, channel, label, mode and content. On the cache path
        // it receives the cached URL through loadAds.
        AdsController request = new AdsController();
        request.activity = activity;
        request.channelId = channelId;
        request.label = title;
        request.mode = index;
        request.playInfo = content;
        // StateHolder kind 2 wraps the same request. It is the handler that requestPlayUrl hands
        // to its observers.
        StateHolder handler = new StateHolder(2, activity, request, false);
        String sessionId = LoginPrefs.getSessionId(activity);
        // Only ids containing "OTT_LIVE" use the Prefs cache. Every other id goes straight to
        // requestPlayUrl.
        if (channelId.contains("OTT_LIVE")) {
            if (AppConfig.cacheEnabled) {
                try {
                    // The cache keys are sessionId + channelId + "time" (an absolute expiry in ms)
                    // and sessionId + channelId + "data" (the ContentUrl as JSON). Each login
                    // session therefore has its own entries.
                    String timeKey = sessionId + channelId + "time";
                    // Prefs.preferences is initialised from the application context on first use,
                    // because getLong reads the field directly.
                    if (Prefs.preferences == null) {
                        Prefs.init(activity.getApplicationContext());
                    }
                    long expiry = Prefs.preferences.getLong(timeKey, 0L);
                    // Reuse the cached play URL while it has not expired
                    if (expiry > 0L && expiry > System.currentTimeMillis()) {
                        String data = Prefs.getString(activity, sessionId + channelId + "data");
                        // An unexpired expiry with no stored data still goes to the network.
                        if (data != null && !data.isEmpty()) {
                            // Gson rebuilds the ContentUrl from the stored JSON, and the ads
                            // request starts without any network call for the play URL.
                            request.loadAds(new Gson().fromJson(data, ContentUrl.class));
                            return;
                        }
                        requestPlayUrl(activity, channelId, handler);
                        return;
                    }
                    requestPlayUrl(activity, channelId, handler);
                    return;
                } catch (Exception e) {
                    // Any failure while reading or parsing the cache, such as malformed JSON,
                    // falls back to the network.
                    requestPlayUrl(activity, channelId, handler);
                    return;
                }
            }
            // With caching off, this session's entries for the channel are reset to 0 and "". If
            // caching is switched on later, the expiry check above therefore finds nothing to
            // reuse.
            Prefs.set(activity, StringUtils.concat(sessionId, channelId, "time"), 0L);
            Prefs.set(activity, sessionId + channelId + "data", "");
            requestPlayUrl(activity, channelId, handler);
            return;
        }
        requestPlayUrl(activity, channelId, handler);
    }

    public static void initBillingClient(Context context) {
        BillingClient current = HamiApi.billingClient;
        // The old connection ends even when context is null. In that case the ended client stays
        // in the field, because the method returns before building a new one.
        if (current != null) {
            current.endConnection();
        }
        // billingClient is replaced only when there is a context. Otherwise only a warning is logged.
        if (context == null) {
            Log.w("BillingClient", "Please provide a valid Context.");
            return;
        }
        // Purchase updates go to TypedWrapper, which verifies each new subscription with the
        // backend; pending one-time purchases are enabled as Play Billing requires.
        HamiApi.billingClient = BillingClient.newBuilder(context).setListener(new TypedWrapper(context, 6))
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    public static void requestPlayUrl(LifecycleActivity activity, String channelId, StateHolder handler) {
        // The guard repeats loadPlayUrl's, so a direct call is checked as well.
        if (!isUsable(activity) || TextUtils.isEmpty(channelId)) {
            return;
        }
        String sessionId = LoginPrefs.getSessionId(activity);
        ArrayMap cache = channelCache;
        // A channel already in channelCache skips the network. CachedPlayUrlTask runs on a new
        // thread with the cached entry.
        if (cache.get(channelId) != null) {
            ContentUrl cached = (ContentUrl) cache.get(channelId);
            // CachedPlayUrlTask receives the cached URL, the session, the channel and the handler,
            // and it runs on a new thread instead of the caller's.
            new Thread(new CachedPlayUrlTask(activity, cached, sessionId, channelId, handler)).start();
            return;
        }
        // low_latency: 0 means off and 1 means on. Anything else, including -1 when the setting is
        // missing, uses AppConfig.llHlsDefaultEnabled.
        int lowLatency = StateHolder.getPreferences(activity).getInt("low_latency", -1);
        boolean useLowLatency;
        if (lowLatency == 0) {
            useLowLatency = false;
        } else {
            useLowLatency = true;
            if (lowLatency != 1) {
                useLowLatency = AppConfig.llHlsDefaultEnabled;
            }
        }
        Flowable source = HttpRequests.networkAvailability(activity);
        Flowable request = ApiRequests.getContentUrl(activity, sessionId, channelId, useLowLatency, "");
        // CacheContentObserver kind 1 is built with REDIRECT_ERROR and receives the channel, the
        // session and the handler along with the reply.
        RequestHelper.bind(activity, request, source).subscribeWith(
                new CacheContentObserver(activity, OttResponse.Code.REDIRECT_ERROR, channelId, activity, sessionId, handler, 1));
    }

    public static void initPlayer(LifecycleActivity activity, VideoView videoView) {
        if (videoView != null) {
            // releasePlayerState drops the previous player's refresh task, completion listener and
            // surface before player points at the new instance.
            releasePlayerState();
            HamiVideoPlayer newPlayer = new HamiVideoPlayer(activity, videoView);
            player = newPlayer;
            // The error listener (kind 7), the event callback (SimpleCallback 4) and the
            // completion listener (kind 5) are attached right after construction, before any media
            // is set.
            newPlayer.errorListener = new ListenerStub(activity, 7);
            newPlayer.eventListener = new SimpleCallback(4);
            newPlayer.completionListener = new ListenerStub(5);
        }
        CookieManager cookieManager = HamiVideoPlayer.cookieManager;
        // AC-3 output support is probed on every call, even with a null videoView. The result is
        // logged once as an APP_Format_Detection_Event.
        AudioDeviceInfo[] devices = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        boolean ac3Supported = false;
        for (AudioDeviceInfo device : devices) {
            // API 31 and later read the formats of each device's AudioProfile list. Earlier
            // releases read getEncodings instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                List<AudioProfile> audioProfiles = device.getAudioProfiles();
                if (!audioProfiles.isEmpty()) {
                    for (int i = 0; i < audioProfiles.size(); i++) {
                        if (audioProfiles.get(i).getFormat() == AudioFormat.ENCODING_AC3) {
                            ac3Supported = true;
                            logEvent(activity, "APP_Format_Detection_Event", "\u64ad\u653e\u5668\u8a0a\u606f",
                                    "AC-3 support", Boolean.toString(ac3Supported));
                            // The first AC-3 profile logs true and returns. On API 31 and later,
                            // the closing log therefore runs only when no profile matches, and it
                            // reports false.
                            return;
                        }
                    }
                }
            } else {
                int[] encodings = device.getEncodings();
                if (encodings.length > 0) {
                    // Below API 31 the flag accumulates across all devices, so one AC-3 capable
                    // output is enough. The single log comes after the loop.
                    ac3Supported = ac3Supported || Ints.contains(encodings, AudioFormat.ENCODING_AC3);
                }
            }
        }
        logEvent(activity, "APP_Format_Detection_Event", "\u64ad\u653e\u5668\u8a0a\u606f", "AC-3 support",
                Boolean.toString(ac3Supported));
    }

    public static void fetchCouponCode(Context context, String groupNo, ResultCallback4 callback) {
        // A null context also reaches callback.onError(null), so callback must never be null.
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                // version and session_id are the first parameters, and event_group_no follows.
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                params.put("event_group_no", groupNo);
                try {
                    // chsm covers the version, the session and a fixed suffix, but not
                    // event_group_no. If Checksum throws, chsm is left out, the stack trace is
                    // printed and the request is still sent.
                    params.put("chsm", Checksum.compute("2.0" + sessionId + "ottscccoupongetcouponcode"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/coupon/getCouponCode.php", AppConfig.apiToken(), params)
                        .observeOn(AndroidSchedulers.mainThread());
                CouponCodeParser mapper = new CouponCodeParser();
                // CouponCodeParser maps the reply, and SessionObserver kind 1 receives callback
                // and groupNo.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new SessionObserver(context, callback, context, groupNo, 1));
                return;
            }
        }
        // No session (a guest): the request can't be made, and the caller hears it as a failure.
        callback.onError(null);
    }

    /**
     * An activity can take a request's result while it is neither finishing nor destroyed.
     */
    public static boolean isUsable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isLoggedIn(Context context) {
        // Only the locally stored session id counts. No server check is made, so a session the
        // server has dropped still reads as logged in until it is cleared.
        String sessionId = LoginPrefs.getSessionId(context);
        return sessionId != null && sessionId.length() > 0;
    }

    public static void loadCouponHistoryOf(Context context, String productId, ResultCallback4 callback) {
        // Without a context or a session, nothing is sent and callback is never called.
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                RequestHelper.bind(context, ApiRequests.getCouponRedeemHistory(context, sessionId, productId), source)
                        .subscribeWith(new SessionObserver(context, callback, context, productId, 0));
                return;
            }
        }
    }

    public static void logout() {
        try {
            // Everything below uses HamiActivity.instance. Because of the empty catch at the end,
            // any failure (for example a null instance) skips the remaining steps without a
            // message.
            HamiActivity activity = HamiActivity.instance;
            LoginInfoStore.removeLoginInfo(activity, LoginPrefs.getLoginInfo(activity));
            // The login, playing record, session and device token prefs are blanked to "", not
            // removed. The front page and Authfor values in StateHolder are blanked the same way.
            Prefs.set(activity, "login", "");
            Prefs.set(activity, "PersonalVodPlayingRecord", "");
            Prefs.set(activity, "sessionId", "");
            Prefs.set(activity, "authDeviceToken", "");
            StateHolder.put(activity, "my_frontpage", "");
            StateHolder.put(activity, "Authfor", "");
            // Profile values such as the parental rating and PINs are blanked too, but
            // userProfileId itself is left as it is.
            clearUserProfilePrefs(activity);
            // Logging out of child mode turns child mode off and reruns the init check with mode 0
            // and no callback. Otherwise the left menu, the purchases and the home page are
            // refreshed in place.
            if (HamiActivity.isMenuMode) {
                HamiActivity.isMenuMode = false;
                checkAppInit(activity, 0, null);
            } else {
                LeftMenuController.refreshUserProfile(activity);
                // ResetTask kind 1 is posted to a new Handler on the current looper, so it runs
                // after this method has returned.
                new Handler().post(new ResetTask(1));
                purchases = null;
                HomePageController homePage = HamiActivity.instance.pageState;
                if (homePage != null) {
                    List items = homePage.items;
                    if (items != null) {
                        // The home page redraws its current items with the true flag. A page with
                        // no items is left alone.
                        homePage.render(items, true);
                    }
                }
            }
            // The toast is shown in both branches once the steps above have finished.
            ToastHelper.makeText(Toast.LENGTH_SHORT, activity, "\u5df2\u767b\u51fa").show();
        } catch (Exception e) {}
    }

    public static void loadCouponHistory(MemberActivity activity) {
        // A finishing activity or a missing session sends nothing.
        if (isUsable(activity)) {
            String sessionId = LoginPrefs.getSessionId(activity);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                // The empty product id asks for the whole redemption history. BundleUpdateCallback
                // kind 6 receives it along with the activity.
                Flowable request = ApiRequests.getCouponRedeemHistory(activity, sessionId, "");
                RequestHelper.bind(activity, request, source)
                        .subscribeWith(new BundleUpdateCallback(activity, activity, 6));
            }
        }
    }

    public static void loadVodList(Context context, String category, CardAdapter3 adapter, String title) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                // In child mode the category argument is ignored and a fixed child category path
                // is sent instead.
                String categoryPath = HamiActivity.isMenuMode ? "/\u65b0\u7248UX/\u5f71\u5287/\u5152\u7ae5" : category;
                Flowable source = HttpRequests.networkAvailability(context);
                // The filter "noChildren,noPromote" is sent with "0" as the last argument;
                // loadRecommendedVods sends "1" in that slot. PlayingRecordCallback receives the
                // title, the adapter and the path that was used.
                RequestHelper.bind(context, ApiRequests.getMyPlayingRecord(context, sessionId, "vod", categoryPath, "", "", "",
                        "noChildren,noPromote", "0"), source)
                        .subscribeWith(new PlayingRecordCallback(context, OttResponse.Code.REDIRECT_ERROR, title, adapter,
                                context, categoryPath));
                return;
            }
        }
    }

    public static void postDelayedChannel(PlayerActivityCh activity, String channelId, String title) {
        if (isUsable(activity)) {
            // PlayerTask kind 1 is posted with no delay, so it runs on a later pass of
            // mainHandler's looper and not inside this call.
            PlayerTask task = new PlayerTask(1, activity, channelId, title);
            mainHandler.postDelayed(task, 0L);
        }
    }

    public static void loadPaymentData(Context context, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                // action "get" is sent with the version and the session. chsm covers the version,
                // the session and a fixed suffix.
                params.put("action", "get");
                try {
                    params.put("chsm", Checksum.compute("2.0" + sessionId + "getottgetpaymentstaticdata"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/payment/getPaymentStaticData.php", AppConfig.apiToken(),
                        params).observeOn(AndroidSchedulers.mainThread());
                PaymentDataMapper mapper = new PaymentDataMapper();
                // PaymentDataMapper parses the reply, and UnsubscribeInfoCallback receives it
                // along with callback.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new UnsubscribeInfoCallback(context, callback, context));
                return;
            }
        }
    }

    public static void postDelayedAction(LifecycleActivity activity, Object target, int delayMillis) {
        if (activity != null && isUsable(activity)) {
            // delayMillis is both passed to DelayedAction and used as the post delay on
            // mainHandler.
            DelayedAction action = new DelayedAction(activity, target, delayMillis, 0);
            mainHandler.postDelayed(action, delayMillis);
        }
    }

    public static void openVodPlayer(HomePageController homePage, LifecycleActivity activity, String vodType, String where,
            String category) {
        try {
            // The play state is set to "0" on both the VOD info and its panel before the player
            // opens.
            VodInfo2 vodInfo = homePage.vodInfo;
            if (vodInfo != null) {
                vodInfo.playState = "0";
            }
            VodInfoPanel panel = homePage.vodInfoPanel;
            if (panel != null) {
                panel.setPlayState("0");
                VodControls controls = panel.controls;
                // A visible info view is hidden. Otherwise focus goes to the play button.
                if (controls.infoView.isShown()) {
                    controls.hideInfo();
                } else {
                    controls.playButton.requestFocus();
                }
            }
        } catch (Exception e) {
            // Any failure while resetting the panel, such as null controls, returns before the
            // player is opened.
            return;
        }
        try {
            // from is always "VOD_INFO", and where, vodType and category are passed through as
            // given. The result comes back under request code 1.
            Intent intent = new Intent(activity, PlayerActivityVod.class);
            intent.putExtra("from", "VOD_INFO");
            intent.putExtra("where", where);
            intent.putExtra("vodType", vodType);
            intent.putExtra("category", category);
            activity.startActivityForResult(intent, 1);
            // When this is already a VOD player, it finishes after launching the new one, so the
            // new player takes its place.
            if (activity instanceof PlayerActivityVod) {
                ((PlayerActivityVod) activity).finish();
            }
        } catch (Exception e) {}
    }

    public static void loadFifaScore(Context context, String level, ResultCallback4 callback) {
        if (context == null) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = new LinkedHashMap<>();
        // Only the level goes into the query. ResponseParser parses the reply, and
        // PlaybackResultForwarder receives callback.
        params.put("level", level);
        Flowable request = HttpRequests.get(context,
                ApiRequests.buildUrl("https://api-cdn.video.example/video/getFifaScore.php", params), "")
                .observeOn(AndroidSchedulers.mainThread());
        ResponseParser mapper = new ResponseParser();
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new PlaybackResultForwarder(context, callback));
    }

    public static void playMedia(long startPosition, ContentUrl info) {
        // A null info does nothing. Every exception inside, including one from a null player, is
        // caught and dropped, so the caller gets no signal that setup failed.
        if (info != null) {
            try {
                // A zero start position is not passed on as 0; it becomes the constant below.
                // Every other value goes through unchanged.
                if (startPosition == 0L) {
                    startPosition = -9223372036854775807L;
                }
                // encryptType is updated before any other setup, so it reflects this stream even
                // if a later step throws.
                encryptType = info.getEncryptType();
                EncryptInfo encryptInfo = info.getEncryptInfo();
                LicenseRenewer renewer = null;
                HamiVideoPlayer current;
                // DRM setup needs encrypt info and the type "wv" or "chtmrwv". The license URL
                // then comes from the player, which works it out from this info.
                if (encryptInfo != null && ("wv".equals(info.getEncryptType()) || "chtmrwv".equals(info.getEncryptType()))) {
                    HamiVideoPlayer drmPlayer = player;
                    drmPlayer.defaultLicense = drmPlayer.getDrmLicenseUrl(info);
                    // The secure decoder is requested only when AppConfig.mrCacheSetting is
                    // exactly "1". The flag must not be null, or equals throws and the method
                    // stops silently.
                    if (AppConfig.mrCacheSetting.equals("1")) {
                        current = player;
                        current.secureDecoder = true;
                    } else {
                        current = player;
                        current.secureDecoder = false;
                    }
                } else {
                    // Clear streams get no license URL and no secure decoder, so settings from an
                    // earlier DRM stream do not carry over.
                    current = player;
                    current.defaultLicense = null;
                    current.secureDecoder = false;
                }
                // refreshDisplays runs after the decoder and license settings change and before
                // the URL is chosen.
                current.refreshDisplays();
                String url;
                // Devices without 4K support use the "hd" URL and fall back to getUrl when it is
                // empty. The model named below does the same, but only for DRM streams. Every
                // other case uses getUrl.
                if (!HamiVideoPlayer.supports4k()) {
                    url = info.searchQualityURL("hd");
                    if (TextUtils.isEmpty(url)) {
                        url = info.getUrl();
                    }
                } else if (Build.MODEL.equals("SHIELD Android TV")) {
                    if (info.getEncryptInfo() != null
                            && ("wv".equals(info.getEncryptType()) || "chtmrwv".equals(info.getEncryptType()))) {
                        url = info.searchQualityURL("hd");
                        if (TextUtils.isEmpty(url)) {
                            url = info.getUrl();
                        }
                    } else {
                        url = info.getUrl();
                    }
                } else {
                    url = info.getUrl();
                }
                String lastPathSegment = Uri.parse(url).getLastPathSegment();
                int sdkLevel = Build.VERSION.SDK_INT;
                Util.inferContentType(Uri.parse("file:///" + lastPathSegment));
                UsageRule usageRule = info.getusageRule();
                boolean allowV4;
                boolean allowV5;
                // Each flag is true when the usage rule text contains "v4" or "v5". With the rule
                // "v4,v5" both are true, and a missing rule gives false for both.
                if (usageRule != null) {
                    String rule = usageRule.get_usageRule();
                    allowV4 = rule.contains("v4");
                    allowV5 = rule.contains("v5");
                } else {
                    allowV5 = false;
                    allowV4 = false;
                }
                Boolean[] rules = {allowV4, allowV5};
                HamiVideoPlayer target = player;
                // mediaUrl is stored in every case, including when playback has not started.
                target.mediaUrl = url;
                // With playbackStarted false (no player started playback) only playUrl is stored.
                // Nothing is prepared or played, and no license renewer is attached.
                if (playbackStarted) {
                    // startTimestamp is in whole seconds since the epoch.
                    target.startTimestamp = System.currentTimeMillis() / 1000L;
                    HamiVideoPlayer preparing = player;
                    // channelId is copied from currentChannelId just before prepare, so callers
                    // must set currentChannelId first.
                    preparing.channelId = currentChannelId;
                    // The start position and the two rule flags go to preparePlayer in that order,
                    // and play starts at once.
                    preparing.preparePlayer(startPosition, rules[0], rules[1]);
                    HamiVideoPlayer playing = player;
                    playing.play();
                    LifecycleActivity playerActivity = playing.activity;
                    String playingLicense = info.getPlayingLicense();
                    // A renewer is built only for a non-empty playing license. Otherwise it stays
                    // null.
                    if (playingLicense != null && !"".equals(playingLicense)) {
                        renewer = new LicenseRenewer(playerActivity, info);
                    }
                    // Assigned on every start, so a stream without a license clears the renewer of
                    // the previous stream.
                    playing.licenseRenewer = renewer;
                    if (renewer != null) {
                        renewer.active = true;
                        // active is set before the first renewal is posted on mainHandler,
                        // renewer.interval after this call.
                        HamiApi.mainHandler.postDelayed(renewer.renewTask, renewer.interval);
                    }
                }
            } catch (Exception e) {}
        }
    }

    public static void loadHollywoodCopywrite(LifecycleActivity activity, BoundDevice.DeviceBuilder listener,
            AdsController request) {
        if (activity != null && isUsable(activity)) {
            // The network stream is composed with the activity's asObservable, as in the other
            // activity-bound requests.
            Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
            int defaultValue = ApiRequests.DEFAULT_VALUE;
            LinkedHashMap params = new LinkedHashMap<>();
            params.put("deviceType", "4");
            Flowable source = HttpRequests.get(activity,
                    ApiRequests.buildUrl("https://api-cdn.video.example/video/getHollywoodCopywrite.php", params), "")
                    .observeOn(AndroidSchedulers.mainThread());
            PasswordResponseParser mapper = new PasswordResponseParser();
            // PasswordResponseParser maps the copy text, and ContentLoadCallback2 receives the
            // request and the device listener.
            RequestHelper.bind(activity, source.map(mapper), until)
                    .subscribeWith(new ContentLoadCallback2(activity, activity, request, listener));
        }
    }

    public static void loadBookmark(Context context, String contentId, String productId,
            ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                // A guest sends nothing and callback is not called. CompositeObserver receives
                // contentId and productId with the bookmark reply.
                RequestHelper.bind(context, ApiRequests.getMyBookmark(context, sessionId, contentId, productId), source)
                        .subscribeWith(new CompositeObserver(context, OttResponse.Code.REDIRECT_ERROR, callback, context,
                                contentId, productId));
                return;
            }
        }
    }

    public static void loadHollywoodDevice(LifecycleActivity activity, AdsController request) {
        if (activity != null && isUsable(activity)) {
            String sessionId = LoginPrefs.getSessionId(activity);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                // chsm covers the version, the session and a fixed suffix.
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                try {
                    params.put("chsm",
                            Checksum.compute("2.0" + sessionId + "ottscccontentauthorizationgethollywooddevice"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable source = HttpRequests.post(activity,
                        "https://service.video.example/api/content_authorization/getHollywoodDevice.php",
                        AppConfig.apiToken(), params).observeOn(AndroidSchedulers.mainThread());
                HollywoodDeviceMapper mapper = new HollywoodDeviceMapper();
                // HollywoodDeviceMapper maps the device list, and PlayerResponseObserver receives
                // it along with the request.
                RequestHelper.bind(activity, source.map(mapper), until)
                        .subscribeWith(new PlayerResponseObserver(activity, activity, request));
            }
        }
    }

    public static void updateWatchNext(Context context, String name, String contentId, FeedInfo product) {
        // Nothing is written while getPlaybackState() returns 1.
        if (player.getPlaybackState() != 1) {
            long position = player.getPositionMillis();
            // Keep the program in "watch next" unless it is near its start or end
            if (position > 120000L && player.getPositionMillis() + 120000L < player.getDurationMs()) {
                // Example: with a duration of 3,600,000 ms, a position of 1,000,000 ms lies
                // between 120,000 and 3,480,000, so the entry is updated or added. A position of
                // 3,500,000 removes it, and 60,000 leaves it alone. The int casts hold values up
                // to Integer.MAX_VALUE milliseconds.
                int positionMs = (int) player.getPositionMillis();
                int durationMs = (int) player.getDurationMs();
                // Failures from the TV provider are caught and dropped in both branches, so
                // playback never stops over a watch-next error.
                try {
                    // The feed's product id finds an existing program. An existing program is
                    // updated with the new position; otherwise a new one is inserted with the
                    // position and duration.
                    WatchNextEntry program = ProviderDispatcher.findProgramById(context, product.getFeedProductId());
                    if (program != null) {
                        ProviderDispatcher.updateWatchNextProgram(context, contentId, product, program, positionMs);
                    } else {
                        ProviderDispatcher.insertWatchNextProgram(context, name, contentId, product, positionMs, durationMs);
                    }
                } catch (Exception e) {}
            } else if (player.getPositionMillis() + 120000L >= player.getDurationMs()) {
                try {
                    WatchNextEntry program = ProviderDispatcher.findProgramById(context, product.getFeedProductId());
                    if (program != null) {
                        // The program's _id comes from its ContentValues, or -1 when it is
                        // missing, and that row is deleted from the TV provider's
                        // WatchNextPrograms.
                        ContentValues values = program.toContentValues();
                        ContentResolver contentResolver = context.getContentResolver();
                        Long programId = values.getAsLong("_id");
                        long id = programId == null ? -1L : programId.longValue();
                        contentResolver.delete(ContentUris.withAppendedId(TvContract.WatchNextPrograms.CONTENT_URI, id), null, null);
                    }
                } catch (Exception e) {}
            }
        }
    }

    public static void checkAppInit(LifecycleActivity activity, int mode, ResultListener2 callback) {
        // The BufferPool handler is built even for an unusable activity, but it is only passed on
        // when the request goes out.
        BufferPool handler = new BufferPool(activity, mode, callback, 2);
        if (activity != null && isUsable(activity)) {
            // The init-check query is made of the app version, device type "4" and the device OS.
            String deviceOs = ApiRequests.getDeviceOs();
            Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
            LinkedHashMap params = new LinkedHashMap<>();
            params.put("appVersion", AppInfo.getVersionName(activity));
            params.put("deviceType", "4");
            params.put("deviceOS", deviceOs);
            Flowable source = HttpRequests.get(activity,
                    ApiRequests.buildUrl("https://api-cdn.video.example/video/videoInitCheck.php", params), "")
                    .observeOn(AndroidSchedulers.mainThread());
            JsonResponseParser2 mapper = new JsonResponseParser2();
            // JsonResponseParser2 parses the reply, and VersionCheckCallback receives it with the
            // BufferPool handler.
            RequestHelper.bind(activity, source.map(mapper), until)
                    .subscribeWith(new VersionCheckCallback(activity, activity, handler));
        }
    }

    public static void showExpiredDialog(LifecycleActivity activity) {
        // Only a live activity shows the warning, and only while connectionExpiredShown is false.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && !connectionExpiredShown) {
            WarnPopupController dialog = new WarnPopupController(activity);
            dialog.setTexts("\u9023\u7dda\u903e\u671f", "\u9023\u7dda\u903e\u671f,\u8acb\u91cd\u65b0\u958b\u555fAPP",
                    activity.getResources().getString(R.string.i_know), "");
            // The popup is attached to the root view that AppUtils finds for the activity. The two
            // numbers go to showPopup as they are.
            dialog.showPopup(AppUtils.getRootViewFor(activity), 9000, 4);
            connectionExpiredShown = true;
        }
    }

    public static void loadMenu(Context context, ResultCallback4 callback) {
        String region = LoginPrefs.getLoginAccount(context);
        // Example: while allowedRegions is empty, every account gives menuRegion "". Only an
        // account listed there is sent as the region.
        String menuRegion = !Arrays.asList(allowedRegions).contains(region) ? "" : region;
        Flowable source = HttpRequests.networkAvailability(context);
        // FilterTagCallback receives the "all" menu along with callback.
        RequestHelper.bind(context, ApiRequests.getMainMenu(context, menuRegion, "all"), source)
                .subscribeWith(new FilterTagCallback(context, callback));
    }

    public static void startProfileTask(Context context, String key, BulletScreenController condition, ResultCallback4 callback) {
        if (!TextUtils.isEmpty(key) && condition != null && condition.isActive()) {
            // The task also needs a logged-in user id and a selected profile id. Without either of
            // them, nothing runs.
            String userId = LoginPrefs.getUserId(context);
            String profileId = Prefs.getString(context, "userProfileId");
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(profileId)) {
                new Thread(new ActionTask(context, key, userId, profileId, callback)).start();
            }
        }
    }

    public static void reloadMenu(LifecycleActivity activity, int mode, ResultListener2 callback) {
        // The counter and the progress view are raised before the usability check.
        loadingCount++;
        activity.findViewById(R.id.progressRelative).setVisibility(View.VISIBLE);
        String region = LoginPrefs.getLoginAccount(activity);
        // Accounts missing from allowedRegions ask with an empty region, as in loadMenu.
        if (!Arrays.asList(allowedRegions).contains(region)) {
            region = "";
        }
        if (isUsable(activity)) {
            Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
            // MenuLoadSubscriber receives mode and callback along with the "all" menu.
            RequestHelper.bind(activity, ApiRequests.getMainMenu(activity, region, "all"), until)
                    .subscribeWith(new MenuLoadSubscriber(activity, activity, mode, callback));
        }
    }

    public static void checkAuthorization(LifecycleActivity activity, int mode, ResultListener2 callback) {
        // A logged-in member gets the authorization of currentProductId. A guest gets the login
        // dialog instead.
        if (isLoggedIn(activity)) {
            String sessionId = LoginPrefs.getSessionId(activity);
            if (TextUtils.isEmpty(sessionId)) {
                return;
            }
            Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
            // HamiRequestObserver receives mode and callback along with the authorization reply.
            RequestHelper.bind(activity,
                    ApiRequests.queryAuthorization(activity, sessionId, currentProductId, ""), until)
                    .subscribeWith(new HamiRequestObserver(activity, activity, callback, mode));
            return;
        }
        // The static listener is cleared before the dialog opens, so no listener left by an
        // earlier caller receives this login.
        LoginDialog.listener = null;
        new LoginDialog(activity).show();
    }

    public static void loadMessageTagList(Context context, String groupName, String trendingKeyword, String limit,
            ResultCallback4 callback) {
        if (context == null) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("version", "2.0");
        // Empty arguments are left out of the query.
        if (!TextUtils.isEmpty(groupName)) {
            params.put("group_name", groupName);
        }
        if (!TextUtils.isEmpty(trendingKeyword)) {
            params.put("trending_keyword", trendingKeyword);
        }
        if (!TextUtils.isEmpty(limit)) {
            params.put("limit_n", limit);
        }
        try {
            // The checksum uses the raw arguments. An argument left out of the query still enters
            // it, and a null argument enters as "null".
            params.put("chsm",
                    Checksum.compute("2.0" + groupName + trendingKeyword + limit + "ottsccmessagegetmessagetaglist"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Flowable request = HttpRequests.get(context,
                ApiRequests.buildUrl("https://service-cdn.video.example/api/message/getMessageTagList.php", params),
                AppConfig.apiToken()).observeOn(AndroidSchedulers.mainThread());
        // MessageTagMapper parses the tag list, and MessageTagObserver receives callback.
        MessageTagMapper mapper = new MessageTagMapper();
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new MessageTagObserver(context, callback, context));
    }

    public static void checkProductAuthorization(Context context, String productId, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                // A guest sends nothing and callback is not called. SessionObserver kind 4
                // receives productId with the reply.
                RequestHelper.bind(context, ApiRequests.queryAuthorization(context, sessionId, productId, ""), source)
                        .subscribeWith(new SessionObserver(context, callback, context, productId, 4));
                return;
            }
        }
    }

    public static void loadFavoriteCategories(Activity activity, ResultCallback4 callback) {
        if (activity != null) {
            // Child mode restricts the records to a fixed child category path. Otherwise the
            // category is "".
            String category = HamiActivity.isMenuMode ? "/\u65b0\u7248UX/\u5f71\u5287/\u5152\u7ae5" : "";
            String userId = LoginPrefs.getUserId(activity);
            String profileId = Prefs.getString(activity, "userProfileId");
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(profileId)) {
                // ProfileRecordsTask kind 0 runs on a new thread and needs both the user id and
                // the selected profile id.
                new Thread(new ProfileRecordsTask(activity, userId, profileId, category, callback, 0)).start();
            }
        }
    }

    public static void playVodWithAuthorization(LifecycleActivity activity, String contentId, String vodType,
            HomePageController homePage, String where, String category) {
        if (activity != null && isUsable(activity)) {
            // A logged-in member goes through an authorization query first. A guest opens the VOD
            // player directly.
            if (isLoggedIn(activity)) {
                String sessionId = LoginPrefs.getSessionId(activity);
                if (!sessionId.isEmpty()) {
                    VodInfo2 vodInfo;
                    String productId;
                    // The product comes from the home page's VOD info, or is "" when there is no
                    // page or no info.
                    if (homePage != null && (vodInfo = homePage.vodInfo) != null) {
                        productId = vodInfo.productId;
                    } else {
                        productId = "";
                    }
                    Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                    // BookmarkCallback receives the page, type, content id, category and where, so
                    // it can open the player once the authorization answers.
                    RequestHelper.bind(activity,
                            ApiRequests.queryAuthorization(activity, sessionId, productId, ""), until)
                            .subscribeWith(new BookmarkCallback(activity, homePage, vodType, activity, contentId,
                                    category, where));
                    return;
                }
            } else {
                // Guests get the same intent as openVodPlayer, but without its panel reset.
                Intent intent = new Intent(activity, PlayerActivityVod.class);
                intent.putExtra("from", "VOD_INFO");
                intent.putExtra("where", where);
                intent.putExtra("vodType", vodType);
                intent.putExtra("category", category);
                activity.startActivityForResult(intent, 1);
                if (activity instanceof PlayerActivityVod) {
                    ((PlayerActivityVod) activity).finish();
                }
            }
        }
    }

    public static void loadVodAuthorization(LifecycleActivity activity, String productId, String contentId,
            HomePageController homePage, String vodType, String category) {
        if (activity != null && isUsable(activity)) {
            String sessionId = LoginPrefs.getSessionId(activity);
            // With a session the bookmark is read first, and BookmarkCallback goes on from there.
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                RequestHelper.bind(activity, ApiRequests.getMyBookmark(activity, sessionId, productId, contentId),
                        until).subscribeWith(new BookmarkCallback(activity, OttResponse.Code.REDIRECT_ERROR, productId,
                                homePage, vodType, category, activity, contentId));
                return;
            }
            // Without a session the player opens only when a category is given, and where is sent
            // as null.
            if (category != null && !category.isEmpty()) {
                Intent intent = new Intent(activity, PlayerActivityVod.class);
                intent.putExtra("from", "VOD_INFO");
                intent.putExtra("where", (String) null);
                intent.putExtra("vodType", vodType);
                intent.putExtra("category", category);
                activity.startActivityForResult(intent, 1);
                if (activity instanceof PlayerActivityVod) {
                    ((PlayerActivityVod) activity).finish();
                }
            }
        }
    }

    public static void refreshAuthorization(Context context) {
        String sessionId = LoginPrefs.getSessionId(context);
        // Without a session nothing is sent.
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        // The authorization of currentProductId goes to ApiSubscriber kind 3.
        RequestHelper.bind(context, ApiRequests.queryAuthorization(context, sessionId, currentProductId, ""), source)
                .subscribeWith(new ApiSubscriber(context, context, 3));
    }

    /**
     * The lock is held only while the thread starts. MemberActionTask kind 1 does its work on its
     * own thread, outside the lock.
     */
    public static synchronized void startFavoritesLoad(LifecycleActivity activity, String path, String productId,
            Object data) {
        if (activity != null && isUsable(activity)) {
            String userId = LoginPrefs.getUserId(activity);
            String profileId = Prefs.getString(activity, "userProfileId");
            // A missing user id or a missing selected profile sends nothing.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(profileId)) {
                return;
            }
            new Thread(new MemberActionTask(activity, userId, profileId, path, productId, data, 1)).start();
        }
    }

    public static void checkListAuthorization(Context context, String productId, CardAdapter3 adapter,
            String contentId) {
        // Both a context and a stored session are needed. contentId is sent together with
        // productId.
        if (context != null && isLoggedIn(context)) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!sessionId.isEmpty()) {
                Flowable source = HttpRequests.networkAvailability(context);
                // PlayingRecordCallback receives the adapter, productId and contentId along with
                // the authorization reply.
                RequestHelper.bind(context, ApiRequests.queryAuthorization(context, sessionId, productId, contentId),
                        source).subscribeWith(new PlayingRecordCallback(context, adapter, context, productId, contentId));
            }
        }
    }

    public static void loadFavoritesIn(Activity activity, String category, ResultCallback4 callback) {
        if (activity != null) {
            String userId = LoginPrefs.getUserId(activity);
            String profileId = Prefs.getString(activity, "userProfileId");
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(profileId)) {
                // ProfileRecordsTask kind 1 uses the caller's category. loadFavoriteCategories
                // uses kind 0 with a fixed category.
                new Thread(new ProfileRecordsTask(activity, userId, profileId, category, callback, 1)).start();
            }
        }
    }

    public static void queryContentStatus(Context context, String contentPk, ResultCallback4 callback) {
        if (context == null) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        // Works without a session. content_pk is the only value sent besides the version.
        LinkedHashMap params = RequestHelper.params("version", "2.0", "content_pk", contentPk);
        try {
            // The checksum is over a fixed string and does not include content_pk.
            params.put("chsm", Checksum.compute("2.0hichottquerycontentstatus"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Flowable request = HttpRequests.get(context,
                ApiRequests.buildUrl("https://service-cdn.video.example/api/content/queryContentStatus.php", params),
                AppConfig.apiToken()).observeOn(AndroidSchedulers.mainThread());
        ApiResponseParser2 mapper = new ApiResponseParser2();
        // ApiResponseParser2 parses the status, and ContentStatusCallback receives callback.
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new ContentStatusCallback(context, callback));
    }

    public static void loadMyMessages(Context context, String messageType, Object target, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = new LinkedHashMap<>();
                params.put("version", "2.0");
                if (!TextUtils.isEmpty(sessionId)) {
                    params.put("session_id", sessionId);
                }
                // message_type is sent, but chsm does not cover it; chsm uses the version, the
                // session and a fixed suffix.
                params.put("message_type", messageType);
                try {
                    params.put("chsm", Checksum.compute("2.0" + sessionId + "ottsccmessagegetmymessage"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/message/getMyMessage.php", AppConfig.apiToken(), params)
                        .observeOn(AndroidSchedulers.mainThread());
                MessagesResponseMapper mapper = new MessagesResponseMapper();
                // MessagesResponseMapper parses the messages, and CompositeObserver receives the
                // type, the target and callback.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new CompositeObserver(context, messageType, target, callback, context));
            }
        }
    }

    public static void queryOrderHistory(MemberActivity activity, String salesType) {
        if (activity != null && isUsable(activity)) {
            String sessionId = LoginPrefs.getSessionId(activity);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable stream = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                // The history always starts at the fixed start date below and ends today,
                // formatted yyyyMMdd in the device's default time zone.
                params.put("start_time", "20140101");
                String endTime = new SimpleDateFormat("yyyyMMdd").format(new Date());
                params.put("end_time", endTime);
                // salesType "1" and "5" each select a pair of sales types. Any other value, or an
                // empty one, sends no sales_type.
                if (!TextUtils.isEmpty(salesType)) {
                    if (salesType.equals("1")) {
                        params.put("sales_type", "ByPrice,ByAuthEnd");
                    } else if (salesType.equals("5")) {
                        params.put("sales_type", "MonthByPrice,ByRenewDays");
                    }
                }
                try {
                    // chsm covers the version, session, start date and end date in query order, so
                    // both must use the same endTime string.
                    params.put("chsm", Checksum.compute("2.0" + sessionId + "20140101" + endTime + "hichottorderquery"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable source = HttpRequests.post(activity,
                        "https://service.video.example/api/payment/queryOrderHistory.php", AppConfig.apiToken(), params)
                        .observeOn(AndroidSchedulers.mainThread());
                OrderHistoryMapper mapper = new OrderHistoryMapper();
                Flowable request = source.map(mapper);
                // MemberTaskCallback kind 4 receives salesType with the mapped history.
                RequestHelper.bind(activity, request, stream)
                        .subscribeWith(new MemberTaskCallback(activity, activity, salesType, 4));
            }
        }
    }

    public static void loadMessageSubscriptions(Context context, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                // The literal checks always add target_type "2" and event_id "2", and they never
                // add target_id.
                if (!TextUtils.isEmpty("2")) {
                    params.put("target_type", "2");
                }
                if (!TextUtils.isEmpty("")) {
                    params.put("target_id", "");
                }
                if (!TextUtils.isEmpty("2")) {
                    params.put("event_id", "2");
                }
                try {
                    // The checksum joins the version, the session and the two "2" values (as "22")
                    // before a fixed suffix, matching what is sent.
                    params.put("chsm",
                            Checksum.compute("2.0" + sessionId + "22ottsccmessagegetmymessagesubscription"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/message/getMyMessageSubscription.php", AppConfig.apiToken(),
                        params).observeOn(AndroidSchedulers.mainThread());
                ResponseParser3 mapper = new ResponseParser3();
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new ResponseErrorCallback(context, callback, context));
                return;
            }
        }
    }

    public static void loadMessageData(Context context, String code, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                // code goes to ApiRequests.redeemCouponCode, and AuthResponseCallback receives
                // callback and code.
                RequestHelper.bind(context, ApiRequests.redeemCouponCode(context, sessionId, code), source)
                        .subscribeWith(new AuthResponseCallback(callback, context, context, code));
                return;
            }
        }
    }

    public static void loadParentalProducts(Context context, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                // Only the version and the session are sent, and no chsm is added.
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/personal/getMyParentalProduct.php", AppConfig.apiToken(),
                        params).observeOn(AndroidSchedulers.mainThread());
                IndexedMapper mapper = new IndexedMapper(2);
                // IndexedMapper 2 maps the list, and ParentalObserver kind 3 receives it.
                // loadChildContent calls this with a null callback.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new ParentalObserver(context, callback, context, 3));
                return;
            }
        }
    }

    public static void redeemCoupon(MemberActivity activity, String code) {
        if (isUsable(activity)) {
            String sessionId = LoginPrefs.getSessionId(activity);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable stream = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                Flowable request = ApiRequests.redeemCouponCode(activity, sessionId, code);
                // RedeemCallback receives the activity and the code.
                RequestHelper.bind(activity, request, stream)
                        .subscribeWith(new RedeemCallback(activity, activity, code));
            }
        }
    }

    public static void loadCategoryVods(Context context, String type, String category, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                // Child mode replaces the category with the fixed child path, as in loadVodList.
                String categoryPath = HamiActivity.isMenuMode ? "/\u65b0\u7248UX/\u5f71\u5287/\u5152\u7ae5" : category;
                Flowable source = HttpRequests.networkAvailability(context);
                RequestHelper.bind(context,
                        ApiRequests.getMyPlayingRecord(context, sessionId, type, categoryPath, "", "", "", "", "0"), source)
                        .subscribeWith(new PlayingRecordRequest(context, OttResponse.Code.REDIRECT_ERROR, callback, context,
                                type, categoryPath));
            }
        }
    }

    public static synchronized void verifySession(Context context, LoginSession loginInfo, ResultCallback4 callback,
            ResultCallback4 errorCallback) {
        // Only the context is checked here. A null loginInfo also sends nothing.
        if (context == null) {
            return;
        }
        if (loginInfo != null) {
            String sessionId = loginInfo.getSessionId();
            // An empty session in loginInfo falls back to the stored "sessionId" pref.
            String session = TextUtils.isEmpty(sessionId) ? Prefs.getString(context, "sessionId") : sessionId;
            Flowable stream = HttpRequests.networkAvailability(context);
            String serialNo = loginInfo.getSerialNo();
            Flowable request = ApiRequests.refreshDeviceSession(context, session, serialNo);
            // CompositeObserver kind 3 receives loginInfo and both callbacks.
            RequestHelper.bind(context, request, stream)
                    .subscribeWith(new CompositeObserver(context, loginInfo, context, callback, errorCallback, 3));
        }
    }

    public static void authorizeDevice(Context context) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            String userId = LoginPrefs.getUserId(context);
            // Both a session and a user id are needed.
            if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(userId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "action", "issue");
                String timestamp = ApiRequests.getTimestamp();
                params.put("stime", timestamp);
                if (!TextUtils.isEmpty(sessionId)) {
                    params.put("session_id", sessionId);
                }
                params.put("user_id", userId);
                String deviceId = ApiRequests.getDeviceId(context);
                params.put("device_id", deviceId);
                params.put("conn_type", "device");
                try {
                    // The checksum joins version, stime, action, session, user, device id and a
                    // fixed suffix in that order. Changing any value that is sent means changing
                    // this string to match.
                    params.put("chsm", Checksum.compute("2.0" + timestamp + "issue" + sessionId + userId + deviceId
                            + "deviceottsccauthauthMemberDeviceToken@DEVICE_TOKEN_SALT"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/auth/authMemberDeviceToken.php", AppConfig.apiToken(), params)
                        .observeOn(AndroidSchedulers.mainThread());
                TaggedMapper mapper = new TaggedMapper(3);
                // TaggedMapper 3 maps the token reply, and ApiSubscriber kind 2 handles it.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new ApiSubscriber(context, context, 2));
                return;
            }
        }
    }

    public static void loadLiveChannel(LifecycleActivity activity, String category, boolean switching, String title,
            Object target) {
        if (activity != null && isUsable(activity)) {
            String sessionId = LoginPrefs.getSessionId(activity);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                // The "live_channel" record type is sent with "1" in two filter slots.
                // PlayingRecordCallback2 receives target, switching, title and category.
                RequestHelper.bind(activity,
                        ApiRequests.getMyPlayingRecord(activity, sessionId, "live_channel", category, "", "1", "1", "", "0"),
                        until).subscribeWith(new PlayingRecordCallback2(activity, OttResponse.Code.REDIRECT_ERROR, target,
                                switching, activity, title, category));
            }
        }
    }

    /**
     * Renews the session; callback is a ResultCallback4 (told of the new session) or an
     * ActionListener (the retry of the request that met "-003"), or null.
     */
    public static synchronized void checkSessionStatus(Context context, Object callback) {
        if (context == null) {
            return;
        }
        // Without stored login info nothing is sent, and callback is never told.
        LoginSession loginInfo = LoginPrefs.getLoginInfo(context);
        if (loginInfo != null) {
            String sessionId = loginInfo.getSessionId();
            String session = TextUtils.isEmpty(sessionId) ? Prefs.getString(context, "sessionId") : sessionId;
            Flowable stream = HttpRequests.networkAvailability(context);
            String serialNo = loginInfo.getSerialNo();
            Flowable request = ApiRequests.refreshDeviceSession(context, session, serialNo);
            RequestHelper.bind(context, request, stream)
                    .subscribeWith(new MultiObserver(context, loginInfo, context, callback));
        }
    }

    public static void registerDevice(LifecycleActivity activity, String deviceCode, String sessionId,
            LoginDialog dialog) {
        // A missing device code sends nothing.
        if (activity != null && isUsable(activity) && !TextUtils.isEmpty(deviceCode)) {
            Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
            // The device's brand and model are sent with the code and the session.
            // DeviceRegisterObserver kind 1 receives the dialog.
            RequestHelper.bind(activity,
                    ApiRequests.deviceRequest(activity, sessionId, deviceCode, Build.BRAND, Build.MODEL), until)
                    .subscribeWith(new DeviceRegisterObserver(activity, dialog, activity, 1));
        }
    }

    public static void loadRecommendedVods(Context context, HomePageController homePage, CardAdapter3 adapter) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                // Child mode uses a child sub-path, and other members use its parent path.
                String category = HamiActivity.isMenuMode ? "/\u65b0\u7248UX/\u5f71\u5287/\u5152\u7ae5"
                        : "/\u65b0\u7248UX/\u5f71\u5287";
                boolean found = true;
                if (adapter == null) {
                    // Look up the row whose adapter has row type "14"
                    found = false;
                    try {
                        for (int index = 0; index < homePage.rows.size(); index++) {
                            // Each row must be a LinearLayout holding recyclerView1. The first
                            // adapter whose rowType is "14" is chosen.
                            View view = ((LinearLayout) homePage.rows.get(index)).findViewById(R.id.recyclerView1);
                            if (view instanceof RecyclerView) {
                                CardAdapter3 rowAdapter = (CardAdapter3) ((RecyclerView) view).getAdapter();
                                if (rowAdapter.rowType.equals("14")) {
                                    adapter = rowAdapter;
                                    found = true;
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception, for example from a null page or an adapter of another
                        // type, marks the row as not found, so nothing is requested.
                        found = false;
                    }
                }
                if (found) {
                    Flowable source = HttpRequests.networkAvailability(context);
                    // The last argument "1" differs from loadVodList's "0". MultiObserver kind 4
                    // receives the adapter and the page.
                    RequestHelper.bind(context, ApiRequests.getMyPlayingRecord(context, sessionId, "vod", category, "", "", "",
                            "noChildren,noPromote", "1"), source)
                            .subscribeWith(new MultiObserver(context, OttResponse.Code.REDIRECT_ERROR, adapter, context,
                                    homePage, 4));
                }
            }
        }
    }

    public static void consumeRenewal(LicenseRenewer renewer, ResultCallback4 callback, LifecycleActivity activity,
            String license, String action) {
        // Sends through HttpRequests.postAsync with an observer instead of the Rx chain. Nothing is
        // sent without a session.
        String sessionId = LoginPrefs.getSessionId(activity);
        if (!TextUtils.isEmpty(sessionId)) {
            // The observer receives the renewer, callback, action and license before the request
            // is built.
            LicenseRenewObserver observer = new LicenseRenewObserver(renewer, callback, activity, action, license);
            int defaultValue = ApiRequests.DEFAULT_VALUE;
            LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
            params.put("license", license);
            params.put("action", action);
            try {
                // chsm covers the version, session, license and action in query order.
                params.put("chsm", Checksum.compute(
                        "2.0" + sessionId + license + action + "ottscccontentauthorizationrenewyourplayinglicense"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpRequests.postAsync(activity,
                    "https://service.video.example/api/content_authorization/renewPlayingLicense.php", params,
                    observer, AppConfig.apiToken());
        }
    }

    public static void logoutMember(Context context, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                // stime enters both the query and the checksum.
                String timestamp = ApiRequests.getTimestamp();
                params.put("stime", timestamp);
                try {
                    params.put("chsm",
                            Checksum.compute("2.0" + sessionId + timestamp + "ottsccauthauthmemberlogout@LOGOUT_SALT"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/auth/authMemberLogout.php", AppConfig.apiToken(), params)
                        .observeOn(AndroidSchedulers.mainThread());
                ResultMapper mapper = new ResultMapper(24);
                // ResultMapper 24 maps the reply, and SwitchingResponseObserver kind 1 receives
                // callback.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new SwitchingResponseObserver(context, callback, 1));
                return;
            }
        }
    }

    public static void loadMovieList(Context context, String productId, CardAdapter3 adapter) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                // The fixed path constant and productId select the records. MultiObserver kind 5
                // receives the adapter and productId.
                RequestHelper.bind(context,
                        ApiRequests.getMyPlayingRecord(context, sessionId, "vod", "/\u65b0\u7248UX/\u55ae\u9ede\u96fb\u5f71",
                                productId, "", "", "noChildren,noPromote", "0"), source)
                        .subscribeWith(new MultiObserver(context, OttResponse.Code.REDIRECT_ERROR, adapter, context,
                                productId, 5));
                return;
            }
        }
    }

    public static void searchKeyword(LifecycleActivity activity, String keyword, int start, int end, String source,
            String sorting, int page, Object target) {
        if (activity == null) {
            return;
        }
        boolean childMode = HamiActivity.isMenuMode;
        String usage = "";
        String categoryId;
        String searchSource;
        // Child mode replaces both the category and the source with fixed values, and the caller's
        // source is then ignored.
        if (childMode) {
            categoryId = "/\u65b0\u7248UX/\u5f71\u5287/\u5152\u7ae5";
            searchSource = "\u5f71\u5287";
        } else {
            searchSource = source;
            categoryId = "";
        }
        // A non-empty "usage" extra on the activity's intent is sent as usage.
        String usageExtra = activity.getIntent().getStringExtra("usage");
        if (usageExtra != null && !usageExtra.isEmpty()) {
            usage = usageExtra;
        }
        // The search spinner shows before the request goes out.
        activity.findViewById(R.id.searchProgressRelative).setVisibility(View.VISIBLE);
        Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = RequestHelper.params("version", "2.0", "keyword", keyword);
        // is_adult and no_children are fixed at "0", and they enter the checksum as "00".
        params.put("is_adult", "0");
        params.put("no_children", "0");
        if (!TextUtils.isEmpty(sorting)) {
            params.put("sorting", sorting);
        }
        params.put("source", searchSource);
        params.put("recstart", String.valueOf(start));
        params.put("recend", String.valueOf(end));
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("category_id", categoryId);
        }
        if (!TextUtils.isEmpty(usage)) {
            params.put("usage", usage);
        }
        // The literal check always adds view_type "grouped".
        if (!TextUtils.isEmpty("grouped")) {
            params.put("view_type", "grouped");
        }
        try {
            // Example: usage "", keyword "abc", sorting null, start 0, end 19 and no category give
            // "2.0abc00null", then the source, "019" and "grouped" before the suffix. A null
            // sorting enters as "null" even though it is left out of the query.
            params.put("chsm", Checksum.compute("2.0" + usage + keyword + "00" + sorting + searchSource + start + end
                    + categoryId + "groupedottsccsearchsearchkeyowrd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Flowable request = HttpRequests.get(activity,
                ApiRequests.buildUrl("https://service-cdn.video.example/api/search/searchKeyword.php", params),
                AppConfig.apiToken()).observeOn(AndroidSchedulers.mainThread());
        SearchMapper mapper = new SearchMapper();
        // SearchObserver receives the source, start, sorting, page and keyword for the results.
        RequestHelper.bind(activity, request.map(mapper), until)
                .subscribeWith(new SearchObserver(activity, activity, target, searchSource, start, sorting, page, keyword));
    }

    public static void schedulePreview(LifecycleActivity activity, ContentBean content, int playMode, int screenType,
            Object target, Object... extras) {
        Handler handler = HamiApi.mainHandler;
        boolean startPreview = false;
        try {
            // The pending preview is cancelled first, whatever is decided below.
            handler.removeCallbacks(previewTask);
            boolean loggedIn = isLoggedIn(activity);
            boolean playable;
            // For screenType 1 a preview is allowed outright when the member is logged in,
            // thatType is set, playMode is 1, the action type is "6" and isPreview contains "4".
            if (screenType == 1) {
                String playTypes;
                if (!loggedIn || content.thatType == null || playMode != 1 || !content.thatActionType.equals("6")
                        || (playTypes = content.isPreview) == null || playTypes.indexOf("4") < 0) {
                    String livePlayTypes;
                    // The same conditions with playMode 2 allow a preview only while
                    // isWithinSchedule accepts content.startTime.
                    if (loggedIn && content.thatType != null && playMode == 2 && content.thatActionType.equals("6")
                            && (livePlayTypes = content.isPreview) != null && livePlayTypes.indexOf("4") >= 0) {
                        playable = isWithinSchedule(content.startTime);
                    } else if (!content.thatActionType.equals("2") && !content.thatActionType.equals("3")) {
                        // Action types other than "2" and "3" stop the running preview and clear
                        // currentChannelId here, before any of the rules below.
                        currentChannelId = null;
                        player.stopPreview();
                        playable = false;
                    } else {
                        // Types "2" and "3" can preview only with a non-empty preview URL.
                        String previewUrl = content.previewUrl;
                        playable = previewUrl != null && previewUrl.length() > 0;
                    }
                } else {
                    playable = true;
                }
                // For a logged-in member the decision above is replaced. It stands only in child
                // mode with a non-empty parental list and no matching product.
                if (loggedIn) {
                    if (HamiActivity.isMenuMode) {
                        List list = parentalProducts;
                        if (list != null && !list.isEmpty()) {
                            for (int index = 0; index < parentalProducts.size(); index++) {
                                if (((ParentalProduct) parentalProducts.get(index)).getProductId()
                                        .equals(content.thatProductId)) {
                                    // In child mode, a product on the parental list never
                                    // previews.
                                    playable = false;
                                    break;
                                }
                            }
                        } else {
                            playable = true;
                        }
                    } else {
                        boolean blocked = false;
                        try {
                            // parentalRating "2" blocks levels 2, 3, 6 and 4. "3" blocks 3, 6 and
                            // 4; "6" blocks 6 and 4; "4" blocks only 4; empty or "0" blocks
                            // nothing. Example: setting "3" blocks a level "6" title and allows a
                            // level "2" one.
                            String rating = Prefs.getString(activity, "parentalRating");
                            if (rating != null && !rating.isEmpty() && !rating.equals("0")) {
                                String level = content.rating;
                                if (rating.equals("2") && (level.equals("2") || level.equals("3") || level.equals("6")
                                        || level.equals("4"))) {
                                    blocked = true;
                                } else if (rating.equals("3")
                                        && (level.equals("3") || level.equals("6") || level.equals("4"))) {
                                    blocked = true;
                                } else if (rating.equals("6") && (level.equals("6") || level.equals("4"))) {
                                    blocked = true;
                                } else if (rating.equals("4") && level.equals("4")) {
                                    blocked = true;
                                }
                            }
                        } catch (Exception e) {
                            // A failure here, such as a null content rating, counts as not
                            // blocked.
                            blocked = false;
                        }
                        playable = !blocked;
                    }
                    // With auto_play_preview off, nothing previews for a logged-in member.
                    if (!StateHolder.getBoolean(activity, "auto_play_preview")) {
                        playable = false;
                    }
                    // A front page of "-98", with the child front page flag set and child mode
                    // off, also stops previews.
                    if (StateHolder.getString(activity, "my_frontpage", "").equals("-98")
                            && FrontPageState.childFrontPage && !HamiActivity.isMenuMode) {
                        playable = false;
                    }
                } else {
                    // Guests may preview anything not rated "4", including titles with no rating
                    // at all.
                    String ratingLevel = content.rating;
                    playable = ratingLevel == null || !ratingLevel.equals("4");
                }
            } else if (screenType != 2) {
                // Screen types other than 1 and 2 never preview.
                playable = false;
            } else if (!loggedIn) {
                // screenType 2 while signed out shows the authorization view instead of
                // previewing.
                activity.findViewById(R.id.nonLiveRelative).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.authorizationRelative).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.blackScreen).setVisibility(View.INVISIBLE);
                playable = false;
            } else {
                // A logged-in member on screenType 2 always previews.
                playable = true;
            }
            ImageView poster = null;
            ImageView playIcon = null;
            View portraitMask = null;
            View previewFrame = null;
            boolean hasViews = false;
            // Only a HomePageController target has preview views to reset. layoutType picks the panel: "3"
            // is the hero, "1" the feature panel, and "1902" the card at extras[0]. A null
            // layoutType makes equals throw, and the outer catch cancels the preview.
            if (target instanceof HomePageController) {
                HomePageController homePage = (HomePageController) target;
                if (content.thatType.equals("3")) {
                    poster = homePage.heroPanel.poster;
                    playIcon = homePage.heroPanel.playIcon;
                    portraitMask = homePage.heroPanel.portraitMask;
                    previewFrame = homePage.heroPanel.previewFrame;
                    hasViews = true;
                } else if (content.thatType.equals("1")) {
                    poster = homePage.featurePanel.poster;
                    playIcon = homePage.featurePanel.playIcon;
                    portraitMask = homePage.featurePanel.portraitMask;
                    previewFrame = homePage.featurePanel.previewFrame;
                    hasViews = true;
                } else if (content.thatType.equals("1902") && extras.length > 0) {
                    // extras[0] must be an Integer index into homePage.cards.
                    int cardIndex = (Integer) extras[0];
                    poster = ((CardHolder) homePage.cards.get(cardIndex)).poster;
                    playIcon = ((CardHolder) homePage.cards.get(cardIndex)).playIcon;
                    portraitMask = ((CardHolder) homePage.cards.get(cardIndex)).portraitMask;
                    previewFrame = ((CardHolder) homePage.cards.get(cardIndex)).previewFrame;
                    hasViews = true;
                }
            }
            // startPreview takes the verdict. The view reset below runs whether or not a preview
            // starts.
            startPreview = playable;
            if (hasViews) {
                // A poster drawable that is not a BitmapDrawable throws inside this try. The reset
                // is then skipped, but the preview is not cancelled.
                try {
                    boolean portrait = true;
                    Bitmap bitmap;
                    // The poster counts as portrait only when its bitmap is narrower than it is
                    // tall. A 720 by 1080 bitmap is portrait; 1920 by 1080, a missing poster and a
                    // missing drawable are not.
                    if (poster == null || poster.getDrawable() == null
                            || (bitmap = ((BitmapDrawable) poster.getDrawable()).getBitmap()).getWidth() >= bitmap
                                    .getHeight()) {
                        portrait = false;
                    }
                    // The reset shows the play icon, shows the mask only for portrait posters, and
                    // hides the preview frame.
                    if (poster != null) {
                        if (playIcon != null) {
                            playIcon.setVisibility(View.VISIBLE);
                        }
                        if (portraitMask != null) {
                            if (portrait) {
                                portraitMask.setVisibility(View.VISIBLE);
                            } else {
                                portraitMask.setVisibility(View.INVISIBLE);
                            }
                        }
                        if (previewFrame != null) {
                            previewFrame.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {}
            }
        } catch (Exception e) {
            // Any exception above cancels the preview. The removeCallbacks at the top has already
            // run by then.
            startPreview = false;
        }
        // Starting a preview first stops the running one and clears currentChannelId, then posts a
        // fresh PreviewRunnable 3000 ms later. These calls sit outside any try, so player must
        // already be set. previewTask always holds the latest task so the next call can cancel it.
        if (startPreview) {
            player.stopPreview();
            currentChannelId = null;
            handler.removeCallbacks(previewTask = new PreviewRunnable(activity, content, target, extras, 1));
            handler.postDelayed(previewTask, 3000L);
        }
    }

    public static void playVodInfo(HomePageController homePage, LifecycleActivity activity, String contentId, String vodType,
            String category) {
        if (activity != null && isUsable(activity)) {
            // A guest sends nothing.
            String sessionId = LoginPrefs.getSessionId(activity);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                // The record of contentId is read with type "vod". VodCallback receives the page,
                // type, category and content id.
                RequestHelper.bind(activity,
                        ApiRequests.getMyPlayingRecord(activity, sessionId, "vod", "", contentId, "", "", "", "0"), until)
                        .subscribeWith(new VodCallback(activity, OttResponse.Code.REDIRECT_ERROR, homePage, activity,
                                vodType, category, contentId));
            }
        }
    }

    public static void recordSearchTerm(LifecycleActivity activity, String itemName, String itemId, String value,
            String extra) {
        String tags = "";
        String keyword = "";
        try {
            // The keyword is read from the search field. Missing views leave it empty, and an
            // empty keyword logs nothing.
            keyword = ((EditText) activity.findViewById(R.id.searchAreaRelative).findViewById(R.id.searchKeywordEdit))
                    .getText().toString();
        } catch (Exception e) {}
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Example: keyword "news" with last data sources "A" and "B" gives the label "news##A/B".
        // With no sources the label is "news##".
        StringBuilder builder = new StringBuilder().append(keyword).append("##");
        List list = SearchPanel.lastDataSources;
        if (list != null && list.size() != 0) {
            StringBuilder tagBuilder = new StringBuilder();
            for (int i = 0; i < SearchPanel.lastDataSources.size(); i++) {
                if (i == 0) {
                    tagBuilder.append((String) SearchPanel.lastDataSources.get(i));
                } else {
                    tagBuilder.append("/");
                    tagBuilder.append((String) SearchPanel.lastDataSources.get(i));
                }
            }
            tags = tagBuilder.toString();
        }
        String label = builder.append(tags).toString();
        // The detail starts with itemName and "##". StringUtils.appendAll then adds the last
        // sorting, itemId, the last chsm and extra, with "##" separators.
        StringBuilder detailBuilder = new StringBuilder();
        detailBuilder.append(itemName);
        detailBuilder.append("##");
        StringUtils.appendAll(detailBuilder, SearchPanel.lastSorting, "##", itemId, "##");
        // The label is passed as logEvent's category argument, the detail as its label, and value
        // as it is.
        logEvent(activity, "SearchAndClick", label,
                StringUtils.appendAll(detailBuilder, SearchPanel.lastChsm, "##", extra), value);
    }

    public static void switchChannel(LifecycleActivity activity, String channelId, int index, ContentBean content) {
        // Both player activities' static flags are set, and their static handlers are cleared of
        // every callback and message, before the switch.
        PlayerActivityCh.hintShown = true;
        PlayerActivityCh.epgLoaded = true;
        PlayerActivityCh.channelListLoaded = true;
        PlayerActivityCh.staticHandler.removeCallbacksAndMessages(null);
        PlayerActivityVod.allowAutoHide = true;
        PlayerActivityVod.allowVolumeHint = true;
        PlayerActivityVod.allowRefresh = true;
        PlayerActivityVod.staticHandler.removeCallbacksAndMessages(null);
        MultiTargetHandler holder = playerRef;
        // The live player's retry state is reset when no channel is current or the new channel
        // differs from it. A call for the current channel keeps the retry state.
        if (holder != null) {
            try {
                String current = currentChannelId;
                if (current == null) {
                    PlayerActivityCh playerActivity = (PlayerActivityCh) holder.target;
                    playerActivity.retrying = false;
                    playerActivity.retryCount = 0;
                } else if (!channelId.equals(current)) {
                    PlayerActivityCh playerActivity = (PlayerActivityCh) playerRef.target;
                    playerActivity.retrying = false;
                    playerActivity.retryCount = 0;
                }
            } catch (Exception e) {
                PlayerActivityCh playerActivity = (PlayerActivityCh) playerRef.target;
                playerActivity.retrying = false;
                playerActivity.retryCount = 0;
            }
        }
        if (channelId != null) {
            String current = currentChannelId;
            // currentChannelId is set before loading, so a repeated call for the same channel does
            // not reload. A null channelId only resets state.
            if (current == null || !current.equals(channelId)) {
                currentChannelId = channelId;
                // The title is passed as "", and index and content reach loadPlayUrl unchanged.
                loadPlayUrl(activity, channelId, "", index, content);
            }
        }
    }

    public static void loadVodPlayback(PlayerActivityVod activity, VodInfo2 vodInfo, HomePageController homePage) {
        // vodInfo must be non-null, because its fields are read before the session check.
        if (isUsable(activity)) {
            String sessionId = LoginPrefs.getSessionId(activity);
            String contentId = vodInfo.contentId;
            String title = vodInfo.title;
            // Both a session and a content id are needed.
            if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(contentId)) {
                Flowable stream = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                Flowable request = ApiRequests.getMyPlayingRecord(activity, sessionId, "vod", "", contentId, "", "", "",
                        "0");
                // CompositeObserver receives the page, the title and vodInfo along with the
                // record.
                RequestHelper.bind(activity, request, stream).subscribeWith(new CompositeObserver(
                        activity, OttResponse.Code.REDIRECT_ERROR, homePage, activity, title, vodInfo));
            }
        }
    }

    public static void updateAuthorizedProducts(Context context, List products) {
        if (products != null) {
            // The list is kept in purchases before the menu is updated.
            purchases = products;
            ArrayList items = LeftMenuController.menuItems;
            String productIds = "";
            for (ProductAuthorization entry : (List<ProductAuthorization>) products) {
                Product product = entry.getProduct();
                if (product != null) {
                    // Every authorized product with the name below inserts a RemindItem for
                    // sportsMenuData at position 4, outside child mode. items must already hold at
                    // least four entries.
                    if (product.getName().equals("\u904b\u52d5\u9928") && !HamiActivity.isMenuMode) {
                        items.add(4, new RemindItem(sportsMenuData));
                        LeftMenuController.setMenuItems(items);
                    }
                    // Product ids are joined with "|". For example, ids 101 and 205 give
                    // "101|205", which is stored as Authfor.
                    if (!productIds.isEmpty()) {
                        productIds = productIds.concat("|");
                    }
                    productIds = new StringBuilder(productIds).append(product.getId()).toString();
                }
            }
            Prefs.set(context, "Authfor", productIds);
            // Each menu item is first reset. It is then marked subscribed when its productId
            // contains an authorized id as a substring. Every item must be a RemindItem.
            for (int i = 0; i < items.size(); i++) {
                ((RemindItem) items.get(i)).subscribed = false;
                for (ProductAuthorization entry : (List<ProductAuthorization>) products) {
                    Product product = entry.getProduct();
                    // Example: an item whose productId is "101,300" is marked subscribed once
                    // product 101 is authorized.
                    if (product != null && ((RemindItem) items.get(i)).productId != null
                            && ((RemindItem) items.get(i)).productId.contains(product.getId())) {
                        ((RemindItem) items.get(i)).subscribed = true;
                        break;
                    }
                }
            }
            // The menu is set again after the flags change, so the screen shows the new
            // subscription marks.
            LeftMenuController.setMenuItems(items);
        }
    }

    public static void loadProductDetail(LifecycleActivity activity, String productId, Object target) {
        if (activity != null && isUsable(activity)) {
            String sessionId = LoginPrefs.getSessionId(activity);
            // The request goes out when either the session or productId is non-empty.
            if (!TextUtils.isEmpty(sessionId) || !TextUtils.isEmpty(productId)) {
                Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                // MultiObserver kind 6 receives target and productId along with the sales plans.
                RequestHelper.bind(activity, ApiRequests.getSalesPlan(activity, sessionId, productId), until)
                        .subscribeWith(new MultiObserver(activity, activity, target, productId, 6));
            }
        }
    }

    public static void loadCategoryList(Context context, CardAdapter3 adapter, int position) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                // The recommendations of a fixed category path are read. HamiRequestObserver
                // receives the adapter and the position.
                RequestHelper.bind(context, ApiRequests.getMyRecommend(context, sessionId, "/\u65b0\u7248UX/\u5f71\u5287"),
                        source).subscribeWith(
                                new HamiRequestObserver(context, OttResponse.Code.REDIRECT_ERROR, adapter, position, context));
            }
        }
    }

    public static void savePlayingRecord(Context context, String rawLog) {
        if (context != null) {
            String userId = LoginPrefs.getUserId(context);
            String profileId = Prefs.getString(context, "userProfileId");
            // A user id, a selected profile and a non-empty log are all needed.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(profileId) && !TextUtils.isEmpty(rawLog)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = new LinkedHashMap<>();
                // version "3.0" is sent, and the log token is used instead of the api token.
                params.put("version", "3.0");
                params.put("stime", ApiRequests.getTimestamp());
                params.put("type", "player");
                params.put("action", "savePlayingRecord");
                params.put("connType", "device");
                params.put("deviceId", ApiRequests.getDeviceId(context));
                params.put("rawLog", rawLog);
                if (!TextUtils.isEmpty(userId)) {
                    params.put("userId", userId);
                }
                if (!TextUtils.isEmpty(profileId)) {
                    params.put("userProfileId", profileId);
                }
                String logToken = AppConfig.logToken();
                Request request = HttpRequests.buildPost(context,
                        "https://log.video.example/api/v3/devicelog/setDeviceLog.php", logToken, params).build();
                // The request is built on a client from HttpRequests.createClient and wrapped in a
                // Flowable through ResponseSource, which keeps the response buffered.
                Call call = HttpRequests.createClient(context).newCall(request);
                // The call runs on the io scheduler, and its result is observed on the main thread.
                Flowable logSource = Flowable.create(new HttpRequests.ResponseSource(call), BackpressureStrategy.BUFFER)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                IndexedMapper mapper = new IndexedMapper(4);
                // IndexedMapper 4 maps the result, and ApiSubscriber kind 4 handles it.
                RequestHelper.bind(context, logSource.map(mapper), source)
                        .subscribeWith(new ApiSubscriber(context, context, 4));
                return;
            }
        }
    }

    public static void loadProductDetailFor(Context context, String productId, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                // SessionObserver kind 2 receives productId along with the sales plans.
                RequestHelper.bind(context, ApiRequests.getSalesPlan(context, sessionId, productId), source)
                        .subscribeWith(new SessionObserver(context, callback, context, productId, 2));
                return;
            }
        }
    }

    public static void loadCategory(Context context, String category, LoginDialog dialog) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                // MultiObserver receives the login dialog and the category along with the
                // recommendations.
                RequestHelper.bind(context, ApiRequests.getMyRecommend(context, sessionId, category), source)
                        .subscribeWith(new MultiObserver(context, OttResponse.Code.REDIRECT_ERROR, dialog, context,
                                category));
            }
        }
    }

    public static void setDeviceUserProfile(Context context, String profileId, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                params.put("user_profile_id", profileId);
                String timestamp = ApiRequests.getTimestamp();
                params.put("stime", timestamp);
                try {
                    // chsm joins the version, session, profile id and stime before a fixed suffix,
                    // in the same order as the query.
                    params.put("chsm", Checksum.compute(
                            "2.0" + sessionId + profileId + timestamp + "ottsccautsetdeviceuserprofileid@DEVICE_PROFILE_SALT"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/auth/setDeviceUserProfileId.php", AppConfig.apiToken(),
                        params).observeOn(AndroidSchedulers.mainThread());
                ProfileIdMapper mapper = new ProfileIdMapper();
                // ProfileIdMapper maps the reply, and ProfileSelectObserver receives profileId.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new ProfileSelectObserver(callback, context, context, profileId));
                return;
            }
        }
    }

    public static void checkParentalControl(Context context, String productId, String ratingLevel,
            ResultCallback4 callback) {
        // In child mode, a product on the parental list always asks for the PIN first. Otherwise
        // level "4" content shows the "warn18_msg_dialog" warning, and everything else goes
        // straight to callback.onSuccess(""). ratingLevel must not be null.
        if (HamiActivity.isMenuMode) {
            // In child mode, an empty or null parental list goes straight to the level check.
            List list = parentalProducts;
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < parentalProducts.size(); i++) {
                    if (((ParentalProduct) parentalProducts.get(i)).getProductId().equals(productId)) {
                        PasswordDialog dialog = new PasswordDialog(context, 4);
                        dialog.password = Prefs.getString(context, "userProfileId");
                        // Every dialog's listener is ListenerStub kind 8 wrapped around callback,
                        // so after a dialog opens the caller hears the result only through that
                        // dialog.
                        dialog.listener = new ListenerStub(callback, 8);
                        dialog.show();
                        return;
                    }
                }
                if (ratingLevel.equals("4")) {
                    ConfirmDialog dialog = new ConfirmDialog(context, "warn18_msg_dialog");
                    dialog.listener = new ListenerStub(callback, 8);
                    dialog.show();
                    return;
                }
                callback.onSuccess("");
                return;
            }
            if (ratingLevel.equals("4")) {
                ConfirmDialog dialog = new ConfirmDialog(context, "warn18_msg_dialog");
                dialog.listener = new ListenerStub(callback, 8);
                dialog.show();
                return;
            }
            callback.onSuccess("");
            return;
        }
        String rating = Prefs.getString(context, "parentalRating");
        // This is the same table as schedulePreview. For example, setting "6" with level "4" asks
        // for the PIN, while setting "4" with level "6" goes on to the checks below.
        if (rating != null && !rating.isEmpty() && !rating.equals("0") && (rating.equals("2")
                && (ratingLevel.equals("2") || ratingLevel.equals("3") || ratingLevel.equals("6") || ratingLevel.equals("4"))
                || rating.equals("3") && (ratingLevel.equals("3") || ratingLevel.equals("6") || ratingLevel.equals("4"))
                || rating.equals("6") && (ratingLevel.equals("6") || ratingLevel.equals("4"))
                || rating.equals("4") && ratingLevel.equals("4"))) {
            PasswordDialog dialog = new PasswordDialog(context, 4);
            dialog.password = Prefs.getString(context, "userProfileId");
            dialog.listener = new ListenerStub(callback, 8);
            dialog.show();
            return;
        }
        // A level "4" title that passed the rating check still shows the warning before callback
        // hears anything.
        if (ratingLevel.equals("4")) {
            ConfirmDialog dialog = new ConfirmDialog(context, "warn18_msg_dialog");
            dialog.listener = new ListenerStub(callback, 8);
            dialog.show();
            return;
        }
        callback.onSuccess("");
    }

    public static void loadMyTickets(Context context, Object target) {
        StringBuilder builder = new StringBuilder();
        try {
            // The action list is built as "8,81,84" and sent as action.
            builder.append("8");
            builder.append(",");
            builder.append("81");
            builder.append(",");
            builder.append("84");
        } catch (Exception e) {}
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                String action = builder.toString();
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                params.put("action", action);
                try {
                    // chsm covers the version, the session and the action.
                    params.put("chsm",
                            Checksum.compute("2.0" + sessionId + action + "ottsccticketgetmyticket@TICKET_SALT"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/ticket/getMyTicket.php", AppConfig.apiToken(), params)
                        .observeOn(AndroidSchedulers.mainThread());
                TicketMapper mapper = new TicketMapper();
                // TicketMapper maps the tickets, and MemberTaskCallback kind 6 receives target.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new MemberTaskCallback(context, target, context, 6));
                return;
            }
        }
    }

    public static void setDeviceBind(LifecycleActivity activity, String deviceIndex, AdsController request) {
        if (activity != null && isUsable(activity)) {
            String sessionId = LoginPrefs.getSessionId(activity);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                // The device id and device index are sent, and chsm covers them in that order
                // after the session.
                String deviceId = ApiRequests.getDeviceId(activity);
                params.put("device_id", deviceId);
                params.put("device_idx", deviceIndex);
                try {
                    params.put("chsm", Checksum.compute(
                            "2.0" + sessionId + deviceId + deviceIndex + "ottscccontentauthorizationsethollywooddevice"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable source = HttpRequests.post(activity,
                        "https://service.video.example/api/content_authorization/setHollywoodDevice.php",
                        AppConfig.apiToken(), params).observeOn(AndroidSchedulers.mainThread());
                ResultMapper mapper = new ResultMapper(26);
                // ResultMapper 26 maps the reply, and MultiObserver kind 8 receives the request
                // and deviceIndex.
                RequestHelper.bind(activity, source.map(mapper), until)
                        .subscribeWith(new MultiObserver(activity, activity, request, deviceIndex, 8));
            }
        }
    }

    public static void verifyParentalPin(Context context, String profileId, String parentalPin,
            ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                String timestamp = ApiRequests.getTimestamp();
                params.put("stime", timestamp);
                // The profile id and the PIN are sent, but chsm covers only the version, session
                // and stime.
                params.put("user_profile_id", profileId);
                params.put("parental_pin", parentalPin);
                try {
                    params.put("chsm", Checksum.compute(
                            "2.0" + sessionId + timestamp + "ottsccauthcheckparentalpin@PROFILE_SALT"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/user_profile/checkParentalPin.php", AppConfig.apiToken(),
                        params).observeOn(AndroidSchedulers.mainThread());
                TaggedMapper mapper = new TaggedMapper(1);
                // TaggedMapper 1 maps the reply, and PlayingRecordRequest receives the profile id
                // and the PIN.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new PlayingRecordRequest(context, callback, context, profileId, parentalPin));
                return;
            }
        }
    }

    public static void loadOlympicMessage(LifecycleActivity activity, String query, HomePageController homePage) {
        if (activity != null && isUsable(activity)) {
            Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
            int defaultValue = ApiRequests.DEFAULT_VALUE;
            // query is appended to the path as it is, so any separator and encoding must already
            // be in it.
            Flowable source = HttpRequests.get(activity,
                    "https://api-cdn.video.example/video/getOlympicMsg.php" + query, "").observeOn(AndroidSchedulers.mainThread());
            OlympicMsgMapper mapper = new OlympicMsgMapper();
            // OlympicMsgMapper maps the message, and BundleUpdateCallback kind 2 receives the
            // page.
            RequestHelper.bind(activity, source.map(mapper), until)
                    .subscribeWith(new BundleUpdateCallback(activity, homePage, 2));
        }
    }

    public static void recordPlaybackTime(Context context, String contentId, long position) {
        Date now = Calendar.getInstance().getTime();
        // Drop records sent less than a second apart
        if (lastRecordTime == null) {
            lastRecordTime = now;
        } else {
            // Example: calls at 0 ms, 800 ms and 1,500 ms write at 0 ms and 1,500 ms. The skipped
            // call does not move lastRecordTime.
            if (now.getTime() - lastRecordTime.getTime() <= 1000L) {
                return;
            }
            lastRecordTime = now;
        }
        // The throttle has already advanced by this point, so a guest's or a null-context call
        // also holds off writes for the next second.
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                // position is passed on as given. The overload further down passes seconds.
                ApiRequests.setMyBookmark(context, sessionId, contentId, position, new SimpleCallback(5));
                return;
            }
        }
    }

    /**
     * Writes the bookmark of contentId at once (seconds from its start), unlike the throttled
     * recordPlaybackTime.
     */
    public static void saveBookmarkTime(Context context, String contentId, int seconds) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                // SimpleCallback kind 5 receives the reply, as in recordPlaybackTime.
                ApiRequests.setMyBookmark(context, sessionId, contentId, seconds, new SimpleCallback(5));
            }
        }
    }

    public static void verifyUserProfilePin(Context context, String profileId, String profilePin,
            ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                String timestamp = ApiRequests.getTimestamp();
                params.put("stime", timestamp);
                params.put("user_profile_id", profileId);
                // The profile PIN is sent, but chsm covers only the version, session and stime.
                params.put("user_profile_pin", profilePin);
                try {
                    params.put("chsm", Checksum.compute(
                            "2.0" + sessionId + timestamp + "ottsccauthcheckuserprofilepin@PROFILE_SALT"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/user_profile/checkUserProfilePin.php", AppConfig.apiToken(),
                        params).observeOn(AndroidSchedulers.mainThread());
                IndexedMapper mapper = new IndexedMapper(1);
                // IndexedMapper 1 maps the reply, and CompositeObserver kind 2 receives the
                // profile id and the PIN.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new CompositeObserver(context, callback, context, profileId, profilePin, 2));
                return;
            }
        }
    }

    public static void loadProfileCommonVod(Context context, ResultCallback4 callback) {
        if (context == null) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        // No session, parameters or token are sent.
        Flowable request = HttpRequests.get(context,
                "https://api-cdn.video.example/video/getProfileCommonVod.php", "").observeOn(AndroidSchedulers.mainThread());
        ProfileCommonVodMapper mapper = new ProfileCommonVodMapper();
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new CommonVodObserver(context, callback, context));
    }

    public static void startFavoriteAdd(LifecycleActivity activity, String productId, ResultCallback4 callback) {
        if (activity != null && isUsable(activity)) {
            String userId = LoginPrefs.getUserId(activity);
            String profileId = Prefs.getString(activity, "userProfileId");
            // A product id is also needed. ServerRequestTask kind 1 runs on a new thread;
            // removeFavorite uses kind 0.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(profileId) && !TextUtils.isEmpty(productId)) {
                new Thread(new ServerRequestTask(activity, userId, profileId, productId, callback, 1)).start();
            }
        }
    }

    public static void clearUserProfilePrefs(Context context) {
        // The values are blanked to "", not removed, and userProfileId is not among them.
        Prefs.set(context, "userProfileName", "");
        Prefs.set(context, "userProfileIconImageId", "");
        Prefs.set(context, "parentalRating", "");
        Prefs.set(context, "noChildren", "");
        Prefs.set(context, "childMode", "");
        Prefs.set(context, "parentalPin", "");
        Prefs.set(context, "userProfilePin", "");
    }

    public static void loadProfileInfo(Context context, UserProfile3 profile, ResultCallback4 callback) {
        if (context == null) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("deviceType", "4");
        // Only deviceType "4" is sent. ProfileInfoObserver receives the profile and callback.
        Flowable profileSource = HttpRequests.get(context,
                ApiRequests.buildUrl("https://api-cdn.video.example/video/getProfileInfo.php", params), "")
                .observeOn(AndroidSchedulers.mainThread());
        ProfileResponseParser mapper = new ProfileResponseParser();
        RequestHelper.bind(context, profileSource.map(mapper), source)
                .subscribeWith(new ProfileInfoObserver(context, context, profile, callback));
    }

    public static void setMessageSubscription(Context context, String targetId, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                params.put("target_type", "2");
                params.put("target_id", targetId);
                params.put("event_id", "2");
                try {
                    // chsm joins the version, session, "2", the target id and "2" before a fixed
                    // suffix, in query order.
                    params.put("chsm", Checksum.compute(
                            "2.0" + sessionId + "2" + targetId + "2ottsccmessagesetmymessagesubscription"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/message/setMyMessageSubscription.php", AppConfig.apiToken(),
                        params).observeOn(AndroidSchedulers.mainThread());
                ResponseParser2 mapper = new ResponseParser2();
                // ResponseParser2 maps the reply, and ErrorHandlingCallback receives targetId.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new ErrorHandlingCallback(context, callback, context, targetId));
                return;
            }
        }
    }

    public static void verifyPurchase(LifecycleActivity activity, Purchase purchase, String productType) {
        String sessionId = LoginPrefs.getSessionId(activity);
        if (!TextUtils.isEmpty(sessionId)) {
            String inAppProductId;
            String subscriptionId;
            // "inapp" puts the first product id in the in-app slot and "subs" puts it in the
            // subscription slot. Any other type sends both as empty. The purchase must list at
            // least one product.
            if (productType.equals("inapp")) {
                inAppProductId = (String) purchase.getProducts().get(0);
                subscriptionId = "";
            } else if (productType.equals("subs")) {
                subscriptionId = (String) purchase.getProducts().get(0);
                inAppProductId = "";
            } else {
                inAppProductId = "";
                subscriptionId = "";
            }
            if (isUsable(activity)) {
                Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                // The other order fields are empty, and the package name sent is the app's own.
                RequestHelper.bind(activity, ApiRequests.createBundleOrder(activity, sessionId, inAppProductId, "", "",
                        "", activity.getPackageName(), subscriptionId), until)
                        .subscribeWith(new MemberTaskCallback(activity, OttResponse.Code.REDIRECT_ERROR, activity, purchase));
            }
        }
    }

    public static void loadRateAppConfig(Context context) {
        if (AppUtils.isAmazonDevice(context) || context == null) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        // An empty token and an empty parameter map are posted. TaggedMapper 9 maps the config,
        // and ApiSubscriber kind 1 handles it.
        Flowable request = HttpRequests.post(context,
                "https://social.video.example/social/rate/getRateAppConfig.php", "", new LinkedHashMap<>())
                .observeOn(AndroidSchedulers.mainThread());
        TaggedMapper mapper = new TaggedMapper(9);
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new ApiSubscriber(context, context, 1));
    }

    public static void setParentalProduct(Context context, String productId, MultiTypeHandler2 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                // Only the version, the session and product_id are sent, without chsm.
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                params.put("product_id", productId);
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/personal/setMyParentalProduct.php", AppConfig.apiToken(),
                        params).observeOn(AndroidSchedulers.mainThread());
                TaggedMapper mapper = new TaggedMapper(2);
                // MemberTaskCallback kind 1 receives the MultiTypeHandler2 callback.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new MemberTaskCallback(context, callback, context, 1));
                return;
            }
        }
    }

    public static void verifyOrder(LifecycleActivity activity, String orderNo, String receipt, String signature,
            String productId, String productType) {
        String sessionId = LoginPrefs.getSessionId(activity);
        // A guest or an unusable activity sends nothing.
        if (!TextUtils.isEmpty(sessionId) && isUsable(activity)) {
            Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
            // The receipt and signature go with the order number, and the product slots are empty.
            // MultiObserver receives productId and productType.
            RequestHelper.bind(activity, ApiRequests.createBundleOrder(activity, sessionId, "", orderNo, receipt,
                    signature, activity.getPackageName(), ""), until)
                    .subscribeWith(new MultiObserver(activity, OttResponse.Code.REDIRECT_ERROR, activity, productId,
                            productType));
        }
    }

    public static void loadRecommendList(Context context, String productId, CardAdapter3 adapter) {
        if (context == null) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = new LinkedHashMap<>();
        // Only productId is sent. IndexedMapper 6 maps the list, and BundleUpdateCallback kind 5
        // receives the adapter.
        params.put("productId", productId);
        Flowable request = HttpRequests.get(context,
                ApiRequests.buildUrl("https://api-cdn.video.example/video/getRecommendListById.php", params), "")
                .observeOn(AndroidSchedulers.mainThread());
        IndexedMapper mapper = new IndexedMapper(6);
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new BundleUpdateCallback(context, adapter, 5));
    }

    public static void recordHotpointClick(Context context, String hotPointId) {
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        // The empty literal checks add nothing. The query holds the version, the action, the hot
        // point id when one is given, and the device fields.
        LinkedHashMap params = RequestHelper.params("version", "2.0", "action", "clickRecordHotpoint");
        if (!TextUtils.isEmpty("")) {
            params.put("notification_id", "");
        }
        if (!TextUtils.isEmpty(hotPointId)) {
            params.put("hot_point_id", hotPointId);
        }
        if (!TextUtils.isEmpty("")) {
            params.put("auth_login_type", "");
        }
        if (!TextUtils.isEmpty("")) {
            params.put("auth_login_id", "");
        }
        String deviceId = ApiRequests.getDeviceId(context);
        params.put("device_id", deviceId);
        params.put("device_type_id", "4");
        String deviceOs = ApiRequests.getDeviceOs();
        params.put("device_os", deviceOs);
        try {
            // hotPointId enters the checksum as given, even when it is empty or null and left out
            // of the query.
            params.put("chsm", Checksum.compute(
                    "2.0clickRecordHotpoint" + hotPointId + deviceId + "4" + deviceOs + "ottsccuserlogsetuserlog"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Flowable request = HttpRequests.post(context,
                "https://service.video.example/api/userlog/setUserLog.php", AppConfig.apiToken(), params)
                .observeOn(AndroidSchedulers.mainThread());
        IndexedParser parser = new IndexedParser(28);
        // IndexedParser 28 parses the reply, and ApiSubscriber kind 0 handles it.
        RequestHelper.bind(context, request.map(parser), source)
                .subscribeWith(new ApiSubscriber(context, context, 0));
    }

    public static void loadUserProfiles(LifecycleActivity activity, ResultCallback4 callback, Object target) {
        if (activity != null && isUsable(activity)) {
            String sessionId = LoginPrefs.getSessionId(activity);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                // CompositeObserver kind 7 receives the session id and target along with the
                // profile list.
                RequestHelper.bind(activity, ApiRequests.getUserProfileList(activity, sessionId), until)
                        .subscribeWith(new CompositeObserver(activity, callback, activity, sessionId, target, 7));
            }
        }
    }

    public static void loadProfileDetail(LifecycleActivity activity, String profileId, ResultCallback4 callback,
            Object target) {
        if (activity != null && isUsable(activity)) {
            String sessionId = LoginPrefs.getSessionId(activity);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                // ProfileDetailObserver receives callback and target along with the profile
                // detail.
                RequestHelper.bind(activity, ApiRequests.profileDetailRequest(activity, sessionId, profileId), until)
                        .subscribeWith(new ProfileDetailObserver(activity, OttResponse.Code.REDIRECT_ERROR, activity,
                                callback, target));
                return;
            }
        }
    }

    public static void loadAutoComplete(SearchActivity activity, SearchPanel panel, String... timestamps) {
        if (activity != null) {
            // Prefs.preferences is initialised with the application context because it is read
            // directly below.
            if (Prefs.preferences == null) {
                Prefs.init(activity.getApplicationContext());
            }
            boolean contains = Prefs.preferences.contains("auto_complete_update_timestamp");
            String empty = "";
            // A missing or empty stored timestamp fetches the file. A stored value of "null" also
            // falls through to the fetch at the end.
            if (!TextUtils.isEmpty(String.valueOf(
                    contains ? Prefs.preferences.getString("auto_complete_update_timestamp", "") : ""))) {
                if (Prefs.preferences == null) {
                    Prefs.init(activity.getApplicationContext());
                }
                if (!"null".equals(String.valueOf(Prefs.preferences.contains("auto_complete_update_timestamp")
                        ? Prefs.preferences.getString("auto_complete_update_timestamp", "") : empty))) {
                    // The stored value must be numeric seconds. Example: a stored 1,000,000 with a
                    // current time of 1,090,000 gives 90,000, which is over 86,400, so the file is
                    // fetched again.
                    String storedTimestamp = Prefs.getString(activity, "auto_complete_update_timestamp");
                    int defaultValue = ApiRequests.DEFAULT_VALUE;
                    // Refresh the auto-complete file once a day
                    if (Long.parseLong(String.valueOf(new DateTime().getMillis() / 1000L)) - Long.parseLong(storedTimestamp)
                            > 86400L) {
                        loadAutoCompleteFile(activity, panel, timestamps);
                        return;
                    }
                    try {
                        String data = Prefs.getString(activity, "auto_complete_date");
                        // The cached JSON becomes Keywords, and its conditions go straight to the
                        // panel.
                        panel.conditions = ((Keywords) new Gson().fromJson(data,
                                new TypeToken<Keywords>() {}.getType())).getConditions();
                        HamiApi.autoCompleteRetries = 0;
                        return;
                    } catch (Exception e) {
                        // A failed parse refetches once. A second failure in a row does nothing
                        // until a successful parse resets the counter.
                        int retries = HamiApi.autoCompleteRetries;
                        if (retries < 1) {
                            HamiApi.autoCompleteRetries = retries + 1;
                            loadAutoCompleteFile(activity, panel, timestamps);
                        }
                        return;
                    }
                }
            }
            loadAutoCompleteFile(activity, panel, timestamps);
            return;
        }
    }

    public static void loadUserProfileList(Context context, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                // ParentalObserver kind 4 receives callback along with the profile list.
                RequestHelper.bind(context, ApiRequests.getUserProfileList(context, sessionId), source)
                        .subscribeWith(new ParentalObserver(context, callback, context, 4));
                return;
            }
        }
    }

    public static void loadSearchKeywords(SearchActivity activity, SearchPanel panel) {
        if (activity == null) {
            return;
        }
        // Child mode sends subType "1", and other modes send "".
        String subType = HamiActivity.isMenuMode ? "1" : "";
        Flowable stream = HttpRequests.networkAvailability(activity);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("appVersion", AppInfo.getVersionName(activity));
        params.put("deviceType", "4");
        params.put("subType", subType);
        Flowable source = HttpRequests.get(activity,
                ApiRequests.buildUrl("https://api-cdn.video.example/video/getSearchKeyword.php", params), "")
                .observeOn(AndroidSchedulers.mainThread());
        KeywordListMapper mapper = new KeywordListMapper();
        Flowable request = source.map(mapper);
        // KeywordListMapper maps the list, and BundleUpdateCallback kind 8 receives the panel.
        RequestHelper.bind(activity, request, stream)
                .subscribeWith(new BundleUpdateCallback(activity, panel, 8));
    }

    public static void showUserProfileMsgDialog(Context context) {
        // The dialog is shown at most once per process, because this class never clears
        // userProfileDialogShown. It is also kept in userProfileDialog.
        if (context != null && !userProfileDialogShown) {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.userprofile_msg_dialog);
            // DialogKeyBlocker receives the dialog's key events, and the button's
            // DialogClickListener kind 1 receives the context and the dialog.
            dialog.setOnKeyListener(new DialogKeyBlocker());
            dialog.findViewById(R.id.userprofile_msg_button)
                    .setOnClickListener(new DialogClickListener(1, context, dialog, false));
            userProfileDialog = dialog;
            dialog.show();
            userProfileDialogShown = true;
        }
    }

    public static void createUserProfile(Context context, String profileName, String iconImageId, String parentalPin,
            String parentalRating, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                String timestamp = ApiRequests.getTimestamp();
                params.put("stime", timestamp);
                params.put("user_profile_name", profileName);
                // The profile PIN is always sent empty, and child_mode and no_children are fixed
                // at "0".
                params.put("user_profile_pin", "");
                params.put("user_profile_icon_image_id", iconImageId);
                params.put("parental_pin", parentalPin);
                params.put("parental_rating", parentalRating);
                params.put("child_mode", "0");
                params.put("no_children", "0");
                try {
                    // chsm covers only the version, session and stime.
                    params.put("chsm", Checksum.compute(
                            "2.0" + sessionId + timestamp + "ottsccauthcreateuserprofile@PROFILE_SALT"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/user_profile/createUserProfile.php", AppConfig.apiToken(),
                        params).observeOn(AndroidSchedulers.mainThread());
                ResultMapper mapper = new ResultMapper(29);
                // ResultMapper 29 maps the reply, and ProfileCreateObserver receives callback.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new ProfileCreateObserver(context, callback));
                return;
            }
        }
    }

    public static void searchVodFilter(Context context, String category, String country, String fromYear,
            String toYear, String sorting, int start, int end, Object target) {
        if (context == null) {
            return;
        }
        String sessionId = LoginPrefs.getSessionId(context);
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("version", "2.0");
        // A guest is sent as session "0", and that value also enters the checksum.
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = "0";
        }
        params.put("session_id", sessionId);
        String timestamp = ApiRequests.getTimestamp();
        params.put("stime", timestamp);
        try {
            // chsm is computed before the filters are added, and it covers only the version,
            // session and stime.
            params.put("chsm", Checksum.compute("2.0" + sessionId + timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // is_adult is put as Boolean false, and recstart and recend are put as ints, unlike the
        // string values elsewhere.
        params.put("is_adult", Boolean.FALSE);
        if (!TextUtils.isEmpty(category)) {
            params.put("category", category);
        }
        if (!TextUtils.isEmpty(country)) {
            params.put("country", country);
        }
        if (!TextUtils.isEmpty(fromYear)) {
            params.put("fromyear", fromYear);
        }
        if (!TextUtils.isEmpty(toYear)) {
            params.put("toyear", toYear);
        }
        // start and end select the result range. ApiRequestCallback receives them again together
        // with every filter.
        params.put("recstart", start);
        params.put("recend", end);
        if (!TextUtils.isEmpty(sorting)) {
            params.put("sorting", sorting);
        }
        params.put("otf", "0");
        Flowable request = HttpRequests.get(context,
                ApiRequests.buildUrl("https://service-cdn.video.example/api/keyword/searchVodFilter.php", params),
                AppConfig.apiToken()).observeOn(AndroidSchedulers.mainThread());
        VodListMapper mapper = new VodListMapper();
        RequestHelper.bind(context, request.map(mapper), source).subscribeWith(new ApiRequestCallback(
                context, target, start, category, country, fromYear, toYear, sorting, end, context));
    }

    public static void releasePlayerState() {
        // The steps run in order: release, drop the refresh task, clear the listener and surface,
        // refresh displays, and on API 23 and below release the surface. The field still holds the
        // released player afterwards, and any exception is dropped.
        try {
            HamiVideoPlayer current = HamiApi.player;
            if (current != null) {
                current.releasePlayer();
                HamiVideoPlayer stopping = HamiApi.player;
                stopping.handler.removeCallbacks(stopping.refreshTask);
                HamiVideoPlayer clearing = HamiApi.player;
                clearing.completionListener = null;
                clearing.surfaceView = null;
                clearing.refreshDisplays();
                HamiVideoPlayer releasing = HamiApi.player;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    releasing.releaseSurface();
                }
            }
        } catch (Exception e) {}
    }

    public static void removeFavorite(LifecycleActivity activity, String productId, ResultCallback4 callback) {
        if (isUsable(activity)) {
            String userId = LoginPrefs.getUserId(activity);
            String profileId = Prefs.getString(activity, "userProfileId");
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(profileId) && !TextUtils.isEmpty(productId)) {
                // ServerRequestTask kind 0 runs on a new thread and has the same needs as
                // startFavoriteAdd.
                new Thread(new ServerRequestTask(activity, userId, profileId, productId, callback, 0)).start();
            }
        }
    }

    public static void loadServerStatus(Context context, ResultCallback4 callback) {
        if (context == null) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        // A static status file is fetched without a token. IndexedMapper 8 maps it, and
        // SwitchingResponseObserver kind 0 receives callback.
        Flowable request = HttpRequests.get(context,
                "https://static.video.example/server_status.json", "").observeOn(AndroidSchedulers.mainThread());
        IndexedMapper mapper = new IndexedMapper(8);
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new SwitchingResponseObserver(context, callback, 0));
    }

    public static void loadEpgByKey(Context context, String isCT, String pgKey, String pgDate,
            ResultCallback4 callback) {
        if (context == null) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        // deviceType "4", type "1", fromNow "0" and channelVoiceType "0" are fixed. isCT, pgKey
        // and pgDate come from the caller.
        LinkedHashMap params = RequestHelper.params("deviceType", "4", "type", "1");
        params.put("fromNow", "0");
        params.put("isCT", isCT);
        params.put("pgKey", pgKey);
        params.put("pgDate", pgDate);
        params.put("channelVoiceType", "0");
        Flowable request = HttpRequests.get(context,
                ApiRequests.buildUrl("https://api-cdn.video.example/video/getEpgByKey.php", params), "")
                .observeOn(AndroidSchedulers.mainThread());
        JsonResponseParser mapper = new JsonResponseParser();
        // JsonResponseParser maps the EPG, and ToastErrorObserver receives callback.
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new ToastErrorObserver(context, callback, context));
    }

    public static void deleteMemberFavorite(MemberActivity activity, String categoryId, String productId, String title) {
        if (activity != null && isUsable(activity)) {
            String userId = LoginPrefs.getUserId(activity);
            String profileId = Prefs.getString(activity, "userProfileId");
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(profileId) && !TextUtils.isEmpty(productId)) {
                // MemberActionTask kind 0 takes productId, title and categoryId in that order,
                // while kind 1 in startFavoritesLoad takes path, productId and data.
                new Thread(new MemberActionTask(activity, userId, profileId, productId, title, categoryId, 0)).start();
            }
        }
    }

    public static void syncSystemTime(Context context, ValueCallback2 callback) {
        if (context == null) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        Flowable request = HttpRequests.get(context,
                "https://api-cdn.video.example/video/getSysTime.php", "").observeOn(AndroidSchedulers.mainThread());
        // Callers may pass a null callback. TaggedMapper 7 maps the server time, and
        // BundleUpdateCallback kind 7 receives callback as given.
        TaggedMapper mapper = new TaggedMapper(7);
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new BundleUpdateCallback(context, callback, 7));
    }

    public static void unsubscribeProduct(MemberActivity activity, String productId, String orderNo) {
        if (activity != null && isUsable(activity)) {
            String sessionId = LoginPrefs.getSessionId(activity);
            // The request goes out when either the session or the product id is non-empty, and the
            // reason is sent as "".
            if (!TextUtils.isEmpty(sessionId) || !TextUtils.isEmpty(productId)) {
                Flowable stream = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                Flowable request = ApiRequests.unsubscribe(activity, sessionId, productId, orderNo, "");
                // MemberRecordObserver kind 1 receives productId and orderNo.
                RequestHelper.bind(activity, request, stream)
                        .subscribeWith(new MemberRecordObserver(activity, activity, productId, orderNo, 1));
            }
        }
    }

    public static void deleteMessageSubscription(Context context, String sessionId, String targetId,
            ResultCallback4 callback) {
        // The session comes from the caller, not from LoginPrefs.
        if (context == null || TextUtils.isEmpty(sessionId)) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
        if (!TextUtils.isEmpty("2")) {
            params.put("target_type", "2");
        }
        if (!TextUtils.isEmpty(targetId)) {
            params.put("target_id", targetId);
        }
        if (!TextUtils.isEmpty("2")) {
            params.put("event_id", "2");
        }
        if (!TextUtils.isEmpty("")) {
            params.put("record_id", "");
        }
        try {
            // chsm joins the version, session, "2", the target id and "2" before a fixed suffix.
            params.put("chsm", Checksum.compute(
                    "2.0" + sessionId + "2" + targetId + "2ottsccmessagedeletemymessagesubscription"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Flowable request = HttpRequests.post(context,
                "https://service.video.example/api/message/deleteMyMessageSubscription.php", AppConfig.apiToken(),
                params).observeOn(AndroidSchedulers.mainThread());
        ResultMapper mapper = new ResultMapper(28);
        // ResultMapper 28 maps the reply, and CompositeObserver kind 0 receives the session and
        // the target id.
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new CompositeObserver(context, callback, context, sessionId, targetId, 0));
    }

    public static void loadMenuPage(LifecycleActivity activity, String menuId, String contentDetails,
            String sourceTitle, Object target) {
        if (isUsable(activity)) {
            // A pending preview is dropped before another page loads.
            mainHandler.removeCallbacks(previewTask);
            // Only a HamiActivity shows the progress view here.
            if (activity instanceof HamiActivity) {
                activity.findViewById(R.id.progressRelative).setVisibility(View.VISIBLE);
            }
            // The time sync and the layout request run side by side, and neither waits for the
            // other.
            syncSystemTime(activity, null);
            Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
            // The layout of menuId is requested with "new", 0 and "all". ContentLoadCallback
            // receives the title, the details, menuId and target.
            RequestHelper.bind(activity, ApiRequests.getUiLayout(activity, menuId, "new", 0, "all"), until)
                    .subscribeWith(new ContentLoadCallback(activity, activity, sourceTitle, contentDetails, menuId,
                            target));
        }
    }

    public static void unsubscribeWithReason(Context context, String productId, String orderNo, String reason,
            ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                // The reason is logged as an "unsubscribereason" event, labelled
                // productId;orderNo, before the request goes out.
                logEvent(context, "unsubscribereason", StringUtils.concat(productId, ";", orderNo), sessionId, reason);
                Flowable source = HttpRequests.networkAvailability(context);
                // ParentalObserver kind 0 receives callback along with the unsubscribe reply.
                RequestHelper.bind(context,
                        ApiRequests.unsubscribe(context, sessionId, productId, orderNo, reason), source)
                        .subscribeWith(new ParentalObserver(context, callback, context, 0));
                return;
            }
        }
    }

    public static void deleteParentalProduct(Context context, String productId, String parentalPin,
            ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                params.put("product_id", productId);
                // The parental PIN is sent without chsm.
                params.put("parental_pin", parentalPin);
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/personal/deleteMyParentalProduct.php", AppConfig.apiToken(),
                        params).observeOn(AndroidSchedulers.mainThread());
                IndexedMapper mapper = new IndexedMapper(3);
                // IndexedMapper 3 maps the reply, and ParentalObserver kind 2 receives callback.
                RequestHelper.bind(context, request.map(mapper), source)
                        .subscribeWith(new ParentalObserver(context, callback, context, 2));
                return;
            }
        }
    }

    public static void loadChildContent(Context context, String contentId, String title, String category) {
        if (context == null) {
            return;
        }
        // The time sync, the parental list (with no callback) and the child layout start together,
        // and they may finish in any order.
        syncSystemTime(context, null);
        loadParentalProducts(context, null);
        Flowable source = HttpRequests.networkAvailability(context);
        // The layout of contentId is requested as "child". MenuLoadObserver receives the id, title
        // and category.
        RequestHelper.bind(context, ApiRequests.getUiLayout(context, contentId, "", 0, "child"), source)
                .subscribeWith(new MenuLoadObserver(context, contentId, title, category, context));
    }

    public static void updateBundleOrder(LifecycleActivity activity, Purchase purchase, String orderNo) {
        JSONObject json;
        try {
            // When the purchase's JSON cannot be parsed, the token and package values are sent
            // empty.
            json = new JSONObject(purchase.getOriginalJson());
        } catch (JSONException e) {
            json = new JSONObject();
        }
        if (!bundleOrderSent) {
            // The flag is set before the session and activity checks, so a call that fails those
            // checks still blocks every later call.
            bundleOrderSent = true;
            String sessionId = LoginPrefs.getSessionId(activity);
            if (isUsable(activity) && !TextUtils.isEmpty(sessionId)) {
                Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                // The token is read from "token", then from "purchaseToken", and is "" when
                // neither is present.
                String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                String packageName = json.optString("packageName");
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                params.put("order_no", orderNo);
                params.put("authority", "GooglePlay");
                String timestamp = ApiRequests.getTimestamp();
                params.put("stime", timestamp);
                params.put("client", "VideoApp");
                params.put("google_play_token", purchaseToken);
                params.put("google_play_package_name", packageName);
                try {
                    // chsm joins the version, session, order number, "GooglePlay" and stime before
                    // a fixed suffix.
                    params.put("chsm",
                            Checksum.compute("2.0" + sessionId + orderNo + "GooglePlay" + timestamp + "hichottorder"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(activity,
                        "https://service.video.example/api/payment/updateBundleOrder.php", AppConfig.apiToken(), params)
                        .observeOn(AndroidSchedulers.mainThread());
                ResultMapper mapper = new ResultMapper(27);
                // ResultMapper 27 maps the reply, and BundleUpdateCallback receives the activity.
                RequestHelper.bind(activity, request.map(mapper), until)
                        .subscribeWith(new BundleUpdateCallback(activity, OttResponse.Code.REDIRECT_ERROR, activity));
            }
        }
    }

    public static void deletePlayingRecord(MemberActivity activity, String productId, String title) {
        if (activity != null) {
            String sessionId = LoginPrefs.getSessionId(activity);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable stream = HttpRequests.networkAvailability(activity);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = new LinkedHashMap<>();
                params.put("version", "2.0");
                if (!TextUtils.isEmpty(sessionId)) {
                    params.put("session_id", sessionId);
                }
                if (!TextUtils.isEmpty("")) {
                    params.put("record_id", "");
                }
                if (!TextUtils.isEmpty(productId)) {
                    // product_id is sent only when given, and chsm covers only the version and the
                    // session.
                    params.put("product_id", productId);
                }
                try {
                    params.put("chsm", Checksum.compute("2.0" + sessionId + "ottsccpersonaldeletemyplayingrecord"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable source = HttpRequests.post(activity,
                        "https://service.video.example/api/personal/deleteMyPlayingRecord.php", AppConfig.apiToken(),
                        params).observeOn(AndroidSchedulers.mainThread());
                TaggedMapper mapper = new TaggedMapper(4);
                Flowable request = source.map(mapper);
                // TaggedMapper 4 maps the reply, and MemberRecordObserver kind 0 receives the
                // title and productId.
                RequestHelper.bind(activity, request, stream)
                        .subscribeWith(new MemberRecordObserver(activity, activity, title, productId, 0));
                return;
            }
        }
    }

    public static void loadNewContent(LifecycleActivity activity, String contentId, Object target) {
        if (isUsable(activity)) {
            Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
            // The layout of contentId is requested with "new", 0 and "all". ChannelInfoCallback
            // receives target and contentId.
            RequestHelper.bind(activity, ApiRequests.getUiLayout(activity, contentId, "new", 0, "all"), until)
                    .subscribeWith(new ChannelInfoCallback(activity, target, activity, contentId));
        }
    }

    public static void updateUserProfile(Context context, String profileId, String profilePin, String profileName,
            String iconImageId, String parentalPin, String parentalRating, String childMode, String noChildren,
            ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                // Every field goes to ApiRequests.updateUserProfile, and AuthCallback receives
                // them all again together with callback.
                RequestHelper.bind(context, ApiRequests.updateUserProfile(context, sessionId, profileId, profilePin,
                        null, null, profileName, iconImageId, parentalPin, parentalRating, childMode, noChildren), source)
                        .subscribeWith(new AuthCallback(context, context, callback, profileId, profilePin,
                                profileName, iconImageId, parentalPin, parentalRating, childMode, noChildren));
                return;
            }
        }
    }

    public static void deleteUserProfile(Context context, String profileId, String authToken, Object dialog) {
        String sessionId = LoginPrefs.getSessionId(context);
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
        String timestamp = ApiRequests.getTimestamp();
        params.put("stime", timestamp);
        params.put("user_profile_id", profileId);
        // The empty literal check never adds user_profile_pin. auth_token is always sent.
        if (!TextUtils.isEmpty("")) {
            params.put("user_profile_pin", "");
        }
        params.put("auth_token", authToken);
        try {
            // chsm covers the version, session and stime.
            params.put("chsm",
                    Checksum.compute("2.0" + sessionId + timestamp + "ottsccauthdeleteuserprofile@PROFILE_SALT"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Flowable request = HttpRequests.post(context,
                "https://service.video.example/api/user_profile/deleteUserProfile.php", AppConfig.apiToken(), params)
                .observeOn(AndroidSchedulers.mainThread());
        TaggedMapper mapper = new TaggedMapper(0);
        // TaggedMapper 0 maps the reply, and CompositeObserver kind 1 receives the dialog, the
        // profile id and the token.
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new CompositeObserver(context, dialog, context, profileId, authToken, 1));
    }

    public static void loadProfileIconList(Context context, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap params = RequestHelper.params("version", "2.0", "session_id", sessionId);
                try {
                    // chsm covers the version, the session and a fixed suffix.
                    params.put("chsm", Checksum.compute("2.0" + sessionId + "ottsccprofileiconlist"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Flowable request = HttpRequests.post(context,
                        "https://service.video.example/api/user_profile/getUserProfileIconList.php",
                        AppConfig.apiToken(), params).observeOn(AndroidSchedulers.mainThread());
                IndexedParser parser = new IndexedParser(29);
                // IndexedParser 29 parses the icon list, and ParentalObserver kind 1 receives
                // callback.
                RequestHelper.bind(context, request.map(parser), source)
                        .subscribeWith(new ParentalObserver(context, callback, context, 1));
                return;
            }
        }
    }

    public static void loadUserProfileDetail(Context context, UserProfile3 profile, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                // The profile-update request goes out with the profile's id, and every other field
                // is "" or null. MultiObserver kind 0 receives callback and the profile.
                RequestHelper.bind(context, ApiRequests.updateUserProfile(context, sessionId,
                        profile.getUserProfileId(), "", null, null, "", null, null, "", "", ""), source)
                        .subscribeWith(new MultiObserver(context, context, callback, profile, 0));
                return;
            }
        }
    }

    public static void logEvent(Context context, String event, String category, String label, String value) {
        // DeferredRequest takes the category, label, value and event, and eventHandler runs it 100
        // ms later, so the caller never waits on the log.
        DeferredRequest request = new DeferredRequest(context, category, label, value, event);
        eventHandler.postDelayed(request, 100L);
    }

    public static void checkUserProfiles(Context context) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                // UserProfileCheckCallback receives the profile list with the context.
                RequestHelper.bind(context, ApiRequests.getUserProfileList(context, sessionId), source)
                        .subscribeWith(new UserProfileCheckCallback(context, context));
                return;
            }
        }
    }

    public static void updateUserProfileInfo(Context context, String profileId, String profileName,
            String profileIcon, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                // Only the name and icon slots are filled, and the rest are "" or null.
                // VodCallback receives the id, name and icon.
                RequestHelper.bind(context, ApiRequests.updateUserProfile(context, sessionId, profileId, "",
                        profileName, profileIcon, "", null, null, "", "", ""), source)
                        .subscribeWith(new VodCallback(context, context, callback, profileId, profileName, profileIcon));
                return;
            }
        }
    }

    public static void loadApiStaticData(MemberActivity activity, AuthorityCallback callback) {
        // No context check is made, and the request works without a session.
        Flowable stream = HttpRequests.networkAvailability(activity);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = RequestHelper.params("version", "2.0", "action", "get");
        params.put("api_name", "queryOrderHistory");
        try {
            // chsm is over a fixed string that covers the version, action and api_name that are
            // sent.
            params.put("chsm", Checksum.compute("2.0getqueryOrderHistoryottgetapistaticdata"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Flowable source = HttpRequests.get(activity,
                ApiRequests.buildUrl("https://service-cdn.video.example/api/static_data/getApiStaticData.php", params),
                AppConfig.apiToken()).observeOn(AndroidSchedulers.mainThread());
        StaticDataMapper mapper = new StaticDataMapper();
        Flowable request = source.map(mapper);
        // StaticDataMapper maps the data, and ApiStaticDataCallback receives callback.
        RequestHelper.bind(activity, request, stream)
                .subscribeWith(new ApiStaticDataCallback(activity, OttResponse.Code.REDIRECT_ERROR, callback, activity));
    }

    public static void loadProfileChoices(Context context, ResultCallback4 callback) {
        if (context != null) {
            String sessionId = LoginPrefs.getSessionId(context);
            if (!TextUtils.isEmpty(sessionId)) {
                Flowable source = HttpRequests.networkAvailability(context);
                // ResponseErrorObserver receives callback along with the profile list.
                RequestHelper.bind(context, ApiRequests.getUserProfileList(context, sessionId), source)
                        .subscribeWith(new ResponseErrorObserver(context, callback, context));
                return;
            }
        }
    }

    public static void loadAutoCompleteFile(Context context, SearchPanel panel, String... timestamps) {
        // Child mode sends subType "1", as in loadSearchKeywords.
        String subType = HamiActivity.isMenuMode ? "1" : "";
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("appVersion", AppInfo.getVersionName(context));
        params.put("deviceType", "4");
        params.put("subType", subType);
        Flowable request = HttpRequests.get(context,
                ApiRequests.buildUrl("https://api-cdn.video.example/video/getAutoCompleteFile.php", params), "")
                .observeOn(AndroidSchedulers.mainThread());
        KeywordListMapper mapper = new KeywordListMapper();
        // KeywordListMapper maps the file, and MultiObserver kind 7 receives the panel and the
        // timestamps.
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new MultiObserver(context, context, panel, timestamps, 7));
    }

    public static void loadVodByProfile(Context context, String userVod, MultiTargetHandler holder) {
        if (context == null) {
            return;
        }
        Flowable source = HttpRequests.networkAvailability(context);
        int defaultValue = ApiRequests.DEFAULT_VALUE;
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("deviceType", "4");
        // Only deviceType and userVod are sent. TaggedMapper 8 maps the reply, and
        // MemberTaskCallback kind 0 receives the holder.
        params.put("userVod", userVod);
        Flowable request = HttpRequests.get(context,
                ApiRequests.buildUrl("https://api-cdn.video.example/video/getVodByUserProfile.php", params), "")
                .observeOn(AndroidSchedulers.mainThread());
        TaggedMapper mapper = new TaggedMapper(8);
        RequestHelper.bind(context, request.map(mapper), source)
                .subscribeWith(new MemberTaskCallback(context, holder, context, 0));
    }

    /**
     * Built on the first enqueueRequest. That method's lock keeps two threads from creating two
     * queues.
     */
    private static RequestQueue requestQueue;

    public static synchronized void enqueueRequest(HamiActivity activity, String url, ResultCallback4 callback) {
        // Method references turn the callback's onSuccess and onError into Volley's listeners, and
        // Volley delivers them on the main thread.
        StringRequest request = new StringRequest(url, callback::onSuccess, callback::onError);
        // One shared queue, with its disk cache and four network threads, serves every call.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        requestQueue.add(request);
    }

    public static void startPurchaseDialog(LifecycleActivity activity, ContentBean content, String productId,
            String planId, String orderType, String orderSource, HomePageController homePage, String... extras) {
        // Child mode runs the same PIN gate as checkAndPurchase. productId must be non-null
        // whenever the parental list is non-empty.
        if (HamiActivity.isMenuMode) {
            List list = parentalProducts;
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < parentalProducts.size(); i++) {
                    if (productId.equals(((ParentalProduct) parentalProducts.get(i)).getProductId())) {
                        PasswordDialog dialog = new PasswordDialog(activity, 4);
                        dialog.password = Prefs.getString(activity, "userProfileId");
                        // The BillingPopupController itself is the PIN dialog listener and holds the same
                        // arguments that startOrderFlow would otherwise receive.
                        BillingPopupController order = new BillingPopupController();
                        // actionType holds productId, popupWindow holds planId, productId holds
                        // orderType, categoryStyle holds orderSource, and categoryId holds the
                        // extras.
                        order.activity = activity;
                        order.entrance = content;
                        order.actionType = productId;
                        order.popupWindow = planId;
                        order.productId = orderType;
                        order.categoryStyle = orderSource;
                        order.categoryId = extras;
                        dialog.listener = order;
                        dialog.show();
                        return;
                    }
                }
                // No parental match, an empty list and normal mode all go straight to
                // startOrderFlow.
                startOrderFlow(activity, content, productId, planId, orderType, orderSource, extras);
                return;
            }
            startOrderFlow(activity, content, productId, planId, orderType, orderSource, extras);
            return;
        }
        startOrderFlow(activity, content, productId, planId, orderType, orderSource, extras);
    }

    // The card or channel last chosen for play, read once by the play events of AdsController.
    public static ContentBean pendingProduct;
    public static ContentBean selectedProduct;
    // Counts the playing sessions since the last playback start.
    public static int sessionCount;

    /**
     * The tracking call of the cards, menus and players: the same event as logEvent, with the
     * label before the category.
     */
    public static void postDelayedTracking(Context context, String event, String label, String category, String value) {
        logEvent(context, event, category, label, value);
    }

    // The main menu's filter-tag answer (FilterTagCallback) kept for the search result cards.
    public static String filterTagImage;
    public static String filterTagProductId;
    public static String allProductIds;

    // The sales plans of the product being bought, as getSalesPlanByProductId answered them.
    public static List productList;
    // The purchase popup on screen, closed when an order is confirmed.
    public static BillingPopupController billingPopupController;

    /**
     * Loads the sales plans of a product; SalesPlanCallback2 keeps them in productList and then
     * opens the purchase popup through loadNotification.
     */
    public static void loadRecordList(LifecycleActivity activity, String productId, BillingInfo request, Object listener) {
        // Only the activity is checked, so the session may be empty.
        if (activity == null || !isUsable(activity)) {
            return;
        }
        String sessionId = LoginPrefs.getSessionId(activity);
        Flowable source = HttpRequests.networkAvailability(activity);
        // SalesPlanCallback2 receives the request and the listener.
        RequestHelper.bind(activity, ApiRequests.getSalesPlan(activity, sessionId, productId), source)
                .subscribeWith(new SalesPlanCallback2(activity, null, activity, request, listener));
    }

    /**
     * Opens the purchase popup for the request, titled with the product of its first sales plan.
     * Without sales plans nothing can be bought, and the user is told so.
     */
    public static void loadNotification(LifecycleActivity activity, BillingInfo request, Object listener) {
        if (activity == null || !isUsable(activity)) {
            return;
        }
        List plans = productList;
        if (plans == null || plans.isEmpty()) {
            ToastHelper.makeText(1, activity, "目前沒有可購買的方案").show();
            return;
        }
        BillingPopupController popup = new BillingPopupController(activity, request, listener);
        // The first plan's product names the popup. A null product or a null name falls back to
        // request.title.
        Product product = ((ProductOrderInfo) plans.get(0)).getProductInfo();
        popup.setTitle(product != null && product.getName() != null ? product.getName() : request.title);
        billingPopupController = popup;
        popup.showPopup();
        // 方法一, the phone's payment: an order QR token's subscribe page, counted down while the popup shows
        notifier = new unnamed.PaymentQrTimer(popup, product != null ? product.getId() : "");
        // The QR token request starts after the popup shows. The PaymentQrTimer is both the stored
        // notifier and the callback that receives the token.
        loadEpgList(activity, (unnamed.PaymentQrTimer) notifier);
    }

    // What runs while a payment popup is up; DismissListener switches it off when the popup closes.
    public static Notifier notifier;

    /**
     * The member's favourites of a category path, asked for on their own thread (startFavoritesLoad,
     * MemberActionTask 1): ProductLoadTask then marks them on the screen. data says where: the page's
     * card types ("18,1002"), a favourites row (CardAdapter3) or the live player's channel list. A
     * guest sends nothing.
     */
    public static void loadFavorites(BaseActivity activity, String path, String productId, Object data) {
        // activity must be a LifecycleActivity, or the cast throws.
        startFavoritesLoad((LifecycleActivity) activity, path, productId, data);
    }

    /**
     * Buys a price card's plan through Google Play (the order kept in playerCache while the user
     * added a Google account): the billing client asks Play for the plan's product of its type
     * ("inapp" or "subs") and launches its purchase flow.
     */
    public static void sendPlaybackLog(LifecycleActivity activity, String salesPlanId, String voucherId, List categories,
            String googleProductId, String productType) {
        if (activity == null || TextUtils.isEmpty(googleProductId)) {
            return;
        }
        // Each purchase ends the old billing connection and builds a new client.
        initBillingClient(activity);
        // BillingSetupListener receives the Google product id and type, and starts the purchase
        // once the connection is set up.
        billingClient.startConnection(new BillingSetupListener(activity, googleProductId, productType));
    }

    // The names the screens call these requests by (each is the method it calls).
    public static final Handler handler = mainHandler;

    public static void detectAudioFormat(LifecycleActivity activity, VideoView videoView) {
        // With a non-null videoView this also rebuilds the player, not only the AC-3 check.
        initPlayer(activity, videoView);
    }

    public static void releasePlayer() {
        // The player field keeps pointing at the released instance.
        releasePlayerState();
    }

    public static void fetchAndPlayVod(LifecycleActivity activity, String contentId, String vodType,
            HomePageController homePage, String where, String category) {
        // Members go through an authorization query first, and guests open the player directly.
        playVodWithAuthorization(activity, contentId, vodType, homePage, where, category);
    }

    public static void openProductPage(LifecycleActivity activity, String contentId, String vodType,
            HomePageController homePage, String where, String category) {
        // This follows the same path as fetchAndPlayVod.
        playVodWithAuthorization(activity, contentId, vodType, homePage, where, category);
    }

    public static void openPlayingRecord(LifecycleActivity activity, String productId, String contentId,
            HomePageController homePage, String vodType, String category) {
        // Members read the bookmark first. Guests open the player only when a category is given.
        loadVodAuthorization(activity, productId, contentId, homePage, vodType, category);
    }

    public static void openWithoutRecord(HomePageController homePage, LifecycleActivity activity, String vodType,
            String where, String category) {
        // The info panel is reset before the player opens.
        openVodPlayer(homePage, activity, vodType, where, category);
    }

    public static void loadVodDetail(HomePageController homePage, LifecycleActivity activity, String contentId,
            String vodType, String category) {
        playVodInfo(homePage, activity, contentId, vodType, category);
    }

    public static void fetchBookmark(Context context, String contentId, String productId, ResultCallback4 callback) {
        loadBookmark(context, contentId, productId, callback);
    }

    public static void loadContentStatus(Context context, String contentPk, ResultCallback4 callback) {
        queryContentStatus(context, contentPk, callback);
    }

    public static void reloadLiveChannel(LifecycleActivity activity, String category, boolean switching, String title,
            Object target) {
        loadLiveChannel(activity, category, switching, title, target);
    }

    public static void handleSessionExpired(Context context) {
        // Other contexts are ignored, and the dialog shows at most once per process.
        if (context instanceof LifecycleActivity) {
            showExpiredDialog((LifecycleActivity) context);
        }
    }

    public static void loadChannelCached(LifecycleActivity activity, String channelId, String title, int index,
            ContentBean content) {
        loadPlayUrl(activity, channelId, title, index, content);
    }

    public static void requestPlay(LifecycleActivity activity, String channelId, String title, int index,
            ContentBean content) {
        loadPlayUrl(activity, channelId, title, index, content);
    }

    public static void startPlayback(long startPosition, ContentUrl info) {
        // Playback actually starts only while playbackStarted is true. Otherwise only the URL is
        // stored.
        playMedia(startPosition, info);
    }

    public static void loadChildProfile(Context context, String contentId, String title, String category) {
        loadChildContent(context, contentId, title, category);
    }

    public static void loadContentList(Context context, HomePageController homePage, CardAdapter3 adapter) {
        loadRecommendedVods(context, homePage, adapter);
    }

    /** The kids menu's page after the menu (ResolutionMenuCallback; ApiSubscriber 3's retry): the authorisation, then the page. */
    public static void loadHistoryPage(Context context) {
        refreshAuthorization(context);
    }

    public static void loadMessageSubscription(Context context, ResultCallback4 callback) {
        loadMessageSubscriptions(context, callback);
    }

    public static void loadNewVodPage(Context context, CardAdapter3 adapter, int position) {
        loadCategoryList(context, adapter, position);
    }

    public static void loadSingleVodList(Context context, String productId, CardAdapter3 adapter) {
        loadMovieList(context, productId, adapter);
    }

    public static void loadRecommendations(Context context, String productId, CardAdapter3 adapter) {
        loadRecommendList(context, productId, adapter);
    }

    public static void loadRowData(Context context, String productId, CardAdapter3 adapter) {
        loadRecommendList(context, productId, adapter);
    }

    public static void loadOrderHistory(MemberActivity activity, String salesType) {
        queryOrderHistory(activity, salesType);
    }

    /** The member's authorised products among productId (comma-joined ids): target hears their list (checkProductAuthorization). */
    public static void loadProductList(LifecycleActivity activity, String productId, Object target) {
        // target must be a ResultCallback4, or the cast throws.
        checkProductAuthorization(activity, productId, (ResultCallback4) target);
    }

    public static void loadRegionContent(Context context, ResultCallback4 callback) {
        // Accounts outside allowedRegions ask with an empty region.
        loadMenu(context, callback);
    }

    public static void loadTrendingList(Context context, String groupName, String trendingKeyword, String limit,
            ResultCallback4 callback) {
        loadMessageTagList(context, groupName, trendingKeyword, limit, callback);
    }

    public static void loadVodCategory(Context context, String type, String category, ResultCallback4 callback) {
        loadCategoryVods(context, type, category, callback);
    }

    public static void loadWatchHistory(LifecycleActivity activity, int mode, ResultListener2 callback) {
        checkAuthorization(activity, mode, callback);
    }

    public static void resetNavigation(LifecycleActivity activity, int mode, ResultListener2 callback) {
        reloadMenu(activity, mode, callback);
    }

    public static void refreshLogin(Context context, Object callback) {
        checkSessionStatus(context, callback);
    }

    public static void refreshSession(Context context, ResultCallback4 callback) {
        checkSessionStatus(context, callback);
    }

    public static void setHollywoodDevice(LifecycleActivity activity, String deviceIndex, AdsController request) {
        setDeviceBind(activity, deviceIndex, request);
    }

    public static void handlePlayLimit(LifecycleActivity activity, AdsController request) {
        loadHollywoodDevice(activity, request);
    }

    public static void loadHollywoodCopyright(LifecycleActivity activity, BoundDevice.DeviceBuilder listener,
            AdsController request) {
        loadHollywoodCopywrite(activity, listener, request);
    }

    public static void addFavorite(LifecycleActivity activity, String productId, ResultCallback4 callback) {
        startFavoriteAdd(activity, productId, callback);
    }

    public static void fetchFavoriteCategories(Activity activity, ResultCallback4 callback) {
        loadFavoriteCategories(activity, callback);
    }

    public static void updateOwnedProducts(Context context, List products) {
        updateAuthorizedProducts(context, products);
    }

    public static void schedulePreviewOnFocus(LifecycleActivity activity, ContentBean content, int playMode,
            int screenType, Object target, Object... extras) {
        schedulePreview(activity, content, playMode, screenType, target, extras);
    }

    /**
     * Polls the order QR token of a phone subscription (checkOrderQRToken): the callback hears its
     * status, or the error while the order is not finished.
     */
    public static void fetchUserStatus(Context context, String qrToken, ResultCallback4 callback) {
        String sessionId = LoginPrefs.getSessionId(context);
        // A guest sends nothing. SessionObserver kind 5 receives the token.
        if (context != null && !TextUtils.isEmpty(sessionId)) {
            RequestHelper.bind(context, ApiRequests.checkOrderQrToken(context, sessionId, qrToken),
                    HttpRequests.networkAvailability(context)).subscribeWith(new SessionObserver(context, callback, context, qrToken, 5));
        }
    }

    /**
     * True once the schedule's start ("yyyy-MM-dd HH:mm:ss", device time zone) has passed; a
     * missing or unreadable time is not within the schedule.
     */
    public static boolean isWithinSchedule(String startTime) {
        try {
            // The time is parsed in the device's default time zone. A start one minute ago gives
            // true, one minute ahead gives false, and null or a bad format gives false.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime).getTime() <= System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The retry of the home page's recommended row after a renewed session (Callback kind 4).
     */
    public static void reloadRecommendedRow(Context context, HomePageController homePage, CardAdapter3 adapter) {
        loadRecommendedVods(context, homePage, adapter);
    }

    /**
     * The retry of the tickets list after a renewed session (Callback kind 7).
     */
    public static void reloadMyTickets(Context context, Object target) {
        loadMyTickets(context, target);
    }

    /** Hides the loading circle of the screen the player plays on (StateHolder's play URL errors). */
    public static void dismissLoading() {
        if (player != null && player.activity != null) {
            // INVISIBLE keeps the view's layout space.
            View progress = player.activity.findViewById(R.id.progressRelative);
            if (progress != null) {
                progress.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The playing position of contentId as the VOD player leaves, pauses or switches it: the
     * player's position in seconds goes to the throttled bookmark write. The title and product are
     * the caller's context only. A released player (leaving the detail page after playback) has no
     * position to record, so it does not overwrite the bookmark.
     */
    public static void recordPlaybackTime(Context context, String contentId, String title, String productId) {
        // Example: 125,900 ms becomes 125 seconds. A position of 0 or an empty contentId writes
        // nothing, and every write goes through the one-second throttle.
        if (player != null && player.getPositionMillis() > 0L && !TextUtils.isEmpty(contentId)) {
            recordPlaybackTime(context, contentId, player.getPositionMillis() / 1000L);
        }
    }

    /**
     * The media keys' name for recordPlaybackTime (the position of the title being paused).
     */
    public static void recordPausedPosition(Context context, String contentId, String title, String productId) {
        recordPlaybackTime(context, contentId, title, productId);
    }

    /**
     * The subscribe page of the title that the VOD player shows (tvsubscribe.do), for the
     * subscription popup's web view.
     */
    public static String buildSubscriptionUrl(PlayerActivityVod activity, String productGroupType) {
        VodInfo2 vodInfo = activity.vodInfo;
        // A VOD player without info gives null.
        if (vodInfo == null) {
            return null;
        }
        // The subscribe URL carries the session, product, content, category, group type and login
        // account, and the other slots are "".
        return ApiRequests.getSubscribeUrl(LoginPrefs.getSessionId(activity), vodInfo.productId, "",
                vodInfo.contentId, vodInfo.categoryId, productGroupType, "", LoginPrefs.getLoginAccount(activity), "");
    }

    /**
     * Opens the VOD title that was left pending for a sign-in (VodInfoArea.startPlayback): its
     * bookmark is read and the player opens on it.
     */
    public static void resumePendingAction(LifecycleActivity activity, String contentId, String category,
            String productId) {
        // The home page comes from HamiActivity.instance when it is present. vodType is sent as
        // "".
        loadVodAuthorization(activity, productId, contentId, HamiActivity.instance == null ? null
                : HamiActivity.instance.pageState, "", category);
    }

    /**
     * Opens the VOD player on the title once its authorization is found (BookmarkCallback).
     */
    public static void playVodIfAvailable(BaseActivity activity, VodInfo vodInfo, String vodType,
            HomePageController homePage, String where, String category) {
        // Activities of other types do nothing.
        if (activity instanceof LifecycleActivity) {
            openVodPlayer(homePage, (LifecycleActivity) activity, vodType, where, category);
        }
    }

    /**
     * Logs the priorities of the title whose page opens (VodCallback).
     */
    public static void recordProductPriority(Context context, String priority, String globalPriority, String name,
            String productId) {
        // Example: priority "3" and global "10" give the label "3|10". productId is the category
        // and name is the value.
        logEvent(context, "TV_Product_Priority", productId, priority + "|" + globalPriority, name);
    }

    /**
     * Queries the authorization of the related products (comma-joined ids) before the VOD player
     * opens on a "continue" card; the callback hears the authorized ones.
     */
    public static void prepareProducts(LifecycleActivity activity, String productIds, ResultCallback4 callback) {
        String sessionId = LoginPrefs.getSessionId(activity);
        // A guest or an empty id list calls callback.onError(null) at once, so callback must be
        // non-null.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(productIds)) {
            callback.onError(null);
            return;
        }
        Flowable source = HttpRequests.networkAvailability(activity);
        // MultiObserver kind 0 receives callback and the ids.
        RequestHelper.bind(activity, ApiRequests.queryAuthorization(activity, sessionId, productIds, ""), source)
                .subscribeWith(new MultiObserver(activity, activity, callback, productIds, 0));
    }

    /**
     * The cards of a type-30 section (HomeDataListener): the UI layout of the section's moreId,
     * answered to the callback.
     */
    public static void fetchMore(unnamed.ActivityHost activity, String moreId, ResultCallback4 callback) {
        if (isUsable(activity)) {
            // Unlike most activity calls, the network stream here is not composed with
            // asObservable.
            Flowable until = HttpRequests.networkAvailability(activity);
            RequestHelper.bind(activity, ApiRequests.getUiLayout(activity, moreId, "new", 0, "all"), until)
                    .subscribeWith(new ResponseHandler(activity, callback, 0));
        }
    }

    /**
     * Ends a card's preview (VideoCardHolder): the shared player is released.
     */
    public static void stopPreview() {
        releasePlayerState();
    }

    /**
     * The order QR token of a phone subscription (createOrderQRToken), asked from the VOD player's
     * "not subscribed" dialogs (ClickHandler 11, SubscriptionConfirmListener) and the purchase popup
     * (PaymentQrTimer): the callback draws the QR that the phone scans.
     */
    public static void loadEpgList(LifecycleActivity activity, final ValueCallback2 callback) {
        String sessionId = LoginPrefs.getSessionId(activity);
        // A guest or an unusable activity sends nothing, and callback is not called.
        if (activity == null || !isUsable(activity) || TextUtils.isEmpty(sessionId)) {
            return;
        }
        Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
        RequestHelper.bind(activity, ApiRequests.createOrderQrToken(activity, sessionId), until)
                .subscribeWith(new ApiCallback(activity, "createOrderQRToken", null) {
                    @Override
                    public void onSuccess(Object value) {
                        callback.onValue(value);
                    }
                });
    }

    /**
     * A favourite channel's now/next programme (getEpgLite, DelayedTask2 kind 0), asked delayMillis
     * later so that a page of channels does not ask all at once (ProductLoadTask).
     */
    public static void postDelayedChannel(BaseActivity activity, unnamed.ContentRef channel, int delayMillis) {
        // No usability check is made, unlike the PlayerActivityCh overload. DelayedTask2 kind 0
        // runs delayMillis later on mainHandler.
        mainHandler.postDelayed(new unnamed.DelayedTask2(channel, 0, activity, 0), delayMillis);
    }
}
