package unnamed;

/**
 * Immutable count with its timestamp; the constructor takes the count first.
 */
public final class TimestampedCount {
    public final long timestamp;
    public final int count;

    public TimestampedCount(int count, long timestamp) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
