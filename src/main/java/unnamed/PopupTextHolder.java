/*
 * Each run formats the current time as HH:mm in the device's default locale, then posts a
 * UI-thread task that writes it to the activity's channel_time and tvNow2 views, skipping either
 * one if the current layout lacks it.
 */
package unnamed;

import android.widget.TextView;

import com.galvonex.hamivideo.PlayerActivityCh;

import hami.androidtv.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimerTask;

/**
 * The live player's clock (kind 3): each run shows the time (HH:mm) on the channel panel.
 */
public final class PopupTextHolder extends TimerTask {
    public final PlayerActivityCh activity;
    public final int kind;

    public PopupTextHolder(PlayerActivityCh activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final PlayerActivityCh activity = this.activity;
        final String now = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        // View lookups and text updates go through runOnUiThread because run executes on the
        // Timer's own thread, not the UI thread.
        activity.runOnUiThread(() -> {
            TextView channelTime = activity.findViewById(R.id.channel_time);
            TextView tvNow2 = activity.findViewById(R.id.tvNow2);
            if (channelTime != null) {
                channelTime.setText(now);
            }
            if (tvNow2 != null) {
                tvNow2.setText(now);
            }
        });
    }
}
