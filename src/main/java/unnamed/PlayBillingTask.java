/*
 * Billing task whose finishBilling first ensures the message is mutable, then applies v.t to the
 * held instance.
 */
package unnamed;

public final class PlayBillingTask extends PurchaseTask {
    public final void finishBilling() {
        this.ensureMutable();
        com.google.android.gms.internal.play_billing.v.t((com.google.android.gms.internal.play_billing.v) this.instance);
    }

    public PlayBillingTask(com.google.android.gms.internal.play_billing.j message) {
        super(message);
    }
}
