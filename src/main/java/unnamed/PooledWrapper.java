/*
 * Wraps an object so that equality and hashing follow the wrapped value, taking instances from a
 * static deque shared by all callers.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PooledWrapper {
    public static final ArrayDeque pool = new ArrayDeque(0);
    public Object value;

    public PooledWrapper() {
    }

    // Reuses a pooled instance when one is available.
    public static PooledWrapper obtain(Object value) {
        PooledWrapper wrapper;
        synchronized (pool) {
            // Only the poll is done under the pool lock; poll returns null on an empty deque,
            // which leads to a fresh instance.
            wrapper = (PooledWrapper) pool.poll();
        }
        if (wrapper == null) {
            wrapper = new PooledWrapper();
        }
        wrapper.value = value;
        return wrapper;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof PooledWrapper) {
            result = value.equals(((PooledWrapper) obj).value);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
