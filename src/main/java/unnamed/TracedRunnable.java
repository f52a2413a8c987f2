/*
 * Runs a wrapped task inside a TraceEvent scope named "PreNativeTask.run", which closes even when
 * the task throws.
 */
package unnamed;

import org.chromium.base.TraceEvent;

public final class TracedRunnable implements Runnable {
    public final Runnable task;

    @Override
    public final void run() {
        try (TraceEvent scoped = TraceEvent.scoped("PreNativeTask.run")) {
            this.task.run();
        }
    }

    public TracedRunnable(Runnable task) {
        this.task = task;
    }
}
