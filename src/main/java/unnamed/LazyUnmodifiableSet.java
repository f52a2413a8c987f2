/*
 * Turns a set of ValueProviders into a set of their values once, on the first get, and then drops
 * the providers. Every call returns an unmodifiable view of that one resolved set. Double-checked
 * locking on the volatile resolvedSet keeps resolution to a single run. pendingSuppliers must be
 * assigned before the first get.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyUnmodifiableSet implements ValueProvider {

    public volatile Set pendingSuppliers;
    public volatile Set resolvedSet;

    @Override
    public final Object get() {
        if (resolvedSet == null) {
            synchronized (this) {
                if (resolvedSet == null) {
                    // ConcurrentHashMap backing means a provider returning null makes add throw
                    // NullPointerException, and equal values collapse into one entry.
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        Iterator it = pendingSuppliers.iterator();
                        while (it.hasNext()) {
                            set.add(((ValueProvider) it.next()).get());
                        }
                        resolvedSet = set;
                        // Cleared only after resolvedSet is published, so later calls skip the
                        // loop and never touch the providers again.
                        pendingSuppliers = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(resolvedSet);
    }
}
