/*
 * Keeps references to the image and text views of one media row. The constructor only passes the
 * view up, so every field stays null until the caller assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class MediaItemViewHolder extends ViewHolderBase {
    public ImageView thumbnailImageView;
    public ImageView playButtonImageView;
    public TextView titleTextView;
    public TextView subtitleTextView;
    public TextView durationTextView;
    public ImageView iconImageView;
    public ImageView badgeImageView;
    public ImageView overlayImageView;

    public MediaItemViewHolder(View view) {
        super(view);
    }
}
