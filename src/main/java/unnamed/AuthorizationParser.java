package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the products the member is authorised for (queryAuthorization) and gives their list.
 */
public final class AuthorizationParser implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, ProductAuthorization.Response.class).getProductAuthorizationList();
    }
}
