/*
 * Fills channel card pictures through AuthorizedCardBinder.loadInto, always passing the same fixed
 * resource id: load puts a card's thatUrl picture into one ImageView, and bindChannelRow puts the
 * thumbnail URL into the logo and thatUrl into the photo.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the picture of a channel card, and fills a channel row card (logo and programme picture).
 */
public final class ChannelPosterLoader {
    private ChannelPosterLoader() {
    }

    public static void load(Context context, ContentBean item, ImageView photo) {
        AuthorizedCardBinder.loadInto(context, item.thatUrl, photo, 2131231000);
    }

    public static void bindChannelRow(Context context, ContentBean item, View logo, View photo, RecyclerView row) {
        // The logo is left untouched unless it is an ImageView and a thumbnail URL exists; the
        // photo below needs only to be an ImageView.
        if (logo instanceof ImageView && item.thatThumbnailImageUrl != null) {
            AuthorizedCardBinder.loadInto(context, item.thatThumbnailImageUrl, (ImageView) logo, 2131231000);
        }
        if (photo instanceof ImageView) {
            AuthorizedCardBinder.loadInto(context, item.thatUrl, (ImageView) photo, 2131231000);
        }
    }
}
