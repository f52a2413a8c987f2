/*
 * Message builder with no setters of its own; construction goes straight to the base.
 */
package unnamed;

public final class ConsentSignalsBuilder extends AbstractMessageBuilder {
    public ConsentSignalsBuilder(com.google.android.gms.internal.pal.g builder) {
        super(builder);
    }
}
