package unnamed;

import android.view.View;

/**
 * Posted by LeftMenuController.loadVodFilter: once the filter rows are built it focuses the
 * category that the "from" extra names (its index in the first row), or the first category. It
 * retries every 100 ms while the rows are missing, for at most 50 runs.
 */
public final class SearchFocusTask implements Runnable {
    public final LeftMenuController controller;
    public final int categoryIndex;
    public int attempts;

    public SearchFocusTask(LeftMenuController controller, int categoryIndex) {
        this.controller = controller;
        this.categoryIndex = categoryIndex;
    }

    @Override
    public final void run() {
        SearchFilterController filter = (SearchFilterController) this.controller.focusListener;
        LifecycleActivity activity = filter.activity;
        if (!filter.initialized) {
            if (++this.attempts < 50) {
                filter.handler.postDelayed(this, 100L);
            }
            return;
        }
        // The first row's item ids start at 66000.
        View category = activity.findViewById(66000 + this.categoryIndex);
        if (category == null) {
            category = activity.findViewById(66000);
        }
        if (category != null) {
            category.requestFocus();
        }
    }
}
