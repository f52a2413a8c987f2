/*
 * Guards one-time setup: initialize calls performInit and, when it returns false, marks the
 * component initialized, which ensureInitialized checks, and adds one to the owning
 * ComponentHost's initCount.
 */
package unnamed;

public abstract class InitializableComponent extends BaseComponent {

  public boolean initialized;

  public InitializableComponent(ComponentHost host) {
    super(host);
  }

  public final void ensureInitialized() {
    if (!initialized) {
      Diagnostics.stateError("Not initialized");
    }
  }

  public final void initialize() {
    if (initialized) {
      Diagnostics.stateError("Can't initialize twice");
      return;
    }
    // a true result leaves the component uninitialized
    if (performInit()) {
      return;
    }
    ((ComponentHost) owner).initCount.incrementAndGet();
    initialized = true;
  }

  public abstract boolean performInit();
}
