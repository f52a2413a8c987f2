/*
 * Callback for a failed response. It receives a message, an int, the throwable, the raw bytes and
 * a map.
 */
package unnamed;

import java.util.Map;

public interface ResponseErrorListener {
    void onError(String message, int i, Throwable error, byte[] data, Map map);
}
