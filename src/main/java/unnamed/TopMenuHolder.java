package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hami.androidtv.R;

/**
 * The home page's top menu (HomePageController.renderMenu): a tab for each sub-category of the
 * shown menu, with the id groupIndex * 1000 + position (card rows start at 2000) and its
 * sub-category's id in its tag (SpanInfo.subMenuId). KeyListenerDispatcher 6 takes a tab's keys
 * and FocusDispatcher 4 paints it; selectedId is the tab whose page is shown, none at first.
 */
public final class TopMenuHolder extends ListAdapterBase {
    public final HomePageController owner;
    public final ActivityHost host;
    public final View checkView;
    public final int groupIndex = 1;
    public HomePageController pageState;
    public int focusedId;
    public int selectedId;

    public TopMenuHolder(HomePageController owner) {
        super(null);
        this.owner = owner;
        this.host = owner.activity;
        this.pageState = owner;
        this.checkView = owner.activity.findViewById(R.id.topMenuCheck);
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_top_menu, parent, false);
        view.setOnFocusChangeListener(new FocusDispatcher(this, 4));
        view.setOnKeyListener(new KeyListenerDispatcher(this, 6));
        return new ViewHolderBase(view) {
        };
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        MenuCategory category = (MenuCategory) getItem(position);
        View view = holder.itemView;
        view.setId(groupIndex * 1000 + position);
        SpanInfo tab = new SpanInfo(position, position, category.getName(), "");
        tab.subMenuId = category.getMenuId();
        view.setTag(tab);
        TextView name = view.findViewById(R.id.nameTextview);
        name.setText(category.getName());
        boolean selected = view.getId() == selectedId;
        name.setTextColor(Color.parseColor(selected ? "#00FFC4" : "#FFFFFF"));
        view.findViewById(R.id.imagePhoto).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
