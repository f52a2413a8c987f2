/*
 * Runs a QR-code login: it turns a token into a QR bitmap in an overlay dialog, shows a countdown
 * each second, and polls the server with the token on a Handler until the token expires. On
 * success it saves the session and hides the dialog. Nearly all state is static and shared by
 * every instance: the activity, the views, the Handler, the Timer, the current runnable and the
 * saved token. initLoginQR must run first because it binds the views; exec or
 * checkAuthMemberQRToken then builds an instance, whose constructor draws the QR and starts the
 * countdown, and posts it so run() polls.
 */
package com.galvonex.hamivideo.toolset;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvonex.chttl.AccountManager;
import com.galvonex.hamivideo.Api;
import com.galvonex.hamivideo.LeftMenu;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideoframework.model.Login;
import com.galvonex.hamivideoframework.model.QRToken;
import com.galvonex.chttl.Prefs;
import com.google.zxing.WriterException;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import org.joda.time.DateTime;

public class LoginRunnable implements Runnable {

    private static String TAG = "LoginRunnable";
    /**
     * Used for view lookups and API calls. initLoginQR sets it, and every constructor overwrites
     * it.
     */
    private static RxAppCompatActivity act;
    public static RelativeLayout loginQrDialog;
    public static RelativeLayout loginQrSuccess;
    public static RelativeLayout loginQrRelative;
    private static ImageView qrcode;
    private ImageView qrcodeView;
    /**
     * checkAuthMemberQRToken and initLoginQR replace this Handler, so removeCallbacks only reaches
     * callbacks posted to the current instance.
     */
    public  static Handler mHandler = new Handler();
    /**
     * Polling interval in milliseconds, taken from the token's retry period in seconds.
     */
    private int retryPeriod = 0;
    private int count = 0;
    /**
     * Token expiry in epoch seconds; run() compares it with the current time divided by 1000.
     */
    private Long expireTime;
    private QRToken qrTokeninfo;
    public static Timer mQrTimer;
    private static TextView loginTimerTime;
    /**
     * Epoch second of the last token reuse or token request; checkAuthMemberQRToken uses it to
     * allow at most one new request per second.
     */
    public static Long timeBeginLogin = 0L;
    /**
     * The token the countdown reads on each tick. When it is null, ticks return early without
     * cancelling the timer. loginSucess clears it.
     */
    public static QRToken savedQRToken = null;
    /**
     * The one polling runnable tracked for cancellation; exec and checkAuthMemberQRToken cancel it
     * before replacing it.
     */
    private static LoginRunnable loginRunnable;

    public LoginRunnable(RxAppCompatActivity act, QRToken qrTokeninfo) {
        Log.e(TAG, "new LoginRunnable");
        // Must be set before genQR0, because setTimerQRHint calls findViewById on act.
        LoginRunnable.act = act;
        genQR0(qrTokeninfo);
        this.qrTokeninfo = qrTokeninfo;
        // For example, a retry period of "5" becomes 5000 ms. A non-numeric value throws
        // NumberFormatException and no instance is made.
        this.retryPeriod = Integer.parseInt(qrTokeninfo.getRetryPeriod()) * 1000;
        expireTime = Long.parseLong(qrTokeninfo.getExpireTime());
    }

