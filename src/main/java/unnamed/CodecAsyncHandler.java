/*
 * Pairs a MediaCodec with a HandlerThread, a static pool of reusable CodecBuffer objects, a slot
 * for an exception stored from elsewhere, and a condition variable used to wait on the handler
 * during shutdown. throwPendingException rethrows a stored error on whichever thread calls it.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecAsyncHandler {

    /**
     * Being static, the pool is shared by every instance. It is guarded by synchronizing on the
     * deque itself.
     */
    public static final ArrayDeque messagePool = new ArrayDeque();
    public static final Object poolLock = new Object();
    public final MediaCodec codec;
    public final AtomicReference pendingException;
    public AsyncHandler handler;
    public boolean started;
    public final ConditionVariable2 conditionVariable;
    public final HandlerThread handlerThread;

    public CodecAsyncHandler(MediaCodec codec, HandlerThread handlerThread) {
        ConditionVariable2 conditionVariable = new ConditionVariable2();
        this.codec = codec;
        this.handlerThread = handlerThread;
        this.conditionVariable = conditionVariable;
        this.pendingException = new AtomicReference();
    }

    /**
     * Returns the first pooled buffer, or allocates a new one when the pool is empty.
     */
    public static CodecBuffer obtainFromPool() {
        synchronized (messagePool) {
            if (!messagePool.isEmpty()) {
                return (CodecBuffer) messagePool.removeFirst();
            }
            return new CodecBuffer();
        }
    }

    public final void shutdown() {
        // Does nothing unless started is set.
        if (started) {
            try {
                Handler handler = this.handler;
                // getClass() throws NullPointerException here if handler was never assigned.
                handler.getClass();
                handler.removeCallbacksAndMessages(null);
                // Queued messages are removed first. The condition is then closed before message 3
                // is posted and blocked on, so this thread waits until the condition is opened
                // again.
                ConditionVariable2 conditionVariable = this.conditionVariable;
                conditionVariable.close();
                Handler handler2 = this.handler;
                handler2.getClass();
                handler2.obtainMessage(3).sendToTarget();
                conditionVariable.block();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers can still see the interruption, then logs
                // the exception.
                Thread.currentThread().interrupt();
                Logger3.log(e);
            }
        }
    }

    public final void throwPendingException() {
        // getAndSet(null) empties the slot atomically, so each stored exception is thrown only
        // once.
        RuntimeException runtimeException = (RuntimeException) this.pendingException.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }
}
