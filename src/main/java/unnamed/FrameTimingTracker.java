/*
 * Judges whether a stream of timestamps arrives at a steady spacing. The first two samples fix a
 * reference delta. Each later delta is counted when it is close to that reference, and otherwise
 * it flags one of 15 rotating slots. isStable needs more than 15 samples and no flagged slot.
 */
package unnamed;

import java.util.Arrays;

public final class FrameTimingTracker {
    public long firstTimestamp;
    public long lastDelta;
    public long lastTimestamp;
    public long sampleCount;
    public long deltaCount;
    public long deltaSum;
    public int outlierCount;
    public final boolean[] outlierFlags = new boolean[15];

    public final boolean isStable() {
        return this.sampleCount > 15L && this.outlierCount == 0;
    }

    public final void addSample(long timestamp) {
        if (this.sampleCount == 0L) {
            this.firstTimestamp = timestamp;
        } else if (this.sampleCount == 1L) {
            this.lastDelta = timestamp - this.firstTimestamp;
            this.deltaSum = this.lastDelta;
            this.deltaCount = 1L;
        } else {
            long delta = timestamp - this.lastTimestamp;
            // The slot cycles 2, 3 … 14, 0, 1 as sampleCount grows, so each flag reflects the
            // latest sample in that slot.
            int index = (int) (this.sampleCount % 15L);
            // Compares against the reference delta, because lastDelta is set only at the second
            // sample. For example, with a reference of 16,000,000, a delta of 16,800,000 counts,
            // while 17,200,000 flags the slot.
            if (Math.abs(delta - this.lastDelta) <= 1000000L) {
                ++this.deltaCount;
                this.deltaSum += delta;
                if (this.outlierFlags[index]) {
                    this.outlierFlags[index] = false;
                    --this.outlierCount;
                }

            } else if (!this.outlierFlags[index]) {
                this.outlierFlags[index] = true;
                ++this.outlierCount;
            }

        }
        ++this.sampleCount;
        this.lastTimestamp = timestamp;
    }

    public final void reset() {
        this.sampleCount = 0L;
        this.deltaCount = 0L;
        this.deltaSum = 0L;
        this.outlierCount = 0;
        Arrays.fill(this.outlierFlags, false);
    }
}
