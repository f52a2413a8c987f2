/*
 * Converts between playback time and byte position through seekTable, whose entries the code
 * treats as positions on a 0-256 scale of dataSize, one per percent of durationUs, with index 99
 * as the last. getSeekPoints maps a time to a byte position, and getOffsetAt maps a byte position
 * back to microseconds. Without a table nothing is seekable: every time seeks to startOffset +
 * blockSize and every position maps to 0.
 */
package unnamed;

public final class SeekTableMap implements PlaybackPosition {

    public final long[] seekTable;
    public final long startOffset;
    public final long endOffset;
    public final int blockSize;
    public final long dataSize;
    public final long durationUs;
    public final int averageBitrate;

    public SeekTableMap(long startOffset, int blockSize, long durationUs, int averageBitrate, long dataSize, long[] seekTbl) {
        this.startOffset = startOffset;
        this.blockSize = blockSize;
        this.durationUs = durationUs;
        this.averageBitrate = averageBitrate;
        this.dataSize = dataSize;
        this.seekTable = seekTbl;
        // endOffset stays -1 when dataSize is the unknown value -1.
        this.endOffset = dataSize != -1 ? startOffset + dataSize : -1;
    }

    @Override
    public final long getDurationMillis() {
        return endOffset;
    }

    @Override
    public final long getOffsetAt(long offset) {
        long timeUs;
        if (!isSeekable()) {
            timeUs = 0L;
        } else {
            long offsetInData = offset - this.startOffset;
            // Positions within blockSize bytes of startOffset map to time 0.
            if (offsetInData <= this.blockSize) {
                timeUs = 0L;
            } else {
                long[] seektbl = this.seekTable;
                FlagRegistry.o(seektbl);

                // For example, 500 bytes into 1000 bytes of data gives 128 on the 0-256 scale.
                double total = ((double) offsetInData) * 256.0d / ((double) this.dataSize);
                int index = MediaUtil.e(seektbl, (long) total, true);

                // Each index spans one percent of the duration: index 5 of 1,000,000 µs covers
                // 50,000 to 60,000.
                long start = (index * this.durationUs) / 100;
                long next = (index + 1) * this.durationUs / 100;

                long offsetBeforeCur = seektbl[index];
                long offsetAfterCur;

                if (index == 99) {
                    offsetAfterCur = 256L;
                } else {
                    offsetAfterCur = seektbl[index + 1];
                }

                // Interpolates within the segment; equal neighbouring entries give 0 to avoid
                // dividing by zero.
                double portion = offsetBeforeCur == offsetAfterCur ? 0.0d : (total - offsetBeforeCur) / (offsetAfterCur - offsetBeforeCur);
                timeUs = Math.round(portion * (next - start)) + start;
            }
        }

        return timeUs;
    }

    @Override
    public final int getTrackCount() {
        return this.averageBitrate;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekTable != null;
    }

    @Override
    public final SeekMapResult getSeekPoints(long timeUs) {
        double scaledPosition;
        double nextEntry;
        if (!isSeekable()) {
            pz1 seekPoint = new pz1(0L, this.startOffset + this.blockSize);
            return new SeekMapResult(seekPoint, seekPoint);
        }

        long clampedTimeUs = MediaUtil.k(timeUs, 0L, this.durationUs);
        double percent = (clampedTimeUs * 100.0d) / this.durationUs;

        if (percent <= 0.0d) {
            scaledPosition = 0.0d;
        } else if (percent >= 100.0d) {
            scaledPosition = 256.0d;
        } else {
            // With percent 12.5, table[12] = 30 and table[13] = 34, the position is 30 + 4 × 0.5 =
            // 32.
            int i = (int) percent;
            long[] table = this.seekTable;
            FlagRegistry.o(table);
            double prevEntry = table[i];
            if (i == 99) {
                nextEntry = 256.0d;
            } else {
                nextEntry = table[i + 1];
            }
            scaledPosition = prevEntry + ((nextEntry - prevEntry) * (percent - i));
        }

        // 32 of 256 over 1000 bytes rounds to 125, which is then kept between blockSize and
        // dataSize - 1.
        long pos = Math.round((scaledPosition / 256.0d) * dataSize);
        long finalPos = MediaUtil.k(pos, this.blockSize, this.dataSize - 1);
        pz1 seekPoint = new pz1(clampedTimeUs, this.startOffset + finalPos);
        return new SeekMapResult(seekPoint, seekPoint);
    }
}
