/*
 * Reacts to a menu-info lookup for one product. On success it passes every product id in the
 * response to HamiApi.loadProductList for the host activity, with a follow-up callback tagged 16
 * that carries the product id. On error it asks the host activity to schedule its init.
 */
package unnamed;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

public final class ProductPurchaseCallback implements ResultCallback4 {

   public final String productId;
   public final MultiTypeHandler2 holder;

   public ProductPurchaseCallback(MultiTypeHandler2 holder, String productId) {
      this.productId = productId;
      this.holder = holder;
   }

   @Override
   public final void onSuccess(Object data) {
      // data must be a MenuInfo.MenuInfoResponse and holder.target a HamiActivity, otherwise the
      // casts throw ClassCastException.
      MenuInfo.MenuInfoResponse response = (MenuInfo.MenuInfoResponse)data;
      HamiApi.loadProductList((HamiActivity)this.holder.target, response.getAllProductIds(), new TaggedHolder2(16, this, this.productId, false));
   }

   @Override
   public final void onError(Object data) {
      HamiActivity hostActivity = (HamiActivity)this.holder.target;
      HamiActivity instance = HamiActivity.instance;
      hostActivity.scheduleInit();
   }
}
