/*
 * One cached thread pool is shared by the whole class and created when it loads; the executor
 * field belongs to each instance and starts null.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService sharedExecutor = Executors.newCachedThreadPool();
    public ExecutorService executor;
}
