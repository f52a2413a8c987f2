/*
 * Binds InfoItem rows, each a title and a value, into views inflated from layoutId, and gives
 * every view the adapter's shared focus and key listeners. createViewHolder reads layoutId,
 * focusListener and keyListener, so they must be set before the list first creates rows. Binding
 * also links view and item both ways: the tag points to the item, and the item records its view
 * and supplies the view id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

/**
 * The system information rows of the member page: a title and a value each.
 */
public final class InfoAdapter extends ListAdapterBase {
    public MemberActivity activity;
    public int layoutId;
    public FocusBackgroundListener focusListener;
    public FocusKeyListener keyListener;

    public InfoAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        itemView.setOnFocusChangeListener(focusListener);
        itemView.setOnKeyListener(keyListener);
        return new ItemViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        InfoItem item = (InfoItem) getItem(position);
        View itemView = viewHolder.itemView;
        ((TextView) itemView.findViewById(R.id.contentTitle)).setText(item.title);
        ((TextView) itemView.findViewById(R.id.contentDetail)).setText(item.value);
        itemView.setTag(item);
        // After this the row can be found by the item's viewId, and item.view follows whichever
        // view last bound it.
        itemView.setId(item.viewId);
        item.view = itemView;
    }
}
