/*
 * Sample output that accepts data and throws it away. readInput reads into a fixed 4096-byte
 * scratch buffer, writeBuffer skips the given bytes, and format and sample metadata are ignored.
 */
package unnamed;

import java.io.EOFException;

/**
 * Sample output that reads and drops all data it receives.
 */
public final class DiscardingSampleSink implements SampleOutput {
    public final byte[] buffer = new byte[4096];

    @Override
    public final int readInput(DataReader2 input, int length, boolean allowEndOfInput) {
        try {
            // Reads at most min(4096, length) bytes, so a call can consume less than length and
            // the caller must call again for the rest.
            int bytesRead = input.read(this.buffer, 0, Math.min(this.buffer.length, length));
            // At end of input, -1 is returned only when allowEndOfInput is set; otherwise an
            // EOFException is thrown.
            if (bytesRead == -1) {
                if (allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            return bytesRead;
        } catch (Throwable thrown) {
            // Checked exceptions from read, such as that EOFException, escape unwrapped even
            // though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void setFormat(DecoderFactory format) {}

    @Override
    public final void writeBuffer(ByteBuffer2 buffer, int length, int unused) {
        buffer.skip(length);
    }

    @Override
    public final void writeSample(long timeUs, int flags, int size, int offset, TrackOutputInfo cryptoInfo) {
    }

    // Rethrows checked exceptions from the reader without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
