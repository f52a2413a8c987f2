/*
 * Callback interface told through onAdded and onRemoved about a Task.
 */
package unnamed;

public interface TaskCallback
{
    void onAdded(Task runnable);
    void onRemoved(Task runnable);
}
