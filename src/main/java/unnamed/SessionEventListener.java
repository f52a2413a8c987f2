/*
 * Callback with one method that takes a count, a Bundle and two strings.
 */
package unnamed;

import android.os.Bundle;

public interface SessionEventListener {
    void onEvent(long playListenerCount, Bundle bundle, String sessionEvent, String timestamp);

}
