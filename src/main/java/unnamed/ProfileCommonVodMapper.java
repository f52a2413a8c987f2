package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the titles offered for a new profile's taste (getProfileCommonVod).
 */
public final class ProfileCommonVodMapper implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, RecommendVodProfiles.class);
    }
}
