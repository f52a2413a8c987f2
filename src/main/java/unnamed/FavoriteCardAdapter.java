/*
 * RecyclerView list adapter for favourite cards. createViewHolder inflates a card and attaches the
 * adapter's shared focus, key, click and long-click listeners. onBindViewHolder binds the
 * FavoriteBean at a position into the MemberViewHolder2 and links the bean and the view to each
 * other.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

/**
 * Adapter for favourite cards. Each bound view holds its FavoriteBean as its tag, and the tag keeps a
 * reference back to that view.
 */
public final class FavoriteCardAdapter extends ListAdapterBase {

    public MemberActivity activity;
    public int spanCount;
    public String title;
    public int focusedIndex;
    public long lastClickTime;
    public FocusChangeHandler focusListener;
    public FocusKeyListener keyListener;

    @Override
    public final void onBindViewHolder(ViewHolderBase recyclerHolder, int index) {
        MemberViewHolder2 memberViewHolder = (MemberViewHolder2) recyclerHolder;
        try {
            FavoriteBean tag = (FavoriteBean) getItem(index);
            memberViewHolder.bindItem(tag);
            View view = memberViewHolder.itemView;
            view.setTag(tag);
            // The view id comes from favoriteId, so ids are distinct only if the favourites' ids
            // are.
            view.setId(tag.favoriteId);
            tag.view = view;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_member_favorite, viewGroup, false);
        // Clipping is turned off on the parent so the card can draw outside its bounds.
        viewGroup.setClipChildren(false);
        viewGroup.setClipToPadding(false);
        // The listeners are read when each holder is created, so they must be set before the first
        // card is inflated. Later changes don't reach existing cards.
        itemView.setOnFocusChangeListener(this.focusListener);
        itemView.setOnKeyListener(this.keyListener);
        itemView.setOnClickListener(new ViewClickListener(this, 5));
        itemView.setOnLongClickListener(new LongClickHandler(this, 0));
        return new MemberViewHolder2(this, itemView);
    }

    public FavoriteCardAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
