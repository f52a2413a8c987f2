/*
 * Uses Gson to turn a JSON string into a ContentStatusInfo.ContentStatusResponse and returns it
 * only when its code is exactly "1". Any other code becomes a ResponseException, and sneakyThrow
 * lets every throwable leave apply unchecked.
 */
package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class ApiResponseParser2 implements Function {

    public ApiResponseParser2() {
    }

    @Override
    public Object apply(Object jsonString) {
        try {
            OttResponse contentStatus = null;
            try {
                // A parse error is rethrown to the caller.
                contentStatus = new Gson().fromJson(((String) jsonString), ContentStatusInfo.ContentStatusResponse.class);
                if (contentStatus == null) throw new ResponseException("Server no response");

                // A null code also fails this test, and the contains call below then throws
                // NullPointerException.
                if (!"1".equals(contentStatus.getCode())) {
                    // Only codes containing "-010" pass the action list into the exception. Other
                    // failures carry just the code and message.
                    if (contentStatus.getCode().contains("-010")) {
                        throw new ResponseException(contentStatus.getCode(), contentStatus.getMessage(),
                                contentStatus.getActionList());
                    } else {
                        throw new ResponseException(contentStatus.getCode(), contentStatus.getMessage());
                    }
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is printed and rethrown instead of returning null.
                e.printStackTrace();
                throw e;
            }
            return contentStatus;
        } catch (Throwable throwable) {
            // Rethrows the same object, checked exceptions included, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
