/*
 * Maps a raw getMedalInfo answer to a MedalInfoResponse through RequestHelper.parse, as a step of
 * a request chain.
 */
package unnamed;

import com.galvonex.hamivideoframework.model.MedalInfoResponse;

import io.reactivex.functions.Function;

/**
 * Reads the medal table (getMedalInfo).
 */
public final class MedalInfoParser implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, MedalInfoResponse.class);
    }
}
