/*
 * Stores protobuf fields that have no known slot as parallel arrays of tags and values, with count
 * as the number in use. The low three bits of each tag give the wire type, and the rest gives the
 * field number. Fields are appended only while the set is mutable. getSerializedSize and writeTo
 * walk the same entries in insertion order, and a group entry recurses into a nested set.
 */
package unnamed;

import java.util.Arrays;

import org.chromium.net.internal.zzbc;
import org.chromium.net.internal.zzq;
import org.chromium.net.internal.zzy;

public final class UnknownFieldSetLite {
    /**
     * Has zero entries and is not mutable, so appendField on it goes to Logger.fail instead of
     * adding anything.
     */
    public static final UnknownFieldSetLite EMPTY = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    public int count;
    public boolean mutable;
    /**
     * -1 means not yet computed. appendField does not reset it, so the value reflects the entries
     * present at the first getSerializedSize call.
     */
    public int memoizedSerializedSize = -1;
    public int[] tags;
    public Object[] objects;

    public UnknownFieldSetLite(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    public final int getSerializedSize() {
        int result = this.memoizedSerializedSize;
        if (result != -1) {
            return result;
        }
        result = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            // varint size of the field's tag
            int tagSize = 352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9 >>> 6;
            int size;
            switch (tag & 7) {
                case 0:
                    long longValue = (Long) this.objects[i];
                    // Varint length of the value: 0 has 64 leading zeros, giving 1 byte, and 300
                    // has 55, giving (640 - 495) >>> 6 = 2 bytes. A negative value has no leading
                    // zeros and takes 10 bytes.
                    size = tagSize + (640 - Long.numberOfLeadingZeros(longValue) * 9 >>> 6);
                    break;
                case 1:
                    size = tagSize + 8;
                    break;
                case 2:
                    zzq bytes = (zzq) this.objects[i];
                    int length = bytes.h();
                    // A length-delimited field costs its tag, the varint of its length and the
                    // bytes themselves.
                    size = tagSize + ((VarintMath.lengthPrefixTerm(length, 9, 352) >>> 6) + length);
                    break;
                case 3:
                    // a group is framed by a start and an end tag
                    int groupSize = ((UnknownFieldSetLite) this.objects[i]).getSerializedSize();
                    result = SizeMath.sum(tagSize, tagSize, groupSize, result);
                    continue;
                case 5:
                    size = tagSize + 4;
                    break;
                default:
                    // Wire types 4, 6 and 7 stop the count and return 0 without storing it, so the
                    // next call scans again.
                    Logger.warn(new zzbc());
                    return 0;
            }
            result = size + result;
        }
        this.memoizedSerializedSize = result;
        return result;
    }

    public final void appendField(int tag, Object value) {
        if (this.mutable) {
            // Grows the arrays if needed before writing at index count. Otherwise the set is left
            // unchanged and Logger.fail is called.
            ensureCapacity(this.count + 1);
            int[] iArr = this.tags;
            int i = this.count;
            iArr[i] = tag;
            this.objects[i] = value;
            this.count = i + 1;
            return;
        }
        Logger.fail();
    }

    public final void writeTo(TaskDispatcher3 dispatcher) throws zzy {
        ProtoOutput w = (ProtoOutput) dispatcher.target;
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object value = this.objects[i];
                int fieldNumber = tag >>> 3;
                switch (tag & 7) {
                    case 0:
                        w.writeUInt64(fieldNumber, (Long) value);
                        continue;
                    case 1:
                        w.writeFixed64(fieldNumber, (Long) value);
                        continue;
                    case 2:
                        zzq bytes = (zzq) value;
                        // The tag is built by hand as fieldNumber << 3 | 2, followed by the byte
                        // length, then the bytes.
                        w.writeInt32(fieldNumber << 3 | 2);
                        w.writeInt32(bytes.h());
                        bytes.k(w);
                        continue;
                    case 3:
                        w.writeTag(fieldNumber, 3);
                        ((UnknownFieldSetLite) value).writeTo(dispatcher);
                        w.writeTag(fieldNumber, 4);
                        continue;
                    case 5:
                        w.writeFixed32(fieldNumber, (Integer) value);
                        continue;
                    default:
                        // An unknown wire type stops the write; the fields before it have already
                        // been written.
                        MultiTypeHandler.wrapInRuntimeException(new zzbc());
                        return;
                }
            }
        }
    }

    public void ensureCapacity(int minCapacity) {
        int[] iArr = this.tags;
        if (minCapacity > iArr.length) {
            int i = this.count;
            // Grows by half the current count, with a minimum of 8. For example, with count 8 and
            // capacity 8, asking for 9 gives 12, and an empty set asking for 1 gives 8.
            minCapacity = i / 2 + i >= minCapacity ? i / 2 + i : minCapacity;
            minCapacity = minCapacity >= 8 ? minCapacity : 8;
            this.tags = Arrays.copyOf(iArr, minCapacity);
            this.objects = Arrays.copyOf(this.objects, minCapacity);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite unknownFieldSetLite = (UnknownFieldSetLite) obj;
        int i = this.count;
        // Equal only with the same count, the same tags in the same order and values that are
        // equal pairwise, so the same fields added in a different order compare unequal.
        if (i == unknownFieldSetLite.count) {
            int[] iArr = this.tags;
            int[] iArr2 = unknownFieldSetLite.tags;
            for (int i2 = 0; i2 < i; i2++) {
                if (iArr[i2] != iArr2[i2]) {
                    return false;
                }
            }
            Object[] objArr = this.objects;
            Object[] objArr2 = unknownFieldSetLite.objects;
            int i3 = this.count;
            for (int i4 = 0; i4 < i3; i4++) {
                if (!objArr[i4].equals(objArr2[i4])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.count;
        // Mixes the count, the tags and the values, and reads only the first count entries, as
        // equals does, so sets that are equal get equal hashes.
        int i2 = (i + 527) * 31;
        int[] iArr = this.tags;
        int i3 = 17;
        for (i = 0; i < this.count; i++) {
            i3 = (i3 * 31) + iArr[i];
        }
        int i4 = (i2 + i3) * 31;
        Object[] objArr = this.objects;
        int i5 = 17;
        for (i2 = 0; i2 < this.count; i2++) {
            i5 = (i5 * 31) + objArr[i2].hashCode();
        }
        return i4 + i5;
    }
}
