/*
 * Node in a volatile linked list of waiting threads. The no-argument constructor stores the
 * calling thread through FutureBase.helper; the int constructor leaves waiter null and is used for
 * the EMPTY_NODE sentinel.
 */
package unnamed;

public final class ThreadWaiter {
    public static final ThreadWaiter EMPTY_NODE = new ThreadWaiter(0);
    public volatile Thread waiter;
    public volatile ThreadWaiter next;

    public ThreadWaiter() {
        FutureBase.helper.setWaiterThread(this, Thread.currentThread());
    }

    public ThreadWaiter(int unused) {
    }
}
