package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * Acts on the first onScrolled call and then passes itself to a0. Modes 0 and 1 focus the holder
 * from E(0); every other mode focuses the RecyclerView.
 */
public final class FocusFirstChildListener extends RecyclerScrollListener {
    public final int mode;

    public FocusFirstChildListener(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        switch(mode) {

            case 1:
                // Throws NullPointerException when E(0) returns null.
                final ViewHolderBase firstHolder = Objects.requireNonNull(recyclerView.E(0));
                firstHolder.rootView.requestFocus();
                recyclerView.a0(this);
                break;

            case 0:
                ViewHolderBase holder = Objects.requireNonNull(recyclerView.E(0));
                holder.rootView.requestFocus();
                recyclerView.a0(this);
                break;
            case 2:
                final RecyclerView finalRecyclerView = recyclerView;
                finalRecyclerView.requestFocus();
                finalRecyclerView.a0(this);
                break;
            default:
                recyclerView.requestFocus();
                recyclerView.a0(this);
        }
    }
}
