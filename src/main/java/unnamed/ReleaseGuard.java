/*
 * Marks an object as released; checkNotReleased reports "Already released" through Diagnostics
 * once the volatile flag is set by any thread.
 */
package unnamed;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void checkNotReleased() {
        if (this.released) Diagnostics.fail("Already released");
    }
}
