/*
 * Captures every argument of one PlaybackController.startPlayback call so that the call can be
 * deferred through anything that runs a Runnable.
 */
package unnamed;

import android.os.Bundle;

public final class DelayedInvocation implements Runnable {
    public final PlaybackController session;
    public final String label;
    public final String tag;
    public final long position;
    public final Bundle extras;

    public final boolean autoPlay;
    public final boolean repeat;
    public final boolean muted;

    /**
     * The parameter order differs from startPlayback's: tag comes before label here, and run, end
     * and fill become autoPlay, repeat and muted.
     */
    public DelayedInvocation(PlaybackController session, String tag, String label, long position, Bundle  item, boolean run, boolean end, boolean fill) {
        this.session = session;
        this.tag = tag;
        this.label = label;
        this.position = position;
        this.extras = item;
        this.autoPlay = run;
        this.repeat = end;
        this.muted = fill;
    }

    @Override
    public void run() {
        // Forwards the stored values unchanged, on whatever thread runs this.
        this.session.startPlayback(this.tag, this.label, this.position,  this.extras, this.autoPlay, this.repeat, this.muted);
    }
}
