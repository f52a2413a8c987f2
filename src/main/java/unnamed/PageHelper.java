/*
 * Adds nothing to MessageBuilder; it only forwards the RequestConfig to the superclass
 * constructor.
 */
package unnamed;

public final class PageHelper extends MessageBuilder {
    public PageHelper(RequestConfig requestConfig) {
        super(requestConfig);
    }
}
