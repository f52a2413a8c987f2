/*
 * Mutable holder for a single boolean, false until set.
 */
package unnamed;

public final class ToggleFlag {
    public boolean enabled = false;
}
