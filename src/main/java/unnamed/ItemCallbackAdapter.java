/*
 * Adapts an ApiCallback success into a ResultCallback4 call by casting the result to a game list
 * response and passing it on.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

public final class ItemCallbackAdapter extends ApiCallback {
    public final ResultCallback4 handler;

    public ItemCallbackAdapter(Context context, ResultCallback4 resultHandler) {
        this.handler = resultHandler;
    }

    /**
     * The value must be a GameSummary.GameListResponse. Any other type throws ClassCastException
     * before the handler is called.
     */
    @Override // unnamed.ApiCallback
    public final void onSuccess(Object value) {
        GameSummary.GameListResponse gameListResponse = (GameSummary.GameListResponse) value;
        HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
        this.handler.onSuccess(gameListResponse);
    }
}
