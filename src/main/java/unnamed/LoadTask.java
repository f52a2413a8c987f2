/*
 * Runs the owner's worker load off the calling thread and cancels it by setting the worker's
 * cancelled flag.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class LoadTask extends AbstractLoadTask {

    public final TaskOwner owner;

    public LoadTask(TaskOwner loadObj) {
        this.owner = loadObj;
    }

    @Override
    public final void markCancelled() {
        // Cancelling only sets the flag. Nothing in this class stops the running thread.
        owner.worker.cancelled = true;
    }

    @Override
    public final Object doInBackground() throws ParserException, DataSourceException, InterruptedIOException, UnsupportedEncodingException {
        owner.worker.load();
        return null;
    }
}
