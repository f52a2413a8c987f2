/*
 * Adds no behavior; its constructor hands the source straight to AbstractMessageBuilder.
 */
package unnamed;

public final class PalInitializer extends AbstractMessageBuilder {
    public PalInitializer(com.google.android.gms.internal.pal.g source) {
        super(source);
    }
}
