/*
 * Schedules runnables on a shared TaskExecutor2 and places each task in one of two task queues.
 * Both queues are registered in a third, combined queue, so d() can dispose them with one call.
 * Once the worker is disposed, scheduling calls do nothing.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class DelayedWorker extends ux1 {
    public final TaskExecutor2 executor;
    public final TaskQueue2 delayedQueue;
    public final TaskQueue2 immediateQueue;
    public final TaskQueue2 allQueues;
    /**
     * Volatile so a dispose on one thread is seen by scheduling calls on other threads; once set
     * to true it never goes back to false.
     */
    public volatile boolean disposed;

    public DelayedWorker(TaskExecutor2 executor) {
        this.executor = executor;
        this.delayedQueue = new TaskQueue2(1);
        this.immediateQueue = new TaskQueue2(0);
        this.allQueues = new TaskQueue2(1);
        this.allQueues.add(this.delayedQueue);
        this.allQueues.add(this.immediateQueue);
    }


    @Override
    public final void b(Runnable task) {
        if (this.disposed) return;
        TaskExecutorBase taskExecutor = this.executor;
        TaskQueue2 delayedQueue = this.delayedQueue;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        taskExecutor.scheduleTask(task, timeUnit, delayedQueue);
    }

    @Override
    public final b90 a(Runnable task, TimeUnit unit) {
        // After disposal nothing is scheduled, and the caller gets RxJava's empty,
        // already-disposed handle.
        if (this.disposed) return EmptyDisposable.INSTANCE;
        TaskExecutorBase taskExecutor = this.executor;
        TaskQueue2 immediateQueue = this.immediateQueue;
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        return taskExecutor.scheduleTask(task, timeUnit, immediateQueue);
    }

    @Override
    public final void d() {
        // Later calls find the flag already set and do nothing.
        if (!this.disposed) {
            this.disposed = true;
            this.allQueues.dispose();
        }
    }
}
