/*
 * Passes its error value unchanged to the AbstractMessageBuilder superclass constructor.
 */
package unnamed;

public final class PalWrapperException extends AbstractMessageBuilder {

    public PalWrapperException(com.google.android.gms.internal.pal.g errorMessage) {
        super(errorMessage);
    }
}
