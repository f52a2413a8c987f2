/*
 * Thread-safe lazy value: the first get runs the supplier once and caches the result, and later
 * calls return the cached value.
 */
package unnamed;

public final class Lazy implements ValueProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider supplier;
    public volatile Object value;

    public Lazy(ValueProvider supplier) {
        // A private sentinel object marks "not computed", so a null returned by the supplier is
        // still cached and the supplier is not called again.
        value = UNINITIALIZED;
        this.supplier = supplier;
    }

    @Override
    public final Object get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            // Double-checked locking: the second read inside the lock stops two racing threads
            // from both calling the supplier. The volatile fields make the value visible to
            // threads that skip the lock.
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = supplier.get();
                    value = result;
                    // The supplier is dropped after use so it and anything it refers to can be
                    // garbage-collected.
                    supplier = null;
                }
            }
        }

        return result;
    }
}
