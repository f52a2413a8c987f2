/*
 * Concrete AbstractMessageBuilder with no members of its own; the constructor forwards the
 * internal builder.
 */
package unnamed;

public final class PalAdapterC extends AbstractMessageBuilder {

    public PalAdapterC(com.google.android.gms.internal.pal.g palInternalBuilder) {
        super(palInternalBuilder);
    }
}
