/*
 * Callback that runs activity.A.s() on the held activity whenever a value arrives, for either of
 * two value types chosen by type.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class FragmentRefreshListener implements FontCallback {

    public final BaseFragmentActivity fragment;

    public final int type;

    public FragmentRefreshListener(BaseFragmentActivity activity, int type) {
        this.type = type;
        this.fragment = activity;
    }

    @Override
    public final void accept(Object value) {
        int type = this.type;
        androidx.fragment.app.m activity = this.fragment;
        switch (type) {
            // Type 0 expects a Configuration and any other type an Intent. The value is only cast,
            // so a wrong type throws before s runs.
            case 0: {
                Configuration configuration = (Configuration) value;
                activity.A.s();
                return;
            }
            default: {
                Intent intent = (Intent) value;
                activity.A.s();
                return;
            }
        }
    }

}
