/*
 * Carries a load-error report and, when run, passes it to the EventDispatcher of the holder's
 * owner, unpacking the pair into an int and a ChannelEntry.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class LoadErrorTask implements Runnable {

    public final PresenterHolder holder;
    public final Pair pair;
    public final ResultSink sink;
    public final ErrorSink errorSink;
    public final IOException error;
    public final boolean flag;

    public LoadErrorTask(PresenterHolder presenterHolder, Pair pair, ResultSink resultSink, ErrorSink errorSink, IOException ioException, boolean flag) {
        super();
        this.holder = presenterHolder;
        this.pair = pair;
        this.sink = resultSink;
        this.errorSink = errorSink;
        this.error = ioException;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // The dispatcher is read from the holder when the task runs, not when it is built.
        final EventDispatcher dispatcher = this.holder.owner.dispatcher;
        Pair pairValue = this.pair;
        // pair.first is cast to Integer and unboxed, so a null or non-Integer first throws; second
        // must be a ChannelEntry or null.
        int first = (Integer) pairValue.first;
        ChannelEntry second = (ChannelEntry) pairValue.second;
        ResultSink sink = this.sink;
        ErrorSink errorSink = this.errorSink;
        IOException error = this.error;
        boolean flag = this.flag;
        dispatcher.dispatchLoadError(first, second, sink, errorSink, error, flag);
    }
}
