/*
 * A Future that passes waiting, listeners and state queries on to a DelegateFuture. It holds its
 * owner only through a weak reference, so the wrapper does not keep that owner reachable.
 * Cancelling it also clears fields on the owner, if the owner still exists.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureWrapper
implements ExecutingFuture {
    public final DelegateFuture delegate = new DelegateFuture(this);
    public final WeakReference ownerRef;

    public FutureWrapper(com.google.android.gms.internal.play_billing.f0 f02) {
        this.ownerRef = new WeakReference<com.google.android.gms.internal.play_billing.f0>(f02);
    }

    @Override
    public final void execute(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean bl) {
        com.google.android.gms.internal.play_billing.f0 owner = (com.google.android.gms.internal.play_billing.f0)this.ownerRef.get();
        // The owner is cleared only after the delegate reports a successful cancel, and only if
        // the owner has not been collected. A failed cancel leaves the owner untouched.
        boolean cancelled = this.delegate.cancel(bl);
        if (cancelled && owner != null) {
            owner.a = null;
            owner.b = null;
            owner.c.h(null);
            cancelled = true;
        }
        return cancelled;
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is judged by whether the delegate's state is a CancelSignal2, not by
        // calling a method on the delegate.
        Object object = this.delegate.state;
        return object instanceof CancelSignal2;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object get(long l, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(l, timeUnit);
    }
}
