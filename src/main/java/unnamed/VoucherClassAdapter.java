package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

/**
 * The three tabs of the single-title vouchers (unused, used, expired). The focused tab's list is
 * shown; selectedId is the tab whose list is open, focusedId the last focused tab.
 */
public final class VoucherClassAdapter extends ListAdapterBase {
    public MemberActivity activity;
    public int layoutId;
    public int focusedId;
    public int selectedId;
    public ScrollView unusedScroll;
    public ScrollView usedScroll;
    public ScrollView expiredScroll;
    public FocusChangeHandler focusListener;
    public FocusKeyListener keyListener;

    public VoucherClassAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        itemView.setOnFocusChangeListener(focusListener);
        itemView.setOnKeyListener(keyListener);
        return new ImageItemViewHolder(null, itemView);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        ImageItemViewHolder holder = (ImageItemViewHolder) viewHolder;
        CategoryTag tag = (CategoryTag) getItem(position);
        holder.nameText.setText(tag.title);
        View itemView = holder.rootView;
        itemView.setTag(tag);
        itemView.setId(tag.id);
        tag.view = itemView;
    }

    /**
     * Shows the list of tab index (0 unused, 1 used, 2 expired) and hides the other two.
     */
    public final void selectTab(int index) {
        unusedScroll.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        usedScroll.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        expiredScroll.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
    }
}
