/*
 * Callback interface for playing-state changes, track selection, end of playback, track errors and
 * seeks.
 */
package unnamed;

import androidx.media3.common.ParserException;

public interface PlaybackListener2 {

    void onPlayingChanged(boolean playing);

    void onTrackSelected(DataInstance instance, SubserviceConfig config);

    void onEnded();

    void onTrackError(ByteBuffer2 data) throws ParserException;

    void onSeek(int flags, long timeUs);
}
