/*
 * Packs several unrelated roles into one class: the chosen constructor sets kind, and kind decides
 * what primary, secondary and registered hold. Built from a Context with 6, it reads a Unity
 * version string resource once and caches it. Built from a Context with another number, it wraps a
 * CallbackHolder and registers a default-network callback once its secondary set has entries. Kind
 * 5 tracks requests in a weak set and a strong set, and kind 7 uses primary as a lock around a
 * callback queue that drain empties. Each method casts the fields to one kind's types, so callers
 * must match methods to kinds.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

public class ConnectivityHolder {
    public final int kind;
    public Object primary;
    public Object secondary;
    /**
     * Meaning depends on the method: network callback registered, version already looked up, a
     * drain in progress, or reported as isPaused by kind 5.
     */
    public boolean registered;
    public static final ConnectivityHolder EMPTY = new ConnectivityHolder(true, null, null);
    /**
     * Volatile so the unlocked first check in getInstance never sees a partly built holder.
     */
    public static volatile ConnectivityHolder instance = null;

    public ConnectivityHolder(Context context, int n) {
        kind = n;
        switch (n) {
            // Kind 6 leaves secondary null until getUnityVersion fills it.
            case 6:
                this.registered = false;
                this.primary = context;
                break;
            default:
                this.secondary = new HashSet();
                ContextAction contextAction = new ContextAction(context, 5);
                Supplier supplier = new Supplier(contextAction);
                ConnectivityChangeListener changeListener = new ConnectivityChangeListener(this);
                CallbackHolder callbackHolder = new CallbackHolder();
                // The callback is given the holder it is stored in.
                callbackHolder.networkCallback = new NetworkCallbackImpl(callbackHolder, 0);
                callbackHolder.managerSupplier = supplier;
                callbackHolder.listener = changeListener;
                this.primary = callbackHolder;
                break;
        }
    }

    public ConnectivityHolder(boolean bl, String string, Exception exception) {
        this.kind = 1;
        this.registered = bl;
        this.primary = string;
        this.secondary = exception;
    }

    /**
     * Only kinds 5 and 7 get fields; every other number leaves primary and secondary null.
     */
    public ConnectivityHolder(int n) {
        this.kind = n;
        switch (n) {
            default: {
                return;
            }
            case 7: {
                this.primary = new Object();
                return;
            }
            // Falls through to the set creation below.
            case 5: 
        }
        // A WeakHashMap-backed set drops a request once nothing else references it strongly;
        // secondary keeps strong references.
        this.primary = Collections.newSetFromMap(new WeakHashMap());
        this.secondary = new HashSet();
    }

    public ConnectivityHolder(OwnerComponent owner, OwnerOptions options) {
        this.kind = 3;
        this.primary = new Object();
        this.secondary = new ArrayList();
    }

    public ConnectivityHolder(WrappedValue value) {
        this.kind = 2;
        this.primary = value;
        this.secondary = new SecondaryStore(21);
    }

    public static ConnectivityHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (ConnectivityHolder.class) {
                ConnectivityHolder connectivityHolder = instance;
                if (connectivityHolder == null) {
                    // The application context is stored rather than the caller's, so the singleton
                    // does not hold an activity.
                    instance = new ConnectivityHolder(context.getApplicationContext(), 0);
                }
            }
        }
        return instance;
    }

    public boolean unregister(TrackedRequest request) {
        if (request == null) {
            return true;
        }
        // Both removals always run, so the request leaves both sets. Example: present only in the
        // weak set gives bl true, so it is cleared and true returned.
        boolean bl = ((Set)this.primary).remove(request);
        boolean bl2 = true;
        if (!((HashSet)this.secondary).remove(request) && !bl) {
            bl2 = false;
        }
        if (bl2) {
            request.clear();
        }
        return bl2;
    }

    public String getUnityVersion() {
        // The resource is looked up only on the first call; a missing resource (id 0) caches null,
        // and that null is returned later without another lookup.
        if (!this.registered) {
            Context context = (Context)this.primary;
            int n = AdapterContext.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
            String string;
            if (n != 0) {
                string = context.getResources().getString(n);
                String message = StringUtils.concat("Unity Editor version is: ", string);
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
            } else {
                string = null;
            }
            this.secondary = string;
            this.registered = true;
        }
        String version = (String)this.secondary;
        if (version != null) {
            return version;
        }
        return null;
    }

    public void registerNetworkCallback() {
        // Does nothing while already registered or while the secondary set is empty.
        if (!this.registered && !((HashSet)this.secondary).isEmpty()) {
            CallbackHolder callbackHolder = (CallbackHolder)this.primary;
            Supplier supplier = (Supplier)callbackHolder.managerSupplier;
            Network activeNetwork = ((ConnectivityManager)supplier.get()).getActiveNetwork();
            boolean success = false;
            // Seeds the connected state from the current active network before any callback
            // arrives.
            callbackHolder.isConnected = activeNetwork != null;
            try {
                ((ConnectivityManager)supplier.get()).registerDefaultNetworkCallback((NetworkCallbackImpl)callbackHolder.networkCallback);
                success = true;
            }
            catch (RuntimeException runtimeException) {
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", runtimeException);
                }
            }
            // A failed registration leaves registered false, so a later call tries again.
            this.registered = success;
        }
    }

    /**
     * For kind 1 this is the message passed to the constructor.
     */
    public String getValue() {
        return (String)this.primary;
    }

    public void enqueue(ResultCallback3 callback) {
        // The queue is created lazily under the same lock that drain polls with.
        synchronized (this.primary) {
            Queue queue = (ArrayDeque)this.secondary;
            if (queue == null) {
                queue = new ArrayDeque();
                this.secondary = queue;
            }
            queue.add(callback);
        }
    }

    public void drain(Task2 task2) {
        synchronized (this.primary) {
            // The flag keeps a second or reentrant drain from delivering alongside the running
            // one; that one keeps polling until empty, so it also delivers callbacks added
            // meanwhile.
            if (this.secondary == null || this.registered) {
                return;
            }
            this.registered = true;
        }
        // Deliver queued callbacks one at a time, outside the lock
        while (true) {
            ResultCallback3 callback;
            synchronized (this.primary) {
                callback = (ResultCallback3)((ArrayDeque)this.secondary).poll();
                if (callback == null) {
                    // Cleared in the same locked block as the empty poll, so a callback enqueued
                    // afterwards waits for the next drain call.
                    this.registered = false;
                    return;
                }
            }
            callback.onResult(task2);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                break;
            }
            case 5: {
                // numRequests counts only the weak set.
                return super.toString() + "{numRequests=" + ((Set)this.primary).size() + ", isPaused=" + this.registered + "}";
            }
        }
        return super.toString();
    }
}
