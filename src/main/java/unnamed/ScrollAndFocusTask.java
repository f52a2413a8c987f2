/*
 * Runnable that jumps a RecyclerView to a position. Once the item's view exists, it smooth-scrolls
 * slightly past it, focuses it and optionally asks the player activity to load EPG data. Until
 * then it reposts itself on AppUtils.mainHandler every 100 ms, spending the shared AppUtils.ticks
 * budget.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.PlayerActivityCh;

public final class ScrollAndFocusTask implements Runnable {
    public final boolean shouldNotify;
    public final PlayerActivityCh playerActivity;
    public final String channelName;
    public final String programTitle;
    public final int sourceIndex;
    public final RecyclerView recyclerView;
    public final int position;

    public ScrollAndFocusTask(RecyclerView recyclerView, int position, boolean shouldNotify,
                              PlayerActivityCh playerActivity, String channelName, String programTitle, int sourceIndex) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.shouldNotify = shouldNotify;
        this.playerActivity = playerActivity;
        this.channelName = channelName;
        this.programTitle = programTitle;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public final void run() {
        RecyclerView rv = this.recyclerView;
        int pos = this.position;
        rv.scrollToPosition(pos);

        // findViewByPosition returns null until the item is laid out, which is what drives the
        // retry path; the cast requires a LinearLayoutManager.
        View itemView = ((LinearLayoutManager) rv.getLayoutManager()).findViewByPosition(pos);
        if (itemView != null) {
            // Aims two rows beyond the target, for example 10 scrolls toward 12, so rows after the
            // focused item come into view.
            rv.smoothScrollToPosition(pos + 2);
            itemView.requestFocus();
            if (this.shouldNotify) {
                // Passes the adapter, cast to ChannelGridState, along with the channel details and
                // this position.
                this.playerActivity.loadEpg(this.channelName, this.programTitle, this.sourceIndex, this.position,
                        (ChannelGridState) rv.getAdapter());
            }
        } else if (--AppUtils.ticks > 0) {
            // Item view not laid out yet; try again a limited number of times.
            AppUtils.mainHandler.postDelayed(this, 100L);
        } else {
            // Budget spent: drop any queued copy and give up. Because ticks is a static shared
            // value decremented per failed run, its value at the first run sets the limit; 5
            // allows four reposts and five runs in all.
            AppUtils.mainHandler.removeCallbacks(this);
        }
    }
}
