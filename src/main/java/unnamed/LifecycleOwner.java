package unnamed;

/**
 * Implemented by types that can supply their Lifecycle object.
 */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
