package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted work that needs a target and a position; kind picks the branch. Each part adds the
 * branch (and constructor) of its callers.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int position;
    public final int kind;

    public IndexedRunnable(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                // AppUtils.scheduleRecyclerPosition: brings the item into the list and focuses it,
                // retrying every 100 ms while it is not laid out, as RecyclerScrollTask does.
                RecyclerView recyclerView = (RecyclerView) target;
                if (recyclerView.getLayoutManager() == null) {
                    return;
                }
                recyclerView.scrollToPosition(position);
                View item = recyclerView.getLayoutManager().findViewByPosition(position);
                if (item != null) {
                    item.requestFocus();
                } else if (--AppUtils.ticks > 0) {
                    AppUtils.mainHandler.postDelayed(this, 100);
                }
                return;
            }
            default:
        }
    }
}
