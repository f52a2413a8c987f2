/*
 * Detects and reads AC-3 style audio. sniff skips leading tag blocks and then requires four
 * back-to-back sync frames. init registers one track and a seek map, and read hands raw chunks to
 * an ElementaryReader that does the frame parsing. The started flag links seek and read, so the
 * reader's timestamp restarts at zero on the first read after construction or after a seek.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class Ac3Extractor implements Extractor {
    /**
     * False until the first read after construction or after a seek; read uses it to zero the
     * reader's timestamp once.
     */
    public boolean started;
    public final ElementaryReader reader = new ElementaryReader("audio/ac3");
    /**
     * Reused chunk buffer; read fills it and exposes only the bytes actually read, through the
     * limit.
     */
    public final ByteBuffer2 scratch = new ByteBuffer2(2786);

    @Override
    public final void seek(long position, long timeUs) {
        this.started = false;
        this.reader.reset();
    }

    /**
     * Returns -1 at end of input, otherwise 0 after giving the reader one chunk of up to 2786
     * bytes, exposed from position 0 to the count read.
     */
    @Override
    public final int read(ExtractorInput extractorInput, ValueHolder2 valueHolder) throws ParserException, DataSourceException, InterruptedIOException, UnsupportedEncodingException {
        int bytesRead = extractorInput.read(this.scratch.data, 0, 2786);
        if (bytesRead == -1) {
            return -1;
        }
        this.scratch.setPosition(0);
        this.scratch.setLimit(bytesRead);
        if (!this.started) {
            this.reader.timeUs = 0L;
            this.started = true;
        }
        this.reader.consume(this.scratch);
        return 0;
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        ByteBuffer2 byteBuffer = new ByteBuffer2(10);
        int startPosition = 0;
        PeekableInput input = (PeekableInput) extractorInput;
        // Skip any leading ID3 tags
        while (true) {
            input.peekFully(byteBuffer.data, 0, 10, false);
            byteBuffer.setPosition(0);
            if (byteBuffer.readUnsigned24() != 4801587) {
                break;
            }
            // Skips to the header's last 4 bytes, which hold a synch-safe size; the peek cursor is
            // already past the 10-byte header, so only the tag body is advanced.
            byteBuffer.skip(3);
            int readSynchSafeInt = byteBuffer.readSynchSafeInt();
            startPosition += readSynchSafeInt + 10;
            input.advancePeekPosition(readSynchSafeInt, false);
        }
        input.peekPosition = 0;
        input.advancePeekPosition(startPosition, false);
        int validFrames = 0;
        int position = startPosition;
        while (true) {
            input.peekFully(byteBuffer.data, 0, 6, false);
            byteBuffer.setPosition(0);
            if (byteBuffer.readUnsignedShort() != 2935) {
                // On a mismatch the search restarts one byte later with the frame count reset, so
                // only consecutive frames count; after 8192 shifted bytes the input is rejected.
                input.peekPosition = 0;
                position++;
                if (position - startPosition >= 8192) {
                    return false;
                }
                input.advancePeekPosition(position, false);
                validFrames = 0;
            } else {
                if (++validFrames >= 4) {
                    return true;
                }
                byte[] frame = byteBuffer.data;
                int frameSize;
                if (frame.length < 6) {
                    frameSize = -1;
                } else if ((frame[5] & 0xf8) >> 3 > 10) {
                    // E-AC-3 frame size is stored directly in the header
                    frameSize = (((frame[2] & 7) << 8 | frame[3] & 0xff) + 1) * 2;
                } else {
                    byte codes = frame[4];
                    frameSize = Ac3FrameUtil.getSyncFrameSize((codes & 0xc0) >> 6, codes & 0x3f);
                }
                if (frameSize == -1) {
                    return false;
                }
                // Six bytes were already peeked, so this jumps to where the next sync word should
                // start.
                input.advancePeekPosition(frameSize - 6, false);
            }
        }
    }

    @Override
    public final void init(Host extractorHost) {
        // One track with parameters (0, 1) is set up on the reader before the host is reset and
        // given its seek map.
        TrackParams trackParams = new TrackParams(0, 1);
        this.reader.initialize(extractorHost, trackParams);
        extractorHost.reset();
        extractorHost.attach(new SeekMap(-9223372036854775807L));
    }

    @Override
    public final void release() {
    }
}
