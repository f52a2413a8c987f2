package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.galvonex.hamivideo.HamiApi;
import com.google.common.collect.ImmutableList;

/**
 * Once the billing client is connected, asks Google Play for the subscription of the sales plan's
 * SKU; MultiTypeHandler2 then launches its purchase flow. When Play cannot be reached the
 * subscription is not made, and the user is told so.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final LifecycleActivity activity;
    public final String sku;

    public BillingSetupListener(LifecycleActivity activity, String sku) {
        this.activity = activity;
        this.sku = sku;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            ToastHelper.makeText(1, this.activity, "「您的Google Play訂閱尚未完成」").show();
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(this.sku)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()))
                .build();
        HamiApi.billingClient.queryProductDetailsAsync(params, new MultiTypeHandler2(this.activity, 30));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
