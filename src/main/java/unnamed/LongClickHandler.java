package unnamed;

import android.view.View;

import com.galvonex.hamivideo.HamiApi;

/**
 * A long press on a card of the member page deletes it: mode 0 a favourite (FavoriteCardAdapter,
 * the card's FavoriteBean), any other mode a watch record (RecordAdapter, the card's HistoryTag).
 * The adapter remembers the card so focus can come back near it after the list reloads.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final ListAdapterBase adapter;
    public final int mode;

    public LongClickHandler(ListAdapterBase adapterBase, int mode) {
        this.mode = mode;
        this.adapter = adapterBase;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0: {
                FavoriteCardAdapter favorites = (FavoriteCardAdapter) adapter;
                FavoriteBean bean = (FavoriteBean) view.getTag();
                if (bean != null && bean.productIdFavorite != null && !bean.productIdFavorite.isEmpty()) {
                    favorites.focusedIndex = view.getId();
                    HamiApi.deleteMemberFavorite(favorites.activity, bean.categoryId, bean.productIdFavorite,
                            bean.title1Favorite);
                }
                break;
            }
            default: {
                RecordAdapter records = (RecordAdapter) adapter;
                HistoryTag tag = (HistoryTag) view.getTag();
                // A card without a product id cannot be deleted.
                if (tag != null && tag.productId != null && !tag.productId.isEmpty()) {
                    records.focusedId = view.getId();
                    HamiApi.deletePlayingRecord(records.activity, tag.productId, tag.name);
                }
                break;
            }
        }
        // Always consumes the long press, even when nothing was deleted.
        return true;
    }
}
