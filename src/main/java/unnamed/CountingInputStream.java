/*
 * Wraps a buffered stream and counts the bytes that reads actually return. bytesRead can then be
 * set against the fixed totalLength given at construction.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class CountingInputStream extends FilterInputStream {
    public final long totalLength;
    public long bytesRead;

    public CountingInputStream(BufferedInputStream in, long totalLength) {
        super(in);
        this.totalLength = totalLength;
    }
    
    @Override public final int read() throws IOException {
        int result = super.read();
        // -1 marks end of stream and is not counted.
        if (result != -1) {
            bytesRead++;
        }
        return result;
    }


    @Override public final int read(byte[] b, int off, int len) throws IOException {
        int result = super.read(b, off, len);
        // Adds the count that was actually returned, which can be less than len.
        if (result != -1) {
            bytesRead += result;
        }
        return result;
    }
}
