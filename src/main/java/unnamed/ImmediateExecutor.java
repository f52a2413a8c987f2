package unnamed;

import java.util.concurrent.Executor;

/**
 * Never queues a task. It either runs the task on the calling thread, so exceptions reach the
 * caller, or drops it.
 */
public final class ImmediateExecutor implements Executor {
    public final int mode;
    public ImmediateExecutor(int mode) {
        this.mode = mode;
    }
    @Override
    public final void execute(Runnable runnable) {
        int mode = this.mode;
        // Mode 0 drops the task; any other mode runs it on the calling thread.
        if (mode != 0) {
            runnable.run();
            return;
        }
    }
    private final void dispatch(Runnable runnable) {
    }
}
