/*
 * MessageBuilder subclass that only passes its RequestConfig to the parent.
 */
package unnamed;

public final class CachedRequestBuilder extends MessageBuilder {

    public CachedRequestBuilder(RequestConfig requestConfig) {
        super(requestConfig);
    }
}
