/*
 * A Future with an extra execute method that takes a Runnable and an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutingFuture extends Future {
    void execute(Runnable runnable, Executor executor);
}
