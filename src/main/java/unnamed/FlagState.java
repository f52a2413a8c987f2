/*
 * Mutable holder for three boolean flags and a counter, with no behavior of its own.
 */
package unnamed;

public final class FlagState {
    public boolean enabled;
    public boolean active;
    public int count;
    public boolean visible;
}
