/*
 * Caches the first result of a delegate Supplier and returns that result on every later call. It
 * describes itself in the Suppliers.memoize form.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class MemoizedSupplier implements Supplier {
    /**
     * Must be set before the first get; it is cleared once the value is stored.
     */
    public volatile Supplier delegate;
    public volatile boolean initialized;
    public Object value;

    @Override
    public final String toString() {
        Object description = this.delegate;
        if (description == null) {
            String valueText = String.valueOf(this.value);
            int length = valueText.length();
            // The capacities add the literal lengths: "<supplier that returned " and ">" are 25
            // characters, and "Suppliers.memoize(" and ")" are 19. A value of 5 gives
            // "Suppliers.memoize(<supplier that returned 5>)".
            StringBuilder valueBuilder = new StringBuilder(length + 25);
            valueBuilder.append("<supplier that returned ");
            valueBuilder.append(valueText);
            valueBuilder.append(">");
            description = valueBuilder.toString();
        }

        String descriptionText = String.valueOf(description);
        int descriptionLength = descriptionText.length();
        StringBuilder resultBuilder = new StringBuilder(descriptionLength + 19);
        resultBuilder.append("Suppliers.memoize(");
        resultBuilder.append(descriptionText);
        resultBuilder.append(")");

        return resultBuilder.toString();
    }

    @Override
    public final Object get() {
        // double-checked: the delegate is asked once, then dropped
        if (!this.initialized) {
            Supplier delegate;
            synchronized (this) {
                if (!this.initialized) {
                    delegate = this.delegate;
                    Object value = delegate.get();
                    this.value = value;
                    // The volatile flag is written after value, so a thread that sees it true
                    // without locking also sees the value.
                    this.initialized = true;
                    this.delegate = null;
                }
            }
        }

        return this.value;
    }
}
