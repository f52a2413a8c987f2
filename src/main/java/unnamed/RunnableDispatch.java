/*
 * Defers one MediaEventListener callback chosen by eventType, passing the dispatcher's windowIndex
 * and mediaPeriodId as read when run executes.
 */
package unnamed;

public final class RunnableDispatch implements Runnable {
    public final int eventType;
    public final ListenerDispatcher dispatcher;
    public final MediaEventListener listener;

    public RunnableDispatch(ListenerDispatcher dispatcher, MediaEventListener listener, int eventType) {
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // 0, 1 and 2 select keys loaded, restored and removed. Any other value, such as 3 or -1,
        // falls through to onSessionReleased.
        switch (this.eventType) {
            case 0:
                this.listener.onKeysLoaded(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId);
                return;
            case 1:
                this.listener.onKeysRestored(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId);
                return;
            case 2:
                this.listener.onKeysRemoved(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId);
                return;
            default:
                this.listener.onSessionReleased(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId);
                return;
        }
    }
}
