/*
 * Implements AtomicHelper3's swap and compare-and-set operations on a FutureBase by locking the
 * future itself, so the updates this helper makes to one future run one at a time. The waiter next
 * and thread fields are written directly, without the lock.
 */
package unnamed;

// Guards the future's fields with the future's own monitor instead of atomic updaters.
public final class FutureAtomicHelper extends AtomicHelper3 {
    @Override
    public final Waiter getAndSetWaiters(FutureBase objectFuture) {
        Waiter empty = Waiter.EMPTY;
        Waiter waiters;
        synchronized (objectFuture) {
            waiters = objectFuture.waiters;
            // Writes only when the list is not already EMPTY; the caller gets the previous list,
            // or EMPTY if it was already taken.
            if (waiters != empty) {
                objectFuture.waiters = empty;
            }
        }
        return waiters;
    }

    @Override
    public final void setWaiterNext(Waiter waiter, Waiter waiter2) {
        waiter.next = waiter2;
    }

    @Override
    public final void setWaiterThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean compareAndSetValue(FutureBase objectFuture, Object obj, Object obj2) {
        synchronized (objectFuture) {
            // Compares by reference, not equals, as compare-and-set requires.
            if (objectFuture.value != obj) {
                return false;
            }
            objectFuture.value = obj2;
        }
        return true;
    }

    @Override
    public final boolean compareAndSetWaiters(FutureBase objectFuture, Waiter waiter, Waiter waiter2) {
        synchronized (objectFuture) {
            if (objectFuture.waiters != waiter) {
                return false;
            }
            objectFuture.waiters = waiter2;
        }
        return true;
    }

    @Override
    public final Listener2 getAndSetListeners(FutureBase objectFuture) {
        Listener2 empty = Listener2.EMPTY;
        Listener2 listeners;
        synchronized (objectFuture) {
            listeners = objectFuture.listeners;
            if (listeners != empty) {
                objectFuture.listeners = empty;
            }
        }
        return listeners;
    }
}
