/*
 * Sits between an upstream source and a downstream Subscriber and lets only the first item
 * through, then completes. onSubscribe must arrive first because dispose, onComplete and onError
 * all use the stored upstream. The done flag ensures that only one terminal event reaches
 * downstream. Completing also disposes the upstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class LimitedObserver implements Subscriber, Cancelable {
    public final Subscriber downstream;
    public boolean done;
    /**
     * Number of items still allowed; it starts at 1, so only the first onNext is forwarded.
     */
    public long remaining;
    public Cancelable upstream;

    public LimitedObserver(Subscriber subscriber) {
        this.downstream = subscriber;
        this.remaining = 1L;
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        long j = this.remaining;
        // Post-decrement trace: with remaining 1, j is 1 and remaining becomes 0, so the item is
        // forwarded and completion follows. Any later item is already stopped by the done check.
        this.remaining = j - 1;
        if (j > 0) {
            boolean z = this.remaining == 0;
            this.downstream.onNext(obj);
            // Completion is sent after the item, so downstream sees the value before onComplete.
            if (z) {
                onComplete();
            }
        }
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.upstream.dispose();
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            // An error that arrives after termination cannot go downstream, so it is handed to
            // AdapterContext.reportError.
            AdapterContext.reportError(th);
            return;
        }
        this.done = true;
        this.upstream.dispose();
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Cancelable cancelable) {
        // DisposableHelper.validate accepts only the first non-null upstream; a second
        // subscription is rejected and disposed.
        if (DisposableHelper.validate(this.upstream, cancelable)) {
            this.upstream = cancelable;
            long j = this.remaining;
            Subscriber subscriber = this.downstream;
            if (j != 0) {
                subscriber.onSubscribe(this);
                return;
            }
            // With no items allowed, the upstream is disposed and downstream receives an empty
            // disposable, followed at once by onComplete.
            this.done = true;
            cancelable.dispose();
            subscriber.onSubscribe(EmptyDisposable.INSTANCE);
            subscriber.onComplete();
        }
    }
}
