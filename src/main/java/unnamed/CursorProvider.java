/*
 * Interface with one method that returns a Cursor for a content Uri.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider
{
    Cursor queryUri(Uri contentUri);
}
