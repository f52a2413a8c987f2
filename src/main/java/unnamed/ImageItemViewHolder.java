package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hami.androidtv.R;

/**
 * ViewHolder for items with an image and a text label.
 *
 * @see ViewHolderBase
 */
public final class ImageItemViewHolder extends ViewHolderBase {

    /**
     * Parent adapter.
     */
    public final LeftMenuAdapter2 adapter;

    /**
     * Container view for the item.
     */
    public final View rootView;

    /**
     * Displays the item's title or label.
     */
    public final TextView nameText;

    /**
     * Displays the item image.
     */
    public final ImageView photoView;

    /**
     * Constructor.
     *
     * @param adapter  The parent LeftMenuAdapter2.
     * @param itemView The inflated view for this holder.
     */
    public ImageItemViewHolder(LeftMenuAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // Views are looked up once here. The layout must contain both ids or the fields are null.
        rootView = itemView;
        nameText = itemView.findViewById(R.id.nameTextview);
        photoView = itemView.findViewById(R.id.imagePhoto);
    }
}
