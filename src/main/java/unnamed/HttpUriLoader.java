/*
 * Accepts Uri models whose scheme is http or https. It handles them by wrapping the Uri's string
 * form in a UrlModel and passing that, with the same size and options, to the delegate factory.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements ItemViewFactory {
    public static final Set<String> allowedSchemes = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final ItemViewFactory delegate;

    public HttpUriLoader(ItemViewFactory itemViewFactory) {
        this.delegate = itemViewFactory;
    }

    @Override // unnamed.ItemViewFactory
    public final boolean accepts(Object obj) {
        Uri uri = (Uri) obj;
        // The match is exact, so "HTTP" is rejected. A Uri with no scheme gives null, which the
        // set does not contain, so it is rejected too.
        return allowedSchemes.contains(uri.getScheme());
    }

    @Override // unnamed.ItemViewFactory
    public final ValueHolder createItemView(Object obj, int i, int i2, OptionsKey optionsKey) {
        Uri uri = (Uri) obj;
        return this.delegate.createItemView(new UrlModel(uri.toString()), i, i2, optionsKey);
    }
}
