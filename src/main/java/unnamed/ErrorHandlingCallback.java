/*
 * Wraps a ResultCallback4 for an API call. A success is cast to a message subscription response
 * and passed straight on. A failure gets extra handling before the wrapped callback sees it. For a
 * ResponseException, the code decides the reaction: "-003" starts a session check that carries the
 * request tag and the callback, while "-007" or "-010" shows the user profile message dialog.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideoframework.exception.ResponseException;

public final class ErrorHandlingCallback extends ApiCallback {
    public final ResultCallback4 callback;
    public final Context context;
    public final String requestTag;

    public ErrorHandlingCallback(Context context, ResultCallback4 responseCallback, Context targetContext, String requestTag) {
        super();
        this.callback = responseCallback;
        this.context = targetContext;
        this.requestTag = requestTag;
    }

    @Override
    public final void onSuccess(Object value) {
        // Any other result type throws ClassCastException here, before the wrapped callback is
        // reached.
        MessageSubscription.MessageSubscriptionResponse messageSubscriptionResponse = (MessageSubscription.MessageSubscriptionResponse) value;
        HamiVideoPlayer hamiVideoPlayer = com.galvonex.hamivideo.HamiApi.player;
        this.callback.onSuccess(messageSubscriptionResponse);
    }

    @Override
    public final void onError(Throwable error) {
        // super.onError runs first and the wrapped callback is told last. That final call happens
        // in every case, including when a session check has been started.
        super.onError(error);
        HamiVideoPlayer hamiVideoPlayer = com.galvonex.hamivideo.HamiApi.player;
        ResultCallback4 responseCallback = this.callback;
        if (error instanceof ResponseException) {
            String code = ((ResponseException) error).code;
            if (code != null) {
                Context context = this.context;
                // Codes are matched by substring in this order, so a code containing both "-003"
                // and "-007" only triggers the session check.
                if (code.contains("-003")) {
                    com.galvonex.hamivideo.HamiApi.checkSessionStatus(context, new SessionCheckCallback(1, context, this.requestTag, responseCallback));
                } else if (code.contains("-007")) {
                    com.galvonex.hamivideo.HamiApi.showUserProfileMsgDialog(context);
                } else if (code.contains("-010")) {
                    com.galvonex.hamivideo.HamiApi.showUserProfileMsgDialog(context);
                }
            }
        }
        responseCallback.onError(error);
    }
}
