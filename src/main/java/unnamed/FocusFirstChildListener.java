package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Acts on the first onScrolled call at which its target exists and then removes itself from the RecyclerView. Modes 0 and 1 focus the holder
 * at adapter position 0; every other mode focuses the RecyclerView.
 */
public final class FocusFirstChildListener extends RecyclerView.OnScrollListener {
    public final int mode;

    public FocusFirstChildListener(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        switch(mode) {

            case 1:
                // Waits for a later scroll while position 0 has no holder.
                final ViewHolderBase firstHolder = (ViewHolderBase) recyclerView.findViewHolderForAdapterPosition(0);
                if (firstHolder == null) return;
                firstHolder.itemView.requestFocus();
                recyclerView.removeOnScrollListener(this);
                break;

            case 0:
                ViewHolderBase holder = (ViewHolderBase) recyclerView.findViewHolderForAdapterPosition(0);
                if (holder == null) return;
                holder.itemView.requestFocus();
                recyclerView.removeOnScrollListener(this);
                break;
            case 2:
                final RecyclerView finalRecyclerView = recyclerView;
                finalRecyclerView.requestFocus();
                finalRecyclerView.removeOnScrollListener(this);
                break;
            default:
                recyclerView.requestFocus();
                recyclerView.removeOnScrollListener(this);
        }
    }
}
