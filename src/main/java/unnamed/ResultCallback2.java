/*
 * Handles the reply to a product sales plan request and hands control to HamiApi.loadNotification.
 * It stores the plan list and a weak reference to the activity in HamiApi only when the reply
 * carries code "1" and a non-empty list.
 */
package unnamed;

import com.galvonex.hamivideo.HamiApi;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Every outcome ends in HamiApi.loadNotification: success, a code other than "1", an empty list,
 * or failure.
 */
public final class ResultCallback2 implements ResultCallback4 {

  public final LifecycleActivity context;
  public final BillingInfo listener;
  public final AdsController handler;

  public ResultCallback2(final AdsController controller, LifecycleActivity context, BillingInfo listener) {
    this.context = context;
    this.listener = listener;
    this.handler = controller;
  }

  @Override
  public void onSuccess(Object responseObject) {
    String code = null;
    List<ProductOrderInfo> listSalesplans = null;
    boolean success = false;
    try {
      ProductOrderInfo.ProductSalesplanResponse result =
          (ProductOrderInfo.ProductSalesplanResponse) responseObject;
      code = result.getCode();
      listSalesplans = result.getProductSalesplanInfo();
      success = "1".equals(code);

      if (success && listSalesplans != null && listSalesplans.size() > 0) {
        HamiVideoPlayer player = HamiApi.player;
        // A weak reference leaves the activity free to be garbage collected after it finishes.
        HamiApi.activityRef = new WeakReference<LifecycleActivity>(context);
        HamiApi.productList = listSalesplans;
        HamiApi.loadNotification(context, listener, handler);
      } else {
        // Clearing the list keeps an earlier successful reply from being used with this one.
        HamiApi.productList = null;
        HamiApi.loadNotification(context, listener, handler);
      }
    } catch (Throwable th) {
      // A wrong response type or any Throwable from the getters or loadNotification lands here, so
      // loadNotification can run a second time with the list cleared.
      onError(th);
    }
  }

  @Override
  public void onError(Object throwableObject) {
    Throwable th = (Throwable) throwableObject;
    HamiApi.productList = null;
    HamiApi.loadNotification(context, listener, handler);
  }
}
