/*
 * Decompresses bytes read from a buffered source into an okio sink using a java.util.zip Inflater.
 * Each read lends the array of the source's head segment directly to the inflater and records how
 * many bytes were lent in bufferBytesHeldByInflater. It later skips only the bytes the inflater
 * consumed, so unconsumed input stays in the source. Inflated output is written straight into the
 * sink's tail segment. A read returns the inflated count, or -1 once the inflater finishes or
 * needs a dictionary, and close ends the inflater before closing the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source
{
    public final BufferedSourceImpl source;
    public final Inflater inflater;
    /**
     * Bytes of the source's head segment now lent to the inflater but not yet skipped from the
     * source; zero when nothing is lent.
     */
    public int bufferBytesHeldByInflater;
    public boolean closed;
    
    public InflaterSource(final BufferedSourceImpl source, final Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }
    
    @Override
    public final SourceTimeout timeout() {
        return this.source.source.timeout();
    }
    
    @Override
    public final void close() throws IOException {
        // A second close returns at once, so the inflater is ended and the source closed only
        // once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }
    
    @Override
    public final long read(final long byteCount, final okio.Buffer sink) {
        try {
            if (!this.closed) {
                // A zero-byte request returns 0 without touching the inflater or the source, even
                // at end of stream.
                if (byteCount == 0L) {
                    return 0L;
                }
                while (true) {
                    final Inflater inflater = this.inflater;
                    final boolean needsInput = inflater.needsInput();
                    final BufferedSourceImpl source = this.source;
                    boolean sourceExhausted = false;
                    // Input is refilled only after the inflater has used up what it was given.
                    if (needsInput) {
                        final int held = this.bufferBytesHeldByInflater;
                        if (held != 0) {
                            // Held minus remaining is what the inflater consumed; for example 8192
                            // lent with 0 remaining skips all 8192 bytes from the source.
                            final int toRelease = held - inflater.getRemaining();
                            this.bufferBytesHeldByInflater -= toRelease;
                            source.skip(toRelease);
                        }
                        // With needsInput true, nothing may be left after the release; leftover
                        // input is reported as an illegal state.
                        if (inflater.getRemaining() != 0) {
                            Diagnostics.illegalState("?");
                            return 0L;
                        }
                        // exhausted may fill the buffer from the underlying source; when no bytes
                        // are left, the flag lets a stalled inflate below be reported as a
                        // truncated stream.
                        if (source.exhausted()) {
                            sourceExhausted = true;
                        } else {
                            // The segment array is passed without copying, so these bytes must
                            // stay in the source buffer until released; pos 100 and limit 600 lend
                            // 500 bytes.
                            final ByteSegment head = source.buffer.h;
                            final int limit = head.limit;
                            final int pos = head.pos;
                            final int count = this.bufferBytesHeldByInflater = limit - pos;
                            inflater.setInput(head.data, pos, count);
                        }
                    }
                    try {
                        final ByteSegment tail = sink.w(1);
                        // Output is capped by byteCount and by the room left in an 8192-byte
                        // segment; limit 8000 with byteCount 1000 allows 192 bytes.
                        final int toRead = (int)Math.min(byteCount, 8192 - tail.limit);
                        final int inflated = inflater.inflate(tail.data, tail.limit, toRead);
                        // Any progress returns at once, so a read may yield fewer bytes than
                        // requested; the tail limit and the sink's byte count both grow by the
                        // inflated amount.
                        if (inflated > 0) {
                            tail.limit += inflated;
                            sink.i += inflated;
                            return inflated;
                        }
                        // No output while the stream is unfinished means more input is needed: the
                        // loop refills, or fails with EOFException if the source had nothing left.
                        if (!inflater.finished() && !inflater.needsDictionary()) {
                            if (sourceExhausted) {
                                throw new EOFException("source exhausted prematurely");
                            }
                            continue;
                        }
                        // At the end of the deflate stream only consumed bytes are skipped,
                        // leaving any trailing data in the source for later readers.
                        final int held = this.bufferBytesHeldByInflater;
                        if (held != 0) {
                            final int toRelease = held - inflater.getRemaining();
                            this.bufferBytesHeldByInflater -= toRelease;
                            source.skip(toRelease);
                        }
                        // If nothing was written, the tail segment taken for this read is unlinked
                        // from the sink and recycled rather than left empty.
                        if (tail.pos == tail.limit) {
                            sink.h = tail.pop();
                            AtomicHelper3.recycle(tail);
                        }
                        return -1L;
                    }
                    catch (final DataFormatException ex) {
                        // Corrupt compressed data surfaces as an IOException wrapping the
                        // DataFormatException.
                        throw new IOException(ex);
                    }
                }
            }
            // Reading after close is reported as an illegal state.
            Diagnostics.illegalState("closed");
            return 0L;
        }
        catch (final Throwable t) {
            // read declares no checked exceptions, so EOFException and IOException raised above
            // pass through unwrapped.
            throw sneakyThrow(t);
        }
    }
    
    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
