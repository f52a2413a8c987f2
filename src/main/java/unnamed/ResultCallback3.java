package unnamed;

/**
 * Callback invoked with a Task2 result.
 */
public interface ResultCallback3 {
    void onResult(final Task2 p0);
}
