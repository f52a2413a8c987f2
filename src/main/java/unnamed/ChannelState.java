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
 * shows that group's channels in the channel column beside the groups (and FocusChangeHandler kind
 * 2 hands them to the programme column).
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
        FocusChangeHandler focusHandler = new FocusChangeHandler(this, 2);
        // Kind 2 hands the focused group's channels to programList, the guide's programme column
        // that the channel list hides; the channel column beside the groups is the group's own
        // recycler (channelList), where the list also opens on the playing group (FocusScrollTask).
        view.setOnFocusChangeListener((v, focused) -> {
            focusHandler.onFocusChange(v, focused);
            if (focused && tag.adapter.recycler.getAdapter() != tag.adapter) {
                tag.adapter.recycler.setAdapter(tag.adapter);
            }
        });
        view.setOnKeyListener(this.activity.channelKeyListener);
    }
}
