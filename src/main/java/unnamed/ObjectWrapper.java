/*
 * Adds nothing of its own; the wrapped object goes straight to the AbstractDeviceContext
 * constructor.
 */
package unnamed;

public final class ObjectWrapper extends AbstractDeviceContext {
    public ObjectWrapper(Object obj) {
        super(obj);
    }
}
