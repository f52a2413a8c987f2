package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.galvonex.hamivideo.PlayerActivityVod;

/** The buttons of the player's "please sign in" popup: kind 0 closes it, kind 1 opens the sign-in. */
public final class RemindLoginClickListener implements View.OnClickListener {
    public final PlayerActivityVod activity;
    public final PopupWindow popup;
    public final int kind;

    public RemindLoginClickListener(PlayerActivityVod activity, PopupWindow popup, int kind) {
        this.activity = activity;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
        if (kind == 1) {
            new LoginDialog(activity).show();
        }
    }
}
