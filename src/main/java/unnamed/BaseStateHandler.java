/*
 * Bundles a StateHolder, a Handler and the host given at construction, which is stored as both
 * primary and secondary.
 */
package unnamed;

import android.os.Handler;

public abstract class BaseStateHandler extends ViewFinder {
    public final StateHolder mainState = new StateHolder();

    public final ActivityHost primary;
    public final ActivityHost secondary;
    public final Handler handler = new Handler();

    public BaseStateHandler(ActivityHost host) {
        super();
        this.primary = host;
        this.secondary = host;
    }
}
