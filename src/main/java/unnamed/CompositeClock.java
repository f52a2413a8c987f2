/*
 * Supplies playback position and speed from either its own standalone clock or the media clock of
 * one enabled renderer. useStandaloneClock decides which of the two answers position and
 * end-of-stream queries. Playback parameters are read from the renderer clock whenever one is set
 * and are written to both clocks, so the two stay in step.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.Objects;

public final class CompositeClock implements PlaybackClock {
    public final ClockOwner owner;
    public PlaybackClock rendererClock;
    public MediaRendererBase activeRenderer;
    public final StandaloneClock standaloneClock;
    public boolean useStandaloneClock;
    public boolean running;

    public CompositeClock(ClockOwner owner, MediaListener listener) {
        this.owner = owner;
        this.standaloneClock = new StandaloneClock(listener);
        this.useStandaloneClock = true;
    }

    /**
     * A renderer with no media clock, or one whose clock is already active, changes nothing.
     * Enabling a second, different clock while one is set fails with an ExoPlaybackException of
     * type 1000 that wraps an IllegalStateException.
     */
    public final void onRendererEnabled(MediaRendererBase renderer) throws ExoPlaybackException {
        PlaybackClock mediaClock = renderer.getMediaClock();
        if (mediaClock == null) {
            return;
        }
        PlaybackClock clock = this.rendererClock;
        if (mediaClock != clock) {
            if (clock != null) {
                IllegalStateException exception = new IllegalStateException("Multiple renderer media clocks enabled.");
                throw ExoPlaybackException.createForUnexpected(exception, 1000);
            }
            this.rendererClock = mediaClock;
            this.activeRenderer = renderer;
            // The newly adopted clock takes the standalone clock's current parameters, so the
            // speed carries over when the clock changes.
            VolumeState volumeState = (VolumeState) this.standaloneClock.playbackParameters;
            ((RendererClock) mediaClock).setPlaybackParameters(volumeState);
        }
    }

    @Override
    public final void setPlaybackParameters(VolumeState playbackParameters) {
        // The renderer clock may not accept the requested values exactly, so the standalone clock
        // copies what the renderer clock reports rather than the request itself.
        PlaybackClock clock = this.rendererClock;
        if (clock != null) {
            clock.setPlaybackParameters(playbackParameters);
            playbackParameters = this.rendererClock.getPlaybackParameters();
        }
        this.standaloneClock.setPlaybackParameters(playbackParameters);
    }

    @Override
    public final long getPositionUs() {
        // This flag starts true in the constructor. When it is false, a renderer clock must be
        // set, or requireNonNull throws.
        if (this.useStandaloneClock) {
            return this.standaloneClock.getPositionUs();
        }
        PlaybackClock playbackClock = this.rendererClock;
        Objects.requireNonNull(playbackClock);
        return playbackClock.getPositionUs();
    }

    @Override
    public final boolean hasReachedEnd() {
        // The standalone clock never reports that it has reached the end.
        if (this.useStandaloneClock) {
            return false;
        }
        PlaybackClock playbackClock = this.rendererClock;
        Objects.requireNonNull(playbackClock);
        return playbackClock.hasReachedEnd();
    }

    @Override
    public final VolumeState getPlaybackParameters() {
        PlaybackClock clock = this.rendererClock;
        if (clock != null) {
            return clock.getPlaybackParameters();
        }
        return (VolumeState) this.standaloneClock.playbackParameters;
    }
}
