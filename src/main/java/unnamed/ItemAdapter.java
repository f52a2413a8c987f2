package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's RecyclerView adapters: one view type, and the subclass answers
 * countItems, createViewHolder and onBindViewHolder.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ViewHolderBase> {

    public abstract int countItems();


    public abstract ViewHolderBase createViewHolder(ViewGroup viewGroup);


    public int itemCount() {
        return countItems();
    }

    @Override
    public int getItemCount() {
        return itemCount();
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createViewHolder(viewGroup);
    }

    /**
     * Every position reports -1 unless a subclass overrides this. Stable ids start off.
     */
    @Override
    public long getItemId(int position) {
        return -1L;
    }

    /**
     * All registered observers are notified that the whole data set changed.
     */
    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
