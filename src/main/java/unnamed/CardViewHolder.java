package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import hami.androidtv.R;

/**
 * A card of a grid or result list: the card, its background and its title, plus its picture for
 * the cards of CardAdapter2 (the "more" grid and the search results), which bind fills.
 */
public final class CardViewHolder extends ViewHolderBase {
    public final SearchResultAdapter adapter;
    public final CardAdapter2 cardAdapter;
    public final View cardView;
    public final View backgroundView;
    public final TextView titleView;
    public final ImageView imageView;

    public CardViewHolder(SearchResultAdapter adapter, View view) {
        this(adapter, null, view);
    }

    public CardViewHolder(CardAdapter2 cardAdapter, View view) {
        this(null, cardAdapter, view);
    }

    private CardViewHolder(SearchResultAdapter adapter, CardAdapter2 cardAdapter, View view) {
        super(view);
        this.adapter = adapter;
        this.cardAdapter = cardAdapter;
        // A search chip (card_search_area) is drawn on its root, its card part is searchCardRelative.
        this.cardView = adapter != null ? view.findViewById(R.id.searchCardRelative) : view;
        this.backgroundView = adapter != null ? view : view.findViewById(R.id.parentRelative);
        this.titleView = (TextView) view.findViewById(R.id.nameTextview);
        this.imageView = (ImageView) view.findViewById(R.id.imagePhoto);
    }

    /** Shows the card's title and its picture (the portrait placeholder until it loads). */
    public final void bind(ContentBean item) {
        if (titleView != null) {
            titleView.setText(item.thatTitle1);
        }
        if (imageView != null) {
            Glide.with(imageView).load(item.thatUrl).signature(new ObjectKey(AppUtils.startTime)).centerCrop()
                    .placeholder(2131231001).into(imageView);
        }
    }
}
