/*
 * Adapter for member message cards in a RecyclerView. createViewHolder inflates each card and
 * attaches one shared focus listener and one shared key listener. onBindViewHolder passes the
 * Message2 at a position to its MessageViewHolder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

public final class MemberMessageAdapter extends ListAdapterBase {
    public final MemberActivity activity;
    public final int columns;
    public final RecyclerView recyclerView;
    /**
     * Every card view shares these two listener instances. Each is given this adapter and an int
     * argument.
     */
    public final FocusBackgroundListener focusListener = new FocusBackgroundListener(this, 4);
    public final FocusKeyListener keyListener = new FocusKeyListener(this, 14);
    public Message2 currentItem;
    public int selectedIndex = 0;

    public MemberMessageAdapter(MemberActivity activity, int columns, RecyclerView recyclerView) {
        super(null);
        this.activity = activity;
        this.columns = columns;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        MessageViewHolder vh = (MessageViewHolder) holder;
        try {
            // Any exception from binding is swallowed, including a ClassCastException when the
            // item is not a Message2. The holder then keeps whatever it showed before.
            vh.bind((Message2) getItem(position));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params but the RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_member_message, parent, false);
        view.setOnFocusChangeListener(focusListener);
        view.setOnKeyListener(keyListener);
        return new MessageViewHolder(this, view);
    }
}
