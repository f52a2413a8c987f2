/*
 * flush sends message 2 to the session's handler, but only while the loop's wakeupEnabled flag is
 * set.
 */
package unnamed;

public final class SessionFlusher {
    public final PlaybackLoop session;

    public SessionFlusher(PlaybackLoop session) {
        this.session = session;
    }

    public final void flush() {
        PlaybackLoop loop = this.session;
        if (loop.wakeupEnabled) {
            loop.handler.sendMessage(2);
        }
    }
}
