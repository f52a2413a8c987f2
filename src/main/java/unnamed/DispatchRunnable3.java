/*
 * Carries a long value and a target into run(), which casts the target to whatever the chosen type
 * expects and applies the value to it. The list constructor always selects type 3, while the other
 * constructor accepts any type, and every type above 3 falls into the default branch.
 */
package unnamed;

import internal.J.N;

import java.util.ArrayList;

import org.chromium.net.NetworkChangeNotifier;

public final class DispatchRunnable3 implements Runnable {
    public final long value;
    // Selects which action run() performs on the target
    public final int type;
    public final Object target;

    public DispatchRunnable3(long value, ArrayList list) {
        this.type = 3;
        this.value = value;
        this.target = list;
    }

    @Override
    public final void run() {
        long j = this.value;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                ((Seekable) obj).seekTo(j);
                return;
            case 1:
                ((TimedCallback) obj).onTime(j);
                return;
            case 2:
                PendingOperation pendingOperation = (PendingOperation) obj;
                ((OperationHost) pendingOperation.host).scheduler().release(j);
                // pending is cleared only after release returns, so a release that throws leaves
                // it set.
                pendingOperation.pending = null;
                return;
            case 3:
                N.Ml5G_GLY(j, (ArrayList) obj);
                return;
            default:
                // Reads the notifier's list once and passes each stored Long, in list order, to N
                // together with the value.
                ArrayList arrayList = ((NetworkChangeNotifier) ((NotifierHolder) obj).owner.state.notifier).a;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    N.MiJIMrTb(((Long) arrayList.get(i)).longValue(), j);
                }
                return;
        }
    }

    public DispatchRunnable3(Object target, long value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }
}
