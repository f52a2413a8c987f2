package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * Passes API results and errors straight to the listener; the context is not stored.
 */
public final class PlaybackResultForwarder extends ApiCallback {
    public final ResultCallback4 listener;

    public PlaybackResultForwarder(Context context, ResultCallback4 rf) {
        this.listener = rf;
    }

    @Override
    public final void onSuccess(Object obj) {
        UiInfo.UiInfoResponse userCenterResponse = (UiInfo.UiInfoResponse) obj;
        HamiVideoPlayer playerController = HamiApi.player;
        // The listener must be non-null, because there is no null check here.
        this.listener.onSuccess(userCenterResponse);
    }

    @Override
    public final void onError(Throwable th) {
        // The base error handling runs before the failure is forwarded.
        super.onError(th);
        HamiVideoPlayer playerController = HamiApi.player;
        this.listener.onError(th);
    }
}
