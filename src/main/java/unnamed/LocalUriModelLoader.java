/*
 * Loader for Uris whose scheme is file, content or android.resource. accepts checks only the
 * scheme, and createItemView pairs a Timestamp built from the Uri with the source that UriResolver
 * resolves for it, ignoring size and options.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LocalUriModelLoader implements ItemViewFactory {
    public static final Set<String> LOCAL_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("file", "content", "android.resource")));
    public final UriResolver resourceFactory;

    public LocalUriModelLoader(UriResolver fileLoader) {
        this.resourceFactory = fileLoader;
    }

    @Override // unnamed.ItemViewFactory
    public final boolean accepts(Object model) {
        // A Uri with no scheme yields null, which the set never contains, so such a Uri is
        // rejected.
        return LOCAL_SCHEMES.contains(((Uri) model).getScheme());
    }

    @Override // unnamed.ItemViewFactory
    public final ValueHolder createItemView(Object model, int width, int height, OptionsKey options) {
        Uri uri = (Uri) model;
        return new ValueHolder(new Timestamp(uri), this.resourceFactory.resolveSource(uri));
    }
}
