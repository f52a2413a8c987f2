/*
 * Contract for objects that expose an androidx Lifecycle to observers.
 */
package unnamed;
import androidx.lifecycle.Lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
