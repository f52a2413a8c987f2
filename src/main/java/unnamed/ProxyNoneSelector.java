/*
 * Routes every connection directly. select returns a one-element list holding Proxy.NO_PROXY for
 * any non-null URI and rejects null; connectFailed ignores failures since there is no proxy to
 * retry.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public final class ProxyNoneSelector extends ProxySelector {
    @Override  // java.net.ProxySelector
    public void connectFailed(URI uri, SocketAddress address, IOException e) {
    }

    @Override  // java.net.ProxySelector
    public List select(URI uri) {
        if(uri == null) {
            ThrowHelper.throwIllegalArgument("uri must not be null");
            return null;
        }
        return Collections.singletonList(Proxy.NO_PROXY);
    }
}
