/*
 * Reports content as seekable, answers every seek time with one point at that time and position 0,
 * and returns Long.MIN_VALUE + 1 as the duration.
 */
package unnamed;

public final class SinglePointSeekMap implements SeekMap {

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekMapResult getSeekPoints(long timeUs) {
        SeekPoint seekPoint = new SeekPoint(timeUs, 0L);
        return new SeekMapResult(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }
}
