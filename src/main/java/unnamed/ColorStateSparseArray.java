/*
 * Keeps a map from int keys to values, most often ColorStateList, in two parallel arrays kept in
 * ascending key order, so lookups use binary search. Removed entries may be left in place as the
 * SparseArrayHelper.DELETED marker with garbage set; getSize, valueAt, toString and the growth
 * paths call SparseArrayHelper.compact first so that indices and size count only live entries.
 * Capacity grows to the smallest (1 << n) - 12 bytes that fits, counted in 4-byte slots.
 */
package unnamed;

import android.content.res.ColorStateList;

import java.util.Arrays;

public final class ColorStateSparseArray implements Cloneable {
    public boolean garbage;
    public int[] keys;
    public Object[] values;
    public int size;

    /**
     * Trying n = 4, 5, 6 gives 4, 20 and then 52 bytes; 52 is the first that reaches 40, so both
     * arrays start with 13 slots.
     */
    public ColorStateSparseArray() {
        // smallest (1 << n) - 12 of at least 40 bytes, counted in 4-byte slots
        int i = 4;
        int byteSize;
        while (true) {
            byteSize = 40;
            if (i >= 32) {
                break;
            }
            byteSize = (1 << i) - 12;
            if (40 <= byteSize) {
                break;
            }
            i++;
        }
        int i2 = byteSize / 4;
        this.keys = new int[i2];
        this.values = new Object[i2];
    }

    public final void add(int i, ColorStateList object) {
        int i2 = this.size;
        // Appending is the fast path; a key at or below the last key must go through insert to
        // keep the keys sorted and unique.
        if (i2 != 0 && i <= this.keys[i2 - 1]) {
            insert(i, object);
            return;
        }
        // Compacting first may free room and avoid growing the arrays.
        if (this.garbage && i2 >= this.keys.length) {
            SparseArrayHelper.compact(this);
        }
        int i3 = this.size;
        if (i3 >= this.keys.length) {
            // Growth rounds the needed bytes up to the next (1 << n) - 12: with 13 entries full,
            // 56 bytes rounds up to 116, giving 29 slots.
            int byteSize = (i3 + 1) * 4;
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (byteSize <= candidate) {
                    byteSize = candidate;
                    break;
                }
            }
            int i4 = byteSize / 4;
            this.keys = Arrays.copyOf(this.keys, i4);
            this.values = Arrays.copyOf(this.values, i4);
        }
        this.keys[i3] = i;
        this.values[i3] = object;
        this.size = i3 + 1;
    }

    public final void insert(int key, Object value) {
        int i2 = AdPreferences.binarySearch(this.size, key, this.keys);
        // An existing key has its value replaced, so size stays the same.
        if (i2 >= 0) {
            this.values[i2] = value;
            return;
        }
        // binarySearch returns the bitwise complement of the insertion point for a missing key.
        int i3 = ~i2;
        int i4 = this.size;
        // A deleted slot at the insertion point is reused in place without shifting; otherwise a
        // gap has to be opened.
        if (i3 >= i4 || this.values[i3] != SparseArrayHelper.DELETED) {
            if (this.garbage && i4 >= this.keys.length) {
                SparseArrayHelper.compact(this);
                // Compaction moves entries, so the insertion point is searched again.
                i3 = ~AdPreferences.binarySearch(this.size, key, this.keys);
            }
            int i5 = this.size;
            if (i5 >= this.keys.length) {
                int byteSize = (i5 + 1) * 4;
                for (int shift = 4; shift < 32; shift++) {
                    int candidate = (1 << shift) - 12;
                    if (byteSize <= candidate) {
                        byteSize = candidate;
                        break;
                    }
                }
                int i6 = byteSize / 4;
                this.keys = Arrays.copyOf(this.keys, i6);
                this.values = Arrays.copyOf(this.values, i6);
            }
            int i7 = this.size;
            // Entries from the insertion point to the end shift one slot right to open slot i3.
            if (i7 - i3 != 0) {
                int[] iArr = this.keys;
                int i8 = i3 + 1;
                ArrayCopy.copyInts(i8, i3, i7, iArr, iArr);
                Object[] objArr = this.values;
                ArrayCopy.copyObjects(objArr, i8, objArr, i3, this.size);
            }
            this.keys[i3] = key;
            this.values[i3] = value;
            this.size++;
            return;
        }
        this.keys[i3] = key;
        this.values[i3] = value;
    }

    public final int getSize() {
        if (this.garbage) {
            SparseArrayHelper.compact(this);
        }
        return this.size;
    }

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        ColorStateSparseArray colorStateSparseArray = (ColorStateSparseArray) super.clone();
        // The key and value arrays are copied so the clone and the original grow and change
        // independently; the stored values themselves are shared.
        colorStateSparseArray.keys = (int[]) this.keys.clone();
        colorStateSparseArray.values = (Object[]) this.values.clone();
        return colorStateSparseArray;
    }

    public final Object valueAt(int index) {
        if (this.garbage) {
            SparseArrayHelper.compact(this);
        }
        return this.values[index];
    }

    @Override // java.lang.Object
    public final String toString() {
        if (getSize() > 0) {
            // Capacity assumes about 28 characters per entry; the builder still grows if needed.
            StringBuilder sb2 = new StringBuilder(this.size * 28);
            sb2.append('{');
            int i = this.size;
            for (int i2 = 0; i2 < i; i2++) {
                if (i2 > 0) {
                    sb2.append(", ");
                }
                if (this.garbage) {
                    SparseArrayHelper.compact(this);
                }
                sb2.append(this.keys[i2]);
                sb2.append('=');
                Object valueAt = valueAt(i2);
                // An entry whose value is this map prints as "(this Map)" so toString does not
                // recurse forever.
                if (valueAt != this) {
                    sb2.append(valueAt);
                } else {
                    sb2.append("(this Map)");
                }
            }
            sb2.append('}');
            return sb2.toString();
        }
        return "{}";
    }
}
