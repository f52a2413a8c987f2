/*
 * Copies a finished task's outcome to a SignalCallback: the result on success, the exception
 * otherwise.
 */
package unnamed;

public final class TaskCompletionForwarder implements TaskContinuation {
    public final SignalCallback completer;

    public TaskCompletionForwarder(SignalCallback callback) {
        this.completer = callback;
    }

    @Override
    public Object then(Task2 task) {
        // Only isSuccessful picks the branch, so any unsuccessful task passes on whatever
        // getException returns.
        boolean successful = task.isSuccessful();
        SignalCallback callback = this.completer;
        if (successful) {
            Object result = task.getResult();
            callback.setResult(result);
        } else {
            Exception exception = task.getException();
            callback.setException(exception);
        }
        return null;
    }
}
