package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.galvonex.hamivideo.HamiActivity;

import java.util.List;

/**
 * Kind 20: the purchase check of a deep link or a card that names a product (CallbackDispatcher
 * 7). Once the member's authorisations of the title's product have arrived, the VOD player opens
 * on the title (episodeInfo), authorised when the member holds one; the player's play status
 * decides between playing and the purchase popup. A failed request opens nothing.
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
        episodeInfo.authorized = !((List) result).isEmpty();
        // the page reads its title from the page state's vodInfo
        HamiActivity.instance.pageState.vodInfo = episodeInfo;
        ((Activity) controller.activity).startActivityForResult(intent, 1);
    }

    @Override
    public final void onError(Object error) {
    }
}
