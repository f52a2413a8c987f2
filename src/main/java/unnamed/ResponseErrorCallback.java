/*
 * Relays a message-subscription response to a ResultCallback4, and on error reacts to known error
 * codes before forwarding the error.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideoframework.exception.ResponseException;

public final class ResponseErrorCallback extends ApiCallback {
    public final ResultCallback4 callback;
    public final Context context;

    /**
     * Only the third argument is kept as the context used for error handling.
     */
    public ResponseErrorCallback(Context context, ResultCallback4 callback, Context context2) {
        super();
        this.callback = callback;
        this.context = context2;
    }

    @Override
    public final void onSuccess(Object result) {
        MessageSubscription.MessageSubscriptionResponse messageSubscriptionResponse = (MessageSubscription.MessageSubscriptionResponse) result;
        HamiVideoPlayer player = HamiApi.player;
        this.callback.onSuccess(messageSubscriptionResponse);
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        ResponseException responseException;
        String code;
        HamiVideoPlayer player = HamiApi.player;
        boolean isResponseException = throwable instanceof ResponseException;
        ResultCallback4 callback = this.callback;
        // Only a ResponseException with a non-null code is examined; other errors go straight to
        // the callback.
        if (isResponseException && (code = (responseException = (ResponseException) throwable).code) != null) {
            Context context = this.context;
            // Checks run in order, so a code containing "-003" triggers a session check even if it
            // also holds "-007" or "-010"; the latter two both show the profile message dialog.
            if (code.contains("-003")) {
                HamiApi.checkSessionStatus(context, new Callback(2, context, callback));
            } else if (code.contains("-007")) {
                HamiApi.showUserProfileMsgDialog(context);
            } else if (code.contains("-010")) {
                HamiApi.showUserProfileMsgDialog(context);
            }
        }
        // The callback's onError runs in every case, after any session check or dialog has been
        // started.
        callback.onError(throwable);
    }
}
