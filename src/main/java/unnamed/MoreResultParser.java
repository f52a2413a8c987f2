package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads a getMore.php answer: a UI layout answer with the next cards of the section.
 */
public final class MoreResultParser implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, UiInfo.UiInfoResponse.class);
    }
}
