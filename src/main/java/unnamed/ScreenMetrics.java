package unnamed;

/**
 * Layout ratios of the device binding panels and the search filter area: each is a design size in pixels divided by 1920, multiplied by
 * Dimens.displayMetrics.widthPixels where it is used. One section a part, as in Dimens.
 */
public final class ScreenMetrics {

    // ---- core ----

    // ---- shell-home ----

    // ---- search-epg ----
    // A filter choice's width per character and side padding, and the first choice's left margin.
    public static float filterCharWidthRatio = 26f / 1920;
    public static float filterPaddingRatio = 20f / 1920;
    public static float filterStartMarginRatio = 12f / 1920;

    // ---- billing-ads ----

    private ScreenMetrics() {
    }
}
