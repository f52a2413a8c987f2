/*
 * Calls its delegate once, on the first get, and returns that value from then on. Double-checked
 * locking on the volatile initialized flag keeps concurrent first calls from running the delegate
 * twice. The value is written before the flag, so a reader that sees true also sees the value. The
 * delegate is released after use and must be set before the first get.
 */
package unnamed;

import java.util.Objects;

public final class MemoizingSupplier implements ValueSupplier {
    public volatile ValueSupplier delegate;
    public volatile boolean initialized;
    public Object value;

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    ValueSupplier supplier = this.delegate;
                    Objects.requireNonNull(supplier);
                    Object object = this.value = supplier.get();
                    this.initialized = true;
                    this.delegate = null;
                    return object;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // Before the first get this shows the delegate; afterwards it shows the remembered value.
        Object supplier = this.delegate;
        if (supplier == null) {
            String string = String.valueOf(this.value);
            supplier = new StringBuilder(string.length() + 25).append("<supplier that returned ").append(string).append(">").toString();
        }
        String string = String.valueOf(supplier);
        return new StringBuilder(string.length() + 19).append("Suppliers.memoize(").append(string).append(")").toString();
    }
}
