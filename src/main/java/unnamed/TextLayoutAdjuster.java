/*
 * A Runnable that adjusts a program card's text once it runs. Mode 0 sizes and shows the title and
 * hides the start label; any other mode sets the description's height from its line count.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

public final class TextLayoutAdjuster implements Runnable {
    public final int mode;
    public final ProgramCardHolder owner;

    public TextLayoutAdjuster(ProgramCardHolder programCardHolder, int mode) {
        this.mode = mode;
        this.owner = programCardHolder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int lineCount = this.owner.titleText.getLineCount();
                // This line-count-scaled size is always replaced below, because both branches set
                // width × titleTextScale / density. For example, width 1080 and density 2 give 540
                // × titleTextScale.
                this.owner.titleText.setTextSize(((Dimens.displayMetrics.widthPixels * lineCount) * Dimens.titleTextScale) / Dimens.displayMetrics.density);
                if (lineCount == 1) {
                    this.owner.titleText.getText().toString();
                    this.owner.titleText.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.titleTextScale) / Dimens.displayMetrics.density);
                } else {
                    this.owner.titleText.getText().toString();
                    this.owner.titleText.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.titleTextScale) / Dimens.displayMetrics.density);
                }
                // INVISIBLE hides the label but keeps its space.
                this.owner.startLabel.setVisibility(View.INVISIBLE);
                this.owner.titleText.setVisibility(View.VISIBLE);
                return;
            default:
                int descriptionLines = this.owner.descriptionText.getLineCount();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.owner.descriptionText.getLayoutParams();
                // A single line gets 0.65 of the full height, so width 1000 yields 650 ×
                // descriptionHeightScale pixels. Multi-line text uses the full width product.
                if (descriptionLines == 1) {
                    layoutParams.height = (int) ((Dimens.displayMetrics.widthPixels * 0.65f) * Dimens.descriptionHeightScale);
                } else {
                    layoutParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.descriptionHeightScale);
                    // Models whose name contains "ba101" get a 1.2 line-spacing multiplier; every
                    // other model gets 1.0.
                    if (Build.MODEL.contains("ba101")) {
                        this.owner.descriptionText.setLineSpacing(0.0f, 1.2f);
                    } else {
                        this.owner.descriptionText.setLineSpacing(0.0f, 1.0f);
                    }
                }
                // The changed height takes effect only once the params are set back on the view.
                this.owner.descriptionText.setLayoutParams(layoutParams);
                return;
        }
    }
}
