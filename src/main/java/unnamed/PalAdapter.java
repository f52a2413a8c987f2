/*
 * Thin subclass that only passes its argument to the AbstractMessageBuilder constructor.
 */
package unnamed;

public final class PalAdapter extends AbstractMessageBuilder {
    public PalAdapter(com.google.android.gms.internal.pal.g gVar) {
        super(gVar);
    }
}
