/*
 * Adds track count, duration and offset lookup to a Media3 SeekMap.
 */
package unnamed;
import androidx.media3.extractor.SeekMap;

public interface PlaybackPosition extends SeekMap {

   int getTrackCount();

   long getDurationMillis();

   long getOffsetAt(long position);
}
