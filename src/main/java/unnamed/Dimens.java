/*
 * Holds the layout numbers shared by the app's screens, plus a few static helpers, as mutable
 * static fields, so a write to any of them is seen by every later reader. Nearly every float is a
 * design size in pixels over 1920, so multiplying it by the screen width gives pixels, heights and
 * text sizes included; a few are plain zeros or scales. displayMetrics and launcher are state set
 * by one screen and read by others. The helpers hand text back, test the active network and derive
 * a hex key from two strings.
 */
package unnamed;

import android.util.DisplayMetrics;

/**
 * Screen metrics and the layout ratios of the screens: each ratio is a design size in pixels
 * divided by 1920, multiplied by the screen width where it is used.
 */
public final class Dimens {

    /**
     * The real display size, set by each screen in onCreate before it lays out its views.
     */
    public static DisplayMetrics displayMetrics;

    /**
     * Hands back the text as it is. The code's hidden strings stay hidden: no decoder is written,
     * and a caller that gets an encoded text shows it as it came.
     */
    public static String decode(String text) {
        // The reference passed in comes back unchanged, so null in gives null out and no copy is
        // made.
        return text;
    }

    // The restart/continue and refund popups of AppUtils (popupWidthRatio, popupHeightRatio,
    // buttonTextSize and hintTextSize are shared with the purchase popups).
    public static float hintWidthRatio = 1100f / 1920;
    /**
     * The f on the numerator makes each of these float division: 200f / 1920 is about 0.104, while
     * 200 / 1920 with two ints would be 0. At a 1280 px wide screen this height becomes 133.3 px,
     * since heights are taken from the width as well.
     */
    public static float hintHeightRatio = 200f / 1920;
    public static float hintLeftRatio = 100f / 1920;
    public static float hintTopRatio = 120f / 1920;
    /**
     * The restart button runs from 250 to 550 design px and the continue button from 750 to 1050,
     * leaving 200 px between them, both 80 high from a top of 480.
     */
    public static float buttonWidthRatio = 300f / 1920;
    public static float buttonHeightRatio = 80f / 1920;
    public static float restartLeftRatio = 250f / 1920;
    public static float restartTopRatio = 480f / 1920;
    public static float continueWidthRatio = 300f / 1920;
    public static float continueHeightRatio = 80f / 1920;
    public static float continueLeftRatio = 750f / 1920;
    public static float continueTopRatio = 480f / 1920;
    /**
     * A text size scales the same way: 30 design px becomes 20 px on a 1280 px wide screen (30 ×
     * 1280 / 1920).
     */
    public static float continueTextSize = 30f / 1920;
    /**
     * In the 700 px high refund popup the title spans 60 to 140, the start time 200 to 260 and the
     * end time 280 to 340, so the three rows never overlap.
     */
    public static float refundPopupHeightRatio = 700f / 1920;
    public static float detailTitleHeightRatio = 80f / 1920;
    public static float detailTitleTopRatio = 60f / 1920;
    public static float detailTitleTextSize = 40f / 1920;
    public static float startTimeHeightRatio = 60f / 1920;
    public static float startTimeTopRatio = 200f / 1920;
    public static float startTimeTextSize = 30f / 1920;
    public static float endTimeHeightRatio = 60f / 1920;
    public static float endTimeTopRatio = 280f / 1920;
    public static float endTimeTextSize = 30f / 1920;
    /**
     * The two remind lefts, 250 and 750, are the same as the restart and continue lefts above, so
     * those pieces line up in the same columns.
     */
    public static float remind1LeftRatio = 250f / 1920;
    public static float remind1TopRatio = 520f / 1920;
    public static float remind2LeftRatio = 750f / 1920;

