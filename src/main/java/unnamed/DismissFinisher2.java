/*
 * Finishes the given activity as soon as the dialog it listens to is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissFinisher2 implements DialogInterface.OnDismissListener {
    public final LifecycleActivity activity;
    public DismissFinisher2(LifecycleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
