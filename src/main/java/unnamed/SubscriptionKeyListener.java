package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * The VOD player's "not subscribed" dialog (play URL error 06001-107): BACK closes the dialog and
 * leaves the player, as there is nothing to play.
 */
public final class SubscriptionKeyListener implements DialogInterface.OnKeyListener {
    public final DialogInterface dialog;
    public final PlayerActivityVod player;

    public SubscriptionKeyListener(DialogInterface dialog, PlayerActivityVod player) {
        this.dialog = dialog;
        this.player = player;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            player.finish();
            return true;
        }
        return false;
    }
}
