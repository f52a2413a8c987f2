/*
 * Immutable holder for a media3 Timeline, a window index and a start position in microseconds.
 */
package unnamed;

import androidx.media3.common.Timeline;

public final class PeriodPosition {
    public final long positionUs;
    public final Timeline period;
    public final int windowIndex;

    public PeriodPosition(Timeline source, int index, long startPositionUs) {
        this.period = source;
        this.windowIndex = index;
        this.positionUs = startPositionUs;
    }
}