    // Sizes of the home page's cards and popups, as design pixels over a 1920 px wide screen.
    public static float remindLoginWidthRatio = 782f / 1920;
    /**
     * The 782 × 420 remind popup holds cancel from 70 to 370 and confirm from 412 to 712, a 70 px
     * margin on each side with 42 px between the buttons, both from 280 to 360 of the height.
     */
    public static float remindLoginHeightRatio = 420f / 1920;
    public static float remindHintLeftMarginRatio = 60f / 1920;
    public static float remindHintTopMarginRatio = 70f / 1920;
    public static float remindHintTextSizeRatio = 30f / 1920;
    public static float remindCancelWidthRatio = 300f / 1920;
    public static float remindCancelHeightRatio = 80f / 1920;
    public static float remindCancelLeftMarginRatio = 70f / 1920;
    public static float remindCancelTopMarginRatio = 280f / 1920;
    public static float remindCancelTextSizeRatio = 28f / 1920;
    public static float remindConfirmWidthRatio = 300f / 1920;
    public static float remindConfirmHeightRatio = 80f / 1920;
    public static float remindConfirmLeftMarginRatio = 412f / 1920;
    public static float remindConfirmTopMarginRatio = 280f / 1920;
    public static float remindConfirmTextSizeRatio = 28f / 1920;
    /**
     * The price card is 360 × 420. A 320 px title 20 px in from the left leaves 20 px on its
     * right, and price5 and the marketing copy repeat the same 320 width and 20 inset.
     */
    public static float cardPriceWidthRatio = 360f / 1920;
    public static float cardPriceHeightRatio = 420f / 1920;
    public static float cardPriceLeftMarginRatio = 20f / 1920;
    public static float cardPriceBottomMarginRatio = 20f / 1920;
    /**
     * The tick is a 36 px square, the same size as the marketing icon.
     */
    public static float checkedIconWidthRatio = 36f / 1920;
    public static float checkedIconHeightRatio = 36f / 1920;
    public static float checkedIconLeftMarginRatio = 16f / 1920;
    public static float priceTitleWidthRatio = 320f / 1920;
    public static float priceTitleTopMarginRatio = 30f / 1920;
    public static float priceTitleLeftMarginRatio = 20f / 1920;
    public static float priceTitleTextSizeRatio = 30f / 1920;
    public static float moreTitleTopMarginRatio = 150f / 1920;
    public static float moreTitleTextSizeRatio = 28f / 1920;
    public static float priceTopMarginRatio = 20f / 1920;
    /**
     * At 48 design px the price is the largest text on the card, 32 px on a 1280 px wide screen.
     */
    public static float priceTextSizeRatio = 48f / 1920;
    public static float priceLayout2TopMarginRatio = 10f / 1920;
    public static float price3WidthRatio = 320f / 1920;
    public static float price3TopMarginRatio = 10f / 1920;
    public static float price3TextSizeRatio = 22f / 1920;
    public static float price4TopMarginRatio = 10f / 1920;
    public static float price4TextSizeRatio = 22f / 1920;
    public static float price5WidthRatio = 320f / 1920;
    public static float price5HeightRatio = 60f / 1920;
    public static float price5LeftMarginRatio = 20f / 1920;
    public static float price5BottomMarginRatio = 20f / 1920;
    public static float price6WidthRatio = 160f / 1920;
    public static float price6HeightRatio = 40f / 1920;
    public static float price6LeftMarginRatio = 20f / 1920;
    public static float price6TopMarginRatio = 10f / 1920;
    public static float price6TextSizeRatio = 20f / 1920;
    public static float price7LeftMarginRatio = 10f / 1920;
    public static float price7TextSizeRatio = 20f / 1920;
    public static float price8TopMarginRatio = 10f / 1920;
    public static float price8TextSizeRatio = 20f / 1920;
    public static float price9TopMarginRatio = 10f / 1920;
    public static float price9TextSizeRatio = 20f / 1920;
    /**
     * Inside the 320 px copy row, icon 36 + gap 10 + text 260 + gap 10 take 316 px, and the text
     * is as high as the row (60).
     */
    public static float marketingCopyWidthRatio = 320f / 1920;
    public static float marketingCopyHeightRatio = 60f / 1920;
    public static float marketingCopyMarginRatio = 20f / 1920;
    public static float marketingIconSizeRatio = 36f / 1920;
    public static float marketingIconLeftMarginRatio = 10f / 1920;
    public static float marketingTextWidthRatio = 260f / 1920;
    public static float marketingTextHeightRatio = 60f / 1920;
    public static float marketingTextLeftMarginRatio = 10f / 1920;
    public static float marketingTextSizeRatio = 20f / 1920;
    /**
     * A 200 px tab plus 20 px spacing puts a tab every 220 design px, which is 146.7 px on a 1280
     * px wide screen.
     */
    public static float searchTabWidthRatio = 200f / 1920;
    public static float searchTabSpacingRatio = 20f / 1920;
    public static float searchTabMarginRatio = 10f / 1920;
    public static float searchTabsHeightRatio = 70f / 1920;
    public static float searchTabsLeftMarginRatio = 160f / 1920;
    public static float searchTabsTopMarginRatio = 40f / 1920;
    /**
     * The two side margins differ by 80 design px: 80 px against 133.3 px on a 1280 px wide
     * screen.
     */
    public static float marginRatioNarrow = 120f / 1920;
    public static float marginRatioWide = 200f / 1920;
    /**
     * The card is 260 × 390, a 2:3 shape, which rowWidthRatio and rowHeightRatio repeat; at 1280
     * px wide it is 173.3 × 260 px.
     */
    public static float itemWidthRatio = 260f / 1920;
    public static float itemHeightRatio = 390f / 1920;
    public static float itemMarginRatio = 12f / 1920;
    public static float itemVerticalMarginRatio = 12f / 1920;
    public static float itemPaddingRatio = 4f / 1920;
    public static float rowWidthRatio = 260f / 1920;
    public static float rowHeightRatio = 390f / 1920;
    /**
     * The name strip is 20 design px narrower than the 260 card.
     */
    public static float programNameWidthRatio = 240f / 1920;
    public static float programNameHeightRatio = 40f / 1920;
    public static float programNamePaddingRatio = 8f / 1920;
    public static float programNameTextSizeRatio = 22f / 1920;
    public static float upDataWidthRatio = 200f / 1920;
    public static float upDataHeightRatio = 36f / 1920;
    public static float upDataPaddingRatio = 8f / 1920;
    public static float upDataPaddingBottomRatio = 4f / 1920;
    public static float upDataTextSizeRatio = 20f / 1920;
    /**
     * The new, movie and ticket labels are all 56 × 28, a 2:1 shape.
     */
    public static float labelNewWidthRatio = 56f / 1920;
    public static float labelNewHeightRatio = 28f / 1920;
    public static float labelMovieWidthRatio = 56f / 1920;
    public static float labelMovieHeightRatio = 28f / 1920;
    public static float imdbHeightRatio = 30f / 1920;
    public static float imdbMarginRatio = 8f / 1920;
    public static float imdbPaddingRatio = 6f / 1920;
    public static float imdbTextSizeRatio = 20f / 1920;
    public static float ticketsWidthRatio = 56f / 1920;
    public static float ticketsHeightRatio = 28f / 1920;
    public static float ticketsMarginRatio = 8f / 1920;
    public static float ticketsPaddingRatio = 4f / 1920;
    /**
     * The type 8 card is 540 × 260; its 96 px team logo leaves 24 px of the 120 px team row's
     * height.
     */
    public static float type8ItemWidthRatio = 540f / 1920;
    public static float type8ItemHeightRatio = 260f / 1920;
    public static float type8ItemMarginRatio = 12f / 1920;
    public static float type8ItemPaddingRatio = 8f / 1920;
    public static float type8TeamRowWidthRatio = 240f / 1920;
    public static float type8TeamRowHeightRatio = 120f / 1920;
    public static float type8TeamLogoWidthRatio = 96f / 1920;
    public static float type8TeamLogoHeightRatio = 96f / 1920;
    public static float type8TeamNameWidthRatio = 240f / 1920;
    public static float type8TeamNameHeightRatio = 40f / 1920;
    public static float type8TeamNameTextSizeRatio = 22f / 1920;
    public static float type8BottomHeightRatio = 50f / 1920;
    public static float type8BottomTextWidthRatio = 120f / 1920;
    public static float type8BottomTextSizeRatio = 20f / 1920;
    public static float type8DateLeftMarginRatio = 16f / 1920;
    public static float type8DateRightMarginRatio = 8f / 1920;
    public static float type8NameWidthRatio = 300f / 1920;
    public static float type8NameTopMarginRatio = 8f / 1920;
    public static float type8NameTextSizeRatio = 22f / 1920;
    public static float type8LiveIconWidthRatio = 64f / 1920;
    public static float type8LiveIconHeightRatio = 28f / 1920;
    public static float type8LiveIconMarginRatio = 8f / 1920;
    /**
     * The 64 px play focus is 16 px larger each way than the 48 px play icon.
     */
    public static float type8PlayFocusWidthRatio = 64f / 1920;
    public static float type8PlayFocusHeightRatio = 64f / 1920;
    public static float type8PlayFocusLeftMarginRatio = 88f / 1920;
    public static float type8PlayFocusTopMarginRatio = 28f / 1920;
    public static float type8PlayIconWidthRatio = 48f / 1920;
    public static float type8PlayIconHeightRatio = 48f / 1920;
    /**
     * This height is 346.7 px on a 1280 px wide screen.
     */
    public static float HEIGHT_RATIO = 520f / 1920;
    public static float MARGIN = 40f / 1920;
    public static float descriptionHeightRatio = 120f / 1920;
    public static float titleMarginRatio = 20f / 1920;
    public static float tagMarginRatioDefault = 16f / 1920;
    public static float tagMarginRatioAlt = 8f / 1920;
    /**
     * Unlike the fields around them, this and titleTextScale are plain fractions rather than
     * pixels over 1920: 0.2 equals 384/1920 and 0.02 equals 38.4/1920.
     */
    public static float descriptionHeightScale = 0.2f;
    public static float titleTextScale = 0.02f;
    /**
     * The two 12 px margins around the 260 px title make a 284 design px column.
     */
    public static float LEFT_MARGIN_RATIO = 12f / 1920;
    public static float RIGHT_MARGIN_RATIO = 12f / 1920;
    public static float TITLE_WIDTH_RATIO = 260f / 1920;
    public static float TITLE_HEIGHT_RATIO = 40f / 1920;
    public static float TITLE_TEXT_SIZE_RATIO = 22f / 1920;
    /** The rating names by level (a card's rating): 0 普遍級 .. 4 限制級, 5 成人級, 6 none. */
    public static String[] levelNames = {"普遍級", "保護級", "輔12級", "輔15級", "限制級", "成人級", ""};

