package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.PlayerActivityCh;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel groups (categories) of the live player, one row each (ChannelTag); focusing a row
 * shows that group's channels (FocusChangeHandler kind 2).
 */
public final class ChannelState extends ListAdapterBase {
    public final PlayerActivityCh activity;
    public final RecyclerView recycler;
    /** The view id of the row that last lost focus; -1 before any. */
    public int selectedId = -1;
    /** The view id of the first group's row. */
    public int pageId = 41000;

    public ChannelState(PlayerActivityCh activity, RecyclerView recycler) {
        super(PlayerActivityCh.defaultOptions);
        this.activity = activity;
        this.recycler = recycler;
    }

    public final void setChannels(List channels) {
        submitList(new ArrayList(channels));
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.channel_category_item, viewGroup, false);
        view.setFocusable(true);
        return new ViewHolderBase(view) {
        };
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        ChannelTag tag = (ChannelTag) getItem(position);
        View view = holder.itemView;
        view.setId(tag.id);
        view.setTag(tag);
        tag.itemView = view;
        tag.viewId = tag.id;
        ((TextView) view.findViewById(R.id.nameTextview)).setText(tag.name);
        view.setOnFocusChangeListener(new FocusChangeHandler(this, 2));
        view.setOnKeyListener(this.activity.channelKeyListener);
    }
}
