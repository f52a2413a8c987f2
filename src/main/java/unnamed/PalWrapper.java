/*
 * Same shape as PalInitializer: it only forwards its source to AbstractMessageBuilder.
 */
package unnamed;

public final class PalWrapper extends AbstractMessageBuilder {
    public PalWrapper(com.google.android.gms.internal.pal.g source) {
        super(source);
    }
}
