package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.PlayerActivityCh;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of one channel group of the live player (ContentRef rows). Groups are chained
 * through prev and next, the last one wrapping to the first, so channel up/down can cross groups.
 */
public final class ChannelGridState extends ListAdapterBase {
    public ChannelGridState prev;
    public ChannelGridState next;
    public ChannelGridState self;
    /** The group's index in the channel state. */
    public int index;
    public int groupIndex;
    public int groupId;
    public String menuId;
    public PlayerActivityCh owner;
    public RecyclerView recycler;
    public View.OnFocusChangeListener onSelect;
    public View.OnKeyListener keyListener;
    /** The view id of the group's first row; the next ids follow. */
    public int idStart;
    public int idNext;
    /** The number shown with the first channel, less one. */
    public int baseIndex;
    public int startPosition;
    public int focusedPosition = -1;
    /** The view id of the row that last lost focus; -1 before any. */
    public int lastFocusedId = -1;
    public Runnable marqueeTask;

    public ChannelGridState(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    public final void setItems(List items) {
        submitList(new ArrayList(items));
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.channel_item, viewGroup, false);
        view.setFocusable(true);
        return new ViewHolderBase(view) {
        };
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        ContentRef ref = (ContentRef) getItem(position);
        View view = holder.itemView;
        view.setId(this.idStart + position);
        view.setTag(ref);
        ref.view = view;
        ((TextView) view.findViewById(R.id.channel_number)).setText(String.valueOf(ref.number));
        ((TextView) view.findViewById(R.id.channel_name)).setText(ref.channelName);
        ((TextView) view.findViewById(R.id.program_name)).setText(ref.programName);
        view.findViewById(R.id.channel_has_playback_video_image).setVisibility(ref.hasPlayback ? View.VISIBLE : View.INVISIBLE);
        ref.updateProgress(System.currentTimeMillis() / 1000L);
        view.setOnFocusChangeListener(this.onSelect);
        view.setOnKeyListener(this.keyListener);
    }
}
