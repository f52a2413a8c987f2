package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvonex.hamivideo.SearchActivity;

import hami.androidtv.R;

/**
 * The search screen's two tabs, 搜尋 (id 55000) and 篩選 (55001), built by
 * LeftMenuController.showSearchTabs. FocusDispatcher case 3 styles a tab on focus and
 * KeyListenerDispatcher case 2 switches between the search and the filter area.
 */
public final class ChannelCardHolder extends ListAdapterBase {
    public final SearchActivity activity;
    public final LeftMenuController leftMenuController;
    public int selectedId;
    public int focusedId;

    public ChannelCardHolder(SearchActivity activity, LeftMenuController leftMenuController) {
        super(FilterBean.NONE);
        this.activity = activity;
        this.leftMenuController = leftMenuController;
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_filter_area, parent, false);
        view.setOnFocusChangeListener(new FocusDispatcher(this, 3));
        view.setOnKeyListener(new KeyListenerDispatcher(this, 2));
        return new ViewHolderBase(view) {
        };
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        FilterBean tab = (FilterBean) getItem(position);
        View view = holder.itemView;
        TextView name = view.findViewById(R.id.nameTextview);
        name.setText(tab.name);
        // The selected tab keeps the green text and its underline.
        boolean selected = tab.id == this.selectedId;
        name.setTextColor(selected ? Color.rgb(80, 227, 194) : Color.rgb(170, 170, 170));
        view.findViewById(R.id.imagePhoto).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        view.setTag(tab);
        view.setId(tab.id);
        tab.view = view;
    }
}
