/*
 * Acts on being attached to a RecyclerView only when its adapter is a GridAdapter and its layout
 * manager a GridLayoutManager. Any other pairing, including a null adapter or manager, fails the
 * instanceof checks and returns without effect.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridAdapterAttachListener extends AttachListenerBase {
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if ((recyclerView.getAdapter() instanceof GridAdapter) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            GridAdapter gridAdapter = (GridAdapter) recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            throw null;
        }
    }
}
