package unnamed;

import android.view.View;
import android.widget.TextView;

import hami.androidtv.R;

/**
 * Holder of a search chip (card_search_area): the chip's root takes the focus and the item's tag,
 * the inner card is sized per title, and the title text.
 */
public final class SearchCardHolder extends ViewHolderBase {
    public final SearchResultAdapter adapter;
    public final View backgroundView;
    public final View cardView;
    public final TextView titleView;

    public SearchCardHolder(SearchResultAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.backgroundView = itemView;
        this.cardView = itemView.findViewById(R.id.searchCardRelative);
        this.titleView = (TextView) itemView.findViewById(R.id.nameTextview);
    }
}
