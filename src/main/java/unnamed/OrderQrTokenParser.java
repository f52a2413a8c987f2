/*
 * Turns a JSON response string into order QR token info for an RxJava pipeline. It fails with
 * ResponseException when Gson yields null or the response code is not "1".
 */
package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class OrderQrTokenParser implements Function {
    @Override
    public final Object apply(Object input) {
        try {
            String response = (String) input;
            QrTokenInfo.TokenResult tokenResult = null;
            try {
                tokenResult = new Gson().fromJson(response, QrTokenInfo.TokenResult.class);
                if (tokenResult == null) {
                    throw new ResponseException("Server no response");
                }
                // A null code also fails here, because the constant is the receiver of equals.
                if (!"1".equals(tokenResult.getCode())) {
                    throw new ResponseException(tokenResult.getCode(), tokenResult.getMessage());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                throw e;
            }
            return tokenResult.getOrderQRTokenInfo();
        } catch (Throwable throwable) {
            // Checked exceptions leave apply() as their original type, without a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as ResponseException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
