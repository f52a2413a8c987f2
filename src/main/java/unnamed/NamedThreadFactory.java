/*
 * Names each new thread glide-<threadName>-thread-<n> and runs the task wrapped in a
 * DispatchRunnable on a WorkerThread. The atomic counter starts at 0 and keeps names distinct
 * under concurrent calls; for example, a name of source gives glide-source-thread-0, then
 * glide-source-thread-1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory
{
    public final AtomicInteger threadCount = new AtomicInteger();
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(ThreadPolicy policy, String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        final DispatchRunnable r = new DispatchRunnable(22, this, runnable, false);
        final Thread thread = new WorkerThread(r);
        thread.setName("glide-" + threadName + "-thread-" + threadCount.getAndIncrement());
        return thread;
    }
}
