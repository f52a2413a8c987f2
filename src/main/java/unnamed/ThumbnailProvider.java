/*
 * Serves local image data through a ContentResolver: it hands out a LocalUriModelLoader backed by
 * itself, builds a UriDataFetcher for a Uri, and answers thumbnail lookups against MediaStore.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailProvider implements CursorProvider, CursorSource, UriResolver {

    public final ContentResolver resolver;

    public static final String[] THUMBNAIL_PROJECTION = new String[] {
            MediaStore.Images.Thumbnails.DATA,
    };

    public ThumbnailProvider(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public ItemViewFactory createThumbnailLoader(BackendRequest file) {
        return new LocalUriModelLoader(this);
    }

    @Override
    public ResourceFetcher resolveSource(Uri model) {
        return new UriDataFetcher(resolver, model, 0);
    }

    /**
     * Queries the external thumbnail table for the DATA path of the MINI_KIND thumbnail whose
     * image id is the Uri's last path segment; for a Uri ending in /42 the argument is "42". The
     * id is bound through the ? placeholder, not spliced into the SQL text.
     */
    @Override
    public Cursor queryUri(Uri uri) {
        // 从 media 提供程序获取缩略图.
        final String[] selectionArgs = new String[] {
                uri.getLastPathSegment()
        };

        // MediaStore.Images.Thumbnails.MINI_KIND: 512 x 384，用于 minithumb
        return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                THUMBNAIL_PROJECTION,
                MediaStore.Images.Thumbnails.KIND + " = "
                        + MediaStore.Images.Thumbnails.MINI_KIND
                        + " AND " + MediaStore.Images.Thumbnails.IMAGE_ID
                        + " = ?",
                selectionArgs,
                null);
    }
}
