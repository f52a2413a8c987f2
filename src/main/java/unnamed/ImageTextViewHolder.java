/*
 * Holds an item's icon and text views for a list row; the constructor passes the view to the base
 * class and assigns none of these fields, which stay null until a caller sets them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextViewHolder extends ViewHolderBase {
    public ImageView badgeIcon;
    public TextView priceText;
    public TextView subtitleText;
    public TextView titleText;
    public ImageView upperBadgeIcon;
    public ImageView leftIcon;
    public View itemView;

    public ImageTextViewHolder(View view) {
        super(view);
    }
}
