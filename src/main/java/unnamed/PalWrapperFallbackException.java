/*
 * Same shape as PalWrapperException: hands its error value straight to AbstractMessageBuilder.
 */
package unnamed;

public final class PalWrapperFallbackException extends AbstractMessageBuilder {

    public PalWrapperFallbackException(com.google.android.gms.internal.pal.g errorMessage) {
        super(errorMessage);
    }
}
