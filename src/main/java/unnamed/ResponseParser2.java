package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Turns a JSON string into a MessageSubscriptionResponse. Only code "1" returns normally; codes
 * containing "-010" throw with the action list attached. Malformed JSON is logged and rethrown.
 */
public final class ResponseParser2 implements Function {
    @Override
    public final Object apply(Object input) throws Exception {
        OttResponse result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson((String) input, MessageSubscription.MessageSubscriptionResponse.class);
            if (result == null) {
                throw new ResponseException("Server no response");
            }

            if (!"1".equals(result.getCode())) {
                if (!result.getCode().contains("-010")) {
                    throw new ResponseException(result.getCode(), result.getMessage());
                }

                throw new ResponseException(result.getCode(), result.getMessage(), result.getActionList());
            }
        } catch (JsonSyntaxException exception) {
            exception.printStackTrace();
            throw exception;
        }

        return result;
    }
}
