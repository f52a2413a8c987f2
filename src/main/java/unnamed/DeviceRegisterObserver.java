package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * The answer of registering this device for the member (kind 1): the sign-in dialog closes and
 * the authorised products are loaded again; an error is shown as a toast.
 */
public final class DeviceRegisterObserver extends ApiCallback {
    public final LifecycleActivity activity;
    public final Object dialog;
    public final int kind;

    public DeviceRegisterObserver(LifecycleActivity activity, Object dialog, LifecycleActivity activity2, int kind) {
        this.activity = activity2;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (dialog instanceof Dialog) {
            ((Dialog) dialog).dismiss();
        }
        HamiApi.refreshAuthorization(activity);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (HamiApi.isUsable(activity)) {
            ToastHelper.makeText(0, (Context) activity, String.valueOf(error.getMessage())).show();
        }
    }
}
