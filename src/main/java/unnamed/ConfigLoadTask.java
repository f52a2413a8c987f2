/*
 * Wraps one RequestLoader.loadSync call with its key, context, config and limit so it can be
 * submitted as a Callable. With mode 0, any exception from the load reaches the caller of call;
 * every other mode turns the failure into a result object instead.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ConfigLoadTask implements Callable {

    public final Context context;

    public final RequestBuilder config;

    public final String key;

    public final int limit;

    public final int mode;

    public ConfigLoadTask(String key, Context context, RequestBuilder config, int limit, int mode) {
        this.mode = mode;
        this.key = key;
        this.context = context;
        this.config = config;
        this.limit = limit;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        int limit = this.limit;
        RequestBuilder config = this.config;
        Context context = this.context;
        String key = this.key;
        // Only mode 0 is distinguished; every non-zero value takes the catching branch.
        switch (mode) {
            case 0:
                return RequestLoader.loadSync(key, context, config, limit);
            default:
                // Any failure while loading is reported as a result with code -3
                try {
                    return RequestLoader.loadSync(key, context, config, limit);
                } catch (Throwable unused) {
                    return new LoadResult(-3);
                }
        }
    }

}
