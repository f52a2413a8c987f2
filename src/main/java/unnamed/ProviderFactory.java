/*
 * Registers ContentSource as both the service type and the implementation type; each create call
 * wraps the given container in a new ComponentProvider.
 */
package unnamed;

public final class ProviderFactory implements TypeProvider {
    @Override
    public final Class getImplementationType() {
        return ContentSource.class;
    }

    @Override
    public final Class getServiceType() {
        return ContentSource.class;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ComponentProvider(componentContainer);
    }
}
