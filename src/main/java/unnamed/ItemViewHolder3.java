/*
 * View holder for one list item with a root view, two image views and a title view; the
 * constructor only calls the superclass and leaves all four fields null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder3 extends ViewHolderBase {

    public View rootView;
    public ImageView imageView;
    public ImageView badgeView;
    public TextView titleView;

    public ItemViewHolder3(View itemView) {
        super(itemView);
    }
}
