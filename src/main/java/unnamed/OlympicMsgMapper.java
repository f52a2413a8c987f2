package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the event messages (getOlympicMsg) and gives their list.
 */
public final class OlympicMsgMapper implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, Message2.MessageResponse.class).getOlympicMessages();
    }
}
