package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Brings position into a list and focuses its item, then scrolls on by offset items so that its
 * neighbours show. While the item is not laid out yet it reposts itself every 100 ms, counting
 * down the shared AppUtils.ticks, as FocusScrollTask does.
 */
public final class RecyclerScrollTask implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;
    public final int offset;

    public RecyclerScrollTask(RecyclerView recyclerView, int position, int offset) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        recyclerView.scrollToPosition(position);
        View item = recyclerView.getLayoutManager().findViewByPosition(position);
        if (item != null) {
            int target = position + offset;
            recyclerView.smoothScrollToPosition(target < 0 ? 0 : target);
            item.requestFocus();
            return;
        }
        if (--AppUtils.ticks > 0) {
            AppUtils.mainHandler.postDelayed(this, 100);
            return;
        }
        AppUtils.mainHandler.removeCallbacks(this);
    }
}
