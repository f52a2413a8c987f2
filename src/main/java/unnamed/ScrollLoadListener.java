/*
 * Calls the handler's onScrollSettled once after each scroll that actually moved content, when the
 * RecyclerView returns to idle.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollLoadListener extends RecyclerView.OnScrollListener {
    public final ScrollSettleHandler loader;
    public boolean pendingLoad;

    public ScrollLoadListener(ScrollSettleHandler scrollSettleHandler) {
        this.loader = scrollSettleHandler;
        this.pendingLoad = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. Going idle without any movement since the
        // last call does nothing.
        if (newState != 0 || !this.pendingLoad) {
            return;
        }
        // The flag is cleared before the callback, so one movement triggers at most one call.
        this.pendingLoad = false;
        this.loader.onScrollSettled();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Calls with both deltas zero do not count as movement.
        if (dx == 0 && dy == 0) {
            return;
        }
        this.pendingLoad = true;
    }
}
