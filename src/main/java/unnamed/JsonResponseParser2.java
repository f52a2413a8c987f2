package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class JsonResponseParser2 implements Function {

    @Override
    public final Object apply(Object value) throws Exception {
        String json = (String) value;
        VersionInfo.ConfigResponse configResponse = null;
        try {
            // Malformed JSON is logged and rethrown. An empty or null body parses to null and
            // throws ResponseException.
            configResponse = new Gson().fromJson(json, VersionInfo.ConfigResponse.class);
            if (configResponse == null) {
                throw new ResponseException("Server no response");
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw e;
        }
        return configResponse;
    }
}
