/*
 * Finishes the given activity whenever the dialog it is attached to is dismissed, however the
 * dismissal happens.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissFinisher implements DialogInterface.OnDismissListener {
    public final LifecycleActivity activity;

    public DismissFinisher(LifecycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }
}
