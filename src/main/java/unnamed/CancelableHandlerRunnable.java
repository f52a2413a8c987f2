/*
 * Wraps a Runnable for posting to a Handler: cancel withdraws this wrapper's pending posts, and a
 * Throwable from the wrapped code goes to AdapterContext.handleError.
 */
package unnamed;

import android.os.Handler;

public final class CancelableHandlerRunnable implements Runnable, Cancelable {
    public final Handler handler;

    public final Runnable runnable;

    public CancelableHandlerRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }


    @Override
    public final void cancel() {
        // Removes only queued posts of this object; a run already under way is not stopped.
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {

        try {
            runnable.run();
        } catch (Throwable t) {
            AdapterContext.handleError(t);
        }

    }

}
