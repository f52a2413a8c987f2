/*
 * Creates threads named ExoPlayer:AudioTrackReleaseThread for the runnables it is given.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ReleaseThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
    }
}
