package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.galvonex.hamivideo.HamiApi;
import com.google.common.collect.ImmutableList;

/**
 * Once the billing client is connected, asks Google Play for the sales plan's product of its type
 * (a one-time "inapp" product or a "subs" subscription); MultiTypeHandler2 then launches its
 * purchase flow. When Play cannot be reached the purchase is not made, and the user is told so.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final LifecycleActivity activity;
    public final String sku;
    public final String productType;

    public BillingSetupListener(LifecycleActivity activity, String sku, String productType) {
        this.activity = activity;
        this.sku = sku;
        this.productType = productType;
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
                        .setProductType(this.productType)
                        .build()))
                .build();
        HamiApi.billingClient.queryProductDetailsAsync(params, new MultiTypeHandler2(this.activity, 30));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
