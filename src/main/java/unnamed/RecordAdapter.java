package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

/**
 * The watch history of the member page: a grid of HistoryTag cards. A click plays the record or
 * offers its purchase, a long press deletes it. Card view ids start at 2000 (focusedId keeps the
 * focused one).
 */
public final class RecordAdapter extends ListAdapterBase {
    public MemberActivity activity;
    public int spanCount;
    public int focusedId;
    public long lastClickTime;
    public FocusChangeHandler focusListener;
    public FocusKeyListener keyListener;

    public RecordAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_member_record, viewGroup, false);
        viewGroup.setClipChildren(false);
        viewGroup.setClipToPadding(false);
        itemView.setOnFocusChangeListener(focusListener);
        itemView.setOnKeyListener(keyListener);
        itemView.setOnClickListener(new ViewClickListener(this, 6));
        itemView.setOnLongClickListener(new LongClickHandler(this, 1));
        return new MemberViewHolder(this, itemView);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        MemberViewHolder holder = (MemberViewHolder) viewHolder;
        HistoryTag item = (HistoryTag) getItem(position);
        holder.bind(item);
        View itemView = holder.itemView;
        itemView.setTag(item);
        itemView.setId(item.viewId);
        item.view = itemView;
    }
}
