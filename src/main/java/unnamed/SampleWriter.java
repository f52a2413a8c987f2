/*
 * Declares a sink for parsed media: seeking, skipping, appending Host data and writing timed
 * samples, where writeSample may throw ParserException.
 */
package unnamed;

import androidx.media3.common.ParserException;

public interface SampleWriter {

    void seek(long position, long timeUs);

    void skipTo(long value);

    void appendData(Host mp4Data, int length);

    void writeSample(androidx.media3.common.util.ParsableByteArray sampleData, long sampleTimeUs, int fragmentIndex, boolean writeSubsample) throws ParserException;
}
