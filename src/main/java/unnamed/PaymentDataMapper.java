/*
 * Parses a response body into UnsubscribeInfo.PaymentInfo with Gson. The result is returned only
 * when its code is "1". For any other code a ResponseException is thrown, and its message is
 * picked from the kind of code.
 */
package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.galvonex.hamivideoframework.model.OttResponse.Code;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class PaymentDataMapper implements Function<String, UnsubscribeInfo.PaymentInfo> {

    /**
     * Any code other than "1" becomes a ResponseException, and a null parse result throws "Server
     * no response". Malformed JSON rethrows the JsonSyntaxException, and a parsable failure
     * throws.
     */
    @Override
    public UnsubscribeInfo.PaymentInfo apply(String responseBody) throws Exception {
        UnsubscribeInfo.PaymentInfo paymentInfo = null;
        try {
            paymentInfo = new Gson().fromJson(responseBody, UnsubscribeInfo.PaymentInfo.class);

            if (paymentInfo != null) {

                if (!"1".equals(paymentInfo.getCode())) { // 成功

                    // The "-003" check runs first, so a code that both contains "-003" and is a
                    // session error is reported with the message "-003".
                    if (paymentInfo.getCode().contains("-003")) {
                        throw new ResponseException(paymentInfo.getCode(), "-003");
                    } else if (Code.SESSION_ERROR.contains(paymentInfo.getCode())) {
                        throw new ResponseException(paymentInfo.getCode(), paymentInfo.getCode());
                    }else {
                        throw new ResponseException(paymentInfo.getCode(), paymentInfo.getMessage());
                    }
                }
            } else {
                throw new ResponseException("Server no response");
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw e;
        }
        return paymentInfo;
    }
}
