package unnamed;

import android.view.View;

import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * The "no" button of the VOD player's 18+ warning (ConfirmDialog "warn18_msg_dialog"): the title
 * is not played and the player closes. Kind 0 is the signed-in warning, 1 the signed-out one.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final PlayerActivityVod activity;
    public final int kind;

    public ConfirmClickListener(PlayerActivityVod activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
