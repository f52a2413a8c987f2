/*
 * Tracks whether one observer is active and keeps the live-data object's active count in step,
 * calling back into it when the observer becomes active; subclasses decide activity through
 * isActiveNow.
 */
package unnamed;

import androidx.lifecycle.b;

public abstract class ObserverWrapper {
    public final b liveData;
    public final TypedWrapper owner;
    public boolean active;
    public int version;

    public ObserverWrapper(b liveData, TypedWrapper owner) {
        this.liveData = liveData;
        version = -1;
        this.owner = owner;
    }

    public void onActive() {
    }

    public abstract boolean isActiveNow();

    public final void setActive(boolean newActive) {
        // Only a real transition adjusts the count, so repeated calls with the same value do
        // nothing.
        if (newActive != active) {
            active = newActive;
            int change = newActive ? 1 : -1;
            b b = liveData;
            int previousCount = b.c;
            b.c = change + previousCount;
            // b.d guards against re-entry: the loop rereads the count until it stops changing
            // between passes, and it clears the flag even when the read throws.
            if (!b.d) {
                b.d = true;
                // wait until the active count stops changing
                while (true) {
                    int currentCount;
                    try {
                        currentCount = b.c;
                    } catch (Throwable e) {
                        b.d = false;
                        throw e;
                    }
                    if (previousCount == currentCount) {
                        b.d = false;
                        break;
                    }
                    previousCount = currentCount;
                }
            }
            // Read after the counting, so b.c(this) runs only on a change to active.
            if (active) {
                b.c(this);
            }
        }
    }
}
