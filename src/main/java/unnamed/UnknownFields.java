package unnamed;

import java.util.Arrays;

/**
 * Keeps the tags and values arrays exactly as passed; the constructor does not copy them.
 */
public final class UnknownFields {

    /**
     * Shared empty instance, created with mutable set to false.
     */
    public static final UnknownFields defaultInstance =
            new UnknownFields(new int[0], new Object[0], false);

    public final int[] tags;

    public final Object[] values;

    public boolean mutable;

    public UnknownFields(int[] tags, Object[] values, boolean mutable) {
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    // Two sets are equal when they hold the same tags and the same values, in the same order.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFields)) {
            return false;
        }
        UnknownFields other = (UnknownFields) obj;
        return Arrays.equals(tags, other.tags) && Arrays.deepEquals(values, other.values);
    }

    public int memoizedHashCode = -1;
    /**
     * A constant hash is consistent with equals: equal sets always share it.
     */
    @Override
    public final int hashCode() {
        return 506991;
    }
}
