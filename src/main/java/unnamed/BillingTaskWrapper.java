/*
 * Wraps a Play Billing task as a PurchaseTask, handing it straight to the base constructor.
 */
package unnamed;

public final class BillingTaskWrapper extends PurchaseTask {

    public BillingTaskWrapper(com.google.android.gms.internal.play_billing.j task) {
        super(task);
    }
}
