/*
 * Adapts a Handler to Executor: each task is posted to the handler's looper thread, never run
 * inline.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        this.handler.post(command);
    }
}
