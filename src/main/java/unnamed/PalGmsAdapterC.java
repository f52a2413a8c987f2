/*
 * Passes the given message unchanged to the AbstractMessageBuilder constructor; adds nothing else.
 */
package unnamed;

public final class PalGmsAdapterC extends AbstractMessageBuilder {
    public PalGmsAdapterC(com.google.android.gms.internal.pal.g message) {
        super(message);
    }
}
