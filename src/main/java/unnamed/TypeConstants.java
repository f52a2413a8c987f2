/*
 * Four shared ClearcutLogger constants, one for each pairing of a null or MultiFactory.KIND_15
 * first argument with false or true.
 */
package unnamed;

public abstract class TypeConstants {
    public static final ClearcutLogger NULL_FALSE = new ClearcutLogger(null, false);
    public static final ClearcutLogger NULL_TRUE = new ClearcutLogger(null, true);
    public static final ClearcutLogger BOUND_FALSE = new ClearcutLogger(MultiFactory.KIND_15, false);
    public static final ClearcutLogger BOUND_TRUE = new ClearcutLogger(MultiFactory.KIND_15, true);

    public TypeConstants() {
    }
}
