/*
 * Base for components that register with a ComponentRegistry when constructed and that initialize2
 * initializes once, running onInitialize before counting it and setting the flag.
 */
package unnamed;

public abstract class InitializableTrack extends AbstractDeviceContext {
    public final ComponentRegistry owner;
    public boolean initialized;

    public InitializableTrack(ComponentRegistry registry) {
        super(registry.root);
        this.owner = registry;
        registry.componentCount++;
    }

    public abstract void onInitialize();

    public final void checkInitialized() {
        if (!initialized) {
            Diagnostics.illegalState("Not initialized");
        }
    }

    public final void initialize2() {
        if (initialized) {
            Diagnostics.illegalState("Can't initialize twice");
            return;
        }
        // If onInitialize throws, the flag and the registry count stay unchanged.
        onInitialize();
        this.owner.initializedCount++;
        initialized = true;
    }
}
