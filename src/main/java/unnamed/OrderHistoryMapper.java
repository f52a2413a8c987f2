package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the order history (queryOrderHistory) and gives its orders.
 */
public final class OrderHistoryMapper implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, Order.OrderList.class).getData();
    }
}
