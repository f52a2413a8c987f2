/*
 * Applies mapper to each item passing from an upstream Seekable to downstream. onResponse must run
 * first: it stores the upstream and, if that upstream is a ConditionalSubscriber, keeps it as
 * queue for poll, clear and isEmpty. A mapper failure cancels upstream and ends the stream with
 * onError, and the done flag lets downstream get at most one terminal signal.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class MapSubscriber implements ConditionalSubscriber, Callback5 {
    public final MapSubscriber downstream;
    public final Function mapper;
    public boolean done;
    public Seekable subscription;
    /**
     * Set only when the upstream is a ConditionalSubscriber; otherwise it stays null.
     */
    public ConditionalSubscriber queue;

    public MapSubscriber(MapSubscriber downstream, Function mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void onSuccess(Object t) {
        if (this.done) {
            return;
        }
        Object obj;
        try {
            obj = this.mapper.apply(t);
            // The null check sits inside the try, so a failure there is handled like a mapper
            // exception.
            AtomicHelper3.requireNonNull(obj, "The mapper function returned a null value.");
        } catch (Throwable ex) {
            ViewDragCallback.rethrowIfFatal(ex);
            // Upstream is cancelled before onError, so no further items are pushed after the
            // error.
            this.subscription.cancel();
            onError(ex);
            return;
        }
        this.downstream.onSuccess(obj);
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final int requestFusion() {
        return 0;
    }

    @Override
    public final void cancel() {
        this.subscription.cancel();
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    @Override
    public final void seekTo(long size) {
        this.subscription.seekTo(size);
    }

    @Override
    public final void onResponse(Seekable s) {
        // SubscriptionHelper.validate refuses a second upstream, so only the first one is stored
        // and announced downstream.
        if (SubscriptionHelper.validate(this.subscription, s)) {
            this.subscription = s;
            if (s instanceof ConditionalSubscriber) {
                this.queue = (ConditionalSubscriber) s;
            }
            this.downstream.onResponse(this);
        }
    }

    public final boolean tryOnNext(Object t) {
        if (this.done) {
            return false;
        }
        Object obj;
        try {
            obj = this.mapper.apply(t);
            AtomicHelper3.requireNonNull(obj, "The mapper function returned a null value.");
        } catch (Throwable ex) {
            ViewDragCallback.rethrowIfFatal(ex);
            this.subscription.cancel();
            onError(ex);
            // True here, because onError has already ended the stream.
            return true;
        }
        return this.downstream.tryOnNext(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onError(Throwable e) {
        if (this.done) {
            // An error arriving after a terminal signal goes to AdapterContext.onError instead of
            // downstream.
            AdapterContext.onError(e);
        } else {
            this.done = true;
            this.downstream.onError(e);
        }
    }

    @Override
    public final Object poll() {
        // A null from the queue means nothing is ready and is passed through unmapped; mapper
        // exceptions here are not caught and reach the caller.
        Object poll = this.queue.poll();
        if (poll != null) {
            Object apply = this.mapper.apply(poll);
            AtomicHelper3.requireNonNull(apply, "The mapper function returned a null value.");
            return apply;
        }
        return null;
    }
}
