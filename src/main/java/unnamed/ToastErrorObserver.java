package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

public final class ToastErrorObserver extends ApiCallback {
    public final UiInfoCallback callback;
    public final Context context;

    @Override
    public final void onResponse(Object result) {
        UiInfo.UiInfoResponse uiInfo = (UiInfo.UiInfoResponse) result;
        DebugLogger logger = HamiApi.debugLogger;
        this.callback.onUiInfo(uiInfo);
    }

    /**
     * The first context is not kept; toasts use the second one.
     */
    public ToastErrorObserver(Context applicationContext, UiInfoCallback uiInfo, Context context) {
        this.callback = uiInfo;
        this.context = context;
    }

    /**
     * Runs the base error handling first, then shows the throwable's message in a toast.
     */
    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        DebugLogger logger = HamiApi.debugLogger;
        ToastHelper.makeText(1, this.context, throwable.getMessage()).show();
    }
}
