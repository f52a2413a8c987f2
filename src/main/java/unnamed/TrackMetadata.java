package unnamed;

import androidx.media3.common.Tracks;

/**
 * One track of a group, as the audio and subtitle menus list it.
 */
public final class TrackMetadata {
    public final Tracks.Group groupState;
    public final int trackIndex;

    public TrackMetadata(Tracks.Group groupState, int trackIndex) {
        this.groupState = groupState;
        this.trackIndex = trackIndex;
    }
}
