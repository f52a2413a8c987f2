/*
 * Provides the atomic field operations for waiter nodes and a queue holder. It uses five
 * AtomicReferenceFieldUpdater instances supplied by the caller, one per field. setNext and
 * setThread write with lazySet, an ordered store that other threads may not see at once. The three
 * cas methods retry compareAndSet and return false only once the field no longer holds the
 * expected value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterQueue extends GlideUtils
{
    /**
     * Each updater must target the field and owner class that its method casts to, or the updater
     * calls throw at run time.
     */
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater casNextUpdater;
    public final AtomicReferenceFieldUpdater listHeadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicUpdaterQueue(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater casNextUpdater, AtomicReferenceFieldUpdater listHeadUpdater, AtomicReferenceFieldUpdater valueUpdater)
    {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.casNextUpdater = casNextUpdater;
        this.listHeadUpdater = listHeadUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setNext(ThreadWaiter threadWaiter, ThreadWaiter threadWaiter2) {
        // lazySet gives no immediate visibility, so a later volatile write or CAS must publish
        // this link before other threads rely on it.
        this.nextUpdater.lazySet(threadWaiter, threadWaiter2);
    }

    @Override
    public final void setThread(ThreadWaiter threadWaiter, Thread thread) {
        this.threadUpdater.lazySet(threadWaiter, thread);
    }

    @Override
    public final boolean casListHead(QueueHolder queueHolder, WaiterNode waiterNode, WaiterNode waiterNode2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // The loop repeats only while the field still equals the expected node after a failed CAS.
        // A false result therefore means another thread has already installed a different head.
        do {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = this.listHeadUpdater;
            if (atomicReferenceFieldUpdater2.compareAndSet(queueHolder, waiterNode, waiterNode2)) {
                return true;
            }
            atomicReferenceFieldUpdater = this.listHeadUpdater;
        } while (atomicReferenceFieldUpdater.get(queueHolder) == waiterNode);
        return false;
    }

    @Override
    public final boolean casValue(QueueHolder queueHolder, Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // Same retry rule as for the list head. Identity comparison (==) decides whether the value
        // still matches, so an equal but distinct object counts as changed.
        do {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = this.valueUpdater;
            if (atomicReferenceFieldUpdater2.compareAndSet(queueHolder, obj, obj2)) {
                return true;
            }
            atomicReferenceFieldUpdater = this.valueUpdater;
        } while (atomicReferenceFieldUpdater.get(queueHolder) == obj);
        return false;
    }

    @Override
    public final boolean casNext(QueueHolder queueHolder, ThreadWaiter threadWaiter, ThreadWaiter threadWaiter2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // Same retry rule, applied through casNextUpdater on the holder rather than through
        // nextUpdater on a waiter.
        do {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = this.casNextUpdater;
            if (atomicReferenceFieldUpdater2.compareAndSet(queueHolder, threadWaiter, threadWaiter2)) {
                return true;
            }
            atomicReferenceFieldUpdater = this.casNextUpdater;
        } while (atomicReferenceFieldUpdater.get(queueHolder) == threadWaiter);
        return false;
    }
}
