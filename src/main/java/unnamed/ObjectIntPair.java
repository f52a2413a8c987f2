/*
 * Immutable pair of an object, given as a pal g, and an int index.
 */
package unnamed;

public final class ObjectIntPair {
    public final int index;
    public final Object value;

    public ObjectIntPair(com.google.android.gms.internal.pal.g hits, int shim) {
        this.value = hits;
        this.index = shim;
    }
}
