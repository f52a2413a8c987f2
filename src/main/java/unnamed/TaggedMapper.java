package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

/**
 * The answer parser of several HamiApi requests; kind picks what the answer gives: 0, 1, 2, 4 the
 * answer itself (profile delete, parental PIN check, parental product set, record delete), 3 the
 * device token (UserAuth), 7 the server time in seconds (getSysTime), 8 the titles liked by the
 * profiles (RecommendVodProfiles), 9 the rating settings (RatingConfig).
 */
public final class TaggedMapper implements Function {
    public final int kind;

    public TaggedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object json) throws Exception {
        switch (kind) {
            case 3:
                return RequestHelper.parse(json, UserAuth.class);
            case 7:
                RequestHelper.parse(json, OttResponse.class);
                return new Gson().fromJson((String) json, JsonObject.class).get("sysTime").getAsString();
            case 8:
                return RequestHelper.parse(json, RecommendVodProfiles.class);
            case 9:
                return RequestHelper.parse(json, RatingConfig.Response.class).getRateAppConfig();
            default:
                return RequestHelper.parse(json, OttResponse.class);
        }
    }
}
