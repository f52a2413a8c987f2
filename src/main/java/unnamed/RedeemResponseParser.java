/*
 * Parses a JSON response string into a RedeemListWrapper with Gson and returns its RedeemInfo when
 * the code is "1". Failure codes become ResponseExceptions whose message depends on the code, and
 * malformed JSON is rethrown unchanged. Every exception leaves through sneakyThrow unchecked.
 */
package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.galvonex.hamivideoframework.model.OttResponse.Code;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class RedeemResponseParser implements Function {

    @Override
    public Object apply(Object input) {
        try {
            String content = (String) input;
            RedeemInfo.RedeemListWrapper wrapper = null;
            try {
                wrapper =
                        new Gson()
                                .fromJson(content, RedeemInfo.RedeemListWrapper.class);
                if (wrapper == null) {
                    throw new ResponseException("Server no response");
                }
                if (!"1".equals(wrapper.getCode())) {
                    // The checks run in order. A code containing -003 gets the message "-003", a
                    // code listed in SESSION_ERROR gets the code itself as its message, and any
                    // other code gets the server's message. Example: code "E-003" yields the
                    // message "-003".
                    if (wrapper.getCode().contains("-003")) {
                        throw new ResponseException(wrapper.getCode(), "-003");
                    } else if (Code.SESSION_ERROR.contains(wrapper.getCode())) {
                        throw new ResponseException(wrapper.getCode(), wrapper.getCode());
                    }
                    throw new ResponseException(wrapper.getCode(), wrapper.getMessage());
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Unlike the profile parser, this one lets the JsonSyntaxException itself
                // propagate.
                throw e;
            }
            // wrapper is always non-null here, because a null result was thrown above.
            return wrapper != null ? wrapper.getRedeemInfo() : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
