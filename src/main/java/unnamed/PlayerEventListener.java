/*
 * Handles events and actions from a VOD player activity. onAction schedules the activity's preview
 * autoplay and may show a rating prompt. onEvent passes every event string to the shared player's
 * reportError, then matches substrings to manage work on the activity's static handler and to show
 * a network-quality icon. It reads and clears static flags on PlayerActivityVod, which that
 * activity shares.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

/**
 * Handles playback events of {@link PlayerActivityVod}.
 */
public final class PlayerEventListener implements PlayerEvents, ActionListener {

    public final PlayerActivityVod activity;

    public PlayerEventListener(PlayerActivityVod vodActivity) {
        this.activity = vodActivity;
    }

    @Override
    public void onAction(Object info) {
        PlayerActivityVod activity = this.activity;
        activity.scheduleAutoPlayPreview();
        RatingFeedback.showRatingIfEligible(activity);
    }

    @Override
    public void onEvent(String event) {
        try {
            HamiApi.player.reportError(event);

            // On buffering while allowAutoHide is set, that flag is cleared, allowRefresh is set
            // and pending handler work is dropped. Otherwise pending work is replaced by a
            // SwitchRunnable posted 3 seconds later.
            if (event.contains("EVENT_PLAYER_BUFFERING")) {
                if (PlayerActivityVod.allowAutoHide) {
                    PlayerActivityVod.allowAutoHide = false;
                    PlayerActivityVod.allowRefresh = true;
                    PlayerActivityVod.staticHandler.removeCallbacksAndMessages(null);
                } else {
                    Handler h = PlayerActivityVod.staticHandler;
                    h.removeCallbacksAndMessages(null);
                    h.postDelayed(new SwitchRunnable(this, 24), 3000L);
                }
            } else if (event.contains("EVENT_PLAYER_PLAYING")) {
                // Playing cancels everything posted on the static handler, including that delayed
                // task.
                PlayerActivityVod.staticHandler.removeCallbacksAndMessages(null);
            } else if (event.contains("SocketTimeout") || event.contains("UnknownHost")
                    || event.contains("Connect") || event.contains("Network")) {
                // Network-type errors show the icon only while allowVolumeHint is set, which this
                // clears. A UiActionTask is then posted on a new Handler after 5 seconds.
                if (PlayerActivityVod.allowVolumeHint) {
                    PlayerActivityVod.allowVolumeHint = false;
                    HamiApi.player.reportError("EVENT_NETWORK VOD網路不佳提示");
                    activity.findViewById(R.id.vod_network_quality_imageView)
                            .setVisibility(View.VISIBLE);
                    new Handler().postDelayed(
                            new UiActionTask(this, 9), 5000L);
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
