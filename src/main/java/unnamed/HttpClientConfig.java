/*
 * Holds default settings for building an HTTP client: interceptor lists, proxy selector, resolver,
 * socket factory, protocols, connection specs and three timeouts of 10000 each. The no-argument
 * constructor fills in every final reference, so later changes are limited to the timeouts and the
 * contents of the two lists.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

public final class HttpClientConfig {
    /**
     * Both lists start empty and are final, so callers add to them instead of replacing them.
     */
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList networkInterceptors = new ArrayList();
    public final ProxySelector proxySelector;
    public final HostResolver dns;
    public final ScheduledTaskQueue cookieJar;
    public final ProfileImageCallback connectionPool;
    public final SocketFactory socketFactory;
    public final List protocols;
    public final List connectionSpecs;
    public final RouteTable routeDatabase;
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    public int writeTimeout = 10000;

    public HttpClientConfig() {
        ProxySelector proxySelector = ProxySelector.getDefault();
        // ProxySelector.getDefault can return null when no system-wide selector is set;
        // ProxyNoneSelector is used in that case.
        this.proxySelector = proxySelector == null ? new ProxyNoneSelector() : proxySelector;
        this.dns = HostResolver.DEFAULT;
        this.cookieJar = new ScheduledTaskQueue();
        this.connectionPool = new ProfileImageCallback(12);
        this.socketFactory = SocketFactory.getDefault();
        this.protocols = HttpClient.DEFAULT_PROTOCOLS;
        this.connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
        this.routeDatabase = new RouteTable(29);
    }
}
