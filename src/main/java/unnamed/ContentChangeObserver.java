/*
 * Listens for content changes on behalf of a ContentState: each change clears that state's cached
 * value, bumps the shared FlagSupplier invalidation counter, then checks the state's listener set.
 */
package unnamed;

import android.database.ContentObserver;

import java.util.Iterator;

public final class ContentChangeObserver extends ContentObserver {
    public final ContentState owner;

    public ContentChangeObserver(ContentState contentState) {
        super(null);
        this.owner = contentState;
    }

    @Override
    public final void onChange(boolean selfChange) {
        ContentState contentState = this.owner;
        // Clearing the cache and bumping the counter happen together under the owner's lock
        // object, so code reading under that lock sees both or neither.
        synchronized (contentState.lock) {
            contentState.cachedValue = null;
            FlagSupplier.invalidationCount.incrementAndGet();
        }
        synchronized (contentState) {
            Iterator it = contentState.listeners.iterator();
            // Any registered listener ends in an exception.
            if (it.hasNext()) {
                if (it.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
