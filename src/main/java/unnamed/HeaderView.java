package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The header of a ranking row: the large poster of the focused title with its rank, names, year,
 * rating stars and badges, filled by ViewDragCallback.bindMovieItem and BitmapLoadTarget.
 */
public final class HeaderView {
    public HomePageController controller;
    public Context context;
    public Context hostActivity;
    public View header;
    public View detailView;
    public CardView posterCard;
    public ImageView posterView;
    public ImageView placeholderView;
    public ImageView rankView;
    public int[] rankIcons;
    public int[] goldRankIcons;
    public TextView titleView;
    public TextView subtitleView;
    public TextView descriptionView;
    public TextView yearView;
    public TextView ratingView;
    public TextView scoreView;
    public ImageView badge4k;
    public ImageView hollywoodBadge;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
}
