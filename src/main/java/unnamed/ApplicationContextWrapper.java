/*
 * Context wrapper whose getApplicationContext returns an ApplicationContextDelegate, built around
 * this wrapper and the base context's application context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public final class ApplicationContextWrapper extends ContextWrapper {
    @Override
    public final Context getApplicationContext() {
        // A new delegate is built on every call, so two calls never return the same object.
        return new ApplicationContextDelegate(this, this.getBaseContext().getApplicationContext());
    }

    public ApplicationContextWrapper(Context context) {
        super(context);
    }
}
