package unnamed;

import android.app.Dialog;
import android.view.View;

import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * The subscribe button of the VOD player's "not subscribed" dialog (play URL error 06001-107):
 * the dialog closes and the title's purchase popup opens (kind 0).
 */
public final class SubscriptionConfirmListener implements View.OnClickListener {
    public final int kind;
    public final AdsController request;
    public final Dialog dialog;
    public final PlayerActivityVod player;

    public SubscriptionConfirmListener(int kind, AdsController request, Dialog dialog, PlayerActivityVod player) {
        this.kind = kind;
        this.request = request;
        this.dialog = dialog;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (player.vodController != null) {
            player.vodController.showPurchasePopup();
        }
    }
}
