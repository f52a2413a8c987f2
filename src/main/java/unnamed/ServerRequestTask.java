/*
 * Calls the favorite API off the UI thread and reports the result on the activity's UI thread.
 * Both modes follow the same steps: make the request, treat a response code of "1" as success,
 * then post the outcome. A success posts a MapUpdateTask carrying the token, callback, response
 * and the mode as 0 or 1. A refusal posts an onError carrying the response.
 */
package unnamed;

/**
 * Mode 0 deletes a favorite and any other mode sets one (the live player's heart). The result is
 * posted to the activity's UI thread: success through MapUpdateTask, a refusal (the answer) to the
 * callback's onError, and a failed request to onError(null).
 */
public final class ServerRequestTask implements Runnable {
    public final String accountId;
    public final LifecycleActivity activity;
    public final ResultCallback4 callback;
    public final int mode;
    public final String sessionId;
    public final String token;

    /**
     * The constructor takes sessionId before accountId, and both API calls receive them in that
     * order.
     */
    public ServerRequestTask(LifecycleActivity activity, String sessionId, String accountId, String token, ResultCallback4 callback, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.sessionId = sessionId;
        this.accountId = accountId;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                final LifecycleActivity activity = this.activity;
                final String token = this.token;
                OttResponse response;
                boolean success;
                try {
                    response = ApiRequests.setMyFavorite(activity, this.sessionId, this.accountId, token);
                    // Only the exact string "1" counts as success; any other code, including null,
                    // is a refusal.
                    success = "1".equals(response.getCode());
                }
                catch (Exception ignored) {
                    // If the request itself throws, the callback is told through onError without a
                    // response.
                    activity.runOnUiThread(() -> this.callback.onError((OttResponse) null));
                    // After a failed request nothing else runs: the break leaves the switch and
                    // run returns.
                    break;
                }
                final ResultCallback4 callback = this.callback;
                try {
                    if (success) {
                        // The last argument is 1 here and 0 in the delete branch, matching the
                        // request that was made.
                        activity.runOnUiThread(new MapUpdateTask(token, callback, response, 1));
                        return;
                    }
                    final OttResponse refused = response;
                    activity.runOnUiThread(() -> callback.onError(refused));
                    return;
                }
                catch (Exception ignored) {
                }
                return;
            }
            case 0: {
                final LifecycleActivity activity = this.activity;
                final String token = this.token;
                OttResponse response;
                boolean success;
                try {
                    // Follows the same steps as the set branch, using the delete request instead.
                    response = ApiRequests.deleteMyFavorite(activity, this.sessionId, this.accountId, token);
                    success = "1".equals(response.getCode());
                }
                catch (Exception ignored) {
                    activity.runOnUiThread(() -> this.callback.onError((OttResponse) null));
                    break;
                }
                final ResultCallback4 callback = this.callback;
                try {
                    if (success) {
                        activity.runOnUiThread(new MapUpdateTask(token, callback, response, 0));
                        return;
                    }
                    final OttResponse refused = response;
                    activity.runOnUiThread(() -> callback.onError(refused));
                    return;
                }
                catch (Exception ignored) {
                }
                return;
            }
        }
    }
}
