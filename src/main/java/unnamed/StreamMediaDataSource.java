/*
 * Presents a SeekableByteOrderedDataInputStream to the platform media framework as a
 * MediaDataSource, tracking the stream position so that sequential reads need no seek.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public final SeekableByteOrderedDataInputStream source;
    public long position;

    public StreamMediaDataSource(final SeekableByteOrderedDataInputStream source) {
        super();
        this.source = source;
    }

    /**
     * close releases nothing, so the underlying stream stays open.
     */
    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 tells MediaDataSource callers that the size is unknown.
        return -1L;
    }

    @Override
    public final int readAt(final long position, final byte[] buffer, final int offset, int count) {
        final SeekableByteOrderedDataInputStream source = this.source;
        final InputStream stream = source.inputStream;
        if (count == 0) {
            return 0;
        }
        try {
            if (position < 0L) {
                return -1;
            }
            // A different offset leads to a seek only when position is -1 after a failure, or when
            // the target is below position plus the available bytes. For example, at 100 with 50
            // available, offset 120 seeks and offset 200 returns -1.
            if (this.position != position) {
                if (this.position < 0L || position < this.position + stream.available()) {
                    source.seek(position);
                    this.position = position;
                }
                else {
                    return -1;
                }
            }
            // Each read is capped at what the stream reports as available.
            if (count > stream.available()) {
                count = stream.available();
            }
            final int read = source.read(buffer, offset, count);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        }
        catch (IOException ex) {}
        // Any failure resets the tracked position to -1, so the next call seeks.
        this.position = -1L;
        return -1;
    }
}
