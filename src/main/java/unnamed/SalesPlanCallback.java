/*
 * Wraps a call named "getSalesPlanByProductId" and passes its typed response or its error on to a
 * ResultCallback2.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

import java.util.List;

public final class SalesPlanCallback extends ApiCallback {
    public final ResultCallback2 callback;

    public SalesPlanCallback(Context context, List list, ResultCallback2 callback) {
        super(context, "getSalesPlanByProductId", list);
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast assumes a ProductSalesplanResponse; any other type throws ClassCastException
        // here.
        ProductOrderInfo.ProductSalesplanResponse productSalesplanResponse = (ProductOrderInfo.ProductSalesplanResponse) response;
        HamiVideoPlayer player = HamiApi.player;
        this.callback.onSuccess(productSalesplanResponse);
    }

    @Override
    public final void onError(Throwable throwable) {
        // The base class handles the error first, then the caller is told.
        super.onError(throwable);
        HamiVideoPlayer player = HamiApi.player;
        this.callback.onError(throwable);
    }
}
