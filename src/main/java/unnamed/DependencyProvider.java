/*
 * Supplies an object on each get call, chosen by kind. Kinds 0 to 2 build from a class through
 * ExtractorProvider, and any other kind builds a ResolverImpl from the target's config.
 */
package unnamed;

public final class DependencyProvider implements Provider {
    public final int kind;
    public final Object target;
    public final Dependencies dependencies;

    public DependencyProvider(Object obj, Dependencies dependencies, int i) {
        this.kind = i;
        this.target = obj;
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ExtractorProvider.create((Class) this.target, this.dependencies);
            case 1:
                return ExtractorProvider.create((Class) this.target, this.dependencies);
            case 2:
                return ExtractorProvider.create((Class) this.target, this.dependencies);
            default:
                // Here target must be an EventBuilder whose config is a ConfigSource, and each
                // call makes a new resolver.
                EventBuilder eventBuilder = (EventBuilder) this.target;
                return new ResolverImpl(this.dependencies, (ConfigSource) eventBuilder.config);
        }
    }
}
