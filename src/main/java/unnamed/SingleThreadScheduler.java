/*
 * A scheduler backed by one single-thread ScheduledExecutorService created in the constructor.
 * Every worker from createWorker wraps that same executor, so tasks from all workers run on one
 * thread. When SchedulerPoolRegistry.trackingEnabled is set, the pool is also recorded in
 * SchedulerPoolRegistry.pools.
 */
package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleThreadScheduler extends TaskScheduler {

    public final AtomicReference executor;
    public static final RxThreadFactory THREAD_FACTORY;

    static {
        Executors.newScheduledThreadPool(0).shutdown();

        // The priority comes from the "rx2.single-priority" system property, default 5, and is
        // clamped to 1..10: a value of 12 becomes min(10, 12) = 10, and 0 becomes max(1, 0) = 1.
        int prioritySystemProperty = Integer.getInteger("rx2.single-priority", 5).intValue();
        int clampedPriority = Math.min(10, prioritySystemProperty);
        int priority = Math.max(1, clampedPriority);

        THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", priority, true);
    }

    public SingleThreadScheduler() {
        executor = new AtomicReference();

        boolean shutdownOnStop = SchedulerPoolRegistry.trackingEnabled;

        RxThreadFactory threadFactory = THREAD_FACTORY;
        int corePoolSize = 1;

        // Create scheduled thread pool with 1 thread
        ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(corePoolSize, threadFactory);

        boolean shutdownEnabled = SchedulerPoolRegistry.trackingEnabled;

        // Register the pool only when pool tracking is enabled
        if (shutdownEnabled) {
            if (scheduledExecutor instanceof ScheduledThreadPoolExecutor) {
                ScheduledThreadPoolExecutor tpe = (ScheduledThreadPoolExecutor) scheduledExecutor;
                Map targetMap = SchedulerPoolRegistry.pools;
                targetMap.put(tpe, scheduledExecutor);
            }
        }

        // Stored in the AtomicReference that createWorker reads with get().
        executor.lazySet(scheduledExecutor);
    }

    @Override
    public Worker createWorker() {
        // Each worker shares the executor and does not own a new thread.
        return new ExecutorWorker((ScheduledExecutorService) executor.get());
    }
}
