/*
 * Turns a raw getMessageTagList answer into a MessageTag.Result by handing it to
 * RequestHelper.parse.
 */
package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the message tags (getMessageTagList).
 */
public final class MessageTagMapper implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, MessageTag.Result.class);
    }
}
