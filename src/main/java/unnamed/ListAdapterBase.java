package unnamed;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * An adapter over a list that is diffed in the background against the one shown (androidx's
 * AsyncListDiffer, with the diff callback that the subclass hands in; without one, items are
 * compared with equals).
 */
public abstract class ListAdapterBase extends ItemAdapter {

    public final AsyncListDiffer differ;

    public ListAdapterBase(DiffUtil.ItemCallback adapterContext) {
        differ = new AsyncListDiffer(new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder(adapterContext == null ? new CardContext(1) : adapterContext).build());
    }

    @Override
    public int countItems() {
        return differ.getCurrentList().size();
    }

    public final Object getItem(int i) {
        return differ.getCurrentList().get(i);
    }

    /**
     * A first list is inserted whole without diffing and a null list removes all items. Passing
     * the same instance again is ignored, so changes made inside that list produce no updates.
     */
    public void submitList(List list) {
        differ.submitList(list);
    }
}
