package unnamed;

import android.text.Html;
import android.widget.TextView;

import android.content.Context;

/** Display helpers of the card screens. */
public final class Config {
    private Config() {
    }

    /** dp to whole pixels on this screen, e.g. 160 dp is 320 px at density 2. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Shows html text (font colours and the like) in view. */
    public static void setHtmlText(TextView view, String html) {
        view.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE);
    }
}
