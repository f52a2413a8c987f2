package unnamed;

/**
 * Hands a play URL kept in HamiApi.channelCache to the play handler on the main thread, instead
 * of asking the backend again.
 */
public final class CachedPlayUrlTask implements Runnable {
    public final LifecycleActivity activity;
    public final ContentUrl cached;
    public final String sessionId;
    public final String channelId;
    public final StateHolder handler;

    public CachedPlayUrlTask(LifecycleActivity activity, ContentUrl cached, String sessionId, String channelId,
            StateHolder handler) {
        this.activity = activity;
        this.cached = cached;
        this.sessionId = sessionId;
        this.channelId = channelId;
        this.handler = handler;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> handler.onSuccess(cached));
    }
}
