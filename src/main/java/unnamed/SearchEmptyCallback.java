package unnamed;

import android.content.Context;

/**
 * Answer of getSearchEmptyRecommend: the UiInfoResponse goes to the listener, which fills the
 * empty-result screen, and an error lets it return focus to the search box.
 */
public final class SearchEmptyCallback extends ApiCallback {
    public final Context context;
    public final HomeDataListener listener;

    public SearchEmptyCallback(Context context, HomeDataListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object value) {
        this.listener.onSuccess(value);
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        this.listener.onError(throwable);
    }
}
