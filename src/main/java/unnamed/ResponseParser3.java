/*
 * RxJava Function that parses a JSON string into a MessageSubscriptionResponse and returns it only
 * when its code is "1". Any other outcome throws to the stream without wrapping. A null parse or a
 * failing code throws a ResponseException, and malformed JSON throws Gson's JsonSyntaxException.
 */
package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class ResponseParser3 implements Function {
    @Override
    public Object apply(final Object input) {
        try {
            final String json = (String)input;
            MessageSubscription.MessageSubscriptionResponse messageSubscriptionResponse = null;
            try {
                messageSubscriptionResponse = new Gson().fromJson(json, MessageSubscription.MessageSubscriptionResponse.class);
                // Gson returns null for empty input, which is reported as no server response.
                if (messageSubscriptionResponse == null) {
                    throw new ResponseException("Server no response");
                }
                if (!"1".equals(messageSubscriptionResponse.getCode())) {
                    // A code such as "-0102" contains "-010", so its ResponseException also
                    // carries the action list. Other failing codes carry only code and message.
                    if (messageSubscriptionResponse.getCode().contains("-010")) {
                        throw new ResponseException(messageSubscriptionResponse.getCode(), messageSubscriptionResponse.getMessage(), messageSubscriptionResponse.getActionList());
                    }
                    throw new ResponseException(messageSubscriptionResponse.getCode(), messageSubscriptionResponse.getMessage());
                }
                return messageSubscriptionResponse;
            }
            catch (JsonSyntaxException ex) {
                ex.printStackTrace();
                // Malformed JSON is printed and rethrown to the caller.
                throw ex;
            }
        }
        catch (Throwable throwable) {
            // rethrow never returns. Its RuntimeException type only lets this throw compile, and
            // the original throwable reaches the caller.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
