package unnamed;

/**
 * Layout ratios of WarnPopupController, CardAdapter and FocusChangeDispatcher: each is a design size in pixels divided by 1920, multiplied by
 * Dimens.displayMetrics.widthPixels where it is used.
 */
public final class LayoutRatios {

    // WarnPopupController: the warning popup's box, title, hint and buttons (design px / 1920)
    public static float boxWidthRatio = 0.41667f; // 800 px
    public static float boxHeightRatio = 0.23438f; // 450 px
    public static float boxHeightRatioCompact = 0.19792f; // 380 px
    public static float boxWidthRatioExpanded = 0.50000f; // 960 px
    public static float boxHeightRatioExpanded = 0.28125f; // 540 px
    public static float boxWidthRatioFull = 0.57292f; // 1100 px
    public static float boxHeightRatioFull = 0.31250f; // 600 px
    public static float boxWidthRatioWide = 0.62500f; // 1200 px
    public static float boxHeightRatioWide = 0.26042f; // 500 px
    public static float altBoxWidthRatio = 0.36458f; // 700 px
    public static float altBoxHeightRatio = 0.20833f; // 400 px
    public static float titleTopRatio = 0.02500f; // 48 px
    public static float titleLeftRatio = 0.03125f; // 60 px
    public static float titleTextSizeRatio = 0.02083f; // 40 px
    public static float titleWidthRatio = 0.35417f; // 680 px
    public static float titleWidthRatioExpanded = 0.43750f; // 840 px
    public static float titleHeightRatioExpanded = 0.03125f; // 60 px
    public static float titleLeftRatioExpanded = 0.03125f; // 60 px
    public static float titleTopRatioExpanded = 0.02917f; // 56 px
    public static float titleTopRatioFull = 0.02917f; // 56 px
    public static float titleTextSizeRatioFull = 0.02292f; // 44 px
    public static float titleTopRatioWide = 0.02500f; // 48 px
    public static float titleTextSizeRatioWide = 0.02187f; // 42 px
    public static float hintTopRatio = 0.06771f; // 130 px
    public static float hintLeftRatio = 0.03125f; // 60 px
    public static float hintWidthRatio = 0.35417f; // 680 px
    public static float hintTextSizeRatio = 0.01562f; // 30 px
    public static float hintTopRatioAlt = 0.05208f; // 100 px
    public static float hintLeftRatioAlt = 0.03125f; // 60 px
    public static float hintWidthRatioAlt = 0.30208f; // 580 px
    public static float hintTextSizeRatioAlt = 0.01562f; // 30 px
    public static float hintWidthRatioExpanded = 0.43750f; // 840 px
    public static float hintHeightRatioExpanded = 0.11458f; // 220 px
    public static float hintLeftRatioExpanded = 0.03125f; // 60 px
    public static float hintTopRatioExpanded = 0.07292f; // 140 px
    public static float hintTextSizeRatioExpanded = 0.01667f; // 32 px
    public static float hintTopRatioFull = 0.07812f; // 150 px
    public static float hintTextSizeRatioFull = 0.01667f; // 32 px
    public static float hintTopRatioWide = 0.06771f; // 130 px
    public static float hintTextSizeRatioWide = 0.01562f; // 30 px
    public static float hintTextSizeRatioLarge = 0.01771f; // 34 px
    public static float buttonTopRatio = 0.17188f; // 330 px
    public static float buttonTopRatioSmall = 0.14583f; // 280 px
    public static float buttonTopRatioCompact = 0.14583f; // 280 px
    public static float buttonTopRatioExpanded = 0.21875f; // 420 px
    public static float buttonTopRatioFull = 0.24479f; // 470 px
    public static float buttonTopRatioWide = 0.19792f; // 380 px
    public static float closeWidthRatio = 0.12500f; // 240 px
    public static float closeHeightRatio = 0.03750f; // 72 px
    public static float closeRightRatio = 0.01042f; // 20 px
    public static float closeTextSizeRatio = 0.01458f; // 28 px
    public static float closeWidthRatioAlt = 0.10417f; // 200 px
    public static float closeHeightRatioAlt = 0.03333f; // 64 px
    public static float closeWidthRatioExpanded = 0.14583f; // 280 px
    public static float closeHeightRatioExpanded = 0.04167f; // 80 px
    public static float closeRightRatioExpanded = 0.01250f; // 24 px
    public static float closeTextSizeRatioExpanded = 0.01562f; // 30 px
    public static float closeWidthRatioWide = 0.13542f; // 260 px
    public static float closeHeightRatioWide = 0.03958f; // 76 px
    public static float closeLeftRatioWide = 0.01250f; // 24 px
    public static float closeRightRatioWide = 0.01250f; // 24 px
    public static float closeTextSizeRatioWide = 0.01562f; // 30 px
    public static float continueLeftRatio = 0.01042f; // 20 px
    public static float continueTextSizeRatio = 0.01458f; // 28 px
    public static float continueWidthRatioFull = 0.15625f; // 300 px
    public static float continueHeightRatioFull = 0.04167f; // 80 px
    public static float continueLeftRatioFull = 0.01250f; // 24 px
    public static float continueTextSizeRatioFull = 0.01562f; // 30 px
    public static float altRightRatio = 0.01042f; // 20 px
    public static float altWidthRatio = 0.10417f; // 200 px

    // CardAdapter: a label's width per character, padding and size
    public static float charWidthRatio = 0.01250f; // 24 px
    public static float paddingRatio = 0.00833f; // 16 px
    public static float labelWidthRatio = 0.06250f; // 120 px
    public static float labelHeightRatio = 0.02083f; // 40 px

    // FocusChangeDispatcher: the price row's shift for slot 1 (billing popup), the live player's seek bar offset
    public static float priceShiftRatio = 0.20833f; // 400 px
    public static float priceOffsetRatio = 0.01042f; // 20 px
    public static float seekBarOffsetRatio = 0.06250f; // 120 px

    private LayoutRatios() {
    }
}
