package unnamed;

/**
 * Layout ratios of the device binding panels and the search filter area: each is a design size in pixels divided by 1920, multiplied by
 * Dimens.displayMetrics.widthPixels where it is used.
 */
public final class ScreenMetrics {

    // A filter choice's width per character and side padding, and the first choice's left margin.
    public static float filterCharWidthRatio = 26f / 1920;
    public static float filterPaddingRatio = 20f / 1920;
    public static float filterStartMarginRatio = 12f / 1920;

    // Studio device popup (HollywoodDevicePopup, PopupKeyListener), inside its 1100 x 700 box: the
    // hint text's scroll step; the new-binding page (title, hint text, slot count line, slot list,
    // the list's scroll line) and the replace page (title, hint text, device list).
    public static float deviceListScrollRatio = 200f / 1920;
    public static float bindTitleWidthRatio = 1000f / 1920;
    public static float bindTitleTopRatio = 50f / 1920;
    public static float bindTitleLeftRatio = 50f / 1920;
    public static float bindScrollWidthRatio = 1000f / 1920;
    public static float bindScrollTopRatio = 120f / 1920;
    public static float bindScrollLeftRatio = 50f / 1920;
    public static float bindTextSizeRatio = 26f / 1920;
    public static float bindHintWidthRatio = 1000f / 1920;
    public static float bindHintTopRatio = 540f / 1920;
    public static float bindHintLeftRatio = 50f / 1920;
    public static float bindPanelWidthRatio = 1000f / 1920;
    public static float bindPanelHeightRatio = 300f / 1920;
    public static float bindPanelTopRatio = 220f / 1920;
    public static float bindPanelLeftRatio = 50f / 1920;
    public static float scrollLineLeftRatio = 300f / 1920;
    public static float replaceTitleWidthRatio = 1000f / 1920;
    public static float replaceTitleTopRatio = 50f / 1920;
    public static float replaceTitleLeftRatio = 50f / 1920;
    public static float replaceTitleTextSizeRatio = 36f / 1920;
    public static float replaceScrollWidthRatio = 1000f / 1920;
    public static float replaceScrollTopRatio = 120f / 1920;
    public static float replaceScrollLeftRatio = 50f / 1920;
    public static float replaceTextSizeRatio = 26f / 1920;
    public static float replacePanelWidthRatio = 1000f / 1920;
    public static float replacePanelHeightRatio = 400f / 1920;
    public static float replacePanelTopRatio = 240f / 1920;
    public static float replacePanelLeftRatio = 50f / 1920;

    private ScreenMetrics() {
    }
}
