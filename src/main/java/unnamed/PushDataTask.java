/*
 * Runs for a pushed stream's data frame. execute skips byteCount bytes from the source, sends a
 * stream reset with CANCEL for streamId, then removes streamId from the connection's pushed-stream
 * set. The removal holds the connection's monitor. The task name is built from the format string
 * and formatArgs.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * Discards data pushed by the peer and cancels the pushed stream.
 */
public final class PushDataTask extends NamedTask {
    public final int byteCount;
    public final Http2Session connection;

    public final int streamId;

    public final okio.a source;

    public PushDataTask(Http2Session connection, Object[] formatArgs, int streamId, okio.a source, int byteCount, boolean inFinished) {
        super("OkHttp %s Push Data[%s]", formatArgs);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override
    public final void execute() {
        try {
            okio.a data = this.source;
            int count = this.byteCount;
            data.skip(count);
            connection.frameWriter.resetStream(streamId, ErrorCode.CANCEL);
            // The set is changed only while holding the connection's lock.
            synchronized (this.connection) {
                this.connection.pushedStreamIds.remove(this.streamId);
            }
        } catch (IOException e) {
            // An IOException from skip or the reset ends the task silently. Because removal comes
            // last, streamId then stays in the set.
            return;
        }
    }
}
