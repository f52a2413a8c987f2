package unnamed;

/**
 * Immutable pair. first is not checked for null.
 */
public final class ObjectIntPair2 {
    public final Object first;
    public final int second;

    public ObjectIntPair2(Object obj, int i) {
        this.first = obj;
        this.second = i;
    }
}
