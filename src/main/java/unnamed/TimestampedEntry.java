/*
 * Abstract record of one timed entry holding segment type, key, label, path, DRM data, byte size,
 * offset and length. It compares itself to a plain millisecond value rather than to another entry,
 * so it can be matched directly against a time.
 */
package unnamed;

public abstract class TimestampedEntry implements Comparable<Long> {
    public final PlaylistSegment type;
    public final int flags;
    public final String key;
    public final String label;
    public final long length;
    public final String path;
    public final DrmData source;
    public final long timestampMillis;
    public final boolean enabled;
    public final long offset;
    public final long sizeBytes;

    public TimestampedEntry(String key, PlaylistSegment type, long sizeBytes, int flags, long timestampMillis, DrmData source, String label, String path, long offset, long length, boolean enabled) {
        this.key = key;
        this.type = type;
        this.sizeBytes = sizeBytes;
        this.flags = flags;
        this.timestampMillis = timestampMillis;
        this.source = source;
        this.label = label;
        this.path = path;
        this.offset = offset;
        this.length = length;
        this.enabled = enabled;
    }

    @Override
    public final int compareTo(final Long other) {
        // Explicit comparisons avoid the overflow that subtracting longs and casting to int could
        // cause; for example, 5000 against 3000 gives 1 and against 5000 gives 0. A null argument
        // throws NullPointerException on unboxing.
        if (this.timestampMillis > other) {
            return 1;
        }
        if (this.timestampMillis < other) {
            return -1;
        }
        return 0;
    }
}
