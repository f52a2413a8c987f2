/*
 * Contract for a single callback, execute2, that takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback2 {
    void execute2();
}
