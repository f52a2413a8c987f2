/*
 * Fans media events out to registered listener entries. Each notify method walks the listener list
 * and posts a per-listener runnable to that entry's handler through FlagRegistry.runOnHandler. The
 * runnable type and its int code select the event: stopped, started, paused and completed share
 * RunnableDispatch with codes 3, 1, 2 and 0. Progress uses PostTask2, and errors use
 * TaskRunnable5.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerDispatcher {
    /**
     * Iterating this CopyOnWriteArrayList walks a snapshot, so listeners added or removed during a
     * dispatch neither break the loop nor change who receives the event being sent.
     */
    public final CopyOnWriteArrayList listeners;
    public final int flags;
    public final ChannelEntry executor;

    /**
     * Starts with no listeners, flags 0 and no executor.
     */
    public ListenerDispatcher() {
        this(new CopyOnWriteArrayList(), 0, null);
    }

    public ListenerDispatcher(CopyOnWriteArrayList listeners, int flags, ChannelEntry executor) {
        super();
        this.listeners = listeners;
        this.flags = flags;
        this.executor = executor;
    }

    public final void notifyStopped() {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            MediaEventListenerEntry entry = (MediaEventListenerEntry)iterator.next();
            MediaEventListener listener = entry.listener;
            // The dispatcher itself is handed to each runnable along with the listener.
            final ListenerDispatcher self = this;
            Runnable invoker = new RunnableDispatch(self, listener, 3);
            FlagRegistry.runOnHandler(entry.handler, invoker);
        }
    }

    public final void notifyStarted() {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            MediaEventListenerEntry entry = (MediaEventListenerEntry)iterator.next();
            MediaEventListener listener = entry.listener;
            final ListenerDispatcher self = this;
            Runnable invoker = new RunnableDispatch(self, listener, 1);
            FlagRegistry.runOnHandler(entry.handler, invoker);
        }
    }

    public final void notifyPaused() {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            MediaEventListenerEntry entry = (MediaEventListenerEntry)iterator.next();
            MediaEventListener listener = entry.listener;
            final ListenerDispatcher self = this;
            Runnable invoker = new RunnableDispatch(self, listener, 2);
            FlagRegistry.runOnHandler(entry.handler, invoker);
        }
    }

    /**
     * The progress value is passed unchanged to each listener's PostTask2, with code 3 within that
     * runnable type.
     */
    public final void notifyProgress(int nn) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            MediaEventListenerEntry entry = (MediaEventListenerEntry)iterator.next();
            MediaEventListener listener = entry.listener;
            final ListenerDispatcher self = this;
            Runnable invoker = new PostTask2(self, listener, nn, 3);
            FlagRegistry.runOnHandler(entry.handler, invoker);
        }
    }

    /**
     * The enhanced for loop uses the same snapshot iterator as the other notify methods.
     */
    public final void notifyError(Exception e) {
        for (MediaEventListenerEntry entry : (CopyOnWriteArrayList<MediaEventListenerEntry>)this.listeners) {
            MediaEventListener listener = entry.listener;
            final ListenerDispatcher self = this;
            Runnable invoker = new TaskRunnable5(7, self, listener, e);
            FlagRegistry.runOnHandler(entry.handler, invoker);
        }
    }

    public final void notifyCompleted() {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            MediaEventListenerEntry entry = (MediaEventListenerEntry)iterator.next();
            MediaEventListener listener = entry.listener;
            final ListenerDispatcher self = this;
            Runnable invoker = new RunnableDispatch(self, listener, 0);
            FlagRegistry.runOnHandler(entry.handler, invoker);
        }
    }
}
