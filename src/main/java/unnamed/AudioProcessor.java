/*
 * Declares a processing stage: configure maps an input format to an output format, buffers enter
 * through queueInput and leave through getOutput, and separate calls handle end of stream, flush
 * and reset.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/* Abstraction for modifying audio data. */
public interface AudioProcessor {

    /**
     * A shared zero-length direct buffer in native byte order.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    ByteBuffer getOutput();

    void queueInput(ByteBuffer inputBuffer);

    AudioFormat configure(AudioFormat inputAudioFormat) throws AudioProcessor$UnhandledAudioFormatException;

    void queueEndOfStream();

    boolean isEnded();

    boolean isActive();

    void flush();

    void reset();
}
