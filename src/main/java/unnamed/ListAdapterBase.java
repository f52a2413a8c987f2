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

    public ListAdapterBase(DiffUtil.ItemCallback diffCallback) {
        differ = new AsyncListDiffer(new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder(diffCallback == null ? new CardContext(1) : diffCallback).build());
    }

    @Override
    public int countItems() {
        return differ.getCurrentList().size();
    }

    public final Object getItem(int position) {
        return differ.getCurrentList().get(position);
    }

    /**
     * A first list is inserted whole without diffing and a null list removes all items. Passing
     * the same instance again is ignored, so changes made inside that list produce no updates.
     */
    public void submitList(List list) {
        differ.submitList(list);
    }
}
