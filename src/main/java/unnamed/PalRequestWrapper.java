/*
 * AbstractMessageBuilder subtype that only passes its g argument to the superclass.
 */
package unnamed;

public final class PalRequestWrapper extends AbstractMessageBuilder {
    public PalRequestWrapper(com.google.android.gms.internal.pal.g networks) {
        super(networks);
    }
}
