/*
 * Thin builder subclass that hands its constructor argument unchanged to AbstractMessageBuilder.
 */
package unnamed;

public final class PalWrapper2 extends AbstractMessageBuilder {
    public PalWrapper2(com.google.android.gms.internal.pal.g gVar) {
        super(gVar);
    }
}
