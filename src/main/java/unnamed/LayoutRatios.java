package unnamed;

/**
 * Layout ratios of WarnPopupController, CardAdapter and FocusChangeDispatcher: each is a design size in pixels divided by 1920, multiplied by
 * Dimens.displayMetrics.widthPixels where it is used. One section a part, as in Dimens.
 */
public final class LayoutRatios {

    // ---- core ----

    // ---- shell-home ----

    // ---- search-epg ----

    // ---- billing-ads ----

    private LayoutRatios() {
    }
}
