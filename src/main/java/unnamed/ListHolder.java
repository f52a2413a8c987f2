/*
 * Adapter for the search results of programmes on air now. Each row is inflated from
 * card_search_epg and gets a FocusDispatcher (kind 0) and a ViewClickListener (kind 10), both
 * holding this adapter. Binding fills the row from the product's first programme through
 * bindProgram.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

/**
 * The 節目 result row of programmes on air now: a click opens the channel player
 * (ViewClickListener case 10).
 */
public final class ListHolder extends ListAdapterBase {
    public final SearchPanel searchPanel;
    public final RecyclerView recyclerView;
    public int focusedPosition;
    public int selectedPosition;

    public ListHolder(SearchPanel searchPanel, RecyclerView recyclerView) {
        super(null);
        this.searchPanel = searchPanel;
        this.recyclerView = recyclerView;
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_search_epg, parent, false);
        view.setOnFocusChangeListener(new FocusDispatcher(this, 0));
        view.setOnClickListener(new ViewClickListener(this, 10));
        return new ViewHolderBase(view) {
        };
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        // The item is cast to Product, so every item this adapter holds must be one.
        bindProgram(holder.itemView, (Product) getItem(position));
    }

    /**
     * Shows the product's first programme: its name, the channel and "HH:mm - HH:mm".
     */
    public static void bindProgram(View view, Product product) {
        // Only the first programme is shown. A product whose programme list is empty makes get(0)
        // throw, so each result must carry at least one programme.
        Program program = (Program) product.getProgramInfo().get(0);
        ((TextView) view.findViewById(R.id.nameProgram)).setText(program.getProgramName());
        ((TextView) view.findViewById(R.id.nameTextview)).setText(product.getName());
        ((TextView) view.findViewById(R.id.timeStart)).setText(program.getStartTime("HH:mm") + " - " + program.getEndTime("HH:mm"));
    }
}
