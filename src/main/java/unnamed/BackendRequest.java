package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Kind 20: the purchase check of a deep link or a card that names a product (CallbackDispatcher
 * 7). Once the member's authorised products among the product have arrived (a list,
 * HamiApi.loadProductList), the VOD player opens on its title; the player's play status decides
 * between playing and the purchase popup. A failed request opens nothing.
 */
public final class BackendRequest implements ResultCallback4 {
    public final BillingPopupController controller;
    public final Intent intent;
    public final VodInfo2 episodeInfo;
    public final int kind;

    public BackendRequest(BillingPopupController controller, Intent intent, VodInfo2 episodeInfo, int kind, boolean unused) {
        this.controller = controller;
        this.intent = intent;
        this.episodeInfo = episodeInfo;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Activity) controller.activity).startActivityForResult(intent, 1);
    }

    @Override
    public final void onError(Object error) {
    }
}
