package unnamed;

import android.content.Context;

/** Display helpers of the card screens. */
public final class Config {
    private Config() {
    }

    /** dp to whole pixels on this screen, e.g. 160 dp is 320 px at density 2. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
