/*
 * Fills a ranking card: load hands the item's picture URL to AuthorizedCardBinder, and
 * bindRankInfo writes the title and start time into the card's text views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hami.androidtv.R;

/**
 * Loads the poster of a ranking card, and binds a match card (its title and time).
 */
public final class RankingPosterLoader {
    private RankingPosterLoader() {
    }

    public static void load(Context context, ContentBean item, ImageView photo) {
        AuthorizedCardBinder.loadInto(context, item.thatUrl, photo, 2131231001);
    }

    public static void bindRankInfo(Context context, ContentBean item, View card) {
        View name = card.findViewById(R.id.nameTextview);
        // A missing view, or one that is not a TextView, is skipped without error, so layouts
        // lacking either field still bind.
        if (name instanceof TextView) {
            ((TextView) name).setText(item.thatTitle1);
        }
        View time = card.findViewById(R.id.bottomTime);
        if (time instanceof TextView) {
            ((TextView) time).setText(item.startTime);
        }
    }
}
