/*
 * Wraps a SparseBooleanArray to give it bounds-checked key access and equality that depends on
 * FlagRegistry.apiLevel. From level 24, equals and hashCode delegate to the array itself. Below
 * that, only sizes and keys in index order are compared, so the stored booleans are ignored.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBooleanArrayWrapper {
    public final SparseBooleanArray values;

    public SparseBooleanArrayWrapper(SparseBooleanArray sparseBooleanArray) {
        this.values = sparseBooleanArray;
    }

    public final int keyAt(int i) {
        SparseBooleanArray sparseBooleanArray = this.values;
        // The index must lie in 0 to size - 1 and is checked before reading.
        Assertions.checkIndex(i, sparseBooleanArray.size());
        return sparseBooleanArray.keyAt(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SparseBooleanArrayWrapper) {
                SparseBooleanArrayWrapper other = (SparseBooleanArrayWrapper) obj;
                SparseBooleanArray otherArray = other.values;
                int apiLevel = FlagRegistry.apiLevel;
                SparseBooleanArray sparseBooleanArray = this.values;
                if (apiLevel >= 24) {
                    return sparseBooleanArray.equals(otherArray);
                }
                if (sparseBooleanArray.size() == otherArray.size()) {
                    for (int i = 0; i < sparseBooleanArray.size(); i++) {
                        if (keyAt(i) != other.keyAt(i)) {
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
        int hashCode;
        int apiLevel = FlagRegistry.apiLevel;
        SparseBooleanArray sparseBooleanArray = this.values;
        if (apiLevel < 24) {
            int size = sparseBooleanArray.size();
            // Starts from the size and folds in each key: keys 2 and 5 give 2*31+2 = 64, then
            // 64*31+5 = 1989. Only keys are used, which matches the pre-24 equals.
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                size = (size * 31) + keyAt(i);
            }
            hashCode = size;
        } else {
            hashCode = sparseBooleanArray.hashCode();
        }
        return hashCode;
    }
}
