package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideoframework.exception.ResponseException;

import java.util.List;

/**
 * Hands a request's answer to its callback: the play URL of a channel, a coupon code, the redeem
 * history, the sales plans or the authorised products of a product. A "-003" error renews the
 * session first; "-007" and "-010" show the profile message; the callback hears of every error.
 */
public final class SessionObserver extends ApiCallback {
    public final Context context;
    public final ResultCallback4 callback;
    public final String id;
    public final int kind;

    public SessionObserver(Context context, List exclusiveError, ResultCallback4 callback, Context context2, String id) {
        super(context, "getContentURL", exclusiveError);
        this.context = context2;
        this.callback = callback;
        this.id = id;
        this.kind = 3;
    }

    public SessionObserver(Context context, ResultCallback4 callback, Context context2, String id, int kind) {
        this.context = context2;
        this.callback = callback;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (error instanceof ResponseException && ((ResponseException) error).code != null) {
            String code = ((ResponseException) error).code;
            if (code.contains("-003")) {
                HamiApi.checkSessionStatus(context, null);
            } else if (code.contains("-007") || code.contains("-010")) {
                HamiApi.showUserProfileMsgDialog(context);
            }
        }
        if (callback != null) {
            callback.onError(error);
        }
    }
}
