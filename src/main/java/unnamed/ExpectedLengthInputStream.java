/*
 * Wraps a stream, counts the bytes read, and fails when the stream ends before expectedLength
 * bytes have arrived. Both read overloads pass their result to countBytes. It adds non-negative
 * counts, and on end of stream (-1) it throws if bytes are still expected.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public ExpectedLengthInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int available() throws IOException {
        long expectedLengthRemaining;
        int availableFromStream;
        // Reports the larger of the bytes still expected and what the stream can supply now. For
        // example, expected 100, read 40 and 10 buffered gives 60.
        expectedLengthRemaining = this.expectedLength - ((long) this.bytesRead);
        availableFromStream = this.in.available();
        return (int) Math.max(expectedLengthRemaining, (long) availableFromStream);
    }

    public void countBytes(int bytesRead) throws IOException {
        if (bytesRead >= 0) {
            this.bytesRead += bytesRead;
        } else if (this.expectedLength - ((long) this.bytesRead) > 0) {
            throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
        }
    }

    public synchronized int read() throws IOException {
        int result;
        result = super.read();
        // A returned byte counts as 1, and end of stream is passed on as -1.
        countBytes(result >= 0 ? 1 : -1);
        return result;
    }

    public int read(byte[] b) throws IOException {
        // Delegates so that counting happens once, inside the three-argument read.
        return read(b, 0, b.length);
    }

    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int result;
        result = super.read(buffer, byteOffset, byteCount);
        countBytes(result);
        return result;
    }
}
