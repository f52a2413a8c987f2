/*
 * Handles the getSalesPlanByProductId response. On code "1" with a non-empty plan list it stores
 * the plans and a weak reference to the owner in static HamiApi fields; otherwise, or on error, it
 * clears the plan list. Each outcome ends in HamiApi.loadNotification with the same owner,
 * callback and argument.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

import com.galvonex.hamivideo.HamiApi;

public final class SalesPlanCallback2 extends ApiCallback {
   public final LifecycleActivity owner;
   public final BillingInfo callback;
   public final Object argument;

   public SalesPlanCallback2(LifecycleActivity activity, List params, LifecycleActivity owner, BillingInfo callback, Object argument) {
      super(activity, "getSalesPlanByProductId", params);
      this.owner = owner;
      this.callback = callback;
      this.argument = argument;
   }

   @Override
   public final void onResponse(Object result) {
      ProductOrderInfo.ProductSalesplanResponse response = (ProductOrderInfo.ProductSalesplanResponse)result;
      HamiVideoPlayer player = HamiApi.player;

      try {
         String code = response.getCode();
         List<ProductOrderInfo> salesplanInfo = response.getProductSalesplanInfo();

         boolean success = "1".equals(code);
         LifecycleActivity owner = this.owner;
         BillingInfo callback = this.callback;
         Object argument = this.argument;
         // Example: code "1" with an empty list takes the else branch, so productList becomes null
         // rather than an empty list.
         if (success && salesplanInfo != null && salesplanInfo.size() > 0) {
            // activityRef changes only on success; a null owner sets it to null.
            HamiApi.activityRef = owner != null ? new WeakReference(owner) : null;
            HamiApi.productList = salesplanInfo;
            HamiApi.loadNotification(owner, callback, argument);
         } else {
            HamiApi.productList = null;
            HamiApi.loadNotification(owner, callback, argument);
         }
      } catch (Exception e) {
         // An exception here, including one thrown inside loadNotification, goes to onError, which
         // calls loadNotification a second time.
         onError(e);
      }
   }

   @Override
   public final void onError(Throwable error) {
      super.onError(error);
      HamiVideoPlayer player = HamiApi.player;
      HamiApi.productList = null;
      HamiApi.loadNotification(owner, callback, argument);
   }
}
