/*
 * Single-method callback that is handed a Task object.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(final com.google.android.gms.tasks.Task task);
}
