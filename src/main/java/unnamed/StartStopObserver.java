/*
 * Mirrors a lifecycle into the started flag of a LifecycleOwner2. ON_START sets the flag and
 * ON_STOP clears it; every other event leaves it unchanged.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$Event;

public final class StartStopObserver implements LifecycleEventListener {
    public final LifecycleOwner2 target;

    public StartStopObserver(LifecycleOwner2 lifecycleOwner2) {
        this.target = lifecycleOwner2;
    }

    @Override
    public final void onStateChanged(fz0 lifecycleOwner, Lifecycle$Event lifecycle$Event) {
        if (lifecycle$Event == Lifecycle$Event.ON_START) {
            this.target.started = true;
        } else if (lifecycle$Event == Lifecycle$Event.ON_STOP) {
            this.target.started = false;
        }
    }
}
