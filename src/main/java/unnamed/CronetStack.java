/*
 * Creates HTTP requests and bidirectional streams on an android.net.http HttpEngine. newRequest
 * first wraps the caller's callback, then copies each generic request setting onto a
 * UrlRequest.Builder and builds the request. Finally it wraps the built request and links it back
 * into the callback wrapper. newBidiStream passes this stack to a BidiStream along with the URI,
 * callback and executor.
 */
package unnamed;

import android.net.Network;
import android.net.http.HttpEngine;
import android.net.http.UrlRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class CronetStack extends FocusUtils {
    public final HttpEngine engine;
    /**
     * Collections.synchronizedMap serializes single get and put calls across threads, but
     * iterating over the map still needs a lock held on the map itself.
     */
    public final Map requests = Collections.synchronizedMap(new HashMap());

    public CronetStack(HttpEngine engine) {
        this.engine = engine;
    }

    @Override
    public final Prefs newRequest(String url, AppConfig callback, Executor executor, int priority, boolean disableCache, long networkHandle, String trafficTag, ArrayList headers, ResponseBody body, Executor uploadExecutor, String method) {
        // The callback wrapper must exist before the builder, because newUrlRequestBuilder takes
        // it as the request's callback.
        CronetCallback wrapper = new CronetCallback(callback);
        UrlRequest.Builder cronetBuilder = engine.newUrlRequestBuilder(url, executor, wrapper);
        RequestBuilders.setPriority(cronetBuilder, priority);
        if (disableCache) RequestBuilders.disableCache(cronetBuilder);
        // A handle of -1 is turned into a null Network and never passed to
        // Network.fromNetworkHandle.
        RequestBuilders.setNetwork(cronetBuilder, networkHandle == -1 ? null : Network.fromNetworkHandle(networkHandle));
        RequestBuilders.setTrafficStatsTag(cronetBuilder, trafficTag);
        if (method != null) cronetBuilder.setHttpMethod(method);
        // Each element must be a Map.Entry with a String key and a String value, or the casts
        // throw ClassCastException.
        for (int i = 0, size = headers.size(); i < size; ++i) {
            Map.Entry entry = (Map.Entry) headers.get(i);
            RequestBuilders.addHeader(cronetBuilder, (String) entry.getKey(), (String) entry.getValue());
        }
        if (body != null) {
            RequestBuilders.setUploadProvider(cronetBuilder, new UploadProviderAdapter(body), uploadExecutor);
        }
        UrlRequest cronetRequest = cronetBuilder.build();
        CronetRequestWrapper request = new CronetRequestWrapper(cronetRequest, this, url);
        // The wrapper can only be given the request here, after build, because the request does
        // not exist any earlier.
        wrapper.wrapper = request;
        return request;
    }

    @Override
    public final BidiStream newBidiStream(String uri, AppConfig callback, Executor executor) {
        return new BidiStream(uri, callback, executor, this);
    }
}
