package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.galvonex.hamivideoframework.model.OttResponse.Code;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class CouponCodeParser implements Function {
    @Override
    public final Object apply(Object o) {
        try {
            String str = (String) o;
            CouponInfo.CouponCodeListHolder couponCodeListHolder = null;
            try {
                CouponInfo.CouponCodeListHolder couponCodeListHolder2 = (CouponInfo.CouponCodeListHolder) new Gson().fromJson(str, CouponInfo.CouponCodeListHolder.class);
                if (couponCodeListHolder2 == null) {
                    throw new ResponseException("Server no response");
                }
                if (!"1".equals(couponCodeListHolder2.getCode())) {
                    if (couponCodeListHolder2.getCode().contains("-003")) {
                        throw new ResponseException(couponCodeListHolder2.getCode(), "-003");
                    }
                    if (Code.SESSION_ERROR.contains(couponCodeListHolder2.getCode())) {
                        throw new ResponseException(couponCodeListHolder2.getCode(), couponCodeListHolder2.getCode());
                    }
                    throw new ResponseException(couponCodeListHolder2.getCode(), couponCodeListHolder2.getMessage());
                }
                couponCodeListHolder = couponCodeListHolder2;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                throw e;
            }
            return couponCodeListHolder != null ? couponCodeListHolder.getCouponCodeList() : null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception unchanged, as apply() declares no checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
