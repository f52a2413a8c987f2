package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * ViewHolder for text items.
 *
 * @see ViewHolderBase
 */
public final class TextItemViewHolder extends ViewHolderBase {

    /**
     * Container view for the item.
     */
    public View rootView;

    /**
     * Displays the item's text.
     */
    public TextView titleView;

    /**
     * Constructor.
     *
     * @param itemView The inflated view for this holder.
     */
    public TextItemViewHolder(View itemView) {
        // rootView and titleView are not assigned here and stay null until set.
        super(itemView);
    }

}
