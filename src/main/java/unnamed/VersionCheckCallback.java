package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * ApiCallback implementation for checking the app version.
 *
 * <p>When the server reports a version other than the installed one, an update
 * dialog is shown depending on the response code. The response is then passed
 * to the delegate callback.</p>
 *
 * @see ApiCallback
 * @see BufferPool
 */
public final class VersionCheckCallback extends ApiCallback {

    /**
     * The activity used for UI operations.
     */
    public final LifecycleActivity context;

    /**
     * The delegate callback to notify after processing the response.
     */
    public final BufferPool callback;

    /**
     * Constructor.
     *
     * @param context  Android context.
     * @param activity The activity used for UI operations.
     * @param callback The delegate callback to notify with the response.
     */
    public VersionCheckCallback(Context context, LifecycleActivity activity, BufferPool callback) {
        super();
        this.context = activity;
        this.callback = callback;
    }

    /**
     * Checks the reported version, displays update dialogs if needed,
     * and notifies the callback.
     *
     * @param value The config response.
     */
    @Override
    public final void onResponse(Object value) {
        VersionInfo.ConfigResponse response = (VersionInfo.ConfigResponse) value;
        LifecycleActivity activity = context;
        HamiVideoPlayer player = HamiApi.player;
        // Any exception, including a null response, is reported to the callback as an error.
        try {
            VersionInfo versionInfo = response.getVersionInfo();
            // With no version info the callback is never notified.
            if (versionInfo != null) {
                Handler mainHandler = AppUtils.mainHandler;

                // Get current app version.
                String currentVersion;
                try {
                    currentVersion = activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    HamiVideoPlayer player2 = HamiApi.player;
                    // An unknown package name makes the version empty, so any reported version
                    // counts as different.
                    currentVersion = "";
                }

                // Only react when the reported version differs from the installed one.
                if (!currentVersion.equals(versionInfo.getVersion())) {
                    // An unmatched code shows no dialog, but the callback is still notified.
                    if (response.getCode() != null) {
                        String code = response.getCode();
                        switch (code) {
                            case "1701-002":
                                WarnPopupController dialog1 = new WarnPopupController(activity);
                                dialog1.setTexts(
                                        versionInfo.getTitle(),
                                        versionInfo.content,
                                        activity.getResources().getString(R.string.update_1_continue),
                                        ""
                                );
                                dialog1.showPopup(AppUtils.getRootViewFor(activity), 5000, 3);
                                break;

                            case "1701-012":
                                // Shown only while the flag is set, then the flag is cleared.
                                if (HamiActivity.isFirstRun) {
                                    WarnPopupController dialog12 = new WarnPopupController(activity);
                                    dialog12.setTexts(
                                            versionInfo.getTitle(),
                                            versionInfo.content,
                                            activity.getResources().getString(R.string.update_2_continue),
                                            activity.getResources().getString(R.string.update_2_close)
                                    );
                                    dialog12.showPopup(AppUtils.getRootViewFor(activity), 6000, 2);
                                    HamiActivity.isFirstRun = false;
                                }
                                break;

                            case "1701-022":
                                // Shown once per version.
                                String skipVersion = StateHolder.getString(activity, "skip_version", "");
                                if (!skipVersion.equals(versionInfo.getVersion())) {
                                    WarnPopupController dialog13 = new WarnPopupController(activity);
                                    dialog13.setTexts(
                                            versionInfo.getTitle(),
                                            versionInfo.content,
                                            activity.getResources().getString(R.string.update_2_continue),
                                            activity.getResources().getString(R.string.update_2_close)
                                    );
                                    dialog13.showPopup(AppUtils.getRootViewFor(activity), 7000, 2);
                                    // Remember this version so the dialog is not shown again.
                                    StateHolder.put(activity, "skip_version", versionInfo.getVersion());
                                }
                                break;
                        }
                    }
                }
                // Runs whenever version info is present, even if the versions match.
                HamiApi.allowedRegions = response.getGetN();
                // Notify the delegate callback.
                callback.onSuccess(response);
            }
        } catch (Exception e) {
            // Pass exceptions on to the delegate callback.
            callback.onError(e);
        }
    }

    /**
     * Handles API errors and displays appropriate dialogs.
     *
     * @param error The error that occurred.
     */
    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        HamiVideoPlayer player2 = HamiApi.player;

        // Determine if this is a network connectivity error.
        boolean isNetworkError = error instanceof SocketTimeoutException
                | error instanceof ConnectException
                | error instanceof UnknownHostException;
        LifecycleActivity activity = context;

        // Show appropriate error dialog.
        if (isNetworkError) {
            HamiApi.showExpiredDialog(activity);
        } else if ("Chain validation failed".equals(error.getMessage())) {
            WarnPopupController dialog = new WarnPopupController(activity);
            dialog.setTexts(
                    "",
                    activity.getString(R.string.qrcode_error_hint_1),
                    activity.getResources().getString(R.string.i_know),
                    ""
            );
            dialog.showPopup(AppUtils.getRootViewFor(activity), 8000, 4);
        }
        // Notify the callback of the error.
        callback.onError(error);
    }
}
