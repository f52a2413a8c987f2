/*
 * Extends ByteArrayOutputStream in two modes chosen by the constructor. Kind 0 takes its backing
 * array from a BufferPool, grows it through the pool and hands it back on close or finalization.
 * Kind 1 is a plain stream tied to a LineReader, and its toString decodes the bytes as one text
 * line in the reader's charset. Each overridden method switches on kind and casts source to the
 * type that matches that kind.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class ByteStreamBuffer extends ByteArrayOutputStream {
    public final int kind;
    public final Object source;

    public ByteStreamBuffer(BufferPool bufferPool, int initialCapacity) {
        kind = 0;
        this.source = bufferPool;
        // The pool is always asked for at least 256 bytes, so a requested capacity of 10 still
        // produces a 256-byte request.
        this.buf = bufferPool.allocate(Math.max(initialCapacity, 256));
    }

    public ByteStreamBuffer(LineReader lineReader, int capacity) {
        super(capacity);
        kind = 1;

        this.source = lineReader;
    }

    @Override
    public void close() throws IOException {
        switch (kind) {
            case 0: {
                BufferPool bufferPool = (BufferPool) source;
                bufferPool.release(this.buf);
                // Once the array is released, nulling buf means this stream no longer refers to
                // it.
                this.buf = null;
                super.close();
                break;
            }
            default: {
                super.close();
                break;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (kind) {
            case 0: {
                BufferPool bufferPool = (BufferPool) source;
                bufferPool.release(this.buf);
                break;
            }
            default: {
                super.finalize();
                break;
            }
        }
    }

    public void ensureCapacity(int extra) {
        BufferPool bufferPool = (BufferPool) source;
        // Example: count 200, extra 100 and a 256-byte buffer need 300 bytes, so a 600-byte array
        // is taken from the pool, 200 bytes are copied into it and the old array is released.
        int neededCapacity = this.count + extra;
        if (neededCapacity <= this.buf.length) {
            return;
        }
        byte[] newBuf = bufferPool.allocate(neededCapacity * 2);
        System.arraycopy(this.buf, 0, newBuf, 0, this.count);
        bufferPool.release(this.buf);
        this.buf = newBuf;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1: {
                LineReader lineReader = (LineReader) source;
                int trimmedCount = this.count;
                if (trimmedCount > 0 && buf[trimmedCount - 1] == 13) { // strip trailing CR
                    trimmedCount--;
                }
                try {
                    return new String(this.buf, 0, trimmedCount, lineReader.charset.name());
                } catch (UnsupportedEncodingException e) {
                    Diagnostics.report(e);
                    // The failure is reported and null is returned instead of throwing.
                    return null;
                }
            }

            default:
                return super.toString();
        }

    }

    @Override
    public void write(byte[] bytes, int off, int len) {
        switch (kind) {
            case 0: {
                // Holding the lock across the capacity check and the append makes pool-managed
                // growth and the write one step for concurrent writers.
                synchronized (this) {
                    this.ensureCapacity(len);
                    super.write(bytes, off, len);
                }
                break;
            }
            default: {
                super.write(bytes, off, len);
                break;
            }
        }

    }

    @Override
    public void write(int b) {
        switch (kind) {
            case 0: {
                synchronized (this) {
                    this.ensureCapacity(1);
                    super.write(b);
                }
                break;
            }
            default: {
                super.write(b);
                break;
            }
        }

    }
}
