/*
 * Holds a fixed ID and enabled flag together with a count that callers can change.
 */
package unnamed;

public final class CounterState2 {

    public final int id;
    public final boolean enabled;
    public int count;

    public CounterState2(int id, boolean enabled, int count) {
        this.id = id;
        this.count = count;
        this.enabled = enabled;
    }
}
