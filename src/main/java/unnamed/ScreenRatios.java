package unnamed;

/**
 * Layout ratios of the popups of BackgroundTask: each is a design size in pixels divided by 1920, multiplied by
 * Dimens.displayMetrics.widthPixels where it is used.
 */
public final class ScreenRatios {

    // The "still watching?" reminder of BackgroundTask; the Alt values place the VOD variant,
    // which has no countdown.
    public static float popupWidthRatio = 1000f / 1920;
    public static float popupHeightRatio = 560f / 1920;
    public static float warnWidthRatio = 1000f / 1920;
    public static float warnHeightRatio = 560f / 1920;
    public static float hintWidthRatio = 900f / 1920;
    public static float hintHeightRatio = 160f / 1920;
    public static float hintLeftRatio = 50f / 1920;
    public static float hintTopRatio = 60f / 1920;
    public static float hintTextRatio = 36f / 1920;
    public static float hintTextRatioEmpty = 40f / 1920;
    public static float timerLeftRatio = 350f / 1920;
    public static float timerTopRatio = 250f / 1920;
    public static float timerTextRatio = 30f / 1920;
    public static float closeWidthRatio = 300f / 1920;
    public static float closeHeightRatio = 80f / 1920;
    public static float closeLeftRatio = 150f / 1920;
    public static float closeTopRatio = 380f / 1920;
    public static float closeTextRatio = 30f / 1920;
    public static float continueWidthRatio = 300f / 1920;
    public static float continueHeightRatio = 80f / 1920;
    public static float continueLeftRatio = 550f / 1920;
    public static float continueTextRatio = 30f / 1920;
    public static float hintWidthRatioAlt = 900f / 1920;
    public static float hintLeftRatioAlt = 50f / 1920;
    public static float hintTopRatioAlt = 100f / 1920;
    public static float closeLeftRatioAlt = 150f / 1920;
    public static float closeTopRatioAlt = 360f / 1920;
    public static float continueLeftRatioAlt = 550f / 1920;
    public static float continueTopRatioAlt = 360f / 1920;

    private ScreenRatios() {
    }
}
