/*
 * Builds UriItemLoader instances for content URIs. A Uri is accepted only on API 29 or later and
 * only when BuildChecks.isMediaStoreUri reports a media store URI. createItemView pairs a
 * Timestamp built from the Uri with a loader that holds both delegate factories, the size, the
 * options and the data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class ContentUriLoaderFactory implements ItemViewFactory {

    public final Context appContext;
    public final Class dataClass;
    public final ItemViewFactory fileLoader;
    public final ItemViewFactory uriLoader;

    public ContentUriLoaderFactory(Context context, ItemViewFactory uriLoader, ItemViewFactory fileLoader, Class cls) {
        // The application context is kept so that the factory does not hold a shorter-lived
        // Context.
        this.appContext = context.getApplicationContext();
        this.uriLoader = uriLoader;
        this.fileLoader = fileLoader;
        this.dataClass = cls;
    }

    public final boolean accepts(Object obj) {
        Uri uri = (Uri) obj;
        return Build.VERSION.SDK_INT >= 29 && BuildChecks.isMediaStoreUri(uri);
    }

    public final ValueHolder createItemView(Object obj, int width, int height, OptionsKey options) {
        Uri uri = (Uri) obj;
        return new ValueHolder(new Timestamp(uri), new UriItemLoader(this.appContext, this.uriLoader, this.fileLoader, uri, width, height, options, this.dataClass));
    }
}
