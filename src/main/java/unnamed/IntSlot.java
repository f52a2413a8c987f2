/*
 * Wraps an int by passing it to the ValueSlot constructor.
 */
package unnamed;

public final class IntSlot extends ValueSlot {
    public IntSlot(int value) {
        super(value);
    }
}
