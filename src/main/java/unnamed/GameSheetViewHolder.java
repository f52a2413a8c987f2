package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One card of the sports game sheet (game_sheet_item1): its title and four rows, each a team's
 * flag, name and figures; GameSheetAdapter looks the views up and binds them.
 */
public final class GameSheetViewHolder extends ViewHolderBase {
    public TextView titleTextView;
    public RelativeLayout rowLayout0, rowLayout1, rowLayout2, rowLayout3;
    public ImageView flagImageView0, flagImageView1, flagImageView2, flagImageView3;
    public TextView nameTextView0, nameTextView1, nameTextView2, nameTextView3;
    public TextView displaySeriesTextView0, displaySeriesTextView1, displaySeriesTextView2, displaySeriesTextView3;
    public TextView percentTextView0, percentTextView1, percentTextView2, percentTextView3;
    public TextView imdbRatingTextView0, imdbRatingTextView1, imdbRatingTextView2, imdbRatingTextView3;
    public TextView scoreTextView0, scoreTextView1, scoreTextView2, scoreTextView3;
    public TextView functionIdTextView0, functionIdTextView1, functionIdTextView2, functionIdTextView3;

    public GameSheetViewHolder(View view) {
        super(view);
    }
}
