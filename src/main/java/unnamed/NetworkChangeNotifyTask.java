/*
 * Runnable that reports one network change, given as a handle and a connection type, to the Long
 * entries held by the owner's NetworkChangeNotifier. run passes handle and type to each entry
 * through a native N call. When notifyListeners is true it also stores the type in the notifier
 * and calls its c method with the current default net id. It then passes a one-element handle
 * array to each entry.
 */
package unnamed;

import internal.J.N;

import java.util.ArrayList;

import org.chromium.net.NetworkChangeNotifier;

public final class NetworkChangeNotifyTask implements Runnable
{
    public final boolean notifyListeners;
    public final int connectionType;
    public final long networkHandle;
    public final NetworkContext2 owner;
    
    public NetworkChangeNotifyTask(final NetworkContext2 owner, final long networkHandle, final int connectionType, final boolean notifyListeners) {
        this.networkHandle = networkHandle;
        this.connectionType = connectionType;
        this.notifyListeners = notifyListeners;
        this.owner = owner;
    }
    
    @Override
    public void run() {
        final MultiTargetHandler target = this.owner.holder.target;
        final ArrayList nativeObservers = ((NetworkChangeNotifier)target.target).a;
        for (int size = nativeObservers.size(), i = 0; i < size; ++i) {
            N.MBT1i5cd((Long)nativeObservers.get(i), this.networkHandle, this.connectionType);
        }
        if (this.notifyListeners) {
            final NetworkChangeNotifier networkChangeNotifier = (NetworkChangeNotifier)target.target;
            networkChangeNotifier.c = this.connectionType;
            networkChangeNotifier.c(this.connectionType, networkChangeNotifier.getCurrentDefaultNetId());
            final long[] networkHandles = { this.networkHandle };
            // The list is read from the notifier again here, after the c call, instead of reusing
            // nativeObservers.
            final ArrayList currentObservers = ((NetworkChangeNotifier)target.target).a;
            for (int size2 = currentObservers.size(), j = 0; j < size2; ++j) {
                N.MpF$179U((Long)currentObservers.get(j), networkHandles);
            }
        }
    }
}
