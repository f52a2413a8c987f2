/*
 * Implements the FocusUtils atomic operations with five field updaters, one for each field it
 * touches, all supplied by the constructor. setNext and setThread write with lazySet, an ordered
 * write that other threads may see only after a delay. The three cas methods pass their matching
 * updater, the owner, and the expected and new values to Dimens.compareAndSet, and return its
 * result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelper extends FocusUtils
{
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater firstUpdater;
    public final AtomicReferenceFieldUpdater listenerUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    @Override
    public final void setNext(Waiter node, Waiter newNext)
    {
        nextUpdater.lazySet(node, newNext);
    }

    @Override
    public final void setThread(Waiter waiter, Thread newValue)
    {
        threadUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final boolean casFirstListener(AbstractFuture owner, Listener expect, Listener update)
    {
        return Dimens.compareAndSet(listenerUpdater, owner,
              expect, update);
    }

    @Override
    public final boolean casValue(AbstractFuture owner, Object expect, Object update)
    {
        return Dimens.compareAndSet(valueUpdater, owner,
              expect, update);
    }

    @Override
    public final boolean casWaiters(AbstractFuture owner, Waiter expect, Waiter update)
    {
        return Dimens.compareAndSet(firstUpdater, owner,
              expect, update);
    }

    /**
     * Each updater must target the field its method names, because nothing here checks which field
     * an updater writes.
     */
    public AtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater,
      AtomicReferenceFieldUpdater firstUpdater, AtomicReferenceFieldUpdater listenerUpdater, AtomicReferenceFieldUpdater valueUpdater)
    {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.firstUpdater = firstUpdater;
        this.listenerUpdater = listenerUpdater;
        this.valueUpdater = valueUpdater;
    }
}
