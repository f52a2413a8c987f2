package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import hami.androidtv.R;

/**
 * Loads the picture of a card (landscape cards and portrait posters) and styles a row's "more" card.
 */
public final class AuthorizedCardBinder {
    private AuthorizedCardBinder() {
    }

    /** A picture, with the given placeholder until it loads. */
    public static void loadInto(Context context, String url, ImageView view, int placeholder) {
        if (view != null) {
            Glide.with(context).load(url).signature(new ObjectKey(AppUtils.startTime)).centerCrop().placeholder(placeholder).into(view);
        }
    }

    public static void loadPoster(Context context, ContentBean item, ImageView photo) {
        loadInto(context, item.thatUrl, photo, 2131231000);
    }

    public static void loadPortrait(Context context, ContentBean item, ImageView photo) {
        loadInto(context, item.thatUrl, photo, 2131231001);
    }

    /** The "more" card at the end of a row: no picture, its words in the given colour. */
    public static void applyMoreStyle(View card, android.util.DisplayMetrics metrics, int color) {
        View photo = card.findViewById(R.id.imagePhoto);
        if (photo instanceof ImageView) {
            ((ImageView) photo).setImageDrawable(null);
        }
        View more = card.findViewById(R.id.watchMore);
        if (more instanceof TextView) {
            ((TextView) more).setTextColor(color);
            more.setVisibility(View.VISIBLE);
        }
    }
}
