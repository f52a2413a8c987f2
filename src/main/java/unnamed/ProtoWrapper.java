/*
 * Passes a billing query response unchanged to the PurchaseTask constructor, adding nothing.
 */
package unnamed;

public final class ProtoWrapper extends PurchaseTask {
    public ProtoWrapper(com.google.android.gms.internal.play_billing.j queryResponse) {
        super(queryResponse);
    }
}
