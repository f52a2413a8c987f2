package unnamed;

/**
 * Layout ratios of the device binding panels and the search filter area: each is a design size in pixels divided by 1920, multiplied by
 * Dimens.displayMetrics.widthPixels where it is used. One section a part, as in Dimens.
 */
public final class ScreenMetrics {

    // ---- core ----

    // ---- shell-home ----

    // ---- search-epg ----

    // ---- billing-ads ----

    private ScreenMetrics() {
    }
}
