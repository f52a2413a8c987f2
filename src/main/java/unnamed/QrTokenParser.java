package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the sign-in QR token (authMemberQRToken) and gives its token info.
 */
public final class QrTokenParser implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, QrTokenInfo.TokenResult.class).getQRTokenInfo();
    }
}
