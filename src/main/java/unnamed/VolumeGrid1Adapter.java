/*
 * Fills the VOD player's episode grid, one card per SeriesItemTag, showing its display volume.
 * Each card is inflated from itemLayout with the shared focus and key listeners, and binding ties
 * card and item both ways. The key listener (VodPlayerHolder) reads the card's tag, and
 * VodPlayerState takes activity, dataHelper and vodInfo from this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

/**
 * The episode grid over the playing VOD (volumeSelect in activity_player_vod): one card a
 * SeriesItemTag, showing its display volume; the card's tag is the item and its id the item's
 * viewId.
 */
public final class VolumeGrid1Adapter extends ListAdapterBase {
    public View.OnFocusChangeListener focusListener;
    public View.OnKeyListener itemListener;
    public PlayerActivityVod activity;
    public int itemLayout;
    public VodInfoArea dataHelper;
    public VodInfo2 vodInfo;

    public VolumeGrid1Adapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(this.itemLayout, viewGroup, false);
        // Listeners are attached only when a card is created, so they must be set before the grid
        // first lays out; a later change reaches only new cards.
        itemView.setOnFocusChangeListener(this.focusListener);
        itemView.setOnKeyListener(this.itemListener);
        return new ViewHolderBase(itemView) {
        };
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        SeriesItemTag item = (SeriesItemTag) getItem(position);
        View itemView = viewHolder.itemView;
        TextView text = itemView.findViewById(R.id.volumeIndex);
        if (text != null) {
            text.setText(item.displayVolume);
        }
        // VodPlayerHolder casts this tag on OK, and item.view lets the item reach its card.
        itemView.setTag(item);
        itemView.setId(item.viewId);
        item.view = itemView;
    }
}
