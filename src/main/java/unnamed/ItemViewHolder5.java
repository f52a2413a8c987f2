/*
 * View holder for a thumbnail image and title, subtitle and duration text. The constructor only
 * passes the view to the base class and sets none of these fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder5 extends ViewHolderBase {
    public ImageView thumbnail;
    public TextView title;

    public TextView subtitle;

    public TextView duration;

    public ItemViewHolder5(View view) {
        super(view);
    }
}
