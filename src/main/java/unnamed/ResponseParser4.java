/*
 * RxJava mapping step that parses a JSON string into a user profile info response. It passes the
 * response on only when its code is "1"; every other outcome is thrown, so the stream errors
 * instead of emitting.
 */
package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class ResponseParser4 implements Function {

    @Override
    public final Object apply(Object input) {
        try {
            String json = (String) input;
            OttResponse responseData = null;
            try {
                Gson gson = new Gson();
                responseData = gson.fromJson(json, UserProfile3.UserProfileInfoResponse.class);
                if (responseData != null) {

                    if (!"1".equals(responseData.getCode())) {
                        // A code containing "-010", e.g. "E-010", keeps the server's action list
                        // in the exception; other failing codes carry only code and message. A
                        // null code fails the "1" check and then throws NullPointerException here.
                        if (responseData.getCode().contains("-010")) {
                            throw new ResponseException(responseData.getCode(), responseData.getMessage(), responseData.getActionList());
                        }

                        throw new ResponseException(responseData.getCode(), responseData.getMessage());
                    } else {
                        return responseData;
                    }

                } else {
                    // Gson returns null for empty input, which lands here.
                    throw new ResponseException("Server no response");
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                throw e;
            }
        } catch (Throwable error) {
            // Rethrows the original throwable unchanged, so checked exceptions reach the stream
            // without wrapping.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
