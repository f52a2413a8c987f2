/*
 * Forwards lifecycle events to one listener and tracks its state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.Lifecycle$State;

public final class StateObserver {
    public Lifecycle$State state;
    public LifecycleEventListener observer;

    public final void dispatchEvent(LifecycleSource lifecycleSource, Lifecycle$Event event) {
        Lifecycle$State targetState = event.getTargetState();
        Lifecycle$State current = this.state;
        // During the callback, state holds the lower of the current and target states, so RESUMED
        // followed by ON_PAUSE gives STARTED. It is set to the target afterwards.
        this.state = targetState.compareTo(current) < 0 ? targetState : current;
        this.observer.onStateChanged(lifecycleSource, event);
        this.state = targetState;
    }
}
