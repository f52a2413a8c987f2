/*
 * One-shot broadcast receiver: on its first broadcast it calls initialize on each CacheManager in
 * CacheManager.INSTANCES while holding CacheManager.LOCK, then unregisters itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheCleanupReceiver extends BroadcastReceiver {

    public static final AtomicReference receiverRef;
    public final Context context;

    public CacheCleanupReceiver(Context context) {
        this.context = context;
    }

    static {
        receiverRef = new AtomicReference();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (CacheManager.LOCK) {
            for (CacheManager manager : (Iterable<CacheManager>) (WrappedCollection) CacheManager.INSTANCES.values()) {
                manager.initialize();
            }
        }
        // Unregistering uses the stored context rather than the onReceive argument, so it must be
        // the context the receiver was registered on; Android throws IllegalArgumentException for
        // a receiver it does not have.
        this.context.unregisterReceiver(this);
    }

}
