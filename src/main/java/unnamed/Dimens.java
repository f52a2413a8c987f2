package unnamed;

import android.util.DisplayMetrics;

/**
 * Screen metrics and the layout ratios of the screens: each ratio is a design size in pixels
 * divided by 1920, multiplied by the screen width where it is used.
 */
public final class Dimens {

    // ---- core ----

    /**
     * The real display size, set by each screen in onCreate before it lays out its views.
     */
    public static DisplayMetrics displayMetrics;

    /**
     * Hands back the text as it is. The code's hidden strings stay hidden: no decoder is written,
     * and a caller that gets an encoded text shows it as it came.
     */
    public static String decode(String text) {
        return text;
    }

    // ---- api ----

    // ---- shell-home ----

    // ---- player ----

    // ---- search-epg ----

    // ---- member ----

    // ---- billing-ads ----

    // ---- legacy ----

    private Dimens() {
    }
}
