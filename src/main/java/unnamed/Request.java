/*
 * Immutable HTTP request built from a RequestBuilder: URL, method, a copied header list, a form
 * body and a read-only tag map. newBuilder turns it back into a builder, so a copy can be changed
 * and rebuilt without touching this instance. cacheControl is volatile, so a write to it is
 * visible to other threads.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public final UrlEncoder url;
    public final String method;
    public final HeaderList headers;
    public final FormBody body;
    public final Map tags;
    public volatile CacheControl cacheControl;

    public Request(RequestBuilder builder) {
        this.url = (UrlEncoder) builder.url;
        this.method = (String) builder.method;
        Headers headers = (Headers) builder.headers;
        // getClass() dereferences headers, so a builder without headers fails here with
        // NullPointerException.
        headers.getClass();
        this.headers = new HeaderList(headers);
        this.body = (FormBody) builder.body;
        Map map = (Map) builder.tags;
        byte[] bytes = ErrorFactory.BYTES;
        // The LinkedHashMap copy keeps insertion order and isolates later changes to the builder's
        // map; an empty map becomes the shared Collections.EMPTY_MAP.
        this.tags = map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    public final RequestBuilder newBuilder() {
        RequestBuilder builder = new RequestBuilder(false);
        Map map = (Map) (
            builder.tags = Collections.EMPTY_MAP
        );
        builder.url = this.url;
        builder.method = this.method;
        builder.body = this.body;
        // Present tags go back as a fresh mutable copy, so editing them never reaches this
        // request's map.
        builder.tags = this.tags.isEmpty() ? map : new LinkedHashMap(this.tags);
        builder.headers = this.headers.toHeaders();
        return builder;
    }

    public final String toString() {
        return "Request{method=" + this.method + ", url=" + this.url + ", tags=" + this.tags + '}';
    }
}
