/*
 * Handles the result of a VOD request for the player screen. On success it hides the overlay
 * controls, repositions the volume selector, focuses the video, and takes the resume time from the
 * bookmark at the current episode's index. It then refreshes position and time displays, points
 * vodInfo at the selected episode, and starts playback through the banner, passing true as the
 * sixth argument only when tag is non-empty. On error, code "06001-107" opens a subscription
 * dialog, other ResponseExceptions show a toast, and any other error object is ignored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideoframework.exception.ResponseException;

import hami.androidtv.R;

import java.util.List;

public final class VodBookmarkCallback implements ResultCallback4 {
    public final String tag;

    public VodBookmarkCallback(VodPlayerState state, String tag) {
        this.tag = tag;
        this.holder = state;
    }

    public final VodPlayerState holder;

    @Override
    public final void onSuccess(Object result) {
        VodPlayerState vodPlayerState = this.holder;
        VodInfoArea vodInfoArea = vodPlayerState.infoArea;
        PlayerActivityVod playerActivityVod = vodPlayerState.activity;
        playerActivityVod.durationString = null;
        // INVISIBLE hides these views but keeps their layout space.
        playerActivityVod.findViewById(R.id.controlRelative).setVisibility(View.INVISIBLE);
        playerActivityVod.findViewById(R.id.rootOfSettingVod).setVisibility(View.INVISIBLE);
        playerActivityVod.findViewById(R.id.volumeSelectRelative).setVisibility(View.INVISIBLE);
        playerActivityVod.findViewById(R.id.gradientV2).setVisibility(View.INVISIBLE);
        LinearLayout linearLayout = playerActivityVod.findViewById(R.id.volumeSelect);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        // The top margin scales with screen width: with widthPixels 1920 and volumeMarginRatio 0.1
        // it becomes 192 pixels, truncated to an int.
        layoutParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.volumeMarginRatio);
        linearLayout.setLayoutParams(layoutParams);
        HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
        hamiVideoPlayer.videoView.requestFocus();
        VodInfo2 vodInfo = playerActivityVod.vodInfo;
        if (vodInfo != null) {
            List list = vodInfo.bookmarkList;
            if (list != null) {
                try {
                    // The list is indexed by the episode's index; an out-of-range index or a
                    // non-Bookmark entry throws into the catch, and resumeTime keeps its previous
                    // value.
                    String time = ((Bookmark) list.get(vodPlayerState.seriesTag.index)).getTime();
                    if (time != null) {
                        vodInfo.resumeTime = time;
                        playerActivityVod.vodInfo.resumeTime = time;
                    }
                } catch (Exception e) {
                    HamiVideoPlayer hamiVideoPlayer2 = HamiApi.player;
                }
                // Saving runs whenever a list exists, whether or not a time was found; without a
                // list the activity syncs its play position instead.
                playerActivityVod.saveBookmark(PlayerActivityVod.VodBookMarkPosition.SET_CURRENT_SEEK_BAR_PROGRESS);
            } else {
                playerActivityVod.syncPlayPosition();
            }
            playerActivityVod.updateDuration();
            playerActivityVod.updateCurrentTime();
            SeriesItemTag seriesItemTag = vodPlayerState.seriesTag;
            vodInfo.contentId = seriesItemTag.contentId;
            // After the displays are refreshed, vodInfo is pointed at the selected episode and
            // percent is reset to "0".
            vodInfo.percent = "0";
            vodInfo.seriesNumber = seriesItemTag.seriesNumber;
            vodInfo.seriesId = seriesItemTag.seriesId;
        }
        if (vodInfoArea != null) {
            VodBanner vodBanner = vodInfoArea.viewHolder;
            if (vodBanner != null) {
                // An empty tag plays with the sixth argument false and any other tag with true;
                // all other arguments are the same.
                if (this.tag.isEmpty()) {
                    VodBanner banner = vodInfoArea.viewHolder;
                    SeriesItemTag episode = vodPlayerState.seriesTag;
                    banner.playContent(episode.vodType, episode.contentId, episode.seriesId, "0", episode.seriesNumber, false, false);
                    return;
                }
                VodBanner banner = vodInfoArea.viewHolder;
                SeriesItemTag episode = vodPlayerState.seriesTag;
                banner.playContent(episode.vodType, episode.contentId, episode.seriesId, "0", episode.seriesNumber, true, false);
            }
        }
    }

    @Override
    public final void onError(Object obj) {
        PlayerActivityVod playerActivityVod = this.holder.activity;
        if (obj instanceof ResponseException) {
            ResponseException responseException = (ResponseException) obj;
            // Only this exact code opens the full-screen subscription dialog with its confirm
            // button focused; any other code shows the exception message as a toast.
            if (responseException.code.equals("06001-107")) {
                Dialog dialog = new Dialog(playerActivityVod, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.dialog_subscription);
                dialog.findViewById(R.id.subscription_close_button).setOnClickListener(new DialogDismissListener(dialog, 2));
                dialog.findViewById(R.id.subscription_comfirm_button).setOnClickListener(new ClickHandler(11, this, dialog, false));
                dialog.findViewById(R.id.subscription_comfirm_button).requestFocus();
                dialog.show();
            } else {
                ToastHelper.makeText(1, playerActivityVod, responseException.getMessage()).show();
            }
        }
    }
}
