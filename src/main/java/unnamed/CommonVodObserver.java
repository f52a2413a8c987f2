package unnamed;

import android.content.Context;

/**
 * getProfileCommonVod's observer (the titles a new profile picks its likes from): the
 * RecommendVodProfiles answer or the error goes to the callback.
 */
public final class CommonVodObserver extends ApiCallback {
    public final ResultCallback4 callback;

    public CommonVodObserver(Context context, ResultCallback4 callback, Context context2) {
        super(context, "getProfileCommonVod", null);
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        callback.onError(error);
    }
}
