package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A favourite sub-category tab (CategoryAdapter's modes other than 0): the card, its label and its frame. */
public final class FilterViewHolder extends ViewHolderBase {
    public View rootView;
    public TextView nameText;
    public RelativeLayout imageContainer;

    public FilterViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }
}
