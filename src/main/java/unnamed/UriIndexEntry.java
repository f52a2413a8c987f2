/*
 * Holds a Uri, an index and a timeMillis value in final fields set once by the constructor.
 */
package unnamed;

import android.net.Uri;

public final class UriIndexEntry {
    public final Uri uri;
    public final long timeMillis;
    public final int index;

    public UriIndexEntry(int index, long timeMillis, Uri uri) {
        this.uri = uri;
        this.timeMillis = timeMillis;
        this.index = index;
    }
}
