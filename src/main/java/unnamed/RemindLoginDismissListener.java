package unnamed;

import android.widget.PopupWindow;

import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

/** When the "please sign in" popup closes, the player screen takes the keys again. */
public final class RemindLoginDismissListener implements PopupWindow.OnDismissListener {
    public final PlayerActivityVod activity;
    public final int kind;

    public RemindLoginDismissListener(PlayerActivityVod activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDismiss() {
        activity.findViewById(R.id.root).requestFocus();
    }
}
