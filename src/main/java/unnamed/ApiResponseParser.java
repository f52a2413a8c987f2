package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class ApiResponseParser implements Function<String, OttResponse> {
    /**
     * Anything but code "1" throws a ResponseException carrying the server message, and a null
     * parse throws "Server no response". Malformed JSON is printed and its parse error rethrown.
     */
    @Override
    public OttResponse apply(String responseBody) throws Exception {
        OttResponse body = null;

        try {
            body = new Gson().fromJson(responseBody, OttResponse.class);

            if (body != null) {
                if (!"1".equals(body.getCode())) // 成功
                    throw new ResponseException(body.getCode(), body.getMessage());

            } else
                throw new ResponseException("Server no response");

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw e;
        }
        return body;
    }
}
