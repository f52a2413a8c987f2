package unnamed;

import io.reactivex.functions.Function;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class JsonResponseParser2 implements Function {

    @Override
    public final Object apply(Object o) throws Exception {
        String json = (String) o;
        VersionInfo.ConfigResponse ocRs = null;
        try {
            // Malformed JSON is logged and rethrown. An empty or null body parses to null and
            // throws ResponseException.
            ocRs = new Gson().fromJson(json, VersionInfo.ConfigResponse.class);
            if (ocRs == null) {
                throw new ResponseException("Server no response");
            }
        } catch (JsonSyntaxException se) {
            se.printStackTrace();
            throw se;
        }
        return ocRs;
    }
}
