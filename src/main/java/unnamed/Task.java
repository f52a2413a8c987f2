package unnamed;

/**
 * Single-method callback: run takes no arguments and returns nothing.
 */
public interface Task {
    void run();
}
