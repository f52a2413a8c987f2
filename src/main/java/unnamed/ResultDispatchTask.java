/*
 * Runs one queued notification on the host listener of a PresenterHolder, choosing add, update,
 * remove or clear by kind.
 */
package unnamed;

import android.util.Pair;

public final class ResultDispatchTask implements Runnable {
    /**
     * 0 means add, 1 update and 2 remove. Any other value means clear.
     */
    public final int kind;
    public final PresenterHolder owner;
    public final Pair payload;

    public ResultDispatchTask(PresenterHolder presenterHolder, Pair pair, int i) {
        this.kind = i;
        this.owner = presenterHolder;
        this.payload = pair;
    }

    @Override
    public final void run() {
        // payload.first must be an Integer and payload.second a MediaId, or the casts throw inside
        // run.
        Pair pair = this.payload;
        PresenterHolder presenterHolder = this.owner;
        switch (this.kind) {
            case 0:
                presenterHolder.host.listener.add(((Integer) pair.first).intValue(), (MediaId) pair.second);
                return;
            case 1:
                presenterHolder.host.listener.update(((Integer) pair.first).intValue(), (MediaId) pair.second);
                return;
            case 2:
                presenterHolder.host.listener.remove(((Integer) pair.first).intValue(), (MediaId) pair.second);
                return;
            default:
                presenterHolder.host.listener.clear(((Integer) pair.first).intValue(), (MediaId) pair.second);
                break;
        }
    }
}
