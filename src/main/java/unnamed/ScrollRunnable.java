package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A delayed focus move; kind says what first and second are. 9: the empty-search screen focuses the
 * first recommended title (first), or the first suggestion card (second) when there is none.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScrollRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                RecyclerView group = (RecyclerView) this.first;
                RecyclerView suggestions = (RecyclerView) this.second;
                View target = group.getChildCount() > 0 ? group.getChildAt(0) : suggestions.getChildAt(0);
                if (target != null) {
                    target.requestFocus();
                }
                return;
            }
            default:
                return;
        }
    }
}
