/*
 * Polls on the panel's Handler until the RecyclerView of the panel's groupAdapters[4] has child
 * views, then schedules two follow-up tasks with the stored items, title, index and label. While
 * the list is empty it reposts itself every 100 ms, and on the 50th empty check it focuses the
 * search field instead.
 */
package unnamed;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class FocusRetryTask implements Runnable {
    public final SearchPanel owner;
    public final List items;
    public final String title;
    public final int index;
    public final String label;
    /**
     * Counts the empty checks made so far. It persists because this same instance is reposted.
     */
    public int retryCount;

    public FocusRetryTask(SearchPanel owner, List items, String title, int index, String label) {
        this.items = items;
        this.title = title;
        this.index = index;
        this.label = label;
        this.owner = owner;
        this.retryCount = 0;
    }

    @Override
    public final void run() {
        SearchPanel panel = owner;
        Handler handler = panel.handler;
        RecyclerView recyclerView = panel.groupAdapters[4].recyclerView;
        if (recyclerView.getChildCount() == 0) {
            // Wait for the list to lay out its children, then give up and focus the search field
            int retries = retryCount + 1;
            retryCount = retries;
            if (retries < 50) {
                handler.postDelayed(this, 100);
                return;
            } else {
                panel.searchEdit.requestFocus();
                return;
            }
        }
        // The 10 ms delay is shorter than the 100 ms one, so TaskRunnable4 runs before
        // TaskRunnable6.
        handler.postDelayed(new TaskRunnable4(this, items, title, 6, false), 10);
        handler.postDelayed(new TaskRunnable6(this, title, recyclerView, index, label), 100);
    }
}
