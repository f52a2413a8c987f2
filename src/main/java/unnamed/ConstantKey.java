/*
 * A Key whose instances all compare equal to each other and share one fixed hash code; one shared
 * INSTANCE is built when the class loads.
 */
package unnamed;

import java.util.Arrays;

public final class ConstantKey implements Key {

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ConstantKey)) {
            return false;
        } else {
            // Each comparison gets the same two null arguments, so the result never depends on
            // either object's state, only on the type check above.
            return FieldComparator.areEqual(null, null)
                    && FieldComparator.areEqual(null, null)
                    && FieldComparator.areEqual(null, null)
                    && FieldComparator.areEqual(null, null)
                    && FieldComparator.areEqual(null, null);
        }
    }

    @Override
    public final int hashCode() {
        // The array holds the same constants on every call, so every instance gets the same hash,
        // which agrees with equals reading no instance state.
        Object[] values = new Object[9];
        Boolean falseValue = Boolean.FALSE;
        values[0] = falseValue;
        values[1] = falseValue;
        values[2] = null;
        values[3] = falseValue;
        values[4] = falseValue;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Arrays.hashCode(values);
    }

    public ConstantKey() {
    }

    public static final ConstantKey INSTANCE;

    static {
        ConstantKey instance = new ConstantKey();
        INSTANCE = instance;
    }
}
