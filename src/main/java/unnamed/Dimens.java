package unnamed;

/**
 * Screen metrics and the layout ratios of the screens: each ratio is a design size in pixels
 * divided by 1920, multiplied by the screen width where it is used.
 */
public final class Dimens {

    // ---- core ----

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
