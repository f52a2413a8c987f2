package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** One card of the member page's parental list (member_myparental_item). */
public final class ParentalViewHolder extends ViewHolderBase {
    public ImageView posterImage;
    public TextView titleText;
    public TextView seriesText;
    public TextView timeText;

    public ParentalViewHolder(View itemView) {
        super(itemView);
    }
}
