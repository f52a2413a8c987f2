package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvonex.hamivideo.HamiApi;

/**
 * Receives CLOSE_SYSTEM_DIALOGS: when the home key (or the recent apps key) takes the user out of
 * the app, the player pauses.
 */
public final class CloseDialogReceiver extends BroadcastReceiver {
    public final int kind;

    public CloseDialogReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if (("homekey".equals(reason) || "recentapps".equals(reason)) && HamiApi.player != null) {
            HamiApi.player.pause();
        }
    }
}
