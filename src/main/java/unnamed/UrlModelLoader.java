/*
 * Accepts any UrlModel and reuses an equal model already in the cache when there is one. It
 * returns that model paired with a UrlFetcher that uses the timeout from the request options.
 */
package unnamed;

import java.util.ArrayDeque;

public final class UrlModelLoader implements ItemViewFactory {
    /**
     * Built from 2500 and a key string; createItemView reads its value as the fetch timeout.
     */
    public static final Option TIMEOUT_MS = Option.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final MultiTypeHandler2 modelCache;

    public UrlModelLoader(MultiTypeHandler2 modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean accepts(Object anyDownloadViewRequest) {
        UrlModel urlModel = (UrlModel) anyDownloadViewRequest;
        return true;
    }

    @Override
    public final ValueHolder createItemView(Object anyDownloadViewRequest, int width, int height, OptionsKey options) {
        UrlModel urlModel = (UrlModel) anyDownloadViewRequest;
        ModelLruCache cache = (ModelLruCache) modelCache.target;
        // The lookup key comes from a shared pool and goes back into it right after the get, so
        // the put below obtains a fresh key instead of reusing this one.
        PooledWrapper key = PooledWrapper.obtain(urlModel);
        UrlModel modelFromCache = (UrlModel) cache.get(key);
        ArrayDeque pool = PooledWrapper.pool;
        synchronized (pool) {
            pool.offer(key);
        }
        UrlModel model;
        if (modelFromCache == null) {
            model = urlModel;
            cache.put(PooledWrapper.obtain(urlModel), model);
        } else {
            model = modelFromCache;
        }
        int timeout = (Integer) options.get(TIMEOUT_MS);
        return new ValueHolder(model, new UrlFetcher(model, timeout));
    }
}
