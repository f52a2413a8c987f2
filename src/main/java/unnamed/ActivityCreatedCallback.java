/*
 * Hooks each newly created activity by handing it to ActivityHooks.attach from the lifecycle
 * creation callback.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedCallback extends ActivityLifecycleAdapter
{
    @Override
    public void onActivityCreated(final Activity activity, final Bundle bundle) {
        int mode = ActivityConfig.mode;
        ActivityHooks.attach(activity);
    }
}
