package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The diff callback of the list adapters; kind says what the items are. 0: FilterBean (search
 * tabs and filter choices), 2: SearchItem (search chips); both are the same item when their ids
 * are, and unchanged when their texts are. Other kinds compare with equals.
 */
public final class CardContext extends DiffUtil.ItemCallback {
    public final int kind;

    public CardContext(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                return ((FilterBean) oldItem).id == ((FilterBean) newItem).id;
            case 2:
                return ((SearchItem) oldItem).id == ((SearchItem) newItem).id;
            default:
                return oldItem.equals(newItem);
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                return String.valueOf(((FilterBean) oldItem).name).equals(((FilterBean) newItem).name);
            case 2:
                return String.valueOf(((SearchItem) oldItem).title).equals(((SearchItem) newItem).title);
            default:
                return oldItem.equals(newItem);
        }
    }
}
