/*
 * Declares a source for one value, returned as Object.
 */
package unnamed;

public interface ValueSupplier {
    Object getValue();
}
