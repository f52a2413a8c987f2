/*
 * Every click first dismisses the popup. Kind 0 takes the first episode's id when the VodInfo2 has
 * a non-empty episode list, and otherwise keeps the current content id. It stores that id, sets
 * HamiApi.playbackStarted and switches the player to it. Any non-zero kind goes back.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * The buttons of the VOD player's series-end popup (dialog_vod_series_end): kind 0 plays the title
 * again from its first episode, kind 1 leaves the player.
 */
public final class SeriesEndClickListener implements View.OnClickListener {
    public final PlayerActivityVod activity;
    public final PopupWindow popup;
    public final int kind;

    public SeriesEndClickListener(PlayerActivityVod activity, PopupWindow popup, int kind) {
        this.activity = activity;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivityVod activity = this.activity;
        this.popup.dismiss();
        if (this.kind != 0) {
            activity.onBackPressed();
            return;
        }
        VodInfo2 vodInfo = activity.vodInfo;
        String contentId = activity.contentId;
        // A null VodInfo2 or an empty episode list leaves activity.contentId in place, so the
        // current title replays.
        if (vodInfo != null && vodInfo.episodeList != null && !vodInfo.episodeList.isEmpty()) {
            contentId = ((ContentInfo2) vodInfo.episodeList.get(0)).getId();
        }
        // Both copies are updated so the activity and its VodInfo2 name the same content before
        // the switch.
        activity.contentId = contentId;
        if (vodInfo != null) {
            vodInfo.contentId = contentId;
        }
        HamiApi.playbackStarted = true;
        HamiApi.switchChannel(activity, contentId, 0, vodInfo == null ? null : vodInfo.product);
        activity.scheduleHideControls();
    }
}
