/*
 * Keeps one SharedPreferences object per login id and offers typed reads and writes on it. The
 * same class also acts as a request callback whose typeId selects which flow it serves.
 * getPreferences caches one static instance built by the Context constructor, which stores the
 * preferences in primary and the login id in secondary, and it rebuilds that instance whenever the
 * current login id differs. getBoolean, getString and put all go through that cache. As a
 * callback, onSuccess and onError cast primary and secondary according to typeId: 2 for play
 * requests, 20 for a QR code dialog, 23 for content status checks, and any other value for a card
 * adapter opening a video.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.bufferadapter.VodInfoAreaPlayStatus;
import com.galvonex.hamivideoframework.exception.ResponseException;
import com.galvonex.hamivideoframework.model.OttResponse.Code;

import hami.androidtv.R;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;

/**
 * The per-login settings store (getPreferences and its helpers), and the result callback of
 * several requests: typeId picks the branch, and primary and secondary hold what that branch
 * casts them to.
 */
public final class StateHolder implements ResultCallback4 {

    /**
     * Cached preferences holder shared by every caller of getPreferences. It is replaced inside
     * the synchronized getPreferences, and volatile makes the replacement visible to other
     * threads.
     */
    public static volatile StateHolder instance;

    // Selects which of the roles below this instance plays.
    public final int typeId;

    /**
     * In the preferences instance this holds the SharedPreferences. In callback instances it holds
     * the first object cast per typeId, for example the play request for typeId 2.
     */
    public Object primary;

    /**
     * In the preferences instance built from a Context this holds the login id the file was opened
     * for, with a null id stored as the empty string. In callback instances it holds the second
     * object cast per typeId.
     */
    public Object secondary;

