/*
 * Binds volume cards for the VOD player list. Each bind sizes the card from the screen width,
 * fills the length, expiry, description and index texts, shows a free or updated badge, and may
 * request content status. The progress bar is hidden and then filled by a task posted to it. Every
 * card also takes its item's viewId and gets up and down focus links to ids one below and one
 * above. All holders share the adapter's focus and key listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

public final class VolumeAdapter extends ListAdapterBase {
    public FocusBackgroundListener focusListener;
    public KeyListenerDispatcher keyListener;
    public VodInfoArea dataHelper;
    /**
     * Layout resource inflated for each card; it must be set before the first holder is created.
     */
    public int itemLayout;
    public PlayerActivityVod activity;

    public VolumeAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        VolumeCardHolder holder = (VolumeCardHolder) viewHolder;
        SeriesItemTag volumeInfo = (SeriesItemTag) getItem(position);

        View itemView = holder.itemView;
        try {
            VodInfo2 vodInfo =  HamiActivity.instance.pageState.vodInfo;

            androidx.recyclerview.widget.RecyclerView.LayoutParams params = (androidx.recyclerview.widget.RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Height, and the top margin of every card after the first, scale with screen width,
            // so spacing stays proportional across displays.
            params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.volumeItemHeightRatio);
            if (volumeInfo.index > 0) {
                params.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.volumeItemTopMarginRatio);
            } else {
                params.topMargin = 0;
            }
            itemView.setLayoutParams(params);

            String label = volumeInfo.label;

            TextView volumeLength = itemView.findViewById(R.id.volumeLength);
            try {
                // Whole minutes by integer division: "1830" gives 30. A non-numeric or null value
                // leaves the text as the recycled view had it.
                volumeLength.setText((Integer.parseInt(volumeInfo.lengthSeconds) / 60) + " 分鐘");
            } catch (Exception e) {
                HamiVideoPlayer player = HamiApi.player;
            }

            // Only items flagged "1" call loadContentStatus, which gets the item and the length
            // view through a TaskDispatcher.
            if ("1".equals(volumeInfo.statusCheckFlag)) {
                HamiApi.loadContentStatus(holder.mParentAdapter.activity, volumeInfo.contentId, new TaskDispatcher(volumeInfo, volumeLength));
            }

            if ("free".equals(label)) {
                itemView.findViewById(R.id.volume_adapter_item_card_title_free_label).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.volume_adapter_item_card_title_free_label).setVisibility(View.GONE);
            }

            if ("updated".equals(label)) {
                itemView.findViewById(R.id.volume_adapter_item_card_title_update_label).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.volume_adapter_item_card_title_update_label).setVisibility(View.GONE);
            }

            // Either badge shifts the length text right by a screen-width fraction; otherwise the
            // left margin is reset, because recycled views may keep the old one.
            if ("free".equals(label) || "updated".equals(label)) {
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams contentParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)itemView.findViewById(R.id.volumeLength).getLayoutParams();
                contentParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.volumeLengthMarginRatio);
            } else {
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams contentParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)itemView.findViewById(R.id.volumeLength).getLayoutParams();
                contentParams.leftMargin = 0;
            }
            TextView autoOff = itemView.findViewById(R.id.volumeExpireDate);
            autoOff.setText(volumeInfo.expireDate + " 下架");

            TextView volumeDescription = itemView.findViewById(R.id.volumeDescription);
            volumeDescription.setText(volumeInfo.description);

            TextView volumeIndex = itemView.findViewById(R.id.volumeIndex);
            volumeIndex.setText(volumeInfo.indexText);

            LinearLayout progressBarLinear = itemView.findViewById(R.id.vodProgressLinear);
            // Hidden first, then filled by TaskRunnable6 when the posted task runs on the bar's
            // message queue.
            progressBarLinear.setVisibility(View.INVISIBLE);
            progressBarLinear.post(new TaskRunnable6(holder, vodInfo, progressBarLinear, volumeInfo));
        } catch(Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }
        // Stores the item as the view's tag and the view on the item, so each can be reached from
        // the other.
        itemView.setTag(volumeInfo);
        itemView.setId(volumeInfo.viewId);
        int index = volumeInfo.index;
        volumeInfo.view = itemView;
        // All four directions default to the card itself, which keeps left and right focus on it.
        itemView.setNextFocusLeftId(itemView.getId());
        itemView.setNextFocusRightId(itemView.getId());
        itemView.setNextFocusUpId(itemView.getId());
        itemView.setNextFocusDownId(itemView.getId());

        // Up and down use id minus or plus one, so viewIds must be consecutive in index order.
        // With 3 items, index 0 moves down only, index 1 both ways and index 2 up only.
        if(getCount() > 1) {
            if(index > 0 && index < getCount())
                itemView.setNextFocusUpId(itemView.getId() - 1);
            if(index >= 0 && index < getCount() - 1)
                itemView.setNextFocusDownId(itemView.getId() + 1);
            if(index == 0)
                itemView.setNextFocusUpId(itemView.getId());
            else if(index == getCount() - 1)
                itemView.setNextFocusDownId(itemView.getId());
        }
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View itemView =
                LayoutInflater.from(viewGroup.getContext()).inflate(this.itemLayout, viewGroup, false);
        // Turns off clipping on the parent, so cards may draw outside its bounds and padding.
        viewGroup.setClipChildren(false);
        viewGroup.setClipToPadding(false);
        itemView.setOnFocusChangeListener(this.focusListener);
        itemView.setOnKeyListener(this.keyListener);
        return new VolumeCardHolder(this, itemView);
    }

    /** How many episode cards the list holds. */
    public final int getCount() {
        return countItems();
    }
}
