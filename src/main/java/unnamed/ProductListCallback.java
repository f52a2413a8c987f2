package unnamed;

import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideoframework.exception.ResponseException;

/**
 * Answer of the previous episode's product (HamiApi.loadProductList: the member's authorised
 * products among the title's subscription, a list): the previous episode then plays. As the
 * signed-out 18+ warning's back callback it leaves the player.
 */
public final class ProductListCallback implements ResultCallback4, DialogCallback {
    public final PlayerActivityVod activity;

    public ProductListCallback(PlayerActivityVod activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object products) {
        this.activity.playPreviousContent();
    }

    @Override
    public void onError(Object error) {
        if (error instanceof ResponseException) {
            ToastHelper.makeText(1, this.activity, ((ResponseException) error).getMessage()).show();
        }
    }

    @Override
    public void onCancelled() {
        this.activity.onBackPressed();
    }
}
