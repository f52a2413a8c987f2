package unnamed;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

/**
 * The answer parser of several HamiApi requests; kind picks what the answer gives: 1, 3, 4 the
 * answer itself (profile PIN check, parental product delete, device log), 2 the parental products,
 * 6 and 9 the recommended titles (getRecommendListById, getCompleteVodById), 8 the server status
 * with the app settings, whatever its returnCode (MultiTypeHandler2 reads the status codes).
 */
public final class IndexedMapper implements Function {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object json) throws Exception {
        switch (kind) {
            case 2:
                return RequestHelper.parse(json, ParentalProduct.Response.class).getParentalProducts();
            case 6:
            case 9:
                return RequestHelper.parse(json, RecommendResponse.class);
            case 8:
                return new Gson().fromJson((String) json, AppConfigResponse.class);
            default:
                return RequestHelper.parse(json, OttResponse.class);
        }
    }
}
