/*
 * Lists the offered products, each with a Glide-loaded image, its name and a badge that is shown
 * while the item is picked. Each bind attaches a click listener for its position. toggle flips
 * membership in selectedPositions and rebinds that row, so the badge follows the selection.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import hami.androidtv.R;

/**
 * The videos offered on the like screen of a new profile. A click picks or unpicks one;
 * selectedPositions holds the picked positions as decimal strings, in the order they were picked.
 */
public final class LikeListAdapter extends ItemAdapter {
    public final UserProfileLikeFragment fragment;
    public final RecyclerView recyclerView;
    public List products;
    /**
     * Positions are stored as strings such as "3", so remove and contains match by value.
     */
    public final ArrayList selectedPositions = new ArrayList();

    public LikeListAdapter(UserProfileLikeFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final int countItems() {
        // A null product list shows as an empty list rather than failing.
        return products == null ? 0 : products.size();
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userprofile_likevod_item, viewGroup, false);
        ImageTextViewHolder holder = new ImageTextViewHolder(itemView);
        holder.itemView = itemView.findViewById(R.id.userprofile_likeVodItem_linearLayout);
        holder.leftIcon = (ImageView) itemView.findViewById(R.id.userprofile_likeVodItem_imageView);
        holder.badgeIcon = (ImageView) itemView.findViewById(R.id.userprofile_likeItem_rightdown_imageView);
        holder.titleText = (TextView) itemView.findViewById(R.id.userprofile_likeVodItem_textView);
        return holder;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int position) {
        ImageTextViewHolder holder = (ImageTextViewHolder) viewHolderBase;
        Product product = (Product) products.get(position);
        holder.titleText.setText(product.getName());
        Glide.with(fragment.getContext()).load(ApiRequests.getImageUrl(product.getImageId()))
                .placeholder(R.drawable.empty_icon).into(holder.leftIcon);
        // INVISIBLE keeps the badge's space in the layout, so rows keep their size when picking
        // changes.
        holder.badgeIcon.setVisibility(selectedPositions.contains(String.valueOf(position)) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new TopMenuClickListener(this, position, 1));
    }

    /**
     * Picks the video at position, or unpicks it when it was picked.
     */
    public final void toggle(int position) {
        String key = String.valueOf(position);
        // remove(Object) returns false when the key was absent, which adds it instead. Toggling 3
        // twice adds "3", then removes it. A plain Integer key would instead call remove(int) and
        // drop by index.
        if (!selectedPositions.remove(key)) {
            selectedPositions.add(key);
        }
        // Rebinds only this row, so its badge is redrawn from the updated selection.
        notifyItemChanged(position);
    }
}
