/*
 * Owns a lock object and a fixed pool of four worker threads built with WorkerThreadFactory(0).
 * The pool is created once, in the constructor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class TaskExecutor extends AtomicHelper3 {

    public final Object lock = new Object();
    public final ExecutorService executor;

    public TaskExecutor() {
        super();
        ThreadFactory f = new WorkerThreadFactory(0);
        this.executor = Executors.newFixedThreadPool(4, f);
    }

}
