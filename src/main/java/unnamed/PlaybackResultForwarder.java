/*
 * Passes a UI-info API result to the listener after casting it to UiInfoResponse. Failures first
 * go through the base ApiCallback error handling, then reach the listener unchanged. The context
 * argument is not stored.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

public final class PlaybackResultForwarder extends ApiCallback {
    public final ResultCallback4 listener;

    public PlaybackResultForwarder(Context context, ResultCallback4 listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        UiInfo.UiInfoResponse response = (UiInfo.UiInfoResponse) result;
        HamiVideoPlayer player = HamiApi.player;
        this.listener.onSuccess(response);
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        HamiVideoPlayer player = HamiApi.player;
        this.listener.onError(error);
    }
}
