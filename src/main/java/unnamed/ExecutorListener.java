/*
 * Adapts a task listener so that a task's outcome is handed to it on a given executor. The
 * constructor chosen sets a mode from 0 to 4, and the mode decides which outcomes get dispatched.
 * Modes 0 to 3 wrap a cancel, completion, failure or success listener and filter the outcome in
 * onResult. Mode 4 pairs a TaskCompletionSource with a parser and always dispatches. The three
 * direct callbacks forward straight to that TaskCompletionSource.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorListener implements ResultCallback3, SuccessCallback, FailureListener, OnCanceledListener {
    public final Executor executor;
    public final Object listener;
    public final Object lock;
    /**
     * The values are 0 for cancel, 1 for completion, 2 for failure, 3 for success and 4 for the
     * source-backed form; only the constructors set it.
     */
    public final int mode;

    public ExecutorListener(Executor executor, OnCanceledListener listener) {
        super();
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public ExecutorListener(Executor executor, CompletionListener listener) {
        super();
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public ExecutorListener(Executor executor, FailureListener listener) {
        super();
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public ExecutorListener(Executor executor, SuccessCallback listener) {
        super();
        this.mode = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * In this mode the lock field holds the parser rather than a fresh monitor. The listener field
     * holds the completion source that the three forwarding callbacks cast to.
     */
    public ExecutorListener(Executor executor, JsonParser jsonParser, TaskCompletionSource tcs) {
        super();
        this.mode = 4;
        this.executor = executor;
        this.lock = jsonParser;
        this.listener = tcs;
    }

    /**
     * This casts listener to TaskCompletionSource, which fits the mode-4 constructor because its
     * listener is one.
     */
    @Override
    public void onCanceled() {
        ((TaskCompletionSource) this.listener).cancel();
    }

    @Override
    public void onFailure(Exception e) {
        ((TaskCompletionSource) this.listener).setException(e);
    }

    @Override
    public void onSuccess(Object result) {
        ((TaskCompletionSource) this.listener).setResult(result);
    }

    @Override
    public final void onResult(Task2 task) {
        // hands the finished task to the listener on the executor, filtered by mode
        switch (this.mode) {
            // Dispatches only for a canceled task; reading canceled requires the task to be a
            // TaskCompletionSource.
            case 0: {
                if (((TaskCompletionSource) task).canceled) {
                    synchronized (this.lock) {
                    }

                    this.executor.execute(new TaggedRunnable(this, 24));
                }

                break;
            }
            // Dispatches for every outcome, whether success, failure or cancel.
            case 1: {
                synchronized (this.lock) {
                }

                this.executor.execute(new ResultTask(26, this, task, false));
                break;
            }
            // A failure here means not successful and not canceled, so a canceled task never
            // reaches the failure listener.
            case 2: {
                if (!task.isSuccessful() && !((TaskCompletionSource) task).canceled) {
                    synchronized (this.lock) {
                    }

                    this.executor.execute(new ExecutorTask(1, this, task));
                }

                break;
            }
            case 3: {
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                    }

                    this.executor.execute(new ExecutorTask(2, this, task));
                }

                break;
            }
            // Mode 4 dispatches for every outcome, like mode 1.
            default: {
                this.executor.execute(new ExecutorTask(3, this, task));
                break;
            }
        }
    }
}
