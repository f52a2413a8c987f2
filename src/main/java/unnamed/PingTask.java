/*
 * Runnable that sends one HTTP/2 PING frame on an Http2Connection, or an acknowledgement when ack
 * is true. An outgoing ping first sets the connection's pingSent flag and is sent only if the flag
 * was clear. The connection is closed with PROTOCOL_ERROR if the flag was already set or if the
 * writer throws an IOException.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public final class PingTask extends NamedRunnable {
    public final boolean ack;
    public final int payload1;
    public final int payload2;
    public final Http2Connection connection;

    public PingTask(Http2Connection connection, boolean ack, int payload1, int payload2) {
        // The name format prints each payload as eight hex digits, so payloads 1 and 255 give ping
        // 00000001000000ff.
        super("OkHttp %s ping %08x%08x", new Object[]{connection.connectionName, Integer.valueOf(payload1), Integer.valueOf(payload2)});
        this.connection = connection;
        this.ack = ack;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final void execute() {
        ErrorCode errorCode;
        Http2Connection http2Connection = this.connection;
        boolean ack = this.ack;
        int payload1 = this.payload1;
        int payload2 = this.payload2;
        if (!ack) {
            boolean previousPingSent;
            // Reading and setting pingSent under the connection's monitor makes the test-and-set
            // atomic, so two outgoing tasks cannot both read a clear flag.
            synchronized (http2Connection) {
                previousPingSent = http2Connection.pingSent;
                http2Connection.pingSent = true;
            }
            // an earlier ping is still unanswered: fail the connection
            if (previousPingSent) {
                try {
                    errorCode = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.close(errorCode, errorCode);
                }
                catch (IOException iOException) {
                    // the connection is being torn down anyway
                }
                return;
            }
        }
        try {
            // Acknowledgements skip the pingSent check and are written directly.
            http2Connection.writer.ping(payload1, ack, payload2);
            return;
        }
        catch (IOException iOException) {
            try {
                errorCode = ErrorCode.PROTOCOL_ERROR;
                http2Connection.close(errorCode, errorCode);
            }
            catch (IOException closeException) {
                // the connection is being torn down anyway
            }
        }
    }
}
