/*
 * Immutable pair of an object reference and an int.
 */
package unnamed;

public final class ObjectIntPair2 {
    public final Object first;
    public final int second;

    public ObjectIntPair2(Object first, int second) {
        this.first = first;
        this.second = second;
    }
}
