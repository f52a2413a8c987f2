/*
 * Handles the click of a five-star rating dialog by reading which stars show a filled "★" or an
 * empty "☆" glyph. Only fills from the left are recognised. One to three stars open the QR
 * feedback dialog with that count passed as a string, and four or five stars open the app store.
 * In each of these cases the shared RatingFeedback.starDialog is dismissed. Any other pattern,
 * such as no stars or "★☆★☆☆", does nothing and leaves the dialog open.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class RatingClickListener implements View.OnClickListener {
    public final Context context;
    public final TextView star1;
    public final TextView star2;
    public final TextView star3;
    public final TextView star4;
    public final TextView star5;

    public RatingClickListener(TextView star1, TextView star2, TextView star3, TextView star4, TextView star5, Context context) {
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        try {
            boolean isFirstStarFilled = star1.getText().toString().equals("★");
            Context ctx = context;
            TextView s5 = star5;
            TextView s4 = star4;
            TextView s3 = star3;
            TextView s2 = star2;

            // The five patterns exclude each other, so at most one branch acts on a click.
            if (isFirstStarFilled && s2.getText().toString().equals("☆") && s3.getText().toString().equals("☆") && s4.getText().toString().equals("☆") && s5.getText().toString().equals("☆")) {
                // For one to three stars the feedback dialog opens before starDialog is dismissed;
                // for four and five stars the dismiss comes first.
                RatingFeedback.showQrFeedbackDialog(ctx, "1");
                RatingFeedback.starDialog.dismiss();
                return;
            }

            if (star1.getText().toString().equals("★") && s2.getText().toString().equals("★") && s3.getText().toString().equals("☆") && s4.getText().toString().equals("☆") && s5.getText().toString().equals("☆")) {
                RatingFeedback.showQrFeedbackDialog(ctx, "2");
                RatingFeedback.starDialog.dismiss();
                return;
            }

            if (star1.getText().toString().equals("★") && s2.getText().toString().equals("★") && s3.getText().toString().equals("★") && s4.getText().toString().equals("☆") && s5.getText().toString().equals("☆")) {
                RatingFeedback.showQrFeedbackDialog(ctx, "3");
                RatingFeedback.starDialog.dismiss();
                return;
            }

            if (star1.getText().toString().equals("★") && s2.getText().toString().equals("★") && s3.getText().toString().equals("★") && s4.getText().toString().equals("★") && s5.getText().toString().equals("☆")) {
                RatingFeedback.starDialog.dismiss();
                AppUtils.openAppStore(ctx);
                return;
            }

            if (star1.getText().toString().equals("★") && s2.getText().toString().equals("★") && s3.getText().toString().equals("★") && s4.getText().toString().equals("★") && s5.getText().toString().equals("★")) {
                RatingFeedback.starDialog.dismiss();
                AppUtils.openAppStore(ctx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
