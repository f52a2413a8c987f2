package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.Controller.LoginInfoStore;
import com.galvonex.hamivideoframework.exception.ResponseException;

import hami.androidtv.R;

import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;

/**
 * Sign-in by QR code. On show it asks for a QR token (authMemberQRToken), draws
 * {@code https://video.example/app/tvlogin.do?qrtoken=TOKEN} with a countdown to the token's
 * expiry, and asks authMemberLogin (login_method 7, otpw = the token, authentication_mode 3) every
 * retryPeriod seconds until the member approves the token on the phone. The session is then kept
 * (LoginPrefs, and the saved accounts of LoginInfoStore), the left menu shows the member, the
 * profile is chosen (checkUserProfiles) and {@link #listener} hears onAction(the LoginSession).
 * An expired or refused token closes the dialog with a toast; back closes it: the listener then hears
 * onAction(null). The listener is used once and cleared.
 */
public final class LoginDialog extends Dialog {
    /** Told when the dialog ends (set it before or right after show()): the session, or null. */
    public static ActionListener listener;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public QrTokenInfo token;
    /** The token's expiry, epoch seconds. */
    public long expireTime;
    public long retryMillis = 3000L;
    public boolean signedIn;
    private Disposable tokenRequest;
    private Disposable loginRequest;
    private TextView timeView;

    public LoginDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
    }

    /** Same as show() (SmartReminderActivity's name for it). */
    public void open() {
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_qrcode);
        timeView = findViewById(R.id.loginQr_time);
        setOnDismissListener(d -> {
            handler.removeCallbacksAndMessages(null);
            dispose(tokenRequest);
            dispose(loginRequest);
            if (!signedIn) {
                report(null);
            }
        });
        fetchToken();
    }

    /** Asks for a new QR token and shows it. */
    public void fetchToken() {
        dispose(tokenRequest);
        tokenRequest = (Disposable) RequestHelper.bind(context, ApiRequests.authMemberQrToken(context),
                HttpRequests.networkAvailability(context)).subscribeWith(new ApiCallback(context, "authMemberQRToken", null) {
            @Override
            public void onSuccess(Object result) {
                showToken((QrTokenInfo) result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastHelper.makeText(1, context, e.getMessage() == null ? "" : e.getMessage()).show();
                dismiss();
            }
        });
    }

    public void showToken(QrTokenInfo info) {
        this.token = info;
        try {
            this.expireTime = Long.parseLong(info.getExpireTime());
        } catch (Exception e) {
            this.expireTime = System.currentTimeMillis() / 1000L + 300L;
        }
        try {
            this.retryMillis = Math.max(1, Integer.parseInt(info.getRetryPeriod())) * 1000L;
        } catch (Exception e) {
            this.retryMillis = 3000L;
        }
        String url = "https://video.example/app/tvlogin.do?qrtoken=";
        try {
            url += URLEncoder.encode(info.getQRToken(), "utf-8");
        } catch (Exception e) {
            url += info.getQRToken();
        }
        ((ImageView) findViewById(R.id.loginQr_imageView)).setImageBitmap(AppUtils.createQrBitmap(url));
        handler.removeCallbacksAndMessages(null);
        handler.post(new TextUpdateTask(expireTime, timeView, handler, 0));
        handler.postDelayed(this::poll, retryMillis);
    }

    /** One authMemberLogin ask; a pending token ("01001-001") or a failed request asks again later. */
    public void poll() {
        if (!isShowing() || token == null) {
            return;
        }
        if (System.currentTimeMillis() / 1000L > expireTime) {
            ToastHelper.makeText(1, context, context.getString(R.string.login_qr_expired)).show();
            dismiss();
            return;
        }
        dispose(loginRequest);
        loginRequest = (Disposable) RequestHelper.bind(context,
                ApiRequests.authMemberLogin(context, "7", token.getQRToken(), LoginPrefs.getLoginAccount(context), "3"),
                HttpRequests.networkAvailability(context)).subscribeWith(new ApiCallback(context, "authMemberLogin", null) {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof LoginSession && ((LoginSession) result).getSessionId() != null) {
                    onSignedIn((LoginSession) result);
                } else {
                    handler.postDelayed(LoginDialog.this::poll, retryMillis);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A refused token (expired, "01001-003") ends the polling with its message.
                if (e instanceof ResponseException && !String.valueOf(((ResponseException) e).code).endsWith("-001")) {
                    ToastHelper.makeText(1, context, e.getMessage()).show();
                    dismiss();
                } else if (isShowing()) {
                    handler.postDelayed(LoginDialog.this::poll, retryMillis);
                }
            }
        });
    }

    public void onSignedIn(LoginSession session) {
        signedIn = true;
        LoginPrefs.saveLoginInfo(context, session);
        if (context instanceof BaseActivity) {
            LoginInfoStore.saveLoginInfo((BaseActivity) context, session);
        }
        dismiss();
        ToastHelper.makeText(0, context, context.getString(R.string.login_done)).show();
        HamiActivity home = HamiActivity.instance;
        if (home != null) {
            LeftMenuController.refreshUserProfile(home);
        }
        // The profile to watch as: the single main one directly, else the selection screen.
        HamiApi.checkUserProfiles(context);
        report(session);
    }

    private static void report(Object session) {
        ActionListener callback = listener;
        listener = null;
        if (callback != null) {
            callback.onAction(session);
        }
    }

    private static void dispose(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }
}
