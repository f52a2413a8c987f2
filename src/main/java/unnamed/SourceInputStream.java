/*
 * Adapts a DataSourceHandle to an InputStream. The first read opens the source with the stored
 * spec, and reads return what the source yields. close closes the source once, and reads after
 * close fail the Checks.checkState guard. open may also be called directly beforehand, and a
 * second call does nothing.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class SourceInputStream extends InputStream {
    public final DataSourceHandle dataSource;
    public final SourceSpec dataSpec;
    public boolean closed = false;
    public boolean opened = false;
    public final byte[] singleByteBuffer = new byte[1];

    public SourceInputStream(DataSourceHandle dataSourceHandle, SourceSpec dataSpec) {
        this.dataSource = dataSourceHandle;
        this.dataSpec = dataSpec;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        if (this.closed) {
            return;
        }
        // closed is set only after the source closes, so if close throws, a later close tries
        // again.
        this.dataSource.close();
        this.closed = true;
    }

    public void open() throws ParserException, DataSourceException, InterruptedIOException, UnsupportedEncodingException {
        if (this.opened) {
            return;
        }
        // opened is set only after open succeeds, so a failed open is attempted again on the next
        // read.
        this.dataSource.open(this.dataSpec);
        this.opened = true;
    }

    @Override // java.io.InputStream
    public int read() throws ParserException, DataSourceException, InterruptedIOException, UnsupportedEncodingException {
        byte[] buffer = this.singleByteBuffer;
        if (read(buffer, 0, buffer.length) != -1) {
            // Masking with 255 maps the signed byte into 0 to 255. For example, byte -1 becomes
            // 255, which keeps it distinct from the -1 end-of-input result.
            return buffer[0] & 255;
        }
        return -1;
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws ParserException, DataSourceException, InterruptedIOException, UnsupportedEncodingException {
        // Reading after close is rejected here, before any attempt to reopen.
        Checks.checkState(!this.closed);
        open();
        // The source's count may be smaller than length, and -1 marks the end of input.
        int read = this.dataSource.read(buffer, offset, length);
        if (read != -1) {
            return read;
        }
        return -1;
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer) throws ParserException, DataSourceException, InterruptedIOException, UnsupportedEncodingException {
        return read(buffer, 0, buffer.length);
    }
}
