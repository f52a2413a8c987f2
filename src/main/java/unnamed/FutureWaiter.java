/*
 * Node of a list of waiting threads. The no-argument constructor records the current thread
 * through BaseFuture.atomicHelper. EMPTY uses the int constructor and holds no thread.
 */
package unnamed;

public final class FutureWaiter
{
    public static final FutureWaiter EMPTY;
    public volatile Thread thread;
    public volatile FutureWaiter next;


    static
    {
        EMPTY = new FutureWaiter(
            0);
    }

    public FutureWaiter()
    {
        BaseFuture.atomicHelper
            .setThread(this, Thread.currentThread());
    }

    public FutureWaiter(int marker)
    {
    }
}
