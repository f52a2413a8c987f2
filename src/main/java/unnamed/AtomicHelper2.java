/*
 * Implements the GlideUtils field updates with plain writes and synchronized blocks. Each
 * compare-and-set locks the object whose field it changes, checks the field against expected by
 * reference identity, and writes update only on a match. The two take methods lock the
 * FutureState, swap one of its fields for a fixed marker node, and return what was there before. A
 * repeat take therefore gets the marker back. setThread and setNext write a WaiterNode's links
 * with no lock.
 */
package unnamed;

public final class AtomicHelper2 extends GlideUtils {

    @Override // unnamed.GlideUtils
    public final void setThread(WaiterNode waiterNode, Thread thread) {
        waiterNode.waiter = thread;
    }

    @Override // unnamed.GlideUtils
    public final void setNext(WaiterNode waiterNode, WaiterNode next) {
        waiterNode.next = next;
    }

    @Override // unnamed.GlideUtils
    public final boolean compareAndSetWaiters(FutureState futureState, ExecutorNode expected, ExecutorNode update) {
        // The lock on futureState makes the read, compare and write one step for any other thread
        // that locks the same object; a non-identical but equal node counts as a mismatch.
        synchronized (futureState) {
            if (futureState.listeners != expected) {
                return false;
            }
            futureState.listeners = update;
            return true;
        }
    }

    @Override // unnamed.GlideUtils
    public final boolean compareAndSetListeners(FutureValueHolder futureValueHolder, WaiterNode expected, WaiterNode update) {
        synchronized (futureValueHolder) {
            if (futureValueHolder.waiters != expected) {
                return false;
            }
            futureValueHolder.waiters = update;
            return true;
        }
    }

    @Override // unnamed.GlideUtils
    public final boolean compareAndSetValue(FutureValueHolder futureValueHolder, Object expected, Object update) {
        synchronized (futureValueHolder) {
            if (futureValueHolder.value != expected) {
                return false;
            }
            futureValueHolder.value = update;
            return true;
        }
    }

    @Override // unnamed.GlideUtils
    public final ExecutorNode takeWaiters(FutureState futureState) {
        ExecutorNode tombstone = ExecutorNode.EMPTY;
        synchronized (futureState) {
            ExecutorNode previous = futureState.listeners;
            // Once EMPTY is in place, later calls return EMPTY itself, so callers can tell by
            // identity that the list was already taken.
            if (previous == tombstone) {
                return previous;
            }
            futureState.listeners = tombstone;
            return previous;
        }
    }

    @Override // unnamed.GlideUtils
    public final WaiterNode takeNode(FutureState futureState) {
        WaiterNode tombstone = WaiterNode.SENTINEL;
        synchronized (futureState) {
            WaiterNode previous = futureState.waiters;
            // Same rule as takeWaiters: a second take returns SENTINEL rather than a list of
            // waiters.
            if (previous == tombstone) {
                return previous;
            }
            futureState.waiters = tombstone;
            return previous;
        }
    }
}
