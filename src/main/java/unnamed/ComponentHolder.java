/*
 * Holds one shared set of components in a static instance: a TaskDispatcher built with 8, a
 * BufferPool built with 15 and a ResponseSource.
 */
package unnamed;

public final class ComponentHolder {

    public static final ComponentHolder INSTANCE = new ComponentHolder();

    public final TaskDispatcher lockPool;
    public final BufferPool bufferPool;
    public final ResponseSource registry;

    public ComponentHolder() {
        TaskDispatcher lockPool = new TaskDispatcher(8);
        BufferPool bufferPool = new BufferPool(15);
        ResponseSource registry = new ResponseSource();
        this.lockPool = lockPool;
        this.bufferPool = bufferPool;
        this.registry = registry;
    }
}
