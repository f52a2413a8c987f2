/*
 * Concrete AbstractMessageBuilder that just hands the given internal builder to its superclass.
 */
package unnamed;

public final class PalAdapterB extends AbstractMessageBuilder {

    public PalAdapterB(com.google.android.gms.internal.pal.g palInternalBuilder) {
        super(palInternalBuilder);
    }
}
