/*
 * Message builder wrapper whose cleanup first makes a built message mutable and clears built, then
 * passes the instance to j0.p.
 */
package unnamed;

public final class PalWorkerTask extends AbstractMessageBuilder {
    public final void cleanup() {
        if (built) {
            makeMutable();
            built = false;
        }
        com.google.android.gms.internal.pal.j0.p((com.google.android.gms.internal.pal.j0) instance);
    }

    public PalWorkerTask(com.google.android.gms.internal.pal.g defaultInstance) {
        super(defaultInstance);
    }
}
