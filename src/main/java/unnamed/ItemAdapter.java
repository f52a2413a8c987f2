package unnamed;

import android.view.ViewGroup;

public abstract class ItemAdapter {
    public final AdapterDataObservable observable = new AdapterDataObservable();
    public boolean hasStableIds = false;

    public abstract int countItems();


    public abstract void bindViewHolder(RecyclerHolder viewHolder, int position);


    public abstract RecyclerHolder createViewHolder(ViewGroup viewGroup);


    public int itemCount() {
        return countItems();
    }

    /**
     * Every position reports -1 unless a subclass overrides this. hasStableIds starts false.
     */
    public long getItemId(int i) {
        return -1L;
    }

    /**
     * All registered observers are notified through the one shared observable.
     */
    public final void notifyDataChanged() {
        observable.dispatchChanged();
    }
}
