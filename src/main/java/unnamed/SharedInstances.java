/*
 * Holds one SingleThreadScheduler, created when the class loads and shared through INSTANCE.
 */
package unnamed;

public abstract class SharedInstances {
    public static final SingleThreadScheduler INSTANCE = new SingleThreadScheduler();
}
