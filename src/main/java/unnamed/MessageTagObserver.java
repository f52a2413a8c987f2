package unnamed;

import android.content.Context;

/**
 * Hands the message tags (getMessageTagList) to the callback, or the error.
 */
public final class MessageTagObserver extends ApiCallback {
    public final ResultCallback4 callback;

    public MessageTagObserver(Context context, ResultCallback4 callback, Context context2) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        callback.onError(error);
    }
}
