package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the answer of a coupon redeem (redeemCouponCode).
 */
public final class CouponRedeemParser implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, RedeemInfo.SingleRedeemWrapper.class);
    }
}
