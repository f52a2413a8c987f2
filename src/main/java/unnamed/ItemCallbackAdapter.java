package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

public final class ItemCallbackAdapter extends ItemCallback {
    public final ResultHandler handler;

    public ItemCallbackAdapter(Context context, ResultHandler resultHandler) {
        this.handler = resultHandler;
    }

    @Override // unnamed.ItemCallback
    public final void onItem(Object obj) {
        RemoteModels.GameListResponse gameListResponse = (RemoteModels.GameListResponse) obj;
        HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
        this.handler.onResult(gameListResponse);
    }
}
