package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the sales plans of a product (getSalesPlanByProductId).
 */
public final class SalesPlanParser implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, ProductOrderInfo.ProductSalesplanResponse.class);
    }
}
