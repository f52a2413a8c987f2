/*
 * A view holder with slots for a container, a title and an icon. The constructor leaves all three
 * null for the caller to fill.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextViewHolder extends ViewHolderBase {
    public View container;
    public TextView title;
    public ImageView icon;

    public IconTextViewHolder(View view) {
        super(view);
    }
}
