/*
 * Provides one shared instance, built in the static initializer, that pairs a FallbackHandler
 * created with argument 6 and the application's main Looper.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadExecutor {
    public final FallbackHandler executor;
    public final Looper mainLooper;

    static {
        FallbackHandler handler = new FallbackHandler(6);
        Looper looper = Looper.getMainLooper();
        instance = new MainThreadExecutor(handler, looper);
    }

    public static final MainThreadExecutor instance;

    public MainThreadExecutor(FallbackHandler executor, Looper mainLooper) {
        this.executor = executor;
        this.mainLooper = mainLooper;
    }
}
