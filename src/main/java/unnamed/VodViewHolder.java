/*
 * Holds an item's poster, badge, root and text views in public fields. The constructor only passes
 * the view to ViewHolderBase and leaves every field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class VodViewHolder extends ViewHolderBase {

    public ImageView posterImage;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView badgeImage;
    public TextView categoryText;
    public TextView ratingText;
    public TextView durationText;
    public View rootView;

    public VodViewHolder(View view) {
        super(view);
    }
}
