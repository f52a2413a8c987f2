/*
 * Counts success, failure and cancel callbacks from a fixed number of tasks and settles one
 * TaskCompletionSource once the three counts add up to totalCount. Each callback updates its count
 * under lock and then calls checkCompletion, where a recorded failure wins over a cancel, and a
 * cancel wins over success.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class TaskGroupCompletionListener
        implements SuccessCallback,
        FailureListener,
        OnCanceledListener {
    public int successCount;
    public int failureCount;
    public int cancelCount;
    /**
     * Only the latest failure is kept; each onFailure overwrites it.
     */
    public Exception exception;
    public boolean canceled;
    public final Object lock = new Object();
    public final int totalCount;
    public final TaskCompletionSource completionSource;

    public TaskGroupCompletionListener(int totalCount, TaskCompletionSource taskCompletionSource) {
        this.totalCount = totalCount;
        this.completionSource = taskCompletionSource;
    }

    /**
     * Must be called while holding lock. It acts only when the sum equals totalCount exactly, so
     * callbacks arriving past the total do nothing.
     */
    public final void checkCompletion() {
        int successes = this.successCount;
        int failures = this.failureCount;
        if (successes + failures + this.cancelCount != this.totalCount) {
            return;
        }
        Exception exception = this.exception;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (exception != null) {
            int total = this.totalCount;
            // With totalCount 3 and one failure, one cancel and one success, the message reads 1
            // out of 3 underlying tasks failed.
            String message = new StringBuilder(45).append(failures).append(" out of ").append(total).append(" underlying tasks failed").toString();
            taskCompletionSource.setException(new ExecutionException(message, this.exception));
            return;
        }
        if (this.canceled) {
            taskCompletionSource.setCanceled();
            return;
        }
        taskCompletionSource.setResult(null);
    }

    @Override
    public final void onCanceled() {
        Object lock = this.lock;
        synchronized (lock) {
            ++this.cancelCount;
            this.canceled = true;
            this.checkCompletion();
            return;
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        Object lock = this.lock;
        synchronized (lock) {
            ++this.failureCount;
            this.exception = exception;
            this.checkCompletion();
            return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Object lock = this.lock;
        synchronized (lock) {
            ++this.successCount;
            this.checkCompletion();
            return;
        }
    }
}
