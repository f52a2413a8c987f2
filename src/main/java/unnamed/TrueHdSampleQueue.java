/*
 * Merges consecutive samples into chunks of up to 16 once sniffHeader has recognised the stream.
 * appendSample ignores samples until headerParsed is set, then keeps the first sample's time and
 * offset and sums the sizes, and flushChunk writes the whole chunk to the TrackOutput as one
 * sample.
 */
package unnamed;

/* Handles audio sample queuing with TrueHD chunking. */
public final class TrueHdSampleQueue {

    public final byte[] headerBuffer = new byte[10];
    public int accumulatedSize;
    public boolean headerParsed;
    public int lastSampleSize;
    public int pendingCount;
    public int pendingOffset;
    public long pendingTimeUs;

    public final void flushChunk(TrackOutput output, TrackOutputInfo trackOutputInfo) {
        // Writes nothing when no sample is pending, so extra calls have no effect.
        if (pendingCount > 0) {
            output.writeSample(pendingTimeUs, pendingOffset, accumulatedSize, lastSampleSize, trackOutputInfo);
            pendingCount = 0;
        }
    }

    /* Adds a sample to the pending chunk and flushes once 16 samples are queued. */
    public final void appendSample(TrackOutput output, long hi, int lo, int i2, int i3, TrackOutputInfo trackOutputInfo) {
        Assertions.checkStateWithMessage("TrueHD chunk samples must be contiguous in the sample queue.", lastSampleSize <= i2 + i3);
        if (headerParsed) {
            int i4 = pendingCount;
            pendingCount = i4 + 1;
            // The first sample of a chunk supplies the chunk's time and offset, and
            // accumulatedSize restarts at 0. Example: 16 samples of 100 bytes give one write of
            // size 1600.
            if (i4 == 0) {
                pendingTimeUs = hi;
                pendingOffset = lo;
                accumulatedSize = 0;
            }
            accumulatedSize += i2;
            lastSampleSize = i3;
            if (pendingCount >= 16) {
                flushChunk(output, trackOutputInfo);
            }
        }
    }

    /* Scans the stream header for the TrueHD sync word. */
    public final void sniffHeader(ExtractorInput extractorInput) {
        if (!headerParsed) {
            int sampleRate = 0;
            byte[] bArr = headerBuffer;
            // The bytes are peeked rather than consumed, and resetPeekPosition rewinds the peek so
            // the input is left unchanged.
            extractorInput.peek(0, bArr, 10);
            extractorInput.resetPeekPosition();
            if ((bArr[4] & 255) == 248 && (bArr[5] & 255) == 114 && (bArr[6] & 255) == 111 && (bArr[7] & 254) == 186) {
                // The low 3 bits of byte 9 (when byte 7 is 187) or of byte 8 shift 40, giving 40
                // to 5120 and never 0, so headerParsed is set exactly when bytes 4 to 7 match.
                sampleRate = 40 << (bArr[(bArr[7] & 255) == 187 ? 9 : 8] >> 4 & 7);
            }
            if (sampleRate != 0) {
                headerParsed = true;
            }
        }
    }
}
