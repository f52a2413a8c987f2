/*
 * Turns the getWidgetAd answer into AdInfo.AdResponse through RequestHelper.parse, as an RxJava
 * mapping step.
 */
package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the start-up ads (getWidgetAd).
 */
public final class WidgetAdMapper implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, AdInfo.AdResponse.class);
    }
}
