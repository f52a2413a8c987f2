package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;

/**
 * Listens to the update of the security provider by Play Services: when it fails in a way the user
 * can fix, Play Services' dialog is shown with request code 1, after which the activity runs the
 * update again (HamiActivity.onActivityResult and onPostResume).
 */
public final class SetupTask implements ProviderInstaller.ProviderInstallListener {
    public final Activity activity;
    public final Object owner;

    public SetupTask(Activity activity, Object owner) {
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final void onProviderInstalled() {
    }

    @Override
    public final void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        if (availability.isUserResolvableError(errorCode)) {
            availability.showErrorDialogFragment(activity, errorCode, 1);
        }
    }
}
