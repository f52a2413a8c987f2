/*
 * Parses a JSON string into an ActionResponse as an RxJava function. Code "1" passes the response
 * on. Any other code throws ResponseException, with the action list attached when the code
 * contains "-010". A null parse result throws "Server no response", while malformed JSON is
 * printed and returns null.
 */
package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class ResponseParser5 implements Function {
    @Override
    public final Object apply(Object input) {
        try {
            String json = (String) input;
            ActionResponse response = null;
            try {
                response = new Gson().fromJson(json, ActionResponse.class);
                if (response == null) {
                    throw new ResponseException("Server no response");
                } else if ("1".equals(response.getCode())) {
                    return response;
                } else {
                    if (response.getCode().contains("-010")) {
                        throw new ResponseException(response.getCode(), response.getMessage(), response.getActionList());
                    }
                    throw new ResponseException(response.getCode(), response.getMessage());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return response;
            }
        } catch (Throwable thrown) {
            // Every throwable, ResponseException included, is rethrown as is, so callers see its
            // original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
