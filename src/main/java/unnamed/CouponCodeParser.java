/*
 * Turns a JSON string into the coupon code list of a CouponInfo.CouponCodeListHolder, for use as
 * an RxJava Function; a reply whose code is not "1" becomes a ResponseException instead of a
 * value.
 */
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
            String json = (String) o;
            CouponInfo.CouponCodeListHolder couponCodeListHolder = null;
            try {
                CouponInfo.CouponCodeListHolder response = new Gson().fromJson(json, CouponInfo.CouponCodeListHolder.class);
                // A null parse result is reported as "Server no response".
                if (response == null) {
                    throw new ResponseException("Server no response");
                }
                // Codes are tested in order: one containing "-003" gets the message "-003", one
                // listed in Code.SESSION_ERROR gets the code itself as message, and any other
                // failure carries the server's message; e.g. code "E-003" yields message "-003".
                if (!"1".equals(response.getCode())) {
                    if (response.getCode().contains("-003")) {
                        throw new ResponseException(response.getCode(), "-003");
                    }
                    if (Code.SESSION_ERROR.contains(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getCode());
                    }
                    throw new ResponseException(response.getCode(), response.getMessage());
                }
                couponCodeListHolder = response;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                throw e;
            }
            return couponCodeListHolder != null ? couponCodeListHolder.getCouponCodeList() : null;
        } catch (Throwable throwable) {
            // Every Throwable, checked ones included, leaves apply unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception unchanged, as apply() declares no checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
