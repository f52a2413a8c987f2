/*
 * Pairs a byte payload with a microsecond timestamp and orders instances by ascending timestamp;
 * equal timestamps compare as 0 whatever the data.
 */
package unnamed;

public final class TimestampedData implements Comparable {
    public final byte[] data;
    public final long timestampUs;

    public TimestampedData(long timestampUs, byte[] data) {
        this.timestampUs = timestampUs;
        this.data = data;
    }

    @Override
    public final int compareTo(Object o) {
        TimestampedData other = (TimestampedData) o;
        return Long.compare(this.timestampUs, other.timestampUs);
    }
}
