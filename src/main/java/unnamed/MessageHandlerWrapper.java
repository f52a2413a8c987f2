/*
 * Wraps a Handler and takes PooledMessage holders from a static pool shared by all instances,
 * which is locked while it is used. When the pool is empty, a new holder is created.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Wraps a {@link Handler} and hands out message holders from a shared pool.
 */
public final class MessageHandlerWrapper {
    public static final ArrayList messagePool = new ArrayList<>(50);
    public final Handler handler;

    public MessageHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /**
     * Fills a pooled holder with a Message from the wrapped handler carrying what and obj.
     */
    public final PooledMessage createMessage(int what, Object obj) {
        PooledMessage message = obtainPooledMessage();
        message.message = this.handler.obtainMessage(what, obj);
        return message;
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }

    public final void removeMessages(int what) {
        // A what of 0 is rejected before any messages are removed.
        ArgumentChecks.check(what != 0);
        this.handler.removeMessages(what);
    }

    public final void sendEmptyMessage(int what) {
        this.handler.sendEmptyMessage(what);
    }

    public static PooledMessage obtainPooledMessage() {
        synchronized (messagePool) {
            if (messagePool.isEmpty()) {
                return new PooledMessage();
            }
            // Takes the last holder in the pool, so the most recently pooled holder is reused
            // first.
            return (PooledMessage) messagePool.remove(messagePool.size() - 1);
        }
    }
}
