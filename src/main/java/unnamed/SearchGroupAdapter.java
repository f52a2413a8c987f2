/*
 * Builds one ContentBean per element of the given UiInfo and submits that list once, in the
 * constructor. Each bound card shows the bean's title, keeps the bean as its tag and takes the
 * bean's id as its view id. A click reads that tag back and opens PlayerActivityVod from the
 * panel's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended titles (UiInfo type "19") shown when a search finds nothing: one chip a title,
 * and a click plays it.
 */
public final class SearchGroupAdapter extends ListAdapterBase {
    public final SearchPanel searchPanel;
    public final RecyclerView recyclerView;

    public SearchGroupAdapter(SearchPanel searchPanel, RecyclerView recyclerView, UiInfo uiInfo) {
        super(null);
        this.searchPanel = searchPanel;
        this.recyclerView = recyclerView;
        List elements = uiInfo.getElements();
        ArrayList items = new ArrayList();
        for (int i = 0; i < elements.size(); i++) {
            // Each bean gets 200000 + i and the plain index i; for i = 2 these are 200002 and 2.
            items.add(new ContentBean(uiInfo, (ProductInfo2) elements.get(i), 200000 + i, i));
        }
        submitList(items);
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_search_area, parent, false);
        // Set once per created view, the listener reads the tag at click time, so it plays
        // whichever item was bound last.
        view.setOnClickListener(v -> play((ContentBean) v.getTag()));
        return new ViewHolderBase(view) {
        };
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        ContentBean item = (ContentBean) getItem(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.nameTextview)).setText(item.thatTitle1);
        // Reset on every bind so a recycled card starts with the unfocused background.
        view.setBackgroundResource(R.drawable.back_search_unfocused);
        view.setTag(item);
        view.setId(item.id);
    }

    private void play(ContentBean item) {
        LifecycleActivity activity = this.searchPanel.activity;
        Intent intent = new Intent(activity, PlayerActivityVod.class);
        intent.putExtra("mContentId", item.thatContentId);
        intent.putExtra("programName", item.thatTitle1);
        // Request code 1 marks this launch when the activity receives its result.
        activity.startActivityForResult(intent, 1);
    }
}
