/*
 * Bundles a lazily built provider based on a context with a single-thread background executor for
 * playback work.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PlaybackExecutors {

    public final LazyProvider provider;

    public final ThreadPoolExecutor executor;

    public PlaybackExecutors(Context context) {
        ContextFactory contextFactory = new ContextFactory(context, 2);
        LazyProvider lazyProvider = new LazyProvider(contextFactory);
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        ExecutorThreadFactory threadFactory = ExecutorThreadFactory.INSTANCE;
        // At most one worker thread, released after 30 seconds without work.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, queue, threadFactory);
        this.provider = lazyProvider;
        this.executor = threadPoolExecutor;
    }
}
