/*
 * Shows the rank-0 member setting entries as a focusable RecyclerView menu. The constructor keeps
 * only those entries, preselects the first one's id and finds the sub-menu RecyclerView. Each
 * created row gets the adapter's shared key and focus listeners. Each bound row shows the entry's
 * second data string and carries the entry as its tag and the entry's id as its view id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class MemberSettingMenuAdapter extends ItemAdapter
{
    public final MemberActivity activity;
    public final ArrayList items;
    public int selectedId;
    public final RecyclerView recyclerView;
    public final FocusKeyListener keyListener;
    public final FocusChangeHandler focusListener;
    
    public MemberSettingMenuAdapter(final MemberActivity activity, final ArrayList list) {
        // One listener instance of each kind is shared by every row created below.
        this.keyListener = new FocusKeyListener(this, 18);
        this.focusListener = new FocusChangeHandler(this, 16);
        this.activity = activity;
        final ArrayList items = new ArrayList();
        // only top-level entries are shown in this menu
        for (int i = 0, size = list.size(); i < size; ++i) {
            final MemberSettingBean bean = (MemberSettingBean)list.get(i);
            if (bean.rank == 0) {
                items.add(bean);
            }
        }
        this.items = items;
        final Iterator<MemberSettingBean> iterator = this.items.iterator();
        // selectedId starts at the first kept entry's id, or 0 when no entry has rank 0.
        this.selectedId = (iterator.hasNext() ? iterator.next().id : 0);
        // findViewById finds the sub-menu list only if the activity's layout is already set;
        // otherwise recyclerView is null.
        this.recyclerView = (RecyclerView)activity.findViewById(R.id.recyclerViewSettingMenuSub);
    }
    
    @Override
    public final int countItems() {
        int size;
        if (this.items == null) {
            size = 0;
        }
        else {
            size = this.items.size();
        }
        return size;
    }
    
    @Override
    public final void onBindViewHolder(final ViewHolderBase viewHolderBase, final int position) {
        final MenuViewHolder menuViewHolder = (MenuViewHolder)viewHolderBase;
        final TextView nameView = menuViewHolder.nameView;
        try {
            final MemberSettingBean memberSettingBean = (MemberSettingBean)this.items.get(position);
            // An entry whose data has fewer than two items throws here; the catch logs it, and the
            // row keeps its previous text.
            nameView.setText(memberSettingBean.data[1]);
            nameView.setVisibility(View.VISIBLE);
            final View rowView = menuViewHolder.rowView;
            rowView.setTag(memberSettingBean);
            rowView.setId(memberSettingBean.id);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public final ViewHolderBase createViewHolder(final ViewGroup viewGroup) {
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_left_menu_2, viewGroup, false);
        // With clipping off, rows may draw outside the list's bounds and padding.
        viewGroup.setClipChildren(false);
        viewGroup.setClipToPadding(false);
        itemView.setOnKeyListener(this.keyListener);
        itemView.setOnFocusChangeListener(this.focusListener);
        return new MenuViewHolder(itemView);
    }
}
