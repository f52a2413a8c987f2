/*
 * Supplies a media3 Timeline alongside an arbitrary object; the interface sets no link between the
 * two.
 */
package unnamed;

import androidx.media3.common.Timeline;

public interface ValueSource {
  Timeline getInfo();

  Object getValue();
}
