/*
 * A view holder that only declares slots for a list row's image and text views. Every field starts
 * null and must be assigned by the code that binds the row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder6 extends ViewHolderBase {
    public ImageView arrowView;
    public ImageView badgeView;
    public ImageView iconLeft;
    public ImageView iconRight;
    public TextView subtitleView;
    public ImageView thumbnailView;
    public TextView titleView;
    public TextView timeView;

    public ItemViewHolder6(View view) {
        super(view);
    }
}
