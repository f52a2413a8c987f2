/*
 * Puts three kinds of deferred work behind one Runnable. The meaning of owner, task and runAt
 * depends on mode, and run casts them to the types its branch expects, so a mismatched combination
 * throws ClassCastException. Mode 0 records a named event at runAt and completes the record. Mode
 * 1 waits until runAt and runs a Runnable unless its scheduler has been cancelled. Any other mode
 * applies an activity record and queues a worker task.
 */
package unnamed;

/**
 * Runnable that performs one of several delayed operations, selected by mode.
 */
public final class DelayedTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object task;
    /**
     * In mode 1 this is wall-clock milliseconds, compared with System.currentTimeMillis. The other
     * modes pass it on unchanged.
     */
    public final long runAt;

    /** Mode 1: runs the task at the given time unless the scheduler was cancelled. */
    public DelayedTask(Runnable task, TaskScheduler scheduler, long runAt) {
        this.mode = 1;
        this.task = task;
        this.owner = scheduler;
        this.runAt = runAt;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                TaskRecord record = (TaskRecord) this.owner;
                EventRecorder recorder = record.recorder;
                String name = (String) this.task;
                recorder.record(this.runAt, name);
                recorder.complete(record.toString());
                return;
            }
            case 1: {
                TaskScheduler scheduler = (TaskScheduler) this.owner;
                if (scheduler.cancelled) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                long time = this.runAt;
                // A runAt already in the past skips the sleep and runs at once; runAt = now + 500
                // sleeps 500 ms.
                if (time > currentTimeMillis) {
                    try {
                        Thread.sleep(this.runAt - currentTimeMillis);
                    } catch (InterruptedException e) {
                        // The catch clears the interrupt status, so it is set again before
                        // reporting, and the task is dropped.
                        Thread.currentThread().interrupt();
                        ErrorReporter.report(e);
                        return;
                    }
                }
                // Checked again after sleeping so that a cancel arriving during the wait still
                // stops the task.
                if (!((TaskScheduler) this.owner).cancelled) {
                    ((Runnable) this.task).run();
                    return;
                }
                return;
            }
            default: {
                ActivityTracker tracker = (ActivityTracker) this.owner;
                tracker.applyRecord((ActivityRecord) this.task, false, this.runAt);
                // The record is applied before pendingRecord is cleared, and the worker is
                // initialized and made active before the new task is enqueued.
                tracker.pendingRecord = null;
                ServiceHost host = (ServiceHost) tracker.host;
                BackgroundWorker worker = host.getWorker();
                worker.ensureInitialized();
                worker.ensureActive();
                WorkerTask workerTask = new WorkerTask(27, worker, null, false);
                worker.enqueue(workerTask);
                return;
            }
        }
    }

    /**
     * Constructor for any mode; its argument order differs from the mode-1 constructor.
     */
    public DelayedTask(long runAt, Object owner, Object task, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.task = task;
        this.runAt = runAt;
    }
}