    void genQR0(QRToken qrTokeninfo) {
        Log.e(TAG, "genQR0");
        String qrStr = "";
        try {
            // The token is URL-encoded so any reserved characters survive in the query string.
            qrStr = "https://video.example//app/tvlogin.do?qrtoken=" + URLEncoder.encode(qrTokeninfo.getQRToken(), "utf-8");
            Log.e(TAG, "qrStr=" + qrStr);
            try {
                // If encoding or bitmap creation fails, the exception is only printed: the dialog
                // is not shown and no countdown starts.
                setTimerQRHint(Tool.encodeAsBitmap(qrStr));
            } catch (WriterException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static void cancleQrTimer() {
        Log.e(TAG, "cancleQrTimer");
        // Nulling the field makes a second call a no-op and lets setTimerQRHint start a fresh
        // timer.
        if (mQrTimer != null) {
            mQrTimer.cancel();
            mQrTimer = null;
        }
    }

    /**
     * Touches views directly, so it must be called on the UI thread. The countdown runs on the
     * Timer thread and reaches views only through post().
     */
    public static void setTimerQRHint(Bitmap bitmap) {
        Log.e(TAG, "setTimerQRHint");
        act.findViewById(R.id.alpha70).setVisibility(View.VISIBLE);
        loginQrSuccess.setVisibility(View.INVISIBLE);
        loginQrRelative.setVisibility(View.VISIBLE);
        loginQrDialog.setVisibility(View.VISIBLE);
        qrcode.setImageBitmap(bitmap);
        qrcode.setVisibility(View.VISIBLE);
        // Any earlier countdown is cancelled so only one timer updates the label.
        cancleQrTimer();
        mQrTimer = new Timer();
        // Delay 0 with period 1000 gives an immediate first tick, then one tick about every
        // second.
        mQrTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Converted to seconds to match the token's expiry value.
                Long currentTimeMillis = new DateTime().getMillis() / 1000;
                QRToken token = savedQRToken;
                if (token == null) {
                    return;
                }
                // Reads the saved token, not the one used to draw the QR. Example: expiry 1000 and
                // now 880 leave 120 s, which formats as "02:00".
                if (currentTimeMillis <= Long.parseLong(token.getExpireTime())) {
                    Date date = new Date((Long.parseLong(token.getExpireTime()) - currentTimeMillis) * 1000);
                    SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.TAIWAN);
                    // UTC keeps the local time-zone offset from shifting the minutes and seconds.
                    // The pattern has no hour field, so a remainder of an hour or more wraps.
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String countDown = formatter.format(date);
                    loginTimerTime.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                loginTimerTime.setText(countDown);
                                            }
                                        }
                    );
                    Log.e(TAG, "mQrTimer is waiting " + (currentTimeMillis + 180L - Long.parseLong(token.getExpireTime())) + " sec., countDown = " + countDown);
                } else {
                    // Once now passes expiry, the timer stops itself and the overlay is hidden on
                    // the UI thread.
                    cancleQrTimer();
                    loginTimerTime.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                act.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
                                                loginQrDialog.setVisibility(View.INVISIBLE);
                                            }
                                        }
                    );
                    Log.e(TAG, "mQrTimer cancelled, dialog closed.");
                }
            }
        }, 0, 1000);
    }

    public static void loginSucess(Login login) {
        Log.e(TAG, "loginSucess");
        // Cleared first so a pending countdown tick returns early instead of touching the dialog.
        savedQRToken = null;
        cancleQrTimer();
        // The session is stored only if a polling runnable was ever created.
        if (loginRunnable != null) {
            AccountManager.setLogin(act, login);
            // Stops further polling now that the login is done.
            mHandler.removeCallbacks(loginRunnable);
            Prefs.set(act, "sessionId", AccountManager.getSessionId(act));
            Prefs.set(act, "account", AccountManager.getAccount(act));
            String productIds = Tool.getProductIds();
            // Authorization is queried only once the menu data exists.
            if (LeftMenu.leftMenuBeans != null) {
                Api.queryAuthorization(act, productIds,
                        LeftMenu.leftMenuBeans);
            }
            setLoginSuccess();
            // The success panel stays visible for one second before the overlay and both panels
            // are hidden.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    act.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
                    loginQrDialog.setVisibility(View.INVISIBLE);
                    loginQrSuccess.setVisibility(View.INVISIBLE);
                }
            }, 1000);
        }
    }

    public static void setLoginSuccess() {
        Log.e(TAG, "setLoginSuccess");
        // Swaps the QR panel for the success panel inside the dialog, which stays open.
        loginQrRelative.setVisibility(View.INVISIBLE);
        loginQrSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void run() {
        Log.e(TAG, "run");
        Long currentTimeMillis = new DateTime().getMillis() / 1000;
        // The server is polled before the expiry check, so one more request goes out on the tick
        // that finds the token expired. Example: expiry 1000, now 1001, so one call is made and
        // then polling stops.
        Api.authMemberLogin(act, qrTokeninfo.getQRToken(), "7");
        if (currentTimeMillis > expireTime) {
            mHandler.removeCallbacks(this);
        } else {
            // Reposts itself, so the loop runs until expiry, cancellation or loginSucess.
            mHandler.postDelayed(this, retryPeriod);
        }
    }

    public static void exec(QRToken qrTokeninfo) {
        Log.e(TAG, "exec");
        // Saved before the constructor runs, so the countdown it starts finds a token on its first
        // tick.
        savedQRToken = qrTokeninfo;
        // Removes the previous runnable so only one polling loop is active.
        cancleloginRunnable();
        loginRunnable = new LoginRunnable(act, qrTokeninfo);
        mHandler.post(loginRunnable);
    }

    public static void checkAuthMemberQRToken(RxAppCompatActivity activity) {
        Log.e(TAG, "checkAuthMemberQRToken");
        Long currentTimeMillis = new DateTime().getMillis() / 1000;
        // A saved token is reused only if at least 90 s remain. Example: with expiry 1000, now 910
        // reuses it, while now 911 asks for a new token.
        if (savedQRToken != null && currentTimeMillis + 90L <= Long.parseLong(savedQRToken.getExpireTime())) {
            timeBeginLogin = currentTimeMillis;
            // Cancels on the old Handler before it is replaced; if the order were reversed the old
            // loop would keep polling.
            cancleloginRunnable();
            loginRunnable = new LoginRunnable(activity, savedQRToken);
            mHandler = new Handler();
            mHandler.post(loginRunnable);
        } else {
            // Throttle: a new token is requested only if at least one second has passed since
            // timeBeginLogin.
            if (currentTimeMillis - 1L >= timeBeginLogin) {
                timeBeginLogin = currentTimeMillis;
                Api.authMemberQRToken(activity);
            }
        }
    }

    public static void cancleloginRunnable() {
        Log.e(TAG, "cancleloginRunnable");
        // Does nothing if no runnable has been created yet.
        if (loginRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(loginRunnable);
        }
    }

    /**
     * Must run before any other method, since it sets the activity and every view field used
     * later.
     */
    public static void initLoginQR(RxAppCompatActivity act_) {
        Log.e(TAG, "initLoginQR");
        act = act_;
        loginQrDialog = act.findViewById(R.id.loginQrDialog);
        RelativeLayout.LayoutParams loginQrDialogLayoutParams = (RelativeLayout.LayoutParams) loginQrDialog.getLayoutParams();
        // Width and height are both fractions of the screen width, so the dialog keeps its shape
        // when the width changes.
        loginQrDialogLayoutParams.width = (int) (Const.dm.widthPixels * Const.QR_LOGIN_DIALOG_WIDTH_RATIO);
        loginQrDialogLayoutParams.height = (int) (Const.dm.widthPixels * Const.QR_LOGIN_DIALOG_HEIGHT_RATIO);
        loginQrDialog.setLayoutParams(loginQrDialogLayoutParams);
        loginQrRelative = loginQrDialog.findViewById(R.id.loginQrRelative);
        loginQrSuccess = loginQrDialog.findViewById(R.id.loginQrSuccess);
        TextView qrcodeTitle = loginQrDialog.findViewById(R.id.qrcodeTitle);
        RelativeLayout.LayoutParams qrcodeTitleLayoutParams = (RelativeLayout.LayoutParams) qrcodeTitle.getLayoutParams();
        qrcodeTitleLayoutParams.width = (int) (Const.dm.widthPixels * Const.QR_LOGIN_TITLE_WIDTH_RATIO);
        qrcodeTitleLayoutParams.height = (int) (Const.dm.widthPixels * Const.QR_LOGIN_TITLE_HEIGHT_RATIO);
        qrcodeTitleLayoutParams.leftMargin = (int) (Const.dm.widthPixels * Const.QR_LOGIN_TITLE_LEFT_MARGIN_RATIO);
        qrcodeTitleLayoutParams.topMargin = (int) (Const.dm.widthPixels * Const.QR_LOGIN_TITLE_TOP_MARGIN_RATIO);
        qrcodeTitle.setLayoutParams(qrcodeTitleLayoutParams);
        // setTextSize(float) takes scaled pixels, so the pixel size is divided by density. At
        // default font scale the text is then that many physical pixels tall.
        qrcodeTitle.setTextSize((float) (Const.dm.widthPixels * Const.QR_LOGIN_TITLE_RATIO / Const.dm.density));
        qrcode = loginQrDialog.findViewById(R.id.qrcode);
        RelativeLayout.LayoutParams qrcodeLayoutParams = (RelativeLayout.LayoutParams) qrcode.getLayoutParams();
        qrcodeLayoutParams.width = (int) (Const.dm.widthPixels * Const.QR_LOGIN_IMAGE_WIDTH_RATIO);
        qrcodeLayoutParams.height = (int) (Const.dm.widthPixels * Const.QR_LOGIN_IMAGE_HEIGHT_RATIO);
        qrcodeLayoutParams.leftMargin = (int) (Const.dm.widthPixels * Const.QR_LOGIN_IMAGE_LEFT_MARGIN_RATIO);
        qrcodeLayoutParams.topMargin = (int) (Const.dm.widthPixels * Const.QR_LOGIN_IMAGE_TOP_MARGIN_RATIO);
        qrcode.setLayoutParams(qrcodeLayoutParams);
        TextView loginHint = loginQrDialog.findViewById(R.id.loginHint);
        RelativeLayout.LayoutParams loginHintLayoutParams = (RelativeLayout.LayoutParams) loginHint.getLayoutParams();
        loginHintLayoutParams.width = (int) (Const.dm.widthPixels * Const.QR_LOGIN_HINT_WIDTH_RATIO);
        loginHintLayoutParams.height = (int) (Const.dm.widthPixels * Const.QR_LOGIN_HINT_HEIGHT_RATIO);
        loginHintLayoutParams.topMargin = (int) (Const.dm.widthPixels * Const.QR_LOGIN_HINT_TOP_MARGIN_RATIO);
        loginHint.setLayoutParams(loginHintLayoutParams);
        loginHint.setTextSize((float) (Const.dm.widthPixels * Const.QR_LOGIN_HINT_RATIO / Const.dm.density));
        LinearLayout loginTimerLinear = loginQrDialog.findViewById(R.id.loginTimerLinear);
        RelativeLayout.LayoutParams loginTimerLinearLayoutParams = (RelativeLayout.LayoutParams) loginTimerLinear.getLayoutParams();
        loginTimerLinearLayoutParams.width = (int) (Const.dm.widthPixels * Const.QR_LOGIN_TIMER_WIDTH_RATIO);
        loginTimerLinearLayoutParams.height = (int) (Const.dm.widthPixels * Const.QR_LOGIN_TIMER_HEIGHT_RATIO);
        loginTimerLinearLayoutParams.leftMargin = (int) (Const.dm.widthPixels * Const.QR_LOGIN_TIMER_LEFT_MARGIN_RATIO);
        loginTimerLinearLayoutParams.topMargin = (int) (Const.dm.widthPixels * Const.QR_LOGIN_TIMER_TOP_MARGIN_RATIO);
        loginTimerLinear.setLayoutParams(loginTimerLinearLayoutParams);
        TextView loginTimerHint = loginTimerLinear.findViewById(R.id.loginTimerHint);
        loginTimerHint.setTextSize((float) (Const.dm.widthPixels * Const.QR_LOGIN_TIMER_RATIO / Const.dm.density));
        loginTimerHint.setLetterSpacing(0.035f);
        loginTimerTime = loginTimerLinear.findViewById(R.id.loginTimerTime);
        loginTimerTime.setTextSize((float) (Const.dm.widthPixels * Const.QR_LOGIN_TIMER_RATIO / Const.dm.density));
        // This label holds the mm:ss countdown that the timer updates.
        loginTimerTime.setLetterSpacing(0.28f);
        ImageView loginChecked = loginQrDialog.findViewById(R.id.loginChecked);
        RelativeLayout.LayoutParams loginCheckedLayoutParams = (RelativeLayout.LayoutParams) loginChecked.getLayoutParams();
        loginCheckedLayoutParams.width = (int) (Const.dm.widthPixels * Const.QR_LOGIN_CHECKED_WIDTH_RATIO);
        loginCheckedLayoutParams.height = (int) (Const.dm.widthPixels * Const.QR_LOGIN_CHECKED_HEIGHT_RATIO);
        loginCheckedLayoutParams.leftMargin = (int) (Const.dm.widthPixels * Const.QR_LOGIN_CHECKED_LEFT_MARGIN_RATIO);
        loginCheckedLayoutParams.topMargin = (int) (Const.dm.widthPixels * Const.QR_LOGIN_CHECKED_TOP_MARGIN_RATIO);
        loginChecked.setLayoutParams(loginCheckedLayoutParams);
        TextView loginSuccess = loginQrDialog.findViewById(R.id.loginSuccess);
        RelativeLayout.LayoutParams loginSuccessLayoutParams = (RelativeLayout.LayoutParams) loginSuccess.getLayoutParams();
        loginSuccessLayoutParams.width = (int) (Const.dm.widthPixels * Const.QR_LOGIN_SUCCESS_WIDTH_RATIO);
        loginSuccessLayoutParams.height = (int) (Const.dm.widthPixels * Const.QR_LOGIN_SUCCESS_HEIGHT_RATIO);
        loginSuccessLayoutParams.topMargin = (int) (Const.dm.widthPixels * Const.QR_LOGIN_SUCCESS_TOP_MARGIN_RATIO);
        loginSuccess.setLayoutParams(loginSuccessLayoutParams);
        loginSuccess.setTextSize((float) (Const.dm.widthPixels * Const.QR_LOGIN_SUCCESS_RATIO / Const.dm.density));
        // A fresh Handler bound to the calling thread's Looper; polling posted later runs on that
        // thread.
        mHandler = new Handler();
    }

    /**
     * Puts the QR panel back after the success view. It does not change the dialog's visibility or
     * the timer.
     */
    public static void showLoginQR() {
        Log.e(TAG, "showLoginQR");
        loginQrSuccess.setVisibility(View.INVISIBLE);
        loginQrRelative.setVisibility(View.VISIBLE);
    }

}
