/*
 * Holds the text, image and layout views of one VOD list row, which are assigned from outside
 * after construction, so an adapter can fill the row without looking the views up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VodListViewHolder extends ViewHolderBase
{
    public TextView  priceView;
    public TextView  statusView;
    public TextView  titleView;
    public TextView  subtitleView;
    public TextView  timeView;
    public ImageView thumbnailView;
    public ImageView badgeView;
    public LinearLayout actionLayout;
    public LinearLayout infoLayout;

    public VodListViewHolder(final View view)
    {
        super(view);
    }
}
