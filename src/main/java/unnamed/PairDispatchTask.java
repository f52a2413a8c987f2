/*
 * Runnable that applies one change keyed by a pair on the owner's holder: kind 0 adds the pair and
 * any other kind removes it. The Integer from pair.first, the MediaId from pair.second and both
 * sinks are passed through unchanged.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {

    public final int kind;
    public final PresenterHolder owner;
    public final Pair pair;
    public final ResultSink sink;
    public final ErrorSink handler;

    public PairDispatchTask(PresenterHolder owner, Pair pair, ResultSink sink, ErrorSink handler, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.pair = pair;
        this.sink = sink;
        this.handler = handler;
    }

    @Override
    public final void run() {
        int k = this.kind;
        ErrorSink h = this.handler;
        ResultSink s = this.sink;
        Pair p = this.pair;
        PresenterHolder o = this.owner;
        // The pair's halves are cast only when the task runs, so a wrong type fails at that point.
        switch (k) {
            case 0:
                o.holder.kind.addPair((Integer) p.first, (MediaId) p.second, s, h);
                return;
            default:
                o.holder.kind.removePair((Integer) p.first, (MediaId) p.second, s, h);
                return;
        }
    }
}
