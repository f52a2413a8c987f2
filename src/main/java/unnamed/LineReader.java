/*
 * Reads text lines from a file stream through an 8192-byte buffer, where pos and limit mark the
 * unread bytes. readLine returns a line without its terminator. It scans the buffer first, and
 * when the line runs past the buffered bytes it copies the pieces into a growing buffer across
 * reads. Every read and close locks on the stream, and a null buffer marks the reader closed.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int limit;
    public final FileInputStream stream;

    public LineReader(FileInputStream stream, Charset charset) {
        super();
        // A null charset throws NullPointerException, and any charset other than
        // CharsetHolder.ASCII is rejected.
        if (charset == null) {
            throw null;
        }
        if (!charset.equals(CharsetHolder.ASCII)) {
            ThrowHelper.throwIllegalArgument("Unsupported encoding");
            throw null;
        }
        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        InputStream input;
        synchronized (this.stream) {
            // A second close finds the buffer already null and returns without closing the stream
            // again.
            if (this.buffer != null) {
                this.buffer = null;
                input = this.stream;
            } else {
                return;
            }

            input.close();
        }
    }

    public final String readLine() throws IOException {
        int lineEnd;
        InputStream input;
        int index;
        synchronized (this.stream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            else if (this.pos >= this.limit) {
                input = this.stream;
                byte[] buffer = this.buffer;
                index = input.read(buffer, 0, buffer.length);
                if (index == -1) {
                    throw new EOFException();
                }
                else {
                    this.pos = 0;
                    this.limit = index;
                }
            }

            for (index = this.pos; index != this.limit; ++index) {
                if (this.buffer[index] == 10) {
                    // drop a carriage return before the line feed
                    if (index != this.pos && this.buffer[index - 1] == 13) {
                        lineEnd = index - 1;
                    }
                    else {
                        lineEnd = index;
                    }

                    // Example: bytes "ab\r\ncd" with pos 0 find the line feed at index 3. Byte 2
                    // is a carriage return, so lineEnd is 2, the line is "ab" and pos becomes 4.
                    String s = new String(this.buffer, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = index + 1;
                    return s;
                }
            }

            // the line spans several reads: collect it in a growing buffer
            ByteStreamBuffer lineBuffer = new ByteStreamBuffer(this, this.limit - this.pos + 80);
            while (true) {
                lineBuffer.write(this.buffer, this.pos, this.limit - this.pos);
                // Setting limit to -1 records that the buffered bytes were already copied. If this
                // read hits end of file or throws, the next call refills the buffer instead of
                // returning those bytes again.
                this.limit = -1;
                InputStream source = this.stream;
                byte[] readBuffer = this.buffer;
                int bytesRead = source.read(readBuffer, 0, readBuffer.length);
                if (bytesRead == -1) {
                    break;
                }

                this.pos = 0;
                this.limit = bytesRead;
                for (index = 0; index != this.limit; ++index) {
                    if (this.buffer[index] == 10) {
                        if (index != this.pos) {
                            lineBuffer.write(this.buffer, this.pos, index - this.pos);
                        }

                        this.pos = index + 1;
                        return lineBuffer.toString();
                    }
                }
            }

            // Reaching end of file with a partial line collected throws here, so a last line that
            // lacks a line feed is never returned.
            throw new EOFException();
        }
    }
}
