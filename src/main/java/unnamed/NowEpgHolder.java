/*
 * Adapts a list of Product items into programme cards for a search panel's results row. Each new
 * card gets a focus, a click and a key listener, and each is handed this adapter so it can reach
 * the panel and the row. Binding passes the card view and its Product to ListHolder.bindProgram.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

/**
 * The 節目 result row of programmes that have aired: a click opens the catch-up player
 * (ViewClickListener case 11).
 */
public final class NowEpgHolder extends ListAdapterBase {
    public final SearchPanel searchPanel;
    public final RecyclerView recyclerView;
    public int focusedPosition;
    public int selectedPosition;

    public NowEpgHolder(SearchPanel searchPanel, RecyclerView recyclerView) {
        super(null);
        this.searchPanel = searchPanel;
        this.recyclerView = recyclerView;
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent) {
        // The card is inflated with attachToRoot set to false, so the RecyclerView adds it to the
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_search_epg, parent, false);
        view.setOnFocusChangeListener(new FocusDispatcher(this, 1));
        view.setOnClickListener(new ViewClickListener(this, 11));
        view.setOnKeyListener(new KeyListenerDispatcher(this, 0));
        return new ViewHolderBase(view) {
        };
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        ListHolder.bindProgram(holder.itemView, (Product) getItem(position));
    }
}
