/*
 * Returns the value type of a TypedArray entry at a given index.
 */
package unnamed;

import android.content.res.TypedArray;

public abstract class TypedArrays {
    public static int typeAt(TypedArray typedArray, int index) {
        return typedArray.getType(index);
    }
}
