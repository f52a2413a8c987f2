/*
 * Handles a UI info request. A response is cast to UiInfoResponse and passed to the callback, and
 * an error runs the base handling and then shows the error message as a long toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ToastErrorObserver extends ApiCallback {
    public final ResultCallback4 callback;
    public final Context context;

    @Override
    public final void onResponse(Object result) {
        UiInfo.UiInfoResponse uiInfo = (UiInfo.UiInfoResponse) result;
        this.callback.onSuccess(uiInfo);
    }

    /**
     * Only the callback and the toast context are kept, and the first argument is not stored.
     */
    public ToastErrorObserver(Context applicationContext, ResultCallback4 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onError(Throwable throwable) {
        // Base error handling runs before the toast, and the callback is never told of the
        // failure.
        super.onError(throwable);
        ToastHelper.makeText(Toast.LENGTH_LONG, this.context, throwable.getMessage()).show();
    }
}
