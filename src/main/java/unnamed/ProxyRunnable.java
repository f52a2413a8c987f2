/*
 * Sends one event through the dispatcher reached from the callback's owner. Which event is sent is
 * fixed by the constructor that built the object.
 */
package unnamed;

public final class ProxyRunnable implements Runnable {
    public final ProxyCallback callback;
    // 0 dispatches event 1030, anything else event 1021
    public final int type;

    /**
     * Selects the default branch, whose event is timed by the tracker's current channel entry.
     */
    public ProxyRunnable(int index, long delay, ProxyCallback proxyCallback) {
        this.type = 1;
        this.callback = proxyCallback;
    }

    @Override
    public final void run() {
        ProxyCallback proxyCallback = this.callback;
        SurfaceCallbackAdapter surfaceCallbackAdapter;
        EventDispatcher eventDispatcher;
        int flagLevel = FlagRegistry.level;
        switch (this.type) {
            case 0:
                // The owner must be a SurfaceCallbackAdapter, or the cast throws
                // ClassCastException.
                surfaceCallbackAdapter = (SurfaceCallbackAdapter) proxyCallback.owner;
                eventDispatcher = surfaceCallbackAdapter.view.dispatcher;
                // Timestamped with the dispatcher's current event time rather than with a channel
                // entry's time.
                eventDispatcher.sendEvent(eventDispatcher.currentEventTime(), 1030, new Diagnostics(21));
                return;
            default:
                surfaceCallbackAdapter = (SurfaceCallbackAdapter) proxyCallback.owner;
                eventDispatcher = surfaceCallbackAdapter.view.dispatcher;
                eventDispatcher.sendEvent(eventDispatcher.eventTimeFor((ChannelEntry) eventDispatcher.tracker.current), 1021, new Diagnostics(21));
        }
    }

    /**
     * Selects case 0 and keeps the callback for run().
     */
    public ProxyRunnable(ProxyCallback proxyCallback, Exception exception) {
        this.type = 0;
        this.callback = proxyCallback;
    }
}
