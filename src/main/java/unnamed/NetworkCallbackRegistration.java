/*
 * Adds and removes one NetworkListener from the ConnectivityHolder returned by getInstance, and
 * ties the system network callback to whether any listener remains. register adds the listener and
 * leaves the decision to register the callback to maybeRegister. unregister removes it and, when
 * the set is empty while isRegistered is set, unregisters the monitor's callback from the
 * ConnectivityManager held by its LazySupplier and clears the flag. onIdle does nothing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class NetworkCallbackRegistration implements LifecycleListener {
  public final Context appContext;

  public final NetworkListener listener;

  public NetworkCallbackRegistration(Context context, NetworkListener listener) {
    this.appContext = context.getApplicationContext();
    this.listener = listener;
  }

  @Override
  public void onIdle() {
    // Do nothing.
  }

  @Override
  public void register() {
    ConnectivityHolder holder = ConnectivityHolder.getInstance(appContext);
    NetworkListener listener = this.listener;
    // Both register and unregister lock the holder, so the listener set and isRegistered change
    // together.
    synchronized (holder) {
      ((HashSet) holder.listeners).add(listener);
      holder.maybeRegister();
    }
  }

  @Override
  public void unregister() {
    ConnectivityHolder holder = ConnectivityHolder.getInstance(appContext);
    NetworkListener listener = this.listener;
    synchronized (holder) {
      ((HashSet) holder.listeners).remove(listener);
      // Drop the system callback once the last listener is gone.
      if (holder.isRegistered && ((HashSet) holder.listeners).isEmpty()) {
        NetworkCallbackMonitor monitor = (NetworkCallbackMonitor) holder.monitor;
        ((ConnectivityManager) ((LazySupplier) monitor.connectivityManager).get())
            .unregisterNetworkCallback((NetworkStateCallback) monitor.networkCallback);
        holder.isRegistered = false;
      }
    }
  }
}
