package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the order and authority texts (getApiStaticData).
 */
public final class StaticDataMapper implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, OrderWrapper.Data.class);
    }
}
