/*
 * Interface for reading from an ExtractorInput, which returns a long and may throw ParserException
 * or EOFException, with seeking through getSeekMap and seekTo.
 */
package unnamed;
import androidx.media3.extractor.SeekMap;

import androidx.media3.common.ParserException;

import java.io.EOFException;

public interface SampleExtractor {
    long read(final ExtractorInput extractorInput) throws ParserException, EOFException;
    SeekMap getSeekMap();
    void seekTo(final long position);
}
