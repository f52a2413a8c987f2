/*
 * Forwards its constructor argument to AbstractMessageBuilder and adds no behaviour of its own.
 */
package unnamed;

public final class PalGatewayAdapter extends AbstractMessageBuilder {

    public PalGatewayAdapter(com.google.android.gms.internal.pal.g generator) {
        super(generator);
    }
}
