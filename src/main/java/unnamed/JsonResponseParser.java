/*
 * RxJava mapping step that parses a JSON string into a UiInfo.UiInfoResponse and passes it on only
 * when its code is "1". Any other code becomes a ResponseException carrying the server's code and
 * message.
 */
package unnamed;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

public final class JsonResponseParser implements Function {
    @Override
    public final Object apply(Object value) throws Exception {
        String json = (String) value;
        UiInfo.UiInfoResponse response = null;
        try {
            UiInfo.UiInfoResponse parsed = new Gson().fromJson (
                                    json, UiInfo.UiInfoResponse.class);
            // Gson returns null for empty input, and that case is reported as a missing server
            // response.
            if (parsed != null) {
                if (!"1".equals(parsed.getCode())) {
                    throw new ResponseException(parsed.getCode(), parsed.getMessage());
                }
                response = parsed;
            } else {
                throw new ResponseException("Server no response");
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw e;
        }
        return response;
    }
}
