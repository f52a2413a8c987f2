/*
 * Adds seeking to a byte-ordered input stream. It marks the stream's start with the largest read
 * limit and resets to that mark whenever a seek moves backward.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends ByteOrderedDataInputStream {
    public SeekableByteOrderedDataInputStream(InputStream stream) {
        super(stream);
        if(!stream.markSupported()) {
            ThrowHelper.throwIllegalArgument("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
        this.stream.mark(0x7FFFFFFF);
    }

    public SeekableByteOrderedDataInputStream(byte[] bytes) {
        super(bytes);
        this.stream.mark(0x7FFFFFFF);
    }

    public void seek(long target) throws IOException {
        int current = this.position;
        // For a backward target, reset to the start and skip target bytes; for a forward one, skip
        // only the gap. For example, from 10, seek 4 skips 4 after the reset, and seek 15 skips 5.
        if(((long)current) > target) {
            this.position = 0;
            this.stream.reset();
        }
        else {
            target -= ((long)current);
        }
        this.skipFully(((int)target));
    }
}
