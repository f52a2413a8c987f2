/*
 * One-shot listener: on its first scroll callback it focuses the first attached child, if there is
 * one. It then unregisters itself, so later scrolls leave focus alone.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusOnScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View childAt = recyclerView.getChildAt(0);
        if (childAt != null) {
            childAt.requestFocus();
        }
        recyclerView.removeOnScrollListener(this);
    }
}
