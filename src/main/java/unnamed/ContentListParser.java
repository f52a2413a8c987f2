package unnamed;

import io.reactivex.functions.Function;

/**
 * The answer parser of the channel category (kind 5: getEpgCategoryByContentId) and of a VOD
 * title (kind 6: getVodInfoById); as a callback (kind 11, the VOD player's error listener) it
 * takes no action.
 */
public final class ContentListParser implements Function, ResultCallback4 {
    public final int kind;

    public ContentListParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object json) throws Exception {
        switch (kind) {
            case 5:
                return RequestHelper.parse(json, EpgCategory.class);
            default:
                return RequestHelper.parse(json, VodInfo.class);
        }
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(Object error) {
    }
}
