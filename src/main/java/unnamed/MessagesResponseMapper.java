/*
 * RxJava mapping step that parses a JSON string into a Message2.MessageResponse with Gson. A
 * missing or non-success response becomes a ResponseException; otherwise the step returns the
 * response's messages.
 */
package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class MessagesResponseMapper implements Function {
    @Override
    public final Object apply(Object json) {
        try {
            Message2.MessageResponse response = null;
            try {
                response = new Gson().fromJson((String) json, Message2.MessageResponse.class);
                if (response == null) {
                    // Gson's fromJson returns null for empty input, which lands here.
                    throw new ResponseException("Server no response");
                } else if (!"1".equals(response.getCode())) {
                    if (response.getCode().contains("-010")) {
                        throw new ResponseException(response.getCode(), response.getMessage(), response.getActionList());
                    } else {
                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is printed and then reported as the same ResponseException type
                // that server errors use.
                e.printStackTrace();
                throw new ResponseException("Invalid server response");
            }
            return response != null ? response.getMessages() : null;
        } catch (Throwable thrown) {
            // Every throwable, including the ResponseExceptions above, is rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception through a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
