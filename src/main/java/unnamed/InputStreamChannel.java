/*
 * Adapts an InputStream to a ReadableByteChannel. Reads copy bytes straight into array-backed
 * buffers, and through a bounded temporary chunk for other buffers. Closing is guarded by an
 * atomic flag, so only the first close reaches the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InputStreamChannel implements ReadableByteChannel {
    public final InputStream stream;
    public final AtomicBoolean open = new AtomicBoolean(true);

    public InputStreamChannel(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() throws IOException {
        if (this.open.compareAndSet(true, false)) {
            this.stream.close();
        }
    }

    @Override
    public final boolean isOpen() {
        return this.open.get();
    }

    @Override
    public final int read(ByteBuffer buffer) throws IOException {
        int bytesRead;
        if (buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            // Writes at the buffer's current position, shifted by arrayOffset for sliced or
            // wrapped buffers, and never past the remaining bytes.
            bytesRead = this.stream.read(array, arrayOffset + buffer.position(), buffer.remaining());
            // The position moves only on a positive count; -1 at end of stream is returned
            // unchanged.
            if (bytesRead > 0) {
                buffer.position(buffer.position() + bytesRead);
            }
        } else {
            int available = this.stream.available();
            int max = Math.max(available, 4096);
            int remaining = buffer.remaining();
            int min = Math.min(max, remaining);
            // Chunk size is available clamped below by 4096, then capped by remaining and by
            // 16384. For example, available 0 with remaining 100000 gives 4096, and available
            // 50000 gives 16384.
            int chunkSize = Math.min(16384, min);
            byte[] chunk = new byte[chunkSize];
            bytesRead = this.stream.read(chunk);
            // A count of -1 at end of stream, or 0, leaves the buffer untouched.
            if (bytesRead <= 0) {
                return bytesRead;
            }
            buffer.put(chunk, 0, bytesRead);
        }
        return bytesRead;
    }
}
