package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * Key listener of the episode cards in the VOD player's volume grid: OK on a card plays that
 * episode (after the content status check for a speed-up episode), back closes the grid.
 */
public final class VodPlayerHolder implements View.OnKeyListener {
    public final VolumeGrid1Adapter adapter;
    /** The last chosen episode. */
    public VodPlayerState state;

    public VodPlayerHolder(VolumeGrid1Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        PlayerActivityVod activity = this.adapter.activity;
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            SeriesItemTag tag = (SeriesItemTag) view.getTag();
            if (tag == null) {
                return true;
            }
            // A paid episode needs a sign-in first; the server decides the rest (06001-107 opens
            // the subscription dialog in VodBookmarkCallback).
            if (!"1".equals(tag.isFree) && !HamiApi.isLoggedIn(activity)) {
                ToastHelper.makeText(0, activity, "請先登入，再進行觀看!").show();
                return true;
            }
            this.state = new VodPlayerState(this.adapter, tag);
            if ("1".equals(tag.statusCheckFlag)) {
                HamiApi.loadContentStatus(activity, tag.contentId, new VodStatusListener(this));
            } else {
                if (this.state.vodInfo != null) {
                    HamiApi.selectedProduct = this.state.vodInfo.contentBean;
                }
                HamiApi.fetchStreamUrl(activity, tag.contentId, new VodBookmarkCallback(this.state, ""));
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (activity.volumeSelectLayout != null) {
                activity.volumeSelectLayout.setVisibility(View.INVISIBLE);
            }
            if (activity.seekBar != null) {
                activity.seekBar.requestFocus();
            }
            return true;
        }
        return false;
    }
}
