/*
 * Contract for a receiver that takes a SeekMap, creates a TrackOutput for each id and type, and
 * can be reset; it also exposes a shared default ApiResponseHandler.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

public interface Host {
    public static final ApiResponseHandler DEFAULT_HANDLER = new ApiResponseHandler(1);

    void attach(SeekMap seekMap);

    TrackOutput createSlot(int id, int type);

    void reset();
}
