/*
 * Declares one method that returns a Glide DataFetcher for a given Uri.
 */
package unnamed;
import com.bumptech.glide.load.data.DataFetcher;

import android.net.Uri;

public interface UriResolver {
    DataFetcher resolveSource(Uri uri);
}
