/*
 * A StateObserver that receives a lifecycle owner together with each lifecycle event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleEventListener extends StateObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
