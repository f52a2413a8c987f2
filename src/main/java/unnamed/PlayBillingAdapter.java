/*
 * A PurchaseTask built from the given billing service object, adding no behaviour of its own.
 */
package unnamed;

public final class PlayBillingAdapter extends PurchaseTask {
    public PlayBillingAdapter(com.google.android.gms.internal.play_billing.j forwardingService) {
        super(forwardingService);
    }
}
