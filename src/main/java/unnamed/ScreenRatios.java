package unnamed;

/**
 * Layout ratios of the popups of BackgroundTask: each is a design size in pixels divided by 1920, multiplied by
 * Dimens.displayMetrics.widthPixels where it is used. One section a part, as in Dimens.
 */
public final class ScreenRatios {

    // ---- core ----

    // ---- shell-home ----

    // ---- search-epg ----

    // ---- billing-ads ----

    private ScreenRatios() {
    }
}
