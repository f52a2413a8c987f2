/*
 * Supplies the Android context together with the backend, type adapter factory, clock and executor
 * objects its callers share.
 */
package unnamed;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
    BackendProvider getBackend();
    TypeAdapterFactory getTypeAdapterFactory();
    ClockProvider getClock();
    ExecutorProvider getExecutor();
}
