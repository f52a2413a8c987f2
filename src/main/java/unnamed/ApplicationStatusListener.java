/*
 * Bridges application state notifications to a wrapped ConnectionListener. setListener stores the
 * listener, registers this object with ApplicationStatus and reports a connection at once;
 * initialize takes it back out of the observer list.
 */
package unnamed;

import java.util.ArrayList;

import org.chromium.base.ApplicationStatus;

public final class ApplicationStatusListener extends StatusMonitor implements AppStateListener {

    // Unregisters from application state updates; while the list is being iterated the
    // slot is only cleared and compaction is requested.
    @Override
    public final void initialize() {
        // The destroyed flag makes repeated calls do nothing.
        if (destroyed) return;

        ListenerList status = ApplicationStatus.c;
        ListenerList status2 = status;
        if (status2 != null) {
            ArrayList listeners = status2.observers;
            int indexOf = listeners.indexOf(this);
            if (indexOf != -1) {
                // Removing during an active loop would shift later observers under the iterating
                // code.
                if (status2.iterationDepth == 0) {
                    listeners.remove(indexOf);
                } else {
                    status2.needsCompact = true;
                    Object temp = null;
                    listeners.set(indexOf, temp);
                }
            }
        }

        destroyed = true;
    }

    public boolean destroyed;

    @Override
    public final void setListener(ConnectionListener listener) {
        // onConnected is called right away, so the listener hears of a connection without waiting
        // for a state change.
        super.wrapped = listener;
        ApplicationStatus.a(this);
        ApplicationStatus.getStateForApplication();
        ((ConnectionListener)super.wrapped).onConnected();
    }

}
