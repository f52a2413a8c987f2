package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the main menu answer (getMainMenu).
 */
public final class MainMenuParser implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, MenuInfo.MenuInfoResponse.class);
    }
}
