/*
 * Passes each request unchanged down its resolver chain and returns the chain's response.
 */
package unnamed;

import java.nio.charset.Charset;

public final class Utf8Interceptor implements Resolver {
    static {
        Charset.forName("UTF-8");
    }

    @Override
    public final HttpResponse resolve(ResolverChain chain) {
        return chain.proceed(chain.request);
    }
}
