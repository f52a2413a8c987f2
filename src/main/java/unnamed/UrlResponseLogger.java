/*
 * Static helper that reads a UrlResponseInfo's URL and returns nothing.
 */
package unnamed;

import android.net.http.UrlResponseInfo;

public abstract class UrlResponseLogger {

    public static void readUrl(UrlResponseInfo urlResponseInfo) {
        urlResponseInfo.getUrl();
    }
}
