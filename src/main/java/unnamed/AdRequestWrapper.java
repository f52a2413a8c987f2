/*
 * Hands the given source unchanged to AbstractMessageBuilder and adds nothing else.
 */
package unnamed;

public final class AdRequestWrapper extends AbstractMessageBuilder {
    public AdRequestWrapper(com.google.android.gms.internal.pal.g source) {
        super(source);
    }
}
