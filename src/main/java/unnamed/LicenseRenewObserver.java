package unnamed;

/**
 * The answer of a playing-licence renewal or release (renewPlayingLicense), which arrives on
 * OkHttp's thread: it is read there and handed to the callback on the activity's main thread,
 * as the renewed licence (a ContentUrl with playingLicense and playingLicenseInfo) or the error.
 */
public final class LicenseRenewObserver implements ResultCallback4 {
    public final LicenseRenewer renewer;
    public final ResultCallback4 callback;
    public final LifecycleActivity activity;
    public final String action;
    public final String license;

    public LicenseRenewObserver(LicenseRenewer renewer, ResultCallback4 callback, LifecycleActivity activity,
            String action, String license) {
        this.renewer = renewer;
        this.callback = callback;
        this.activity = activity;
        this.action = action;
        this.license = license;
    }

    @Override
    public void onSuccess(Object body) {
        Object result;
        boolean ok;
        try {
            result = RequestHelper.parse(body, ContentUrl.class);
            ok = true;
        } catch (Exception e) {
            result = e;
            ok = false;
        }
        deliver(result, ok);
    }

    @Override
    public void onError(Object error) {
        deliver(error, false);
    }

    private void deliver(Object result, boolean ok) {
        if (callback == null || activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (ok) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
        });
    }
}
