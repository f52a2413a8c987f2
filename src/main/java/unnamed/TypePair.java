/*
 * Pairs a value class with its serialized class and compares pairs by value, so a TypePair works
 * as a hash-map key. The string form names both simple class names.
 */
package unnamed;

import java.util.Arrays;

public final class TypePair {
    public final Class valueType;
    public final Class serializedType;

    public TypePair(Class valueType, Class serializedType) {
        this.valueType = valueType;
        this.serializedType = serializedType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypePair)) {
            return false;
        }
        TypePair typePair = (TypePair) obj;
        // Order matters: (A, B) does not equal (B, A). A TypePair whose other class differs is
        // unequal even when the value classes match.
        return typePair.valueType.equals(valueType) && typePair.serializedType.equals(serializedType);
    }

    @Override
    public final int hashCode() {
        // Hashes both classes in field order, so equal pairs give equal hashes.
        return Arrays.hashCode(new Object[]{valueType, serializedType});
    }

    @Override
    public final String toString() {
        return StringUtils.concat(valueType.getSimpleName(), " with serialization type: ", serializedType.getSimpleName());
    }
}
