/*
 * Holds the observer registry, the current and read-only lists, a version counter and the owner
 * and config passed in. The dispatcher is always the shared default instance.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverHub {

    public static final EmptyMethodToggle DEFAULT_DISPATCHER = new EmptyMethodToggle();
    public List currentList;
    public int version;
    public final CopyOnWriteArrayList observerRegistry = new CopyOnWriteArrayList<>();
    /**
     * Starts as the shared immutable empty list until something replaces it.
     */
    public List readOnlyList = Collections.EMPTY_LIST;
    public final UpdateCallback owner;
    public final DifferConfig config;
    public final EmptyMethodToggle dispatcherFactory;

    public ObserverHub(UpdateCallback owner, DifferConfig config) {
        this.owner = owner;
        this.config = config;
        this.dispatcherFactory = DEFAULT_DISPATCHER;
    }

    public final void notifyListeners() {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so observers added or removed during
        // the loop cause no ConcurrentModificationException.
        for (ObserverEntry entry : (CopyOnWriteArrayList<ObserverEntry>) this.observerRegistry) {
            ListObserver observer = entry.observer;
        }
    }
}
