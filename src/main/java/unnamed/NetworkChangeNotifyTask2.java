/*
 * Runnable that passes one network handle and one change type to each native notifier registered
 * with the owner's NetworkChangeNotifier. The handle and type are fixed at construction, so the
 * task can be posted and run later with the same values.
 */
package unnamed;

import internal.J.N;

import java.util.ArrayList;

import org.chromium.net.NetworkChangeNotifier;

public final class NetworkChangeNotifyTask2 implements Runnable {
    public final int changeType;
    public final long networkHandle;
    public final NetworkContext2 owner;

    public NetworkChangeNotifyTask2(NetworkContext2 owner, long networkHandle, int changeType) {
        this.networkHandle = networkHandle;
        this.changeType = changeType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        NetworkChangeNotifier notifier = (NetworkChangeNotifier) owner.detector.observer.notifier;
        ArrayList<Long> nativeNotifiers = notifier.a;
        int size = nativeNotifiers.size();
        for (int i = 0; i < size; i++) {
            // Each stored Long is unboxed and passed to the native call together with the handle
            // and the change type.
            N.MBT1i5cd(nativeNotifiers.get(i).longValue(), this.networkHandle, this.changeType);
        }
    }
}
