package unnamed;

import io.reactivex.functions.Function;

/**
 * Reads the playing records by category (getMyPlayingRecord) and gives the category list.
 */
public final class PlayingRecordParser implements Function {

    @Override
    public Object apply(Object json) throws Exception {
        return RequestHelper.parse(json, PlayingRecordCategory.PlayingRecordResponse.class).getPlayingRecordCategoryList();
    }
}
