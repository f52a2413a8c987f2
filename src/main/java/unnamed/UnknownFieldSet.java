/*
 * Keeps protobuf fields as parallel tags and values arrays in insertion order. Each tag holds the
 * field number above its low three wire-type bits. storeField appends entries while the set is
 * mutable and grows the arrays through ensureCapacity. getSerializedSize and writeTo then walk the
 * same entries, and group entries (wire type 3) recurse into a nested set. equals and hashCode
 * depend only on count, tags and values, in order.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzei;
import com.google.android.gms.internal.play_billing.zzen;
import com.google.android.gms.internal.play_billing.zzfp;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty set. It is immutable, so storeField on it stores nothing.
     */
    public static final UnknownFieldSet emptyInstance = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    /**
     * -1 means the size is not yet computed. Once set, it is returned as is, and storeField does
     * not clear it.
     */
    public int memoizedSize;
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    /**
     * For each entry, adds the tag size from i.b to the payload size. The payload is i.c of the
     * value for varints, a fixed 8 or 4 bytes for wire types 1 and 5, and the byte length folded
     * in by SizeMath.accumulate for type 2. A group counts its tag twice plus the nested size,
     * matching the start and end tags that writeTo emits.
     */
    public final int getSerializedSize() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int total = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            switch (tag & 7) {
                case 0: {
                    long value = (Long) this.values[i];
                    int tagSize = com.google.android.gms.internal.play_billing.i.b(fieldNumber << 3);
                    total += com.google.android.gms.internal.play_billing.i.c(value) + tagSize;
                    break;
                }
                case 1:
                    ((Long) this.values[i]).longValue();
                    total += com.google.android.gms.internal.play_billing.i.b(fieldNumber << 3) + 8;
                    break;
                case 2: {
                    zzei bytes = (zzei) this.values[i];
                    int tagSize = com.google.android.gms.internal.play_billing.i.b(fieldNumber << 3);
                    int length = bytes.h();
                    total = SizeMath.accumulate(length, length, tagSize, total);
                    break;
                }
                case 3: {
                    int tagSize = com.google.android.gms.internal.play_billing.i.b(fieldNumber << 3);
                    int groupTagsSize = tagSize + tagSize;
                    total += ((UnknownFieldSet) this.values[i]).getSerializedSize() + groupTagsSize;
                    break;
                }
                case 5:
                    ((Integer) this.values[i]).intValue();
                    total += com.google.android.gms.internal.play_billing.i.b(fieldNumber << 3) + 4;
                    break;
                default:
                    // Wire types 4, 6 and 7 end the walk: the error goes to Logger3.raise, and 0
                    // is returned without being cached.
                    Logger3.raise(new zzfp());
                    return 0;
            }
        }
        this.memoizedSize = total;
        return total;
    }

    /**
     * Duplicate tags are simply appended again; nothing is merged or replaced.
     */
    public final void storeField(int tag, Object value) {
        if (!this.mutable) {
            Logger3.failNotMutable();
            return;
        }
        ensureCapacity(this.count + 1);
        int[] tagArray = this.tags;
        int index = this.count;
        tagArray[index] = tag;
        this.values[index] = value;
        this.count = index + 1;
    }

    public final void writeTo(final CodedWriter writer) throws zzen {
        // Entries are written in insertion order. A group's nested entries are framed by tags of
        // wire type 3 and 4.
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object value = this.values[i];
                switch (tag & 7) {
                    case 0:
                        long varint = (Long) value;
                        ((com.google.android.gms.internal.play_billing.i) writer.output).p(tag >>> 3, varint);
                        break;
                    case 1:
                        long fixed64 = (Long) value;
                        ((com.google.android.gms.internal.play_billing.i) writer.output).h(tag >>> 3, fixed64);
                        break;
                    case 2:
                        zzei bytes = (zzei) value;
                        ((com.google.android.gms.internal.play_billing.i) writer.output).e(tag >>> 3, bytes);
                        break;
                    case 3:
                        ((com.google.android.gms.internal.play_billing.i) writer.output).m(tag >>> 3, 3);
                        UnknownFieldSet group = (UnknownFieldSet) value;
                        group.writeTo(writer);
                        ((com.google.android.gms.internal.play_billing.i) writer.output).m(tag >>> 3, 4);
                        break;
                    case 5:
                        int fixed32 = (Integer) value;
                        ((com.google.android.gms.internal.play_billing.i) writer.output).f(tag >>> 3, fixed32);
                        break;
                    default:
                        // An unsupported wire type passes a zzfp to
                        // MultiTypeHandler.wrapInRuntimeException and stops, so later entries are
                        // not written.
                        MultiTypeHandler.wrapInRuntimeException(new zzfp());
                        return;
                }
            }
        }
    }

    /**
     * Grows to the larger of 1.5 times count and minCapacity, and never below 8. For example,
     * count 8 with length 8 and minCapacity 9 gives 12. An empty set with length 0 and minCapacity
     * 1 gives 8.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] tagArray = this.tags;
        if (minCapacity > tagArray.length) {
            int size = this.count;
            int half = size / 2;
            int grown = size + half;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(tagArray, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // mutable and memoizedSize play no part in equality.
        if (this != obj) {
            if (obj != null && (obj instanceof UnknownFieldSet)) {
                UnknownFieldSet other = (UnknownFieldSet) obj;
                int size = this.count;
                if (size == other.count) {
                    for (int i = 0; i < size; i++) {
                        if (this.tags[i] != other.tags[i]) {
                            return false;
                        }
                    }
                    // Order matters: the same fields stored in another order are not equal. A null
                    // stored value makes this call throw.
                    for (int i = 0; i < this.count; i++) {
                        if (!this.values[i].equals(other.values[i])) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int size = this.count;
        int tagsHash = 17;
        for (int i = 0; i < size; i++) {
            tagsHash = tagsHash * 31 + this.tags[i];
        }
        int valuesHash = 17;
        for (int i = 0; i < this.count; i++) {
            // A null stored value makes this call throw as well.
            valuesHash = valuesHash * 31 + this.values[i].hashCode();
        }
        // 527 is 17 * 31. With no entries both hashes stay 17, giving ((0 + 527) * 31 + 17) * 31 +
        // 17 = 506991.
        return ((size + 527) * 31 + tagsHash) * 31 + valuesHash;
    }
}
