/*
 * Maps a raw JSON string to a UiInfo.UiInfoResponse for an RxJava chain, returning it only when
 * its code is "1". A null parse result or any other code becomes a ResponseException. Every
 * exception, checked or not, leaves apply unchanged through sneakyThrow, so the stream receives it
 * as an error.
 */
package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class ResponseParser implements Function {

    @Override
    public final Object apply(Object input) {
        try {
            // The input must be a String; anything else fails with a ClassCastException here.
            String json = (String) input;
            UiInfo.UiInfoResponse uiInfoResponse = null;
            try {
                UiInfo.UiInfoResponse parsed = new Gson().fromJson(json, UiInfo.UiInfoResponse.class);
                if (parsed == null) {
                    throw new ResponseException("Server no response");
                }
                if ("1".equals(parsed.getCode())) {
                    uiInfoResponse = parsed;
                } else {
                    throw new ResponseException(parsed.getCode(), parsed.getMessage());
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is logged and rethrown, so the caller gets the parse error.
                e.printStackTrace();
                throw e;
            }
            if (uiInfoResponse == null) {
                return null;
            }
            return uiInfoResponse;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ResponseException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // method never returns.
        throw (T) throwable;
    }

}
