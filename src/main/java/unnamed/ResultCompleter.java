/*
 * Copies a finished future's result into the owner future waiting on it.
 */
package unnamed;

public final class ResultCompleter implements Runnable
{
    public final ListenableFutureBase owner;
    public final ExecutingFuture future;
    
    public ResultCompleter(final ListenableFutureBase owner, final ExecutingFuture future) {
        this.owner = owner;
        this.future = future;
    }
    
    @Override
    public final void run() {
        final ListenableFutureBase owner = this.owner;
        // If the owner's value is no longer this completer, it was cancelled or completed
        // elsewhere, and nothing is done.
        if (owner.value != this) {
            return;
        }
        final ExecutingFuture future = this.future;
        // Only one compare-and-set can win, so complete runs at most once.
        if (FutureHelpers.atomicHelper.casValue(owner, this, ListenableFutureBase.getFutureValue(future))) {
            ListenableFutureBase.complete(this.owner);
        }
    }
}