    /** Left margin of the live player's control row when all six buttons show (of the width). */
    public static float controllerMarginRatio = 160f / 1920;

    /**
     * True when an active network is connected (the player's stored-content check).
     */
    public static boolean isConnected(android.content.Context context) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; if no manager comes back
        // the method reads as not connected.
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService("connectivity");
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network leaves info null, which gives false.
        return info != null && info.isConnected();
    }

    /**
     * True when the active network reaches the internet (validated by the system).
     */
    public static boolean isReachable(android.content.Context context) {
        // Same service lookup as isConnected, and a null manager again ends in false.
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService("connectivity");
        android.net.NetworkCapabilities capabilities = manager == null ? null
                : manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Both capabilities must be present: INTERNET says the network is meant to reach the
        // internet and VALIDATED says the system has confirmed that it does, so a network that has
        // not passed the check reads as unreachable.
        return capabilities != null && capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Derives the key of the player's own encrypted database (VideoInfo.db) from a seed and the
     * device's text: the lower-case hex SHA-256 of both (64 characters). It decodes nothing; any
     * stable derivation serves, as the database is the app's own.
     */
    public static String transform(String seed, String text) {
        try {
            // UTF-8 is named so the bytes, and with them the key, do not depend on the device's
            // default charset; a non-ASCII character becomes two to four bytes.
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
                    .digest((seed + text).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // SHA-256 gives 32 bytes, and each becomes two hex digits, which is where the fixed
            // 64-character length comes from.
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask lifts a negative byte into 0..255 and %02x pads to two digits, so -1
                // prints as ff and 10 as 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Java platforms are required to supply SHA-256, so this is not expected to run; the
            // checked exception is rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device part of the video key's text after the Android id: none.
     */
    public static String getKeySuffix() {
        return "";
    }

    // VOD page (VodBanner, VodInfoArea): the banner's buttons (padding each side, gap, width per
    // character, and the narrower width per character beside the monthly button), the play
    // button's shift right of the monthly button, the content's left margin, the card rows' title
    // margin and text size, the full width of the banner's watched bar. A character is as wide as
    // the buttons' 44 px text; the icon reads 0 wide when the buttons are first sized, so the side
    // padding holds it (a 64 px icon and its 16 px margin).
    public static float buttonPadding = 40f / 1920;
    /**
     * At a 1280 px wide screen the gap is 12.7 px, a banner character 32 px and a compact
     * character 26.7 px.
     */
    public static float buttonGap = 19f / 1920;
    public static float buttonCharWidth = 48f / 1920;
    public static float compactCharWidth = 40f / 1920;
    public static float purchaseShift = 420f / 1920;
    /**
     * These 96 design px equal the player's leftMarginRatio and the card rows' leftPaddingRatio
     * further down.
     */
    public static float contentMargin = 96f / 1920;
    public static float cardTitleMargin = 10f / 1920;
    public static float cardTitleTextSize = 32f / 1920;
    public static float progressWidth = 300f / 1920;
    /** Rating level labels by code "0" to "6" (as VodMetaData.getRating names them). */
    public static String[] ratingLabels = {"無", "普遍級", "保護級", "輔12級", "限制級", "成人級", "輔15級"};
    // VOD page's MOD subscription popup: parts A, B (device authorization title, text, tick, sub
    // line) and C.
    public static float partAWidth = 800f / 1920;
    /**
     * Parts A, B and C share one 800 px width.
     */
    public static float partAHeight = 60f / 1920;
    public static float partATextSize = 30f / 1920;
    public static float partBWidth = 800f / 1920;
    public static float partBTopMargin = 20f / 1920;
    public static float authTitleWidth = 300f / 1920;
    public static float authTitleHeight = 40f / 1920;
    public static float authTitleLeftMargin = 60f / 1920;
    public static float authTitleTextSize = 26f / 1920;
    /**
     * The 700 × 120 description, with 16 px side padding and 10 px top and bottom padding, leaves
     * 668 × 100 for its text.
     */
    public static float authDescWidth = 700f / 1920;
    public static float authDescHeight = 120f / 1920;
    public static float authDescTopMargin = 50f / 1920;
    public static float authDescPaddingLeft = 16f / 1920;
    public static float authDescPaddingTop = 10f / 1920;
    public static float authDescPaddingRight = 16f / 1920;
    public static float authDescPaddingBottom = 10f / 1920;
    public static float authDescTextSize = 22f / 1920;
    /**
     * The tick is a 32 px square, 4 px down and 16 px in.
     */
    public static float tickWidth = 32f / 1920;
    public static float tickHeight = 32f / 1920;
    public static float tickTopMargin = 4f / 1920;
    public static float tickLeftMargin = 16f / 1920;
    public static float authSubTopMargin = 180f / 1920;
    public static float partCWidth = 800f / 1920;
    /**
     * A plain 0f, so this margin is zero at every width.
     */
    public static float partCLeftMargin = 0f;
    public static float partCTopMargin = 20f / 1920;
    public static float partCTextSize = 22f / 1920;
    // VOD page's episode cards (VolumeCardHolder, VolumeAdapter): the card, its title row and
    // labels, length, expiry date, description, episode number and watched bar, the space between
    // cards and the length's indent beside a label.
    public static float volumeCardWidthRatio = 1100f / 1920;
    /**
     * The episode card is 1100 × 150. Its watched bar starts 24 in and runs 1050, ending at 1074,
     * and lies from 136 to 142 of the height.
     */
    public static float volumeCardHeightRatio = 150f / 1920;
    public static float volumeCardRightMarginRatio = 20f / 1920;
    public static float titleLayoutWidthRatio = 600f / 1920;
    public static float titleLayoutHeightRatio = 50f / 1920;
    public static float titleLayoutLeftMarginRatio = 24f / 1920;
    public static float titleLayoutTopMarginRatio = 16f / 1920;
    /**
     * The free and update labels are the same 60 × 30.
     */
    public static float freeLabelWidthRatio = 60f / 1920;
    public static float freeLabelHeightRatio = 30f / 1920;
    public static float updateLabelWidthRatio = 60f / 1920;
    public static float updateLabelHeightRatio = 30f / 1920;
    public static float lengthTextSizeRatio = 26f / 1920;
    public static float expireDateRightMarginRatio = 24f / 1920;
    public static float expireDateTextSizeRatio = 20f / 1920;
    public static float descriptionWidthRatio = 1000f / 1920;
    public static float descriptionLeftMarginRatio = 24f / 1920;
    public static float descriptionTopMarginRatio = 70f / 1920;
    public static float descriptionTextSizeRatio = 20f / 1920;
    /**
     * The number column is 80 wide and the full 150 height of the card, the same as
     * volumeItemHeightRatio.
     */
    public static float indexWidthRatio = 80f / 1920;
    public static float indexHeightRatio = 150f / 1920;
    public static float indexRightMarginRatio = 20f / 1920;
    public static float indexTextSizeRatio = 30f / 1920;
    public static float progressWidthRatio = 1050f / 1920;
    public static float progressHeightRatio = 6f / 1920;
    public static float progressLeftMarginRatio = 24f / 1920;
    public static float progressTopMarginRatio = 136f / 1920;
    public static float volumeItemHeightRatio = 150f / 1920;
    public static float volumeItemTopMarginRatio = 20f / 1920;
    /**
     * The 70 px indent is 10 px more than a 60 px label.
     */
    public static float volumeLengthMarginRatio = 70f / 1920;
    // VOD player: the episode grid's heading height and left margin, the grid's top margin with
    // the controls shown, after an episode is chosen and after a key moves it, and the raise of
    // the number-too-long toast.
    public static float heightRatio = 50f / 1920;
    public static float leftMarginRatio = 96f / 1920;
    /**
     * Once an episode is chosen the grid sits at 760, 140 design px lower than the 620 used with
     * the controls shown and after a key moves it.
     */
    public static float topMarginRatio = 620f / 1920;
    public static float volumeMarginRatio = 760f / 1920;
    public static float volumeTopRatio = 620f / 1920;
    /**
     * The toast is raised 200 design px, 133.3 px on a 1280 px wide screen.
     */
    public static float toastOffsetRatio = 200f / 1920;

    // Search rows: the top margin of the hot-word and history rows, a chip's side padding
    // (its text's own 12 px a side and the half unit that the count drops), width per character
    // (a unit: an ideograph or two Latin letters of the 28 px text) and height, the clear-history
    // chip's padding, and the sort chips' widths for two- and three-character labels.
    public static float searchRowTopMarginRatio = 16f / 1920;
    /**
     * On a 1280 px wide screen the chip padding is 20 px, a character 26.7 px and the chip 36 px
     * high.
     */
    public static float searchChipPadding = 30f / 1920;
    public static float searchCharWidth = 40f / 1920;
    public static float searchChipHeight = 54f / 1920;
    public static float clearRecordPadding = 24f / 1920;
    /**
     * The third character adds 26 design px to a sort chip, less than the 40 of a search
     * character.
     */
    public static float sortTwoCharWidth = 90f / 1920;
    public static float sortThreeCharWidth = 116f / 1920;
    // Filter rows: space above the first row and between rows, and a choice's right margin and
    // height (its text size is the shared textSizeRatio). The tab strip's ratios are among the home page's.
    public static float firstGroupSpacingRatio = 150f / 1920;
    public static float groupSpacingRatio = 16f / 1920;
    public static float rightMarginRatio = 12f / 1920;
    /**
     * A filter choice is 54 high, the same as a search chip.
     */
    public static float filterItemHeightRatio = 54f / 1920;

    // Sizes of the member page, the profile and PIN screens, as design pixels over a 1920 px wide
    // screen (every size, heights and text sizes too, is a fraction of the screen width).
    // Member page frame: the left menu bar, the card grids' spacing and padding, the panels' right edge.
    public static float menuBarWidth = 960f / 1920; // the tab strips: three 160 dp tabs at 2 px a dp
    /**
     * The menu bar, the record list and the info page all start 150 design px down.
     */
    public static float menuBarTop = 150f / 1920;
    public static float menuBarLeft = 60f / 1920;
    public static float menuBarHeight = 120f / 1920; // the voucher tabs' 120 px items
    public static float gridSpacing = 20f / 1920;
    public static float gridPadding = 12f / 1920;
    public static float contentRight = 60f / 1920;
    public static float recordTop = 150f / 1920;
    public static float gridWidth = 1516f / 1920;
    /**
     * The sub-menu spans 140 to 204 design px.
     */
    public static float subMenuTop = 140f / 1920;
    public static float subMenuHeight = 64f / 1920;
    public static float gridVerticalPadding = 16f / 1920;
    // Coupon page: the redeem box, its hint and send button, the redeemed list and a coupon's detail popup.
    public static float couponDetailWidth = 900f / 1920;
    /**
     * In the 900 × 560 coupon popup the title runs from 60 to 840, leaving 60 on its right. The
     * body spans 130 to 430 and the confirm button 320 to 580 across, 320 px on each side, and 450
     * to 522 down.
     */
    public static float couponDetailHeight = 560f / 1920;
    public static float couponTitleWidth = 780f / 1920;
    public static float couponTitleHeight = 60f / 1920;
    public static float couponTitleLeft = 60f / 1920;
    public static float couponTitleTop = 50f / 1920;
    public static float couponTitleTextSize = 32f / 1920;
    public static float couponBodyScrollWidth = 780f / 1920;
    public static float couponBodyScrollHeight = 300f / 1920;
    public static float couponBodyScrollLeft = 60f / 1920;
    public static float couponBodyScrollTop = 130f / 1920;
    public static float couponBodyTextSize = 24f / 1920;
    public static float couponConfirmWidth = 260f / 1920;
    public static float couponConfirmHeight = 72f / 1920;
    public static float couponConfirmLeft = 320f / 1920;
    public static float couponConfirmTop = 450f / 1920;
    public static float couponConfirmTextSize = 26f / 1920;
    /**
     * The redeemed list starts at 300, and its 1340 width is also the value of infoWidth and
     * containerWidthRatio.
     */
    public static float couponListTop = 300f / 1920;
    public static float couponGridWidth = 1340f / 1920;
    /**
     * The 700 × 80 box, less 24 px of padding on each side, leaves 652 px for the code; the 200 ×
     * 80 send button shares its top of 150, 24 px to one side.
     */
    public static float redeemEditWidth = 700f / 1920;
    public static float redeemEditHeight = 80f / 1920;
    public static float redeemEditLeft = 0f / 1920;
    public static float redeemEditTop = 150f / 1920;
    public static float redeemEditPaddingLeft = 24f / 1920;
    public static float redeemEditPaddingRight = 24f / 1920;
    public static float redeemHintLeft = 0f / 1920;
    /**
     * The hint sits at 100, 50 design px above the box and button tops.
     */
    public static float redeemHintTop = 100f / 1920;
    public static float redeemHintTextSize = 24f / 1920;
    public static float redeemSendWidth = 200f / 1920;
    public static float redeemSendHeight = 80f / 1920;
    public static float redeemSendLeft = 24f / 1920;
    public static float redeemSendTop = 150f / 1920;
    public static float redeemSendTextSize = 26f / 1920;
    // Voucher page: the empty-list hint and the voucher grid.
    public static float voucherHintWidth = 900f / 1920;
    /**
     * The hint spans 280 to 340, and the list starts at 350, 10 px below it.
     */
    public static float voucherHintHeight = 60f / 1920;
    public static float voucherHintLeft = 0f / 1920;
    public static float voucherHintTop = 280f / 1920;
    public static float voucherHintTextSize = 26f / 1920;
    public static float voucherListTop = 350f / 1920;
    /**
     * Two 640 px cards and a 20 px gridSpacing need 1300 design px.
     */
    public static float voucherCardWidth = 640f / 1920;
    public static float voucherListLeft = 0f / 1920;
    /**
     * The empty-list hint uses its own position, 300 in and 400 down.
     */
    public static float voucherHintEmptyLeft = 300f / 1920;
    public static float voucherHintEmptyTop = 400f / 1920;
    // System info page.
    public static float infoTop = 150f / 1920;
    /**
     * A 1340 wide page with 20 px padding on each side leaves 1300 px for its text.
     */
    public static float infoRight = 60f / 1920;
    public static float infoWidth = 1340f / 1920;
    public static float infoPadding = 20f / 1920;
    // Sign-out popup.
    public static float logoutWidth = 782f / 1920;
    /**
     * The sign-out popup is 782 × 420, like the remind popup. The 200 px logo at 291 leaves 291 px
     * on its right too, and both buttons take the remind popup's 70 and 412 lefts and 280 top.
     */
    public static float logoutHeight = 420f / 1920;
    public static float logoutImageWidth = 782f / 1920;
    public static float logoutImageHeight = 420f / 1920;
    public static float logoutLogoWidth = 200f / 1920;
    public static float logoutLogoHeight = 60f / 1920;
    public static float logoutLogoLeft = 291f / 1920;
    public static float logoutLogoTop = 50f / 1920;
    public static float logoutHintLeft = 60f / 1920;
    public static float logoutHintTop = 150f / 1920;
    public static float logoutHintTextSize = 30f / 1920;
    public static float logoutCancelWidth = 300f / 1920;
    public static float logoutCancelHeight = 80f / 1920;
    public static float logoutCancelLeft = 70f / 1920;
    public static float logoutCancelTop = 280f / 1920;
    public static float logoutCancelTextSize = 28f / 1920;
    public static float logoutConfirmWidth = 300f / 1920;
    public static float logoutConfirmHeight = 80f / 1920;
    public static float logoutConfirmLeft = 412f / 1920;
    public static float logoutConfirmTop = 280f / 1920;
    public static float logoutConfirmTextSize = 28f / 1920;
    // Unsubscribe questionnaire (two steps), its reason rows and the order page's two toasts.
    public static float firstQuestionnaireWidth = 960f / 1920;
    /**
     * Two 300 px buttons and two 110 px side margins take 820 of the 960 width, leaving 140; the
     * 800 px title leaves 80 on each side.
     */
    public static float firstQuestionnaireHeight = 760f / 1920;
    public static float firstQuestionnaireButtonWidth = 300f / 1920;
    public static float firstQuestionnaireButtonHeight = 80f / 1920;
    public static float firstQuestionnaireButtonBottomMargin = 50f / 1920;
    public static float firstQuestionnaireButtonSideMargin = 110f / 1920;
    public static float questionnaireTitleWidth = 800f / 1920;
    public static float questionnaireTitleHeight = 60f / 1920;
    /**
     * The title spans 50 to 110, and the description follows 20 below.
     */
    public static float questionnaireTitleTopMargin = 50f / 1920;
    public static float questionnaireTitleTextSize = 34f / 1920;
    public static float questionnaireDescriptionWidth = 800f / 1920;
    public static float questionnaireDescriptionHeight = 90f / 1920;
    public static float questionnaireDescriptionTopMargin = 20f / 1920;
    public static float questionnaireDescriptionTextSize = 24f / 1920;
    public static float questionnaireScrollHeight = 330f / 1920;
    public static float questionnaireScrollTopMargin = 20f / 1920;
    public static float secondQuestionnaireWidth = 960f / 1920;
    /**
     * The second step is 960 × 600, and its 800 × 260 reason box with 20 px padding leaves 760 ×
     * 220 for text.
     */
    public static float secondQuestionnaireHeight = 600f / 1920;
    public static float secondQuestionnaireTopMargin = 0f / 1920;
    public static float reasonInputWidth = 800f / 1920;
    public static float reasonInputHeight = 260f / 1920;
    public static float reasonInputTopMargin = 30f / 1920;
    public static float reasonInputPadding = 20f / 1920;
    public static float lastStepButtonWidth = 300f / 1920;
    public static float secondQuestionnaireButtonHeight = 80f / 1920;
    public static float secondQuestionnaireButtonBottomMargin = 50f / 1920;
    public static float secondQuestionnaireButtonSideMargin = 110f / 1920;
    public static float enterButtonWidth = 300f / 1920;
    /**
     * A reason row puts a 36 px checkbox 30 in and its 60 px high text 20 past it.
     */
    public static float reasonItemTextHeightRatio = 60f / 1920;
    public static float reasonItemTextLeftMarginRatio = 20f / 1920;
    public static float reasonItemCheckBoxSizeRatio = 36f / 1920;
    public static float reasonItemCheckBoxLeftMarginRatio = 30f / 1920;
    /**
     * 1920/1920 is exactly 1, the full width, and 1080/1920 is 0.5625 of the width, which is the
     * full height on a 1920 × 1080 screen.
     */
    public static float toastMaskWidth = 1920f / 1920;
    public static float toastMaskHeight = 1080f / 1920;
    public static float toastBackgroundWidth = 620f / 1920;
    public static float toastBackgroundHeight = 160f / 1920;
    // Favourite category tabs (CategoryAdapter, PosterViewHolder) and the order-type tabs (MemberOrderAdapter2).
    public static float imageContainerWidthRatio = 160f / 1920;
    /**
     * The image container and image are both 160 wide, and the 60 px image is 4 px higher than the
     * 56 px label.
     */
    public static float labelWidthRatio = 200f / 1920;
    public static float secondaryWidthRatio = 200f / 1920;
    public static float imageWidthRatio = 160f / 1920;
    public static float imageHeightRatio = 60f / 1920;
    public static float imageRightMarginRatio = 16f / 1920;
    public static float labelHeightRatio = 56f / 1920;
    public static float labelTextSizeRatio = 24f / 1920;
    public static float nameWidthRatio = 160f / 1920;
    public static float nameBottomMarginRatio = 8f / 1920;
    public static float nameTextSizeRatio = 24f / 1920;
    /**
     * A 4 design px strip is only 2.7 px on a 1280 px wide screen.
     */
    public static float photoHeightRatio = 4f / 1920;
    /**
     * The menu item is 200 × 64; the 32 px icon leaves 32 px of height, and the text is as wide as
     * the item.
     */
    public static float menuWidthRatio = 200f / 1920;
    public static float menuHeightRatio = 64f / 1920;
    public static float menuRightMarginRatio = 16f / 1920;
    public static float menuTextWidthRatio = 200f / 1920;
    public static float menuTextSizeRatio = 24f / 1920;
    public static float menuIconSizeRatio = 32f / 1920;
    public static float menuBottomImageHeightRatio = 4f / 1920;
    public static float onlineOrderWidthRatio = 120f / 1920;
    public static float onlineOrderHeightRatio = 48f / 1920;
    // Voucher cards (VoucherViewHolder) and message rows (MessageAdapter).
    public static float voucherWidthRatio = 640f / 1920;
    /**
     * The voucher card is 200 high. Its name spans 24 to 68, the programme name starts at 76 and
     * the 36 px time row at 130 ends at 166, inside the card.
     */
    public static float voucherHeightRatio = 200f / 1920;
    public static float voucherBottomMarginRatio = 24f / 1920;
    public static float bgWidthRatio = 640f / 1920;
    public static float bgHeightRatio = 200f / 1920;
    public static float nameHeightRatio = 44f / 1920;
    public static float nameLeftMarginRatio = 30f / 1920;
    public static float nameTopMarginRatio = 24f / 1920;
    public static float programNameLeftMarginRatio = 30f / 1920;
    public static float programNameTopMarginRatio = 76f / 1920;
    public static float timeWidthRatio = 400f / 1920;
    public static float timeHeightRatio = 36f / 1920;
    public static float timeLeftMarginRatio = 30f / 1920;
    public static float timeTopMarginRatio = 130f / 1920;
    /**
     * The time's 30 px margins on both sides plus its 400 width come to 460 of the 640 card.
     */
    public static float timeRightMarginRatio = 30f / 1920;
    public static float timeTextSizeRatio = 20f / 1920;
    public static float suggestWidthRatio = 160f / 1920;
    public static float suggestHeightRatio = 64f / 1920;
    public static float suggestTextSizeRatio = 20f / 1920;
    /**
     * The message row is 1340 × 180; its 80 px body starts 12 below the title.
     */
    public static float containerWidthRatio = 1340f / 1920;
    public static float containerHeightRatio = 180f / 1920;
    public static float containerTopMarginRatio = 16f / 1920;
    public static float titleLeftMarginRatio = 30f / 1920;
    public static float titleTextSizeRatio = 28f / 1920;
    public static float bodyWidthRatio = 1000f / 1920;
    public static float bodyHeightRatio = 80f / 1920;
    public static float bodyLeftMarginRatio = 30f / 1920;
    public static float bodyTopMarginRatio = 12f / 1920;
    public static float bodyTextSizeRatio = 22f / 1920;
    /**
     * The clock icon is a 24 px square, 20 down.
     */
    public static float clockWidthRatio = 24f / 1920;
    public static float clockHeightRatio = 24f / 1920;
    public static float clockTopMarginRatio = 20f / 1920;

    // The brand TV promotion's shared state (a SonyTvHamiLauncher): SonyTvHamiLauncher.newLauncher
    // puts it here when an event matches this device, and its screens read it back.
    public static Object launcher;

    /**
     * The cast to T is erased, so nothing is checked here and a wrong T only fails with
     * ClassCastException where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getLauncher() {
        // Before anything stores a launcher the field still holds its default null, and that null
        // is what comes back.
        return (T) launcher;
    }

    // Purchase popup, QR popup, device binding popup and the promotion's pages.
    public static float btnHeightRatio = 240f / 1920;
    /**
     * The big button is 520 × 240 at 270 down.
     */
    public static float btnTopRatio = 270f / 1920;
    public static float btnWidthRatio = 520f / 1920;
    /**
     * The standard button is 300 × 80 and spans 520 to 600 down.
     */
    public static float buttonHeight = 80f / 1920;
    public static float buttonLeft = 60f / 1920;
    public static float buttonLeftRatio = 10f / 1920;
    public static float buttonTextSize = 24f / 1920;
    public static float buttonTop = 520f / 1920;
    public static float buttonTopRatio = 10f / 1920;
    public static float buttonWidth = 300f / 1920;
    public static float cancelBottomMargin = 60f / 1920;
    public static float cancelHeightRatio = 80f / 1920;
    public static float cancelRightMargin = 560f / 1920;
    public static float cancelWidthRatio = 300f / 1920;
    public static float contentHeightRatio = 560f / 1920;
    public static float contentTopMargin = 220f / 1920;
    public static float contentTopMarginRatio = 220f / 1920;
    public static float contentWidthRatio = 1400f / 1920;
    /**
     * The countdown is 360 × 60, 70 in and from 570 to 630 down.
     */
    public static float countdownHeightRatio = 60f / 1920;
    public static float countdownLeftRatio = 70f / 1920;
    public static float countdownTopRatio = 570f / 1920;
    public static float countdownWidthRatio = 360f / 1920;
    // A slot row of the device binding popup (createDeviceItem): 100 px high and 10 px apart
    // (scrollToDevice), its number at the left, its text beside it (two lines for the free slot
    // and a replaced device), its state at the right.
    public static float deviceCountHeight = 40f / 1920;
    /**
     * The slot number spans 30 to 70 of the 100 high row.
     */
    public static float deviceCountLeft = 20f / 1920;
    public static float deviceCountTextSize = 26f / 1920;
    public static float deviceCountTop = 30f / 1920;
    public static float deviceCountWidth = 40f / 1920;
    /**
     * Types 0 and 2 are one line, 40 high from 30, ending at 70; types 1 and 3 are two lines, 80
     * high from 10, ending at 90, so every type fits in the 100 high row.
     */
    public static float deviceHint1HeightType0 = 40f / 1920;
    public static float deviceHint1HeightType1 = 80f / 1920;
    public static float deviceHint1HeightType2 = 40f / 1920;
    public static float deviceHint1HeightType3 = 80f / 1920;
    public static float deviceHint1LeftType0 = 80f / 1920;
    public static float deviceHint1LeftType1 = 80f / 1920;
    public static float deviceHint1LeftType2 = 80f / 1920;
    public static float deviceHint1LeftType3 = 80f / 1920;
    public static float deviceHint1TextSizeType0 = 26f / 1920;
    public static float deviceHint1TextSizeType1 = 26f / 1920;
    public static float deviceHint1TextSizeType2 = 26f / 1920;
    public static float deviceHint1TextSizeType3 = 26f / 1920;
    public static float deviceHint1TopType0 = 30f / 1920;
    public static float deviceHint1TopType1 = 10f / 1920;
    public static float deviceHint1TopType2 = 30f / 1920;
    public static float deviceHint1TopType3 = 10f / 1920;
    /**
     * Every hint1 type is 500 wide from 80, ending at 580; hint2 begins at 600 and ends at 860, 20
     * px later and inside the 900 px row.
     */
    public static float deviceHint1WidthType0 = 500f / 1920;
    public static float deviceHint1WidthType1 = 500f / 1920;
    public static float deviceHint1WidthType2 = 500f / 1920;
    public static float deviceHint1WidthType3 = 500f / 1920;
    public static float deviceHint2Height = 40f / 1920;
    public static float deviceHint2Left = 600f / 1920;
    public static float deviceHint2TextSize = 26f / 1920;
    public static float deviceHint2Top = 30f / 1920;
    public static float deviceHint2Width = 260f / 1920;
    /**
     * Row height plus spacing gives a pitch of 110 design px, 73.3 px per slot on a 1280 px wide
     * screen.
     */
    public static float deviceItemHeight = 100f / 1920;
    public static float deviceItemTop = 10f / 1920;
    public static float deviceItemWidth = 900f / 1920;
    /**
     * The 300 px box shows about 2.7 of those 110 px slots at once.
     */
    public static float devicesBoxHeight = 300f / 1920;
    public static float devicesBoxLeft = 60f / 1920;
    public static float devicesBoxTop = 40f / 1920;
    public static float devicesBoxWidth = 900f / 1920;
    public static float din2LeftRatio = 60f / 1920;
    public static float din2TopRatio = 120f / 1920;
    /**
     * 800 × 450 is 16:9, as are the success image and mainFailed.
     */
    public static float failedImageHeightRatio = 450f / 1920;
    public static float failedImageWidthRatio = 800f / 1920;
    public static float frameHeightRatio = 100f / 1920;
    public static float frameLeftRatio = 0f / 1920;
    public static float frameTopRatio = 0f / 1920;
    public static float frameWidthRatio = 1300f / 1920;
    public static float googlePlayLeftRatio = 700f / 1920;
    /**
     * The first hint spans 180 to 380, and the second starts 10 px below it at 390.
     */
    public static float hint1Height = 200f / 1920;
    public static float hint1Top = 180f / 1920;
    public static float hint1TopList = 40f / 1920;
    public static float hint2Top = 390f / 1920;
    public static float hint2TopList = 40f / 1920;
    public static float hint3TextSize = 26f / 1920;
    public static float hint3Top = 440f / 1920;
    public static float hint3TopList = 40f / 1920;
    public static float hintLeft = 60f / 1920;
    public static float hintTextSize = 26f / 1920;
    public static float hintWidth = 900f / 1920;
    public static float iconHeightRatio = 120f / 1920;
    public static float iconLeftMargin = 80f / 1920;
    public static float iconLeftMarginRatio = 80f / 1920;
    public static float iconTopMargin = 60f / 1920;
    public static float iconTopMarginRatio = 60f / 1920;
    public static float iconWidthRatio = 120f / 1920;
    public static float imageHeight = 120f / 1920;
    public static float imageLeft = 60f / 1920;
    public static float imageTop = 40f / 1920;
    public static float imageWidth = 120f / 1920;
    public static float lineBottomRatio = 10f / 1920;
    public static float lineHeightRatio = 200f / 1920;
    public static float lineLeftRatio = 20f / 1920;
    public static float lineWidthRatio = 2f / 1920;
    public static float listButton2Height = 80f / 1920;
    public static float listButton2Left = 60f / 1920;
    public static float listButton2TextSize = 26f / 1920;
    public static float listButton2Top = 40f / 1920;
    public static float listButton2Width = 300f / 1920;
    public static float listButtonHeight = 80f / 1920;
    public static float listButtonLeft = 60f / 1920;
    public static float listButtonTextSize = 26f / 1920;
    public static float listButtonTop = 40f / 1920;
    public static float listButtonWidth = 300f / 1920;
    public static float listHintLeft = 60f / 1920;
    public static float listHintTextSize = 26f / 1920;
    public static float listHintTop = 40f / 1920;
    public static float listHintWidth = 900f / 1920;
    public static float listTitleLeft = 60f / 1920;
    public static float listTitleTextSize = 26f / 1920;
    public static float listTitleTop = 40f / 1920;
    public static float listTitleWidth = 900f / 1920;
    public static float loginTextSize = 26f / 1920;
    /**
     * The finished, redeem and skip buttons are each 320 wide with 30 px on each side, 380 apiece
     * and 1140 for all three.
     */
    public static float mainButtonAreaHeightRatio = 200f / 1920;
    public static float mainButtonHeightRatio = 80f / 1920;
    public static float mainFailedHeightRatio = 450f / 1920;
    public static float mainFailedWidthRatio = 800f / 1920;
    public static float mainFinishedLeftMargin = 30f / 1920;
    public static float mainFinishedRightMargin = 30f / 1920;
    public static float mainFinishedWidthRatio = 320f / 1920;
    public static float mainRedeemLeftMargin = 30f / 1920;
    public static float mainRedeemRightMargin = 30f / 1920;
    public static float mainRedeemWidthRatio = 320f / 1920;
    public static float mainSkipLeftMargin = 30f / 1920;
    public static float mainSkipRightMargin = 30f / 1920;
    public static float mainSkipWidthRatio = 320f / 1920;
    public static float orLeftRatio = 620f / 1920;
    public static float orTextSize = 26f / 1920;
    public static float pay2TopRatio = 130f / 1920;
    public static float payHeightRatio = 90f / 1920;
    public static float payLeftRatio = 20f / 1920;
    public static float payTextSize = 30f / 1920;
    public static float payWidthRatio = 480f / 1920;
    /**
     * The two popup sizes differ: popupWidth × popupHeight is 1100 × 700, while popupWidthRatio ×
     * popupHeightRatio is 1300 × 760, so the suffix picks the popup.
     */
    public static float popupHeight = 700f / 1920;
    public static float popupHeightRatio = 760f / 1920;
    public static float popupWidth = 1100f / 1920;
    public static float popupWidthRatio = 1300f / 1920;
    /**
     * The 560 × 120 QR description, with 10 px padding all round, leaves 540 × 100.
     */
    public static float qrAuthDeviceDescHeight = 120f / 1920;
    public static float qrAuthDeviceDescPaddingBottom = 10f / 1920;
    public static float qrAuthDeviceDescPaddingLeft = 10f / 1920;
    public static float qrAuthDeviceDescPaddingRight = 10f / 1920;
    public static float qrAuthDeviceDescPaddingTop = 10f / 1920;
    public static float qrAuthDeviceDescTextSize = 26f / 1920;
    public static float qrAuthDeviceDescTopMargin = 40f / 1920;
    public static float qrAuthDeviceDescWidth = 560f / 1920;
    public static float qrAuthDeviceSubTopMargin = 40f / 1920;
    public static float qrAuthDeviceTickHeight = 30f / 1920;
    public static float qrAuthDeviceTickLeftMargin = 60f / 1920;
    public static float qrAuthDeviceTickTopMargin = 40f / 1920;
    public static float qrAuthDeviceTickWidth = 30f / 1920;
    public static float qrAuthDeviceTitleHeight = 50f / 1920;
    public static float qrAuthDeviceTitleLeftMargin = 60f / 1920;
    public static float qrAuthDeviceTitleTextSize = 26f / 1920;
    public static float qrAuthDeviceTitleWidth = 500f / 1920;
    public static float qrCheckButtonBottomMargin = 40f / 1920;
    public static float qrCheckButtonHeight = 80f / 1920;
    public static float qrCheckButtonTextSize = 26f / 1920;
    public static float qrCheckButtonTopMargin = 40f / 1920;
    public static float qrCheckButtonWidth = 300f / 1920;
    /**
     * The 340 px frame is 40 px larger each way than the 300 px code image.
     */
    public static float qrCodeFrameHeight = 340f / 1920;
    public static float qrCodeFrameLeftMargin = 60f / 1920;
    public static float qrCodeFrameTopMargin = 40f / 1920;
    public static float qrCodeFrameWidth = 340f / 1920;
    public static float qrCodeImageHeight = 300f / 1920;
    public static float qrCodeImageLeftMargin = 60f / 1920;
    public static float qrCodeImageWidth = 300f / 1920;
    /**
     * The code-only popup is taller than it is wide, 700 × 820.
     */
    public static float qrCodeOnlyFrameLeftMargin = 180f / 1920;
    public static float qrCodeOnlyHeight = 820f / 1920;
    public static float qrCodeOnlyTitleTextSize = 26f / 1920;
    public static float qrCodeOnlyWidth = 700f / 1920;
    /**
     * The QR content matches qrPopup and popupWidth × popupHeight, all 1100 × 700.
     */
    public static float qrContentHeight = 700f / 1920;
    public static float qrContentWidth = 1100f / 1920;
    public static float qrExplanationLeftMargin = 60f / 1920;
    public static float qrExplanationTopMargin = 40f / 1920;
    public static float qrExplanationWidth = 600f / 1920;
    public static float qrHeightRatio = 300f / 1920;
    public static float qrLeftRatio = 100f / 1920;
    public static float qrLimitTimeTextSize = 26f / 1920;
    public static float qrLineHeight = 2f / 1920;
    public static float qrLineLeftMargin = 60f / 1920;
    public static float qrLineTopMargin = 40f / 1920;
    public static float qrLineWidth = 600f / 1920;
    public static float qrPartAHeight = 120f / 1920;
    public static float qrPartATextSize = 26f / 1920;
    public static float qrPartAWidth = 600f / 1920;
    public static float qrPartBTopMargin = 40f / 1920;
    public static float qrPartBWidth = 600f / 1920;
    public static float qrPartCLeftMargin = 60f / 1920;
    public static float qrPartCTextSize = 26f / 1920;
    public static float qrPartCTopMargin = 40f / 1920;
    public static float qrPartCWidth = 600f / 1920;
    public static float qrPopupHeight = 700f / 1920;
    public static float qrPopupWidth = 1100f / 1920;
    public static float qrScanHintHeight = 50f / 1920;
    public static float qrScanHintTextSize = 26f / 1920;
    public static float qrScanHintTopMargin = 40f / 1920;
    public static float qrTextOnlyExplanationTopMargin = 40f / 1920;
    public static float qrTextOnlyHeight = 500f / 1920;
    public static float qrTextOnlyWidth = 900f / 1920;
    public static float qrTimerHeight = 60f / 1920;
    public static float qrTimerLeftMargin = 60f / 1920;
    /**
     * The 200 × 60 timer with 10 px padding all round leaves 180 × 40 for its text.
     */
    public static float qrTimerPaddingHorizontal = 10f / 1920;
    public static float qrTimerPaddingVertical = 10f / 1920;
    public static float qrTimerTopMargin = 40f / 1920;
    public static float qrTimerWidth = 200f / 1920;
    public static float qrTitleBottomMargin = 40f / 1920;
    public static float qrTitleHeight = 70f / 1920;
    public static float qrTitleSideMargin = 60f / 1920;
    /**
     * A 40 px title in a 70 px high row leaves 30 px.
     */
    public static float qrTitleTextSize = 40f / 1920;
    public static float qrTitleTopMargin = 40f / 1920;
    public static float qrTitleWidth = 580f / 1920;
    public static float qrTopRatio = 200f / 1920;
    public static float qrWidthRatio = 300f / 1920;
    public static float redeemBottomMarginRatio = 60f / 1920;
    public static float redeemButtonBottomMargin = 60f / 1920;
    public static float redeemButtonHeightRatio = 80f / 1920;
    public static float redeemButtonLeftMargin = 560f / 1920;
    public static float redeemButtonWidthRatio = 300f / 1920;
    public static float redeemHeightRatio = 80f / 1920;
    public static float redeemWidthRatio = 300f / 1920;
    public static float smallTextSize = 26f / 1920;
    public static float subTitleTextSize = 28f / 1920;
    public static float successImageHeightRatio = 450f / 1920;
    public static float successImageWidthRatio = 800f / 1920;
    public static float text1HeightRatio = 180f / 1920;
    public static float text1LeftRatio = 0f / 1920;
    public static float text1TextSize = 22f / 1920;
    public static float text1TopRatio = 530f / 1920;
    public static float text1WidthRatio = 540f / 1920;
    public static float textLeftRatio = 100f / 1920;
    /**
     * textSize (24) and textSizeRatio (28) have near names but different values.
     */
    public static float textSize = 24f / 1920;
    public static float textSizeRatio = 28f / 1920;
    public static float textTopRatio = 520f / 1920;
    public static float title1LeftRatio = 20f / 1920;
    /**
     * titleTopMargin and titleTopMarginRatio are both 60, and titleWidth and titleWidthRatio both
     * 900; in these pairs the suffix does not change the value.
     */
    public static float titleHeightRatio = 120f / 1920;
    public static float titleLeft = 60f / 1920;
    public static float titleTextSize = 40f / 1920;
    public static float titleTop = 40f / 1920;
    public static float titleTopMargin = 60f / 1920;
    public static float titleTopMarginRatio = 60f / 1920;
    public static float titleWidth = 900f / 1920;
    public static float titleWidthRatio = 900f / 1920;

    // Home page: the top padding of a card row while its banner's detail shows (ViewDragCallback).
    public static float posterPaddingRatio = 20f / 1920;

    // Sizes in the merged listeners (FocusChangeHandler ...), design pixels over a 1920 px wide screen.
    // Search results: the list's top margin and height while the search header shows (case 21).
    public static float searchHeaderTopMarginRatio = 64f / 1920;
    /**
     * With the header shown, the list spans 64 to 824 design px down.
     */
    public static float searchHeaderHeightRatio = 760f / 1920;
    // Live player's programme rows (case 24): row height focused and not, the live/catch-up label's
    // width and right margin, the catch-up and play icons.
    public static float programItemFocusedHeightRatio = 150f / 1920;
    /**
     * A focused programme row is 1.5 times as tall as a plain one, 100 px against 66.7 px on a
     * 1280 px wide screen.
     */
    public static float programItemHeightRatio = 100f / 1920;
    /**
     * The label and its right margin take 130 design px.
     */
    public static float playbackLabelWidthRatio = 110f / 1920;
    public static float playbackLabelRightMarginRatio = 20f / 1920;
    public static float playbackIconWidthRatio = 36f / 1920;
    public static float playbackIconHeightRatio = 36f / 1920;
    public static float playIconWidthRatio = 36f / 1920;
    public static float playIconHeightRatio = 36f / 1920;
    // Home page message bar (SwitchRunnable 6): the flip's pivot offset and the 3304 message's
    // width (the 3301 message's left margin is the VOD player's leftMarginRatio).
    public static float pivotRatio = 60f / 1920;
    // The VOD page's card rows (FocusDispatcher 5): the design scale of a row (1: 1920 px design)
    // and the first card's left inset.
    public static float scale = 1f;
    /**
     * These 96 px equal contentMargin and the player's leftMarginRatio; widthRatio's 600 equals
     * titleLayoutWidthRatio.
     */
    public static float leftPaddingRatio = 96f / 1920;
    public static float widthRatio = 600f / 1920;

    /**
     * Every member is static, and the private constructor keeps instances from being made.
     */
    private Dimens() {
    }
}
