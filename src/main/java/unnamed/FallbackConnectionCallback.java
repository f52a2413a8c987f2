/*
 * Chooses between switching the owning ConnectionManager to local fallback and reporting a failure
 * when a request's result arrives.
 */
package unnamed;

public final class FallbackConnectionCallback extends TaskRequest {
    public final ConnectionManager owner;

    public FallbackConnectionCallback(ConnectionManager cm, int flags) {
        super(cm, flags, null);
        this.owner = cm;
    }

    @Override
    public final void handleResult(ConnectionError error) {
        ConnectionManager cm = this.owner;
        // Both the manager's own enableLocalFallback check and the static isFallbackAllowed check
        // must pass. Otherwise the error is stored and the failure handler runs.
        if (cm.enableLocalFallback() && ConnectionManager.isFallbackAllowed(cm)) {
            ConnectionManager.setFallbackState(cm, 16);
            return;
        }
        cm.resultSink.setError(error);
        cm.onConnectionFailed(error);
    }

    @Override
    public final boolean shouldRun() {
        // A generic error is recorded before the task runs, so the sink holds an error even if no
        // result ever arrives.
        this.owner.resultSink.setError(ConnectionError.GENERIC);
        return true;
    }
}
