/*
 * Mutable holder for a count and a ready flag, with no locking of its own.
 */
package unnamed;

public final class CounterState {
    public int count;
    public boolean ready;
}
