/*
 * Declares access to a content item: its URIs, clip description, content-info object and a
 * permission request.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoProvider {
    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    Object getInputContentInfo();

    ClipDescription getDescription();
}
