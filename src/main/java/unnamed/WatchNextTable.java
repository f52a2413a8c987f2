package unnamed;

import android.media.tv.TvContract;
import android.net.Uri;

/**
 * The launcher's "Play Next" row (TvContract.WatchNextPrograms, API 26), where ProviderDispatcher
 * puts the titles being watched.
 */
public final class WatchNextTable {
    public static final Uri CONTENT_URI = TvContract.WatchNextPrograms.CONTENT_URI;

    private WatchNextTable() {
    }
}
