package unnamed;

import android.app.Dialog;
import android.view.View;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * The subscribe button of the VOD player's "not subscribed" dialog (play URL error 06001-107):
 * the dialog closes, an order QR token is asked for, and the play request shows the phone's
 * subscribe page of the content it asked for (tvsubscribe.do with the token) as its QR popup (kind 0).
 */
public final class SubscriptionConfirmListener implements View.OnClickListener, ValueCallback2 {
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
        HamiApi.loadEpgList(player, this);
    }

    @Override
    public final void onValue(Object token) {
        request.showQrCode(player, PaymentQrTimer.subscribePage(player, "", request.channelId, (QrTokenInfo) token));
    }
}
