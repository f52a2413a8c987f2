/*
 * Adds no behavior; its constructor hands the source to AbstractMessageBuilder.
 */
package unnamed;

public final class PalAdRequestAdapter extends AbstractMessageBuilder
{
    public PalAdRequestAdapter(final com.google.android.gms.internal.pal.g source) {
        super(source);
    }
}
