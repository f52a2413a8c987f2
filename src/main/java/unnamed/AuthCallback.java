package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideoframework.exception.ResponseException;

public final class AuthCallback extends ApiCallback {

    public final Context context;
    public final ResultCallback4 callback;
    public final String account;
    public final String password;
    public final String token;
    public final String deviceId;
    public final String region;
    public final String sessionId;
    public final String clientVersion;
    public final String userAgent;

    /**
     * The first Context argument is ignored; only the second is stored and used for the session
     * check, dialogs and toasts.
     */
    public AuthCallback(Context context, Context context1, ResultCallback4 rf, String s, String s1, String token, String s4, String region, String s6, String s7, String s8) {
        super();
        this.context = context1;
        this.callback = rf;
        this.account = s;
        this.password = s1;
        this.token = token;
        this.deviceId = s4;
        this.region = region;
        this.sessionId = s6;
        this.clientVersion = s7;
        this.userAgent = s8;
    }

    @Override
    public final void onSuccess(Object o) {
        OttResponse response = (OttResponse) o;
        HamiVideoPlayer hamiVideoPlayer1 = HamiApi.player;
        try {
            // Only response code "1" reaches the callback; any other code, or an exception from
            // the session check or the callback, ends here without calling it.
            if (response.getCode().equals("1")) {
                HamiApi.checkSessionStatus(context, null);
                callback.onSuccess(response);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onError(Throwable t) {
        super.onError(t);
        HamiVideoPlayer hamiVideoPlayer1 = HamiApi.player;
        // Only ResponseException codes are inspected; every error, whichever branch runs, still
        // ends in onFailure.
        if (t instanceof ResponseException) {
            final ResponseException responseException = (ResponseException) t;
            String str2 = responseException.code;
            // A code containing "-003" rechecks the session and hands every stored field to a
            // RetryAuthCallback, so the retry repeats the same request; "-010" opens the profile
            // dialog; any other code shows the message as a toast.
            if (str2.contains("-003")) {
                Context context = this.context;
                String s = this.account;
                String s2 = this.password;
                String s4 = this.token;
                String s5 = this.deviceId;
                String s6 = this.region;
                String s7 = this.sessionId;
                String s8 = this.clientVersion;
                String s9 = this.userAgent;
                ResultCallback4 rf = this.callback;
                HamiApi.checkSessionStatus(context, new RetryAuthCallback(
                        context,
                        s,
                        s2,
                        s4,
                        s5,
                        s6,
                        s7,
                        s8,
                        s9,
                        rf,
                        0
                ));
            } else if (str2.contains("-010")) {
                HamiApi.showUserProfileMsgDialog(this.context);
            } else {
                ToastHelper.makeText(1, this.context, responseException.getMessage()).show();
            }
        }
        // Reached on the "-003" path too, so callers get onFailure even when a retry has been
        // started.
        this.callback.onError(t);
    }
}
