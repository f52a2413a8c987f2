package unnamed;

import android.view.View;

/**
 * The rating dialog's "next time" button (kind 2): it closes the star dialog without rating.
 */
public final class NextClickListener implements View.OnClickListener {
    public final int kind;

    public NextClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RatingFeedback.starDialog.dismiss();
    }
}
