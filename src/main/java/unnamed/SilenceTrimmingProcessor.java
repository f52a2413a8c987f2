/*
 * Trims frames from an audio stream: queueInput first drops trimStartFrames worth of bytes, then
 * keeps the last trimEndFrames worth in trimBuffer and emits only what exceeds it. flush sizes
 * both amounts from the input format once configure has set active, and trimmedFrames counts the
 * frames dropped.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Audio processor that skips a number of frames at the start of the stream and
 * holds back a number of frames at its end.
 */
public final class SilenceTrimmingProcessor extends AudioProcessorBase {
    public int trimStartFrames;
    public int trimEndFrames;
    public boolean active;
    public int remainingSkipBytes;
    public byte[] trimBuffer;
    public int bufferedBytes;
    public long trimmedFrames;

    @Override
    public final AudioFormat2 configure(AudioFormat2 format) throws AudioProcessor.UnhandledAudioFormatException {
        int encoding = format.encoding;
        // Any encoding other than 2 or 4 is rejected with UnhandledAudioFormatException.
        if (encoding != 2) {
            if (encoding != 4) {
                throw new AudioProcessor.UnhandledAudioFormatException(format);
            }
        }

        active = true;
        // With nothing to trim, NOT_SET is returned, yet active is still set so the next flush
        // rebuilds the buffers.
        return trimStartFrames != 0 || trimEndFrames != 0 ? format : AudioFormat2.NOT_SET;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;
        if (remaining == 0) {
            return;
        }

        // Skipping can span several calls: while skip bytes remain, all of this input is consumed
        // and nothing is output.
        int skipBytes = Math.min(remaining, remainingSkipBytes);
        trimmedFrames += ((long) (skipBytes / inputFormat.bytesPerFrame));
        remainingSkipBytes -= skipBytes;
        ((Buffer) inputBuffer).position(position + skipBytes);
        if (remainingSkipBytes > 0) {
            return;
        }

        remaining -= skipBytes;
        // Output is whatever exceeds the held-back capacity, e.g. length 8, 8 held and 20 new
        // gives 20: all 8 held bytes, then 12 new ones, and the last 8 new bytes are held. If held
        // plus new fit in the buffer, both clamps give 0 and all new bytes are held.
        int bytesToOutput = bufferedBytes + remaining - trimBuffer.length;
        ByteBuffer outputBuffer = this.allocateOutput(bytesToOutput);
        int bufferedBytesToOutput = FlagRegistry.constrain(bytesToOutput, 0, bufferedBytes);
        outputBuffer.put(trimBuffer, 0, bufferedBytesToOutput);
        int inputBytesToOutput = FlagRegistry.constrain(bytesToOutput - bufferedBytesToOutput, 0, remaining);
        ((Buffer) inputBuffer).limit(inputBuffer.position() + inputBytesToOutput);
        outputBuffer.put(inputBuffer);
        ((Buffer) inputBuffer).limit(limit);
        remaining -= inputBytesToOutput;
        bufferedBytes -= bufferedBytesToOutput;
        // Shifts the bytes still held to the front so the new bytes append after them.
        System.arraycopy(trimBuffer, bufferedBytesToOutput, trimBuffer, 0, bufferedBytes);
        inputBuffer.get(trimBuffer, bufferedBytes, remaining);
        bufferedBytes += remaining;
        ((Buffer) outputBuffer).flip();
    }

    @Override
    public final void queueEndOfStream() {
        if (active) {
            if (bufferedBytes > 0) {
                // Bytes still held at end of stream are counted as trimmed frames and dropped.
                trimmedFrames = trimmedFrames + ((long) (bufferedBytes / inputFormat.bytesPerFrame));
            }

            bufferedBytes = 0;
        }
    }

    @Override
    public final void resetBuffers() {
        trimBuffer = FlagRegistry.EMPTY_BYTE_ARRAY;
    }

    @Override
    public final void flush() {
        if (active) {
            active = false;
            // Both sizes depend on bytesPerFrame, so they are computed here, and only on the first
            // flush after configure sets active.
            trimBuffer = new byte[trimEndFrames * inputFormat.bytesPerFrame];
            remainingSkipBytes = trimStartFrames * inputFormat.bytesPerFrame;
        }

        bufferedBytes = 0;
    }

    @Override
    public final boolean isEnded() {
        return super.isEnded() && bufferedBytes == 0;
    }

    @Override
    public final ByteBuffer getOutput() {
        if (super.isEnded() && bufferedBytes > 0) {
            ((Buffer) this.allocateOutput(bufferedBytes).put(trimBuffer, 0, bufferedBytes)).flip();
            bufferedBytes = 0;
        }

        return super.getOutput();
    }
}
