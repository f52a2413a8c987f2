/*
 * Validates a password response string for an RxJava pipeline and returns the whole parsed body
 * when its code is "1".
 */
package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class PasswordResponseParser implements Function {
    @Override
    public final Object apply(Object input) {
        try {
            String response = (String) input;
            CopywriteResponse.Body fourDigitPasswordResponse = null;
            try {
                fourDigitPasswordResponse = new Gson().fromJson(response, CopywriteResponse.Body.class);
                if (fourDigitPasswordResponse == null) {
                    throw new ResponseException("Server no response");
                } else if (!"1".equals(fourDigitPasswordResponse.getCode())) {
                    throw new ResponseException(fourDigitPasswordResponse.getCode(), fourDigitPasswordResponse.getMessage());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                throw new ResponseException("Server no response");
            }
            return fourDigitPasswordResponse;
        } catch (Throwable throwable) {
            // ResponseException and other checked exceptions leave apply() as their original type,
            // without a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as ResponseException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
