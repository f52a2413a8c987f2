/*
 * Callback receiving a long value paired with a double amount.
 */
package unnamed;

public interface TimedValueListener {
    void onValue(long value, double amount);
}
