/*
 * HolderProvider that only keeps the ServiceHolder given at construction as its final delegate.
 */
package unnamed;

public final class DelegatingHolder implements HolderProvider
{
    public final ServiceHolder delegate;
    
    public DelegatingHolder(final ServiceHolder delegate) {
        this.delegate = delegate;
    }
}
