/*
 * Presents a ByteBuffer as an InputStream. The stream has no cursor of its own: every read and
 * skip takes bytes at the buffer's position and moves that position forward, so other code that
 * moves the position changes what is read next. mark records a position and reset moves back to
 * it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * Holds -1 until mark is first called, and reset throws while it is -1.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int available() {
        return this.buffer.remaining();
    }

    @Override
    public final synchronized void mark(int readLimit) {
        // readLimit is ignored, so the mark stays valid however many bytes are read after it.
        this.markPosition = this.buffer.position();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        // Masking with 255 turns a stored byte 0xFF into 255 rather than -1, so -1 is returned
        // only when no bytes remain.
        return !this.buffer.hasRemaining() ? -1 : this.buffer.get() & 255;
    }

    @Override
    public final int read(byte[] bytes, int byteOffset, int byteCount) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        } else {
            // The request is clamped to what is left. With 10 bytes remaining and 100 asked for,
            // 10 are copied and 10 is returned.
            byteCount = Math.min(byteCount, this.buffer.remaining());
            this.buffer.get(bytes, byteOffset, byteCount);
            return byteCount;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (this.markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        } else {
            ((Buffer) this.buffer).position(this.markPosition);
        }
    }

    @Override
    public final long skip(long byteCount) {
        if (!this.buffer.hasRemaining()) {
            return 0L;
        } else {
            // With position 5, 3 bytes remaining and a request of 10, the position becomes 8 and 3
            // is returned.
            byteCount = Math.min(byteCount, (long) this.buffer.remaining());
            ((Buffer) this.buffer).position((int) ((long) this.buffer.position() + byteCount));
            return byteCount;
        }
    }
}
