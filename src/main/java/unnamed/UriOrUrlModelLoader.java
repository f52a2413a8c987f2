/*
 * Turns a String path or a URL into a model that a delegate ItemViewFactory can handle; type 0
 * expects a String and any other type a URL.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class UriOrUrlModelLoader implements ItemViewFactory {

    public final ItemViewFactory delegate;
    public final int type;

    /**
     * Any model is accepted for any type; the String branch of createItemView may still return
     * null.
     */
    @Override
    public final boolean accepts(Object model) {
        switch (this.type) {
            case 0:
            default:
                return true;
        }
    }

    @Override
    public final ValueHolder createItemView(Object requestData, int width, int height, OptionsKey options) {
        switch (this.type) {
            case 0: {
                String url = (String) requestData;
                Uri uri = null;
                // Null or empty input yields no Uri and so a null result.
                if (TextUtils.isEmpty(url)) {
                    uri = null;
                } else if (url.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(url));
                } else {
                    uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    if (scheme == null) {
                        uri = Uri.fromFile(new File(url));
                    }
                }
                // The delegate is asked first, so an unsupported Uri also gives null.
                return uri != null && this.delegate.accepts(uri)
                        ? this.delegate.createItemView(uri, width, height, options)
                        : null;
            }
            default: {
                URL url = (URL) requestData;
                // URLs are wrapped in UrlModel and passed on without an accepts check.
                return this.delegate.createItemView(new UrlModel(url), width, height, options);
            }
        }
    }

    public UriOrUrlModelLoader(ItemViewFactory delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }
}
