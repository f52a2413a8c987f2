/*
 * Adds nothing of its own; the constructor passes its argument straight to AbstractMessageBuilder.
 */
package unnamed;

public final class PalApiWrapper extends AbstractMessageBuilder {
    public PalApiWrapper(com.google.android.gms.internal.pal.g builder) {
        super(builder);
    }
}