    /**
     * Reads a flag from the current login's preferences with a per-key default. Only
     * auto_play_preview defaults to true; the other named keys and any unknown key default to
     * false. The default applies only while the key has never been stored.
     */
    public static boolean getBoolean(final Context context, final String key) {
        boolean defaultValue;
        switch (key) {
            case "auto_play_preview":
                defaultValue = true;
                break;
            case "first_show_18_warning":
            case "hide_restricted":
            case "auto_skip":
            case "restricted_password":
            default:
                defaultValue = false;
                break;
        }
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    // Preferences are stored per login id; the cached instance is replaced when the id changes.
    public static synchronized SharedPreferences getPreferences(final Context context) {
        // If getLoginId returns null, equals is false against any cached id, so a new instance is
        // built on every call until an id exists. The cache is also rebuilt whenever the login id
        // changes.
        if (instance == null || !((String) instance.secondary).equals(LoginPrefs.getLoginId(context))) {
            instance = new StateHolder(context);
        }
        // The cast holds for instances created here, because the Context constructor always puts
        // the SharedPreferences in primary.
        return (SharedPreferences) instance.primary;
    }

    /**
     * Returns defaultValue when the key is absent for the current login.
     */
    public static String getString(final Context context, final String key, final String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    /**
     * Writes asynchronously through apply, opening a new editor for each call. Only Boolean,
     * String and Integer values are stored; any other type, including null or a Long, writes
     * nothing.
     */
    public static void put(final Context context, final String key, final Object value) {
        if (value instanceof Boolean) {
            getPreferences(context).edit().putBoolean(key, (Boolean) value).apply();
            return;
        }
        if (value instanceof String) {
            getPreferences(context).edit().putString(key, (String) value).apply();
            return;
        }
        if (value instanceof Integer) {
            getPreferences(context).edit().putInt(key, (Integer) value).apply();
        }
    }

    /**
     * Dispatches on typeId, and the expected type of result depends on the branch. A wrong cast
     * outside a try block throws to the caller.
     */
    @Override
    public void onSuccess(final Object result) {
        final int typeId = this.typeId;
        int index = 0;
        switch (typeId) {
            // typeId 2: the result is the content URL for the play request held in primary, which
            // then loads ads for it.
            case 2: {
                ((AdsController) this.primary).loadAds((ContentUrl) result);
                return;
            }
            case 20: {
                // The same handler is given to the new dialog's show and dismiss listeners.
                // onError for this typeId clears all of its pending callbacks.
                final Handler handler = (Handler) this.primary;
                final Dialog loginDialog = (ConfirmDialog) ((ClickHandler) this.secondary).owner;
                try {
                    // The first dialog is dismissed before anything is parsed. If parsing below
                    // throws, the outer catch only logs, and no dialog is left on screen.
                    loginDialog.dismiss();
                    final QrTokenInfo token = (QrTokenInfo) result;
                    // The retry period arrives as text in seconds, so "5" becomes 5000 ms. A
                    // non-numeric period or expire time throws NumberFormatException, which the
                    // outer catch handles.
                    final int retryPeriodMs = Integer.parseInt(token.getRetryPeriod()) * 1000;
                    final long expireTime = Long.parseLong(token.getExpireTime());
                    final Dialog dialog = new Dialog(loginDialog.getContext());
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_qrcode_delete);
                    final String qrToken = token.getQRToken();
                    final StringBuilder builder = new StringBuilder();
                    try {
                        // If encoding fails, nothing is appended to the builder, so the QR bitmap
                        // is built from an empty text.
                        final String encodedToken = URLEncoder.encode(qrToken, "utf-8");
                        builder.append("https://video.example/app/tvlogin.do");
                        builder.append("?qrtoken=");
                        builder.append(encodedToken);
                    }
                    catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                    final String url = builder.toString();
                    ((ImageView) dialog.findViewById(R.id.qrcode_delete_imageView)).setImageBitmap(AppUtils.createQrBitmap(url));
                    final TextView timeView = (TextView) dialog.findViewById(R.id.qrcode_time_textView);
                    // Dismissing the dialog notifies the handler through its listener. The show
                    // listener receives the expiry time, the time text view, the token, the dialog
                    // and the retry period, so its work starts only once the dialog is visible.
                    dialog.setOnDismissListener(new HandlerDismissListener(handler, 0));
                    dialog.setOnShowListener(new DialogShowListener(this, handler, expireTime, timeView, token, dialog, retryPeriodMs, 0));
                    dialog.show();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 23: {
                // typeId 23: primary wraps the VOD player and secondary is the content id whose
                // status is checked.
                final PlayerActivityVod playerActivityVod = (PlayerActivityVod) ((ActivityHolder) this.primary).activity;
                try {
                    final ContentStatusInfo[] statuses = (ContentStatusInfo[]) result;
                    final int length = statuses.length;
                    for (; index < length; index++) {
                        final ContentStatusInfo status = statuses[index];
                        // Only the first status with a matching content id is used. If none
                        // matches, the loop ends and the player is left unchanged.
                        if (status.getContentId().equals((String) this.secondary)) {
                            // Status "1" resets the player, sets the current program from the
                            // player's info and starts playback. Any other status sets
                            // purchaseRequired, shows the info area if it is hidden and hides a
                            // visible loading view.
                            if (status.getStatus().equals("1")) {
                                playerActivityVod.resetPlayer();
                                HamiApi.currentProgram = playerActivityVod.vodInfo.program;
                                playerActivityVod.startPlayback();
                                return;
                            }
                            playerActivityVod.purchaseRequired = true;
                            final VodInfoArea infoArea = playerActivityVod.infoArea;
                            if (infoArea != null && !infoArea.shown) {
                                playerActivityVod.showInfoArea();
                            }
                            final View loadingView = playerActivityVod.loadingView;
                            if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                                playerActivityVod.loadingView.setVisibility(View.INVISIBLE);
                            }
                            return;
                        }
                    }
                    return;
                }
                catch (Exception ex) {
                    // A null or mistyped result, or a status with a null content id or status,
                    // ends here and leaves the player through onBackPressed.
                    playerActivityVod.onBackPressed();
                }
                return;
            }
            // Any other typeId: primary is the content bean and secondary the card adapter. The
            // adapter's busy flag is cleared on both paths.
            default: {
                final String contentId = ((ContentBean) this.primary).thatContentId;
                // A null or empty content id shows a toast instead of starting playback.
                if (contentId == null || "".equals(contentId)) {
                    ToastHelper.makeText(0, ((CardAdapter3) this.secondary).activity, "\u5167\u5bb9ID\u8cc7\u8a0a\u6b20\u7f3a").show();
                    ((CardAdapter3) this.secondary).busy = false;
                }
                else {
                    // Starts the VOD player for a result with request code 1, passing the content
                    // id, the title and play type "3".
                    final Intent intent = new Intent(((CardAdapter3) this.secondary).activity, PlayerActivityVod.class);
                    intent.putExtra("mContentId", ((ContentBean) this.primary).thatContentId);
                    intent.putExtra("programName", ((ContentBean) this.primary).thatTitle1);
                    intent.putExtra("playType", "3");
                    ((CardAdapter3) this.secondary).activity.startActivityForResult(intent, 1);
                    ((CardAdapter3) this.secondary).busy = false;
                }
                return;
            }
        }
    }

    /**
     * Error handling per typeId, where result is the failure object and normally a Throwable.
     */
    @Override
    public void onError(final Object result) {
        switch (this.typeId) {
            // typeId 2: secondary is the activity used for the early session check, and primary is
            // the play request.
            case 2: {
                final BaseActivity callbackActivity = (BaseActivity) this.secondary;
                if (result instanceof ResponseException) {
                    final String code = ((ResponseException) result).errorCode;
                    if (code != null) {
                        // Codes containing -007 or -010 trigger session expiry here. For
                        // "06001-007" and "06001-010" the switch below also maps them to types 2
                        // and 3, which call handleSessionExpired again on the request's own
                        // activity.
                        if (code.contains("-007")) {
                            HamiApi.handleSessionExpired(callbackActivity);
                        }
                        else if (code.contains("-010")) {
                            HamiApi.handleSessionExpired(callbackActivity);
                        }
                    }
                }
                final AdsController request = (AdsController) this.primary;
                final Throwable error = (Throwable) result;
                final ContentBean program = request.playInfo;
                final int playMode = request.mode;
                // This holds the request's channelId, so the retry calls below pass the same value
                // twice.
                final String contentId = request.channelId;
                final LifecycleActivity activity = (LifecycleActivity) request.activity;
                // An error with no message is ignored entirely, so the message is non-null in
                // every branch below.
                if (error != null && error.getMessage() != null) {
                    final boolean isVod = activity instanceof PlayerActivityVod;
                    // 8 is the starting type. It survives only for code "06001-106", whose case is
                    // empty, and every other code overwrites it.
                    int errorType = 8;
                    if (isVod) {
                        final PlayerActivityVod vodActivity = (PlayerActivityVod) activity;
                        final String message = error.getMessage();
                        final VodInfoArea infoArea = vodActivity.infoArea;
                        // Runs for any VOD error before the code switch. When the message contains
                        // one fixed text and the action label lacks another, the area switches to
                        // the purchase state. Loading stops whenever the info area and its views
                        // exist.
                        if (infoArea != null && infoArea.views != null) {
                            if (message != null && message.contains("\u60a8\u5c1a\u672a\u8cfc\u8cb7\u7522\u54c1")
                                    && !vodActivity.infoArea.views.actionText.getText().toString().contains("\u79df\u501f")) {
                                final VodInfoArea area = vodActivity.infoArea;
                                area.views.actionText.setText("\u8cfc\u8cb7");
                                area.views.trialView.setVisibility(View.GONE);
                                area.views.focusView.setNextFocusLeftId(R.id.playLinear);
                                area.views.badgeView.setVisibility(View.INVISIBLE);
                                area.playStatus = VodInfoAreaPlayStatus.PURCHASE;
                            }
                            vodActivity.stopLoading();
                            vodActivity.findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
                        }
                    }
                    if (error instanceof ResponseException) {
                        final ResponseException responseError = (ResponseException) error;
                        // Compares this window's width with the display width. Equal values mean
                        // the window spans the whole display, and types 0, 9 and 12 act only in
                        // that case.
                        final int width = activity.getWindow().getDecorView().getWidth();
                        final DisplayMetrics metrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        final String code = responseError.errorCode == null ? "" : responseError.errorCode;
                        // A ResponseException without a code is treated as an unknown code.
                        code.getClass();
                        // Maps the 26 known codes to types 0 to 25 in switch order; for example
                        // "06001-107" gives 9 and "06001-997" gives 25. Any other code, including
                        // the empty one, gives -1 and reaches the default branch.
                        switch (code) {
                            case "06001-002":
                                errorType = 0;
                                break;
                            case "06001-003":
                                errorType = 1;
                                break;
                            case "06001-007":
                                errorType = 2;
                                break;
                            case "06001-010":
                                errorType = 3;
                                break;
                            case "06001-102":
                                errorType = 4;
                                break;
                            case "06001-103":
                                errorType = 5;
                                break;
                            case "06001-104":
                                errorType = 6;
                                break;
                            case "06001-105":
                                errorType = 7;
                                break;
                            case "06001-106":
                                break;
                            case "06001-107":
                                errorType = 9;
                                break;
                            case "06001-108":
                                errorType = 10;
                                break;
                            case "06001-109":
                                errorType = 11;
                                break;
                            case "06001-110":
                                errorType = 12;
                                break;
                            case "06001-111":
                                errorType = 13;
                                break;
                            case "06001-112":
                                errorType = 14;
                                break;
                            case "06001-113":
                                errorType = 15;
                                break;
                            case "06001-114":
                                errorType = 16;
                                break;
                            case "06001-115":
                                errorType = 17;
                                break;
                            case "06001-116":
                                errorType = 18;
                                break;
                            case "06001-117":
                                errorType = 19;
                                break;
                            case "06001-118":
                                errorType = 20;
                                break;
                            case "06001-119":
                                errorType = 21;
                                break;
                            case "06001-120":
                                errorType = 22;
                                break;
                            case "06001-121":
                                errorType = 23;
                                break;
                            case "06001-122":
                                errorType = 24;
                                break;
                            case "06001-997":
                                errorType = 25;
                                break;
                            default:
                                errorType = -1;
                                break;
                        }
                        switch (errorType) {
                            case 0:
                                // Only a full-width window shows the toast and finishes; otherwise
                                // this error has no visible effect.
                                if (width == metrics.widthPixels) {
                                    ToastHelper.makeText(1, activity, "\u6aa2\u67e5\u78bc\u6216\u53c3\u6578\u932f\u8aa4\u3002").show();
                                    activity.finish();
                                }
                                break;
                            case 1:
                            case 5:
                                // Types 1 and 5 refresh the session and then retry through
                                // RetryAction mode 0.
                                HamiApi.refreshSession(activity, new RetryAction(request, 0));
                                break;
                            case 2:
                            case 3:
                                HamiApi.handleSessionExpired(activity);
                                break;
                            case 4:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                            case 13:
                                // Shows the server message. Only a VOD player is closed; a channel
                                // player stays open.
                                ToastHelper.makeText(1, activity, responseError.getMessage()).show();
                                if (activity instanceof PlayerActivityVod) {
                                    activity.finish();
                                }
                                break;
                            case 9:
                                // Type 9 splits on login state. When logged in, a full-width VOD
                                // player gets a subscription dialog and a channel player gets a
                                // hint and keeps the request.
                                if (HamiApi.isLoggedIn(activity)) {
                                    if (activity instanceof PlayerActivityVod) {
                                        final PlayerActivityVod vodPlayer = (PlayerActivityVod) activity;
                                        if (width == metrics.widthPixels) {
                                            final Dialog dialog = new Dialog(activity,
                                                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                            dialog.setContentView(R.layout.dialog_subscription);
                                            // The key listener and the two button listeners all
                                            // receive the dialog and the player. Focus starts on
                                            // the confirm button, so the first OK press goes
                                            // there.
                                            dialog.setOnKeyListener(new SubscriptionKeyListener(dialog, vodPlayer));
                                            dialog.findViewById(R.id.subscription_close_button)
                                                    .setOnClickListener(new DialogClickListener(0, dialog, vodPlayer));
                                            dialog.findViewById(R.id.subscription_comfirm_button)
                                                    .setOnClickListener(new SubscriptionConfirmListener(0, request, dialog, vodPlayer));
                                            dialog.findViewById(R.id.subscription_comfirm_button).requestFocus();
                                            dialog.show();
                                        }
                                        break;
                                    }
                                    if (activity instanceof PlayerActivityCh) {
                                        final PlayerActivityCh channelPlayer = (PlayerActivityCh) activity;
                                        HamiApi.dismissLoading();
                                        channelPlayer.setNotSubscribedHint("\u983b\u9053\u672a\u6388\u6b0a\uff0c\u6b61\u8fce\u8a02\u95b1",
                                                "\u6309\u3010\u9078\u64c7\u9375\u3011\u7acb\u5373\u8a02\u95b1",
                                                true);
                                        channelPlayer.playerController = request;
                                    }
                                    break;
                                }
                                // When not logged in, a VOD player closes after a toast, while a
                                // channel player keeps the request and shows a hint.
                                if (activity instanceof PlayerActivityVod) {
                                    final Activity vodActivity = (PlayerActivityVod) activity;
                                    ToastHelper.makeText(1, activity, "\u8acb\u767b\u5165\u5f8c\u6536\u770b").show();
                                    vodActivity.finish();
                                    break;
                                }
                                if (activity instanceof PlayerActivityCh) {
                                    final PlayerActivityCh channelPlayer = (PlayerActivityCh) activity;
                                    channelPlayer.playerController = request;
                                    HamiApi.dismissLoading();
                                    channelPlayer.setNotSubscribedHint("\u8acb\u5148\u767b\u5165",
                                            "\u6309\u3010OK\u3011\u9375\u9032\u884c\u767b\u5165", true);
                                }
                                break;
                            case 11:
                                ToastHelper.makeText(1, activity, "\u6b64\u983b\u9053\u76ee\u524d\u7121\u76f4\u64ad\u7bc0\u76ee").show();
                                activity.finish();
                                break;
                            // Like type 0, this toast and the finish happen only in a full-width
                            // window.
                            case 12:
                                if (width == metrics.widthPixels) {
                                    ToastHelper.makeText(1, activity,
                                            "\u6b64\u56de\u770b\u7bc0\u76ee\u5df2\u904e\u6536\u8996\u671f\u9650")
                                            .show();
                                    activity.finish();
                                }
                                break;
                            case 14: {
                                // Type 14 shows the server message in a warning popup attached to
                                // the activity's root view.
                                final WarnPopupController popup = new WarnPopupController(activity);
                                popup.setTexts("", error.getMessage(), activity.getResources().getString(R.string.i_know), "");
                                popup.showPopup(AppUtils.getRootViewFor(activity), 8000, 4);
                                break;
                            }
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                                ToastHelper.makeText(1, activity, responseError.getMessage()).show();
                                break;
                            case 20:
                                // Type 20 hands the request to the play-limit handler.
                                HamiApi.handlePlayLimit(activity, request);
                                break;
                            case 25:
                                // HamiApi.retryCount is shared and static. Counts 1 to 3 retry,
                                // and the fourth failure resets it to 0 and shows a toast, so at
                                // most three retries follow each other.
                                if (++HamiApi.retryCount <= 3) {
                                    HamiApi.requestPlay(activity, contentId, request.channelId, playMode, program);
                                    break;
                                }
                                HamiApi.retryCount = 0;
                                ToastHelper.makeText(1, activity, "\u7cfb\u7d71\u5fd9\u788c\u4e2d\uff0c\u8acb\u7a0d\u5f8c\u518d\u8a66").show();
                                break;
                            default:
                                // For unknown codes, a plain error is retried after 1000 ms, up to
                                // three times through the shared counter. A session error, or a
                                // message containing one fixed text, refreshes the session first
                                // and then retries.
                                if (!Code.SESSION_ERROR.contains(responseError) && !error.getMessage()
                                        .contains("\u88dd\u7f6e\u7d93\u7cfb\u7d71\u9a57\u8b49\u932f\u8aa4")) {
                                    if (++HamiApi.retryCount <= 3) {
                                        HamiApi.mainHandler.postDelayed(new RetryAction(request, 1), 1000L);
                                        break;
                                    }
                                    HamiApi.retryCount = 0;
                                    ToastHelper.makeText(1, activity,
                                            "\u7cfb\u7d71\u5fd9\u788c\u4e2d\uff0c\u8acb\u7a0d\u5f8c\u518d\u8a66")
                                            .show();
                                    break;
                                }
                                HamiApi.refreshSession(activity, new RetryAction(request, 1));
                                break;
                        }
                    }
                    else if (error instanceof SocketTimeoutException) {
                        // Timeouts use the same shared counter as types 25 and -1. For example,
                        // two "06001-997" retries followed by a timeout bring it to 3, which still
                        // retries, and the next failure of any kind resets it.
                        if (++HamiApi.retryCount <= 3) {
                            HamiApi.requestPlay(activity, contentId, request.channelId, playMode, program);
                        }
                        else {
                            HamiApi.retryCount = 0;
                            ToastHelper.makeText(1, activity, "\u9023\u7dda\u903e\u6642").show();
                        }
                    }
                }
                return;
            }
            // typeId 20: a null token removes every pending callback and message from the handler,
            // and the owning dialog is then closed.
            case 20:
                ((Handler) this.primary).removeCallbacksAndMessages(null);
                ((ConfirmDialog) ((ClickHandler) this.secondary).owner).dismiss();
                return;
            // typeId 23: any failure takes the same path as a status other than "1" in onSuccess,
            // and exceptions here are ignored.
            case 23: {
                final PlayerActivityVod playerActivityVod = (PlayerActivityVod) ((ActivityHolder) this.primary).activity;
                try {
                    playerActivityVod.purchaseRequired = true;
                    final VodInfoArea infoArea = playerActivityVod.infoArea;
                    if (infoArea != null && !infoArea.shown) {
                        playerActivityVod.showInfoArea();
                    }
                    final View loadingView = playerActivityVod.loadingView;
                    if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                        playerActivityVod.loadingView.setVisibility(View.INVISIBLE);
                    }
                }
                catch (Exception ex) {}
                return;
            }
            // Default typeId: busy is cleared on every path. Only ResponseException code
            // "06001-107" opens the subscription for the content bean. A null code throws, and the
            // catch then clears busy.
            default:
                try {
                    final Throwable error = (Throwable) result;
                    if (error instanceof ResponseException) {
                        final String code = ((ResponseException) error).errorCode;
                        if (!code.equals("06001-107")) {
                            ((CardAdapter3) this.secondary).busy = false;
                            return;
                        }
                        final CardAdapter3 activity = (CardAdapter3) this.secondary;
                        activity.showSubscription((ContentBean) this.primary);
                        ((CardAdapter3) this.secondary).busy = false;
                        return;
                    }
                }
                catch (Exception ex) {
                    ((CardAdapter3) this.secondary).busy = false;
                    return;
                }
                ((CardAdapter3) this.secondary).busy = false;
                return;
        }
    }

    /**
     * The order is reversed: first goes to secondary and second to primary, unlike the
     * three-argument constructor. The flag is not stored.
     */
    public StateHolder(final int typeId, final Object first, final Object second, final boolean flag) {
        this.typeId = typeId;
        secondary = first;
        primary = second;
    }

    /**
     * Leaves primary and secondary null, so they must be assigned before a callback branch casts
     * them.
     */
    public StateHolder(final int typeId, final boolean flag) {
        this.typeId = typeId;
    }

    /**
     * Builds the preferences instance with typeId 0. secondary is the login id, or the empty
     * string when there is none, and primary is the private preferences file of that name, opened
     * through the application context.
     */
    public StateHolder(final Context context) {
        this.typeId = 0;
        String loginId;
        if (LoginPrefs.getLoginId(context) != null) {
            loginId = LoginPrefs.getLoginId(context);
        }
        else {
            loginId = "";
        }
        this.secondary = loginId;
        this.primary = context.getApplicationContext().getSharedPreferences(loginId, Context.MODE_PRIVATE);
    }

    /**
     * Stores first in primary and second in secondary, matching the casts made in onSuccess and
     * onError.
     */
    public StateHolder(final int typeId, final Object first, final Object second) {
        this.typeId = typeId;
        this.primary = first;
        this.secondary = second;
    }
}
