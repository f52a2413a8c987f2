/*
 * Adapts a play-billing request into a PurchaseTask by handing it to the superclass.
 */
package unnamed;

public final class BillingRequestWrapper extends PurchaseTask {
   public BillingRequestWrapper(com.google.android.gms.internal.play_billing.j request) {
      super(request);
   }
}
