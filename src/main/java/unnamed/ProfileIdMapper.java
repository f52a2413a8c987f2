package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the answer of choosing the device's profile (setDeviceUserProfileId).
 */
public final class ProfileIdMapper implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, UserProfile2.class);
    }
}
