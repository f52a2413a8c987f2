package unnamed;

import android.view.View;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * The buttons of the VOD player's restart and continue popups (AppUtils.showRestartPopup,
 * showContinuePopup): kinds 0 and 2 play the episode from its start, 1 and 3 continue from its
 * bookmark.
 */
public final class PopupClickListener2 implements View.OnClickListener {
    public final LifecycleActivity activity;
    public final int kind;

    public PopupClickListener2(LifecycleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (AppUtils.popupWindow != null) {
            AppUtils.popupWindow.dismiss();
        }
        PlayerActivityVod vod = (PlayerActivityVod) this.activity;
        VodInfo2 vodInfo = vod.vodInfo;
        boolean fromStart = this.kind == 0 || this.kind == 2;
        if (this.kind == 3 && vodInfo.episodeId != null) {
            // the play button's offer (showContinuePopup) continues a series with the member's last
            // episode, which VodInfoArea.updateProgress chose; the restart popup (kind 1) continues
            // the episode that was picked
            vodInfo.contentId = vodInfo.episodeId;
            vodInfo.title = vodInfo.episodeTitle;
        }
        HamiApi.playbackStarted = true;
        // As VodBanner plays: mode 0 from the start, mode 2 from the bookmark.
        HamiApi.switchChannel(vod, vodInfo.contentId, fromStart ? 0 : 2, vodInfo.product);
        vod.scheduleHideControls();
        View seekBar = vod.findViewById(hami.androidtv.R.id.seekBar);
        if (seekBar != null) {
            seekBar.requestFocus();
        }
    }
}
