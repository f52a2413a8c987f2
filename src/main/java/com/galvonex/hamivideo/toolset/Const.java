/*
 * Holds app-wide values as public static fields: mode and menu ID integers, event label strings,
 * two packed colors, a two-hour period in milliseconds, and a large set of layout ratios. Each
 * ratio is a length from a 1920-pixel-wide design divided by 1920, so multiplying it by a real
 * screen width rescales that length; heights and text sizes use the same width-based unit. Field
 * initializers above the static block run first, in source order, and the block then assigns the
 * remaining ratios, including fields declared below it. Apart from the MAIN_ID_ integers the
 * fields are non-final, so a runtime change is seen by later readers but never recomputes ratios
 * already derived from it.
 */
package com.galvonex.hamivideo.toolset;

import android.util.DisplayMetrics;

/**
 * Shared constant values and layout ratios used across the app: display modes, event names,
 * menu IDs and screen size ratios.
 */
public class Const {
    /**
     * Names of a table and a database file plus a directory path, held as mutable strings; nothing
     * in this class opens or checks them, so a different value here reaches only the code that
     * reads these fields.
     */
    public static String TABLENAME = "fullcover_table";
    public static String DBNAME = "fullcover.db";
    public static String PATH = "/data/data/hami.androidtv";

    /**
     * NONE_MODE and HORIZONTAL both hold 0, and VERTICAL holds the same 1 as BOUNDARY_MODE below,
     * so an int compared against these constants cannot tell an orientation from a mode; the two
     * sets have to live in separate variables to be told apart.
     */
    public static int NONE_MODE = 0;
    public static int VERTICAL = 1;
    public static int HORIZONTAL = 0;

    /**
     * Mode codes run from 0 (NONE_MODE) through 8 with no repeats inside this set: 1 boundary, 2
     * menu back, 3 next, 4 ad, 5 sign, 6 exit, 7 grid, 8 func. They are not final, so they are not
     * compile-time constants and cannot be switch case labels; callers have to compare them with
     * == tests instead.
     */
    public static int MENU_BACK_MODE = 2;
    public static int NEXT_MODE = 3;
    public static int BOUNDARY_MODE = 1;
    public static int AD_MODE = 4;
    public static int SIGN_MODE = 5;
    public static int EXIT_MODE = 6;
    public static int GRID_MODE = 7;
    public static int FUNC_MODE = 8;

    //EventName
    public static String EVENTNAME_MYFAVORITE = "TV_我的收藏";
    /**
     * Event names mix Chinese text with ASCII prefixes such as TV_; any changed character gives a
     * different string, so code that matches or stores these names sees a new label. The fields
     * are non-final, so a runtime reassignment changes the value for all later reads.
     */
    public static String EVENTNAME_SIDEBAR = "TV_Sidebar_Event";
    public static String EVENTNAME_CONTENT_CLICK = "TV_Content_Click_Event";
    public static String EVENTNAME_HISTORY = "TV_觀看歷史";
    public static String EVENTNAME_CHANNEL = "TV頻道事件";
    public static String EVENTNAME_CHANNEL_PLAY = "播放頻道事件";
    public static String EVENTNAME_CHANNEL_LANDING = "頻道導購事件";
    public static String EVENTNAME_VOD_PLAY = "播放VOD事件";
    public static String EVENTNAME_VOD_LANDING = "VOD導購事件";

    //EventCategory
    public static String EVENTCATEGORY_LEFTMENU = "左側選單";

    //EventAction
    public static String EVENTACTION_LANGUAGE = "語言";
    /**
     * Action labels are all distinct from one another, so an equality test against an incoming
     * label matches at most one of them.
     */
    public static String EVENTACTION_SETTING = "設定";
    public static String EVENTACTION_BUTTON_CLICK = "功能點擊";
    /**
     * Each play and landing action text is a prefix of the matching event name, for example the
     * channel-play action is the start of EVENTNAME_CHANNEL_PLAY and the VOD-landing action the
     * start of EVENTNAME_VOD_LANDING; a startsWith test would confuse an action with an event
     * name, while equals keeps them apart.
     */
    public static String EVENTACTION_CHANNEL_PLAY = "播放頻道";
    public static String EVENTACTION_VOD_PLAY = "播放VOD";
    public static String EVENTACTION_CARD_CLICK = "卡片點擊";
    public static String EVENTACTION_CHANNEL_LANDING = "頻道導購";
    public static String EVENTACTION_VOD_LANDING = "VOD導購";
    public static String EVENTACTION_LIKE = "加入收藏";
    public static String EVENTACTION_UNLIKE = "取消收藏";
    /**
     * The TV guide action text is a suffix of the all-day TV guide action text, so a contains or
     * endsWith test for the first also matches the second; only an equality test separates them.
     */
    public static String EVENTACTION_TVGUIDE = "節目表";
    public static String EVENTACTION_TVGUIDE_DAILY = "全天節目表";


    /**
     * Colors are packed ARGB ints in Android's 0xAARRGGBB layout; as signed ints WHITE is -1 and
     * BLACK is -16777216, so logging them prints negative numbers even though both have full alpha
     * 0xFF.
     */
    public static int WHITE = 0xFFFFFFFF;
    public static int BLACK = 0xFF000000;

    /**
     * Two equal int sizes of 400 with no unit given in this class; unlike the ratios they do not
     * scale with the screen, so any reader gets 400 on every display.
     */
    public static int WIDTH = 400;
    public static int HEIGHT = 400;

    /**
     * MAIN_ID_ fields are static final ints with constant initializers, so they are compile-time
     * constants: javac copies their values into calling classes and accepts them as switch case
     * labels. A changed value here reaches callers only after those callers are recompiled.
     */
    public static final int MAIN_ID_MEMBER_ADAPTER_BASE = 2;
    public static final int MAIN_ID_Category = 2;
    /**
     * RECORD takes its value from BASE and Category also holds 2, so three names share the value
     * 2; a switch listing both MAIN_ID_Category and MAIN_ID_MEMBER_ADAPTER_RECORD as case labels
     * would be rejected as a duplicate label, and a lookup by value cannot tell them apart.
     */
    public static final int MAIN_ID_MEMBER_ADAPTER_RECORD = MAIN_ID_MEMBER_ADAPTER_BASE;
    /**
     * Apart from the shared 2, the IDs are distinct: SIGNOUT is 1 and the rest run 3 through 17
     * one step apart, so 18 is the next value above this list.
     */
    public static final int MAIN_ID_MEMBER_ADAPTER_SIGNOUT = 1;
    public static final int MAIN_ID_MEMBER_ADAPTER_FAVORITE_CATE = 3;
    public static final int MAIN_ID_MEMBER_ADAPTER_FAVORITE_SUB_CATE = 4;
    public static final int MAIN_ID_MEMBER_ADAPTER_FAVORITE = 5;
    public static final int MAIN_ID_MEMBER_ADAPTER_ORDER_TYPE = 6;
    public static final int MAIN_ID_MEMBER_ADAPTER_ORDER5 = 7;
    public static final int MAIN_ID_MEMBER_ADAPTER_MESSAGE_KIND = 8;
    public static final int MAIN_ID_MEMBER_ADAPTER_MESSAGE = 9;
    public static final int MAIN_ID_MEMBER_ADAPTER_COUPON = 10;
    public static final int MAIN_ID_MEMBER_ADAPTER_INFO = 11;
    public static final int MAIN_ID_MEMBER_ADAPTER_SETTINGS = 12;
    public static final int MAIN_ID_MEMBER_ADAPTER_ORDERMORE = 13;
    public static final int MAIN_ID_MEMBER_ADAPTER_FEEDBACK = 14;
    public static final int MAIN_ID_MEMBER_ADAPTER_MESSAGEP = 15;
    public static final int MAIN_ID_MEMBER_ADAPTER_ORDER1 = 16;
    public static final int MAIN_ID_MEMBER_ADAPTER_FAVORITESP = 17;

    /**
     * 1000 * 60 * 60 * 2 is evaluated in int arithmetic as 7,200,000 milliseconds (two hours) and
     * only then widened to long. That fits well under the int limit of 2,147,483,647, but a longer
     * product would wrap before widening, for example 1000 * 60 * 60 * 24 * 25 gives a negative
     * int; writing one factor as 1000L keeps the whole product in long.
     */
    public static long REMIND_CONTINUE_TIME_PERIOD = 1000 * 60 * 60 * 2;



    //1080p:1920x1080
    public static DisplayMetrics dm;
    /**
     * Reference design size 1920 x 1080; dm above has no initializer, so it is null until some
     * code assigns it. The LEFTMENU_ and SMALLMENU_ ratios below divide by SCREEN_WIDTH_REF, which
     * holds 1920 when they run because initializers execute in source order; moving these two
     * fields below their users would be rejected as an illegal forward reference. Assigning a new
     * value at runtime leaves every ratio already computed unchanged.
     */
    public static float SCREEN_WIDTH_REF = 1920;
    public static float SCREEN_HEIGHT_REF = 1080;

    //左側
    public static float LEFTMENU_LOGO_WIDTH_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    /**
     * The height ratio also divides by SCREEN_WIDTH_REF, as every ratio in this class uses the
     * width unit: both logo sides are 60/1920 = 0.03125, so if both are multiplied by the same
     * screen width the logo stays square, 40 x 40 on a 1280-wide screen.
     */
    public static float LEFTMENU_LOGO_HEIGHT_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_LOGO_LEFT_RATIO = (float) 72 / SCREEN_WIDTH_REF;
    /**
     * Logo offsets of 72 left, 65 top and 11 right reference pixels become 48, about 43.3 and
     * about 7.3 on a 1280-wide screen.
     */
    public static float LEFTMENU_LOGO_TOP_RATIO = (float) 65 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_LOGO_RIGHT_RATIO = (float) 11 / SCREEN_WIDTH_REF;
    /**
     * The message logo is 65 square, 5 larger than the plain logo, and takes the extra 5 out of
     * its spacing: top 60 plus 65 ends at 125 like 65 plus 60, and 72 + 65 + 6 on the right
     * reaches 143 like 72 + 60 + 11, so the outer edges of the two logos coincide.
     */
    public static float LEFTMENU_LOGO_MESSAGE_WIDTH_RATIO = (float) 65 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_LOGO_MESSAGE_HEIGHT_RATIO = (float) 65 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_LOGO_MESSAGE_LEFT_RATIO = (float) 72 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_LOGO_MESSAGE_TOP_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_LOGO_MESSAGE_RIGHT_RATIO = (float) 6 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_NAME_RATIO = (float) 21 / SCREEN_WIDTH_REF;
    //TV Button
    public static float LEFTMENU_TV_HEIGHT_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    /**
     * The TV button's top of 55 plus its 60 height reaches 115 reference pixels, and its
     * horizontal padding is 45 per side, which is 30 per side at 1280 width.
     */
    public static float LEFTMENU_TV_TOP_RATIO = (float) 55 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_TV_PADDING_LEFT_RATIO = (float) 45 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_TV_PADDING_RIGHT_RATIO = (float) 45 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_TV_BOTTOM_MARGIN_RATIO = (float) 7 / SCREEN_WIDTH_REF;
    //MY Area
    public static float LEFTMENU_MY_AREA_TEXT_RATIO = (float) 28 / SCREEN_WIDTH_REF;
    /**
     * The My area box is 266 x 80 with text 28; all three divide by the width reference, so at
     * 3840 width they double to 532 x 160 and 56.
     */
    public static float LEFTMENU_MY_AREA_WIDTH_RATIO = (float) 266 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MY_AREA_HEIGHT_RATIO = (float) 80 / SCREEN_WIDTH_REF;
    //離開
    public static float LEFTMENU_EXIT_RATIO = (float) 21 / SCREEN_WIDTH_REF;

    /**
     * TV2 shares the 72 left offset used by both logos, the menu logo and the small menu logo, so
     * those elements start at the same x; each is its own literal, so a new left offset has to be
     * written into every one of them.
     */
    public static float LEFTMENU_TV2_WIDTH_RATIO = (float) 185 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_TV2_HEIGHT_RATIO = (float) 48 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_TV2_LEFT_RATIO = (float) 72 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_TV2_BOTTOM_RATIO = (float) 60 / SCREEN_WIDTH_REF;

    /**
     * Menu rows are 300 x 56 with an 18 margin, so one row plus one margin spans 74 reference
     * pixels, about 49.3 at 1280 width.
     */
    public static float LEFTMENU_MENU_LINEAR_WIDTH_RATIO = (float) 300 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_LINEAR_HEIGHT_RATIO = (float) 56 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_LINEAR_MARGIN_RATIO = (float) 18 / SCREEN_WIDTH_REF;

    /**
     * The menu logo is 43 square at left 72 with a 6 margin, so 72 + 43 + 6 = 121 reference
     * pixels.
     */
    public static float LEFTMENU_MENU_LOGO_WIDTH_RATIO = (float) 43 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_LOGO_HEIGHT_RATIO = (float) 43 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_LOGO_LEFT_RATIO = (float) 72 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_LOGO_MARGIN_RATIO = (float) 6 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_TITLE_RATIO = (float) 30 / SCREEN_WIDTH_REF;

    public static float LEFTMENU_MENU_TV3_HEIGHT_RATIO = (float) 42 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_TV3_LEFT_RATIO = (float) 14 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_TV3_WIDTH_RATIO = (float) 200 / SCREEN_WIDTH_REF;

    /**
     * Two small menu widths exist, 190 and 172 (about 0.09896 and 0.08958); they are independent
     * literals, not derived from one another.
     */
    public static float SMALLMENU_WIDTH_RATIO = (float) 190 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_WIDTH_RATIO_2 = (float) 172 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_WIDTH_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_HEIGHT_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_LEFT_RATIO = (float) 72 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_TOP_RATIO = (float) 65 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_MESSAGE_WIDTH_RATIO = (float) 65 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_MESSAGE_HEIGHT_RATIO = (float) 65 / SCREEN_WIDTH_REF;
    /**
     * The small menu's message logo keeps the 65 square size of the left menu's message logo but
     * has a left offset of 5 instead of 72.
     */
    public static float SMALLMENU_LOGO_MESSAGE_LEFT_RATIO = (float) 5 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_MESSAGE_TOP_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_NAME_RATIO = (float) 21 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_MENU_LOGO_WIDTH_RATIO = (float) 39 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_MENU_LOGO_HEIGHT_RATIO = (float) 39 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_MENU_LOGO_TOP_MARGIN_RATIO = (float) 41 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_MENU_LOGO_BOTTOM_MARGIN_RATIO = (float) 12 / SCREEN_WIDTH_REF;
    /**
     * A negative -2/1920 (about -0.00104) left margin; Android layout margins accept negative
     * values, which pull a view 2 reference pixels past its neighbour's edge.
     */
    public static float SMALLMENU_MENU_LOGO_LEFT_MARGIN_RATIO = (float) -2 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_NOW_WIDTH_RATIO = (float) 104 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_NOW_HEIGHT_RATIO = (float) 126 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_NOW_LEFT_RATIO = (float) 39 / SCREEN_WIDTH_REF;
    public static float SMALLENU_NOW_BOTTOM_RATIO = (float) 42 / SCREEN_WIDTH_REF;
    /**
     * (float) 18.48 converts the double literal to float before the division, giving about
     * 0.009625; the other fractional literals here, such as 5.2 and 20.4, follow the same
     * cast-then-divide order.
     */
    public static float SMALLMENU_NOW1_RATIO = (float) 18.48 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_TV1_HEIGHT_RATIO = (float) 26 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_TV1_BOTTOM_RATIO = (float) 5.2 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_NOW2_RATIO = (float) 38 / SCREEN_WIDTH_REF;
    /**
     * The three TV band heights add to 26 + 54 + 26 = 106 reference pixels, against a NOW height
     * of 126.
     */
    public static float SMALLMENU_TV2_HEIGHT_RATIO = (float) 54 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_TV2_BOTTOM_RATIO = (float) 4 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_NOW3_RATIO = (float) 20.4 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_TV3_HEIGHT_RATIO = (float) 26 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_TV3_BOTTOM_RATIO = (float) 42 / SCREEN_WIDTH_REF;


    /**
     * 1748 / 1920 is about 0.9104.
     */
    public static float BANNER_B_WIDTH_RATIO = (float) 1748 / SCREEN_WIDTH_REF;

    /**
     * Package-private enum whose constants are Chinese identifiers, legal because Java identifiers
     * accept Unicode letters; ordinals are 0, 1 and 2 in declaration order, so inserting a
     * constant shifts the ordinals after it, and valueOf needs the exact Chinese text.
     */
    enum MenuName {
        東京奧運, 電視, 運動
    }

    /**
     * From here on the divisor is the literal 1920 rather than SCREEN_WIDTH_REF, so these ratios
     * do not depend on that field; a different initializer for SCREEN_WIDTH_REF would rescale the
     * menu ratios above but not these. 596f / 1920 is about 0.3104.
     */
    public static float BANNER_B_HEIGHT_RATIO = 596f / 1920;
    /**
     * The preview is 1060 and the side container 686 wide; both copy the banner height, but only
     * once at class initialization, so a later runtime change to BANNER_B_HEIGHT_RATIO leaves
     * these copies as they were.
     */
    public static float PREVIEW_B_WIDTH_RATIO = 1060f / 1920;
    public static float PREVIEW_B_HEIGHT_RATIO = BANNER_B_HEIGHT_RATIO;
    public static float PRECONTAINER_B_WIDTH_RATIO = 686f / 1920;
    public static float PRECONTAINER_B_HEIGHT_RATIO = BANNER_B_HEIGHT_RATIO;
    /**
     * The horizontal overlap is 15% of the container width: 686 x 0.15 = 102.9 reference pixels,
     * about 0.0536 of the width.
     */
    public static float HOVERLAP_B_WIDTH_RATIO = PRECONTAINER_B_WIDTH_RATIO * 0.15f;
    public static float HOVERLAP_B_HEIGHT_RATIO = BANNER_B_HEIGHT_RATIO;
    /**
     * The vertical overlap's height copies the horizontal overlap's width ratio, 102.9/1920;
     * because both axes share the width unit, the band is as tall as the horizontal overlap is
     * wide.
     */
    public static float VOVERLAP_B_WIDTH_RATIO = PREVIEW_B_WIDTH_RATIO;
    public static float VOVERLAP_B_HEIGHT_RATIO = HOVERLAP_B_WIDTH_RATIO;
    /**
     * Font sizes use the same width unit: a 68 title becomes about 45.3 and a 58 second title
     * about 38.7 at 1280 width.
     */
    public static float BANNER_B_TITLE_RATIO = 68f / 1920;     // font size
    public static float BANNER_B_TITLE2_RATIO = 58f / 1920;     // font size
    /**
     * TV and TV2 are both 78 tall with 5 above and 5 below, so each band with those offsets takes
     * 88 reference pixels.
     */
    public static float BANNER_B_TV_HEIGHT_RATIO = 78f / 1920;     //height
    public static float BANNER_B_TV_TOP_RATIO = 5f / 1920;
    public static float BANNER_B_TV_BOTTOM_RATIO = 5f / 1920;
    public static float BANNER_B_SUBTITLE_RATIO = 32f / 1920;
    public static float BANNER_B_TV2_HEIGHT_RATIO = 78f / 1920;     //height
    public static float BANNER_B_TV2_TOP_RATIO = 5f / 1920;
    public static float BANNER_B_TV2_BOTTOM_RATIO = 5f / 1920;
    public static float BANNER_B_DATE_RATIO = 36f / 1920;
    public static float BANNER_B_TV3_WIDTH_RATIO = 90f / 1920;
    public static float BANNER_B_TV3_HEIGHT_RATIO = 48f / 1920;
    public static float BANNER_B_TV3_TOP_RATIO = 5f / 1920;
    public static float BANNER_B_TV3_BOTTOM_RATIO = 5f / 1920;
    /**
     * The free badge copies the live badge size, 123 x 47; only the initializers link them, so a
     * runtime change to the live values does not carry over.
     */
    public static float BANNER_B_LIVE_WIDTH_RATIO = 123f / 1920;
    public static float BANNER_B_LIVE_HEIGHT_RATIO = 47f / 1920;
    public static float BANNER_B_FREE_WIDTH_RATIO = BANNER_B_LIVE_WIDTH_RATIO;
    public static float BANNER_B_FREE_HEIGHT_RATIO = BANNER_B_LIVE_HEIGHT_RATIO;
    /**
     * The progress indicator is square, its height copying the 45 width, and its bottom margin
     * copies the 46 right margin, so it keeps equal spacing from the right and bottom.
     */
    public static float BANNER_B_PROGRESS_WIDTH_RATIO = 45f / 1920;
    public static float BANNER_B_PROGRESS_HEIGHT_RATIO = BANNER_B_PROGRESS_WIDTH_RATIO;
    public static float BANNER_B_PROGRESS_RIGHT_MARGIN_RATIO = 46f / 1920;
    public static float BANNER_B_PROGRESS_BOTTOM_MARGIN_RATIO = BANNER_B_PROGRESS_RIGHT_MARGIN_RATIO;

    //---------------------------------------------------------------------------------------------

    //type = 1
    public static float TYPE_1_WIDTH_RATIO = 330f / 1920;
    /**
     * Type 1 cards are 330 x 187 (about 0.1719 x 0.0974 of the width), which is 220 x about 124.7
     * at 1280 width.
     */
    public static float TYPE_1_HEIGHT_RATIO = 187f / 1920;
    /**
     * A 5 gap between type 1 cards: a row of n cards with this gap between neighbours spans 330n +
     * 5(n - 1), so 4 cards take 1335 reference pixels.
     */
    public static float TYPE_1_INTER_RATIO = 5f / 1920;
    public static float TYPE_1_TITLE_RATIO = 32f / 1920;     // font size
    public static float TYPE_1_TV_HEIGHT_RATIO = 41f / 1920;
    /**
     * Text insets are 18 left and 10 on top, right and bottom, so a 330-wide card leaves 302
     * across for the text.
     */
    public static float TYPE_1_TV_LEFT_RATIO = 18f / 1920;
    public static float TYPE_1_TV_TOP_RATIO = 10f / 1920;    // tv gap
    public static float TYPE_1_TV_RIGHT_RATIO = 10f / 1920;
    public static float TYPE_1_TV_BOTTOM_RATIO = 10f / 1920;
    /**
     * The live badge is 86 x 33 with a 3 offset from the left and the top.
     */
    public static float TYPE_1_LIVE_WIDTH_RATIO = 86f / 1920;
    public static float TYPE_1_LIVE_HEIGHT_RATIO = 33f / 1920;

    public static float TYPE_1_LIVE_LEFT_RATIO = 3f / 1920;
    public static float TYPE_1_LIVE_TOP_RATIO = 3f / 1920;
    //---------------------------------------------------------------------------------------------

    //type = 5
    public static float TYPE_5_WIDTH_RATIO = 530.18f / 1920;
    /**
     * Type 5 uses fractional reference sizes 530.18 and 10.82; 530.18 + 10.82 = 541, so a card
     * plus one gap spans a whole number of reference pixels.
     */
    public static float TYPE_5_HEIGHT_RATIO = 148f / 1920;
    public static float TYPE_5_INTER_RATIO = 10.82f / 1920;
    /**
     * TV sizes derive from the card: width 530.18 x 0.5 = 265.09, left 530.18 x 0.36637 = about
     * 194.24, top 148 x 0.2 = 29.6. Left plus width reaches about 459.3, leaving about 70.8 of the
     * card to the right. A different initializer for the card width or height moves these three
     * with it.
     */
    public static float TYPE_5_TV_WIDTH_RATIO = TYPE_5_WIDTH_RATIO * 0.5f;
    public static float TYPE_5_TV_LEFT_RATIO = TYPE_5_WIDTH_RATIO * 0.36637f;
    public static float TYPE_5_TV_TOP_RATIO = TYPE_5_HEIGHT_RATIO * 0.2f;

    //---------------------------------------------------------------------------------------------

    //type = 6
    public static float TYPE_6_WIDTH_RATIO = 234f / 1920;
    /**
     * Type 6 is a portrait card 234 wide and 380 tall; its inner card is 329 tall and its TV band
     * 50, together 379 of the 380.
     */
    public static float TYPE_6_HEIGHT_RATIO = 380f / 1920;


    /**
     * Card and TV band widths copy the 234 outer width, so the three stay equal when only
     * TYPE_6_WIDTH_RATIO's initializer is edited.
     */
    public static float TYPE_6_CARD_WIDTH_RATIO = TYPE_6_WIDTH_RATIO;
    public static float TYPE_6_CARD_HEIGHT_RATIO = 329f / 1920;
    public static float TYPE_6_INTER_RATIO = 5f / 1920;
    /**
     * Card padding 5.5 and text band padding 5 or 10; 5.5 becomes about 3.67 at 1280 width.
     */
    public static float TYPE_6_PADDING_RATIO = 5.5f / 1920;    // Card Padding
    public static float TYPE_6_TITLE_RATIO = 32f / 1920;     // font size
    public static float TYPE_6_TV_WIDTH_RATIO = TYPE_6_WIDTH_RATIO;
    public static float TYPE_6_TV_HEIGHT_RATIO = 50f / 1920;
    public static float TYPE_6_TV_PADDING_RATIO = 5f / 1920;    // Padding
    public static float TYPE_6_TV_PADDING_2_RATIO = 10f / 1920;    // Padding

    /**
     * The length label uses text 22 inside a 234 x 31.2 box, inset 17.2 from the right and 5.8
     * from the bottom.
     */
    public static float TYPE_6_LENGTH_RATIO = 22f / 1920;
    public static float TYPE_6_LENGTH_WIDTH_RATIO = TYPE_6_WIDTH_RATIO;
    public static float TYPE_6_LENGTH_HEIGHT_RATIO = 31.2f / 1920;
    public static float TYPE_6_LENGTH_PADDING_RIGHT_RATIO = 17.2f / 1920;
    public static float TYPE_6_LENGTH_PADDING_BOTTOM_RATIO = 5.8f / 1920;

    //---------------------------------------------------------------------------------------------

    public static float TYPE_1001_WIDTH_RATIO = 331f / 1920;
    public static float TYPE_1001_HEIGHT_RATIO = 289f / 1920;

    public static float TYPE_1001_CARD_WIDTH_RATIO = 443f / 1920;
    public static float TYPE_1001_CARD_HEIGHT_RATIO = 189f / 1920;
    public static float TYPE_1001_INTER_RATIO = 5f / 1920;
    public static float TYPE_1001_PADDING_RATIO = 5f / 1920;    // Card Padding

    //---------------------------------------------------------------------------------------------

    public static float TYPE_1002_WIDTH_RATIO = 538f / 1920;
    public static float TYPE_1002_HEIGHT_RATIO = 179f / 1920;
    public static float TYPE_1002_RIGHT_RATIO = 200f / 1920;
    public static float TYPE_1002_INTER_HORIZONTAL_RATIO = 13f / 1920;

    /**
     * These type 1002 fields have no initializer and hold 0f until the static block assigns them.
     * A read from another class triggers class initialization first, and that completes the block
     * before the read returns, so only code running during Const's own initialization could see
     * the zeros.
     */
    public static float TYPE_1002_INTER_VERTICAL_RATIO;
    public static float TYPE_1002_PADDING_RATIO;
    public static float TYPE_1002_LOGO_WIDTH_RATIO;
    public static float TYPE_1002_LOGO_HEIGHT_RATIO;
    public static float TYPE_1002_LOGO_LEFT_RATIO;
    public static float TYPE_1002_LOGO_TOP_RATIO;
    public static float TYPE_1002_SUBTITLE_RATIO;
    public static float TYPE_1002_TV2_WIDTH_RATIO;
    public static float TYPE_1002_TV2_HEIGHT_RATIO;
    public static float TYPE_1002_TV2_LEFT_RATIO;
    public static float TYPE_1002_TV2_TOP_RATIO;
    public static float TYPE_1002_TIME_RATIO;
    public static float TYPE_1002_TIME_WIDTH_RATIO;
    public static float TYPE_1002_TIME_HEIGHT_RATIO;
    public static float TYPE_1002_TIME_LEFT_RATIO;
    public static float TYPE_1002_TIME_TOP_RATIO;
    public static float TYPE_1002_TITLE_RATIO;
    public static float TYPE_1002_TV_WIDTH_RATIO;
    public static float TYPE_1002_TV_HEIGHT_RATIO;
    public static float TYPE_1002_TV_LEFT_RATIO;
    public static float TYPE_1002_TV_TOP_RATIO;
    public static float TYPE_1002_4K_WIDTH_RATIO;
    public static float TYPE_1002_4K_HEIGHT_RATIO;
    public static float TYPE_1002_FREE_WIDTH_RATIO;
    public static float TYPE_1002_FREE_HEIGHT_RATIO;
    public static float TYPE_1002_HEART_WIDTH_RATIO;
    public static float TYPE_1002_HEART_HEIGHT_RATIO;
    public static float TYPE_1002_HEART_TOP_RATIO;
    public static float TYPE_1002_HEART_RIGHT_RATIO;

    /**
     * Type 10 fields are split: these seven are declared here without initializers and the rest of
     * the type 10 set after the static block; all of them are assigned inside the block.
     */
    public static float TYPE_10_WIDTH_RATIO;
    public static float TYPE_10_HEIGHT_RATIO;
    public static float TYPE_10_CARD_WIDTH_RATIO;
    public static float TYPE_10_CARD_HEIGHT_RATIO;
    public static float TYPE_10_INTER_RATIO;
    public static float TYPE_10_PADDING_RATIO;
    public static float TYPE_10_TITLE_RATIO;

    // Shared values are kept in locals so that no field is read before its declaration.
    static {
        // The block runs once, after every field initializer above it and in source order;
        // assigning a field declared further down is legal here because an assignment target is
        // exempt from the forward-reference rule, whereas reading such a field by its simple name
        // before its declaration would not compile.
        TYPE_1002_INTER_VERTICAL_RATIO = 30f / 1920;

        TYPE_1002_PADDING_RATIO = 5f / 1920;    // Card Padding

        // The logo is 84 square at left 38, so its right edge is at 122; the text column starting
        // at 149 leaves a 27 gap.
        TYPE_1002_LOGO_WIDTH_RATIO = 84f / 1920;
        TYPE_1002_LOGO_HEIGHT_RATIO = 84f / 1920;
        TYPE_1002_LOGO_LEFT_RATIO = 38f / 1920;
        TYPE_1002_LOGO_TOP_RATIO = 42f / 1920;

        TYPE_1002_SUBTITLE_RATIO = 34f / 1920;     // font size

        TYPE_1002_TV2_WIDTH_RATIO = 308f / 1920;
        TYPE_1002_TV2_HEIGHT_RATIO = 38f / 1920;     // height
        // type1002TextLeft is a block-local float that feeds the TV2, TIME and TV left offsets and
        // then goes out of scope; editing it moves all three text lines together, and nothing
        // outside the block can read it.
        float type1002TextLeft = 149f / 1920;
        TYPE_1002_TV2_LEFT_RATIO = type1002TextLeft;    // padding
        // Vertical stack inside the 179-tall item: TV2 at 28 with height 38 ends at 66, TIME at 77
        // with height 31.95 ends at 108.95, and TV at 113.95 with height 29.94 ends at 143.89,
        // about 35 above the bottom.
        TYPE_1002_TV2_TOP_RATIO = 28f / 1920;    // Padding

        TYPE_1002_TIME_RATIO = 22f / 1920;    // font size
        TYPE_1002_TIME_WIDTH_RATIO = 237f / 1920;
        TYPE_1002_TIME_HEIGHT_RATIO = 31.95f / 1920;     // height
        TYPE_1002_TIME_LEFT_RATIO = type1002TextLeft;    // padding
        TYPE_1002_TIME_TOP_RATIO = 77f / 1920;    // Padding

        TYPE_1002_TITLE_RATIO = 26f / 1920;     // font size

        TYPE_1002_TV_WIDTH_RATIO = 308f / 1920;
        TYPE_1002_TV_HEIGHT_RATIO = 29.94f / 1920;     // height
        TYPE_1002_TV_LEFT_RATIO = type1002TextLeft;    // padding
        TYPE_1002_TV_TOP_RATIO = 113.95f / 1920;    // Padding

        // The 4K badge is 80 x 32 and the free badge 64 x 32, sharing the 32 height.
        TYPE_1002_4K_WIDTH_RATIO = 80f / 1920;
        TYPE_1002_4K_HEIGHT_RATIO = 32f / 1920;
        TYPE_1002_FREE_WIDTH_RATIO = 64f / 1920;
        TYPE_1002_FREE_HEIGHT_RATIO = 32f / 1920;

        // The heart is 33 x 30, 76.5 from the top and 21.5 from the right, so its vertical span of
        // 76.5 to 106.5 overlaps the TIME line's 77 to 108.95.
        TYPE_1002_HEART_WIDTH_RATIO = 33f / 1920;
        TYPE_1002_HEART_HEIGHT_RATIO = 30f / 1920;
        TYPE_1002_HEART_TOP_RATIO = 76.5f / 1920;
        TYPE_1002_HEART_RIGHT_RATIO = 21.5f / 1920;

        //---------------------------------------------------------------------------------------------

        float type10Width = 430f / 1920;
        // type10Width (430) feeds the outer width, card width and TV band width, so those three
        // stay equal; the 344 outer height exceeds the 242 card height by 102.
        TYPE_10_WIDTH_RATIO = type10Width;
        TYPE_10_HEIGHT_RATIO = 344f / 1920;

        TYPE_10_CARD_WIDTH_RATIO = type10Width;
        TYPE_10_CARD_HEIGHT_RATIO = 242f / 1920;
        // Gap and card padding are both 5, the same as in type 1 and type 1001.
        TYPE_10_INTER_RATIO = 5f / 1920;
        TYPE_10_PADDING_RATIO = 5f / 1920;    // Card Padding

        TYPE_10_TITLE_RATIO = 32f / 1920;     // font size

        // The TV band is 430 wide with insets 7 left, 0 top, 7 right and 12 bottom, leaving 416
        // across; 0f / 1920 is exactly 0.
        TYPE_10_TV_WIDTH_RATIO = type10Width;
        TYPE_10_TV_HEIGHT_RATIO = 36f / 1920;
        TYPE_10_TV_LEFT_RATIO = 7f / 1920;
        TYPE_10_TV_TOP_RATIO = 0f / 1920;
        TYPE_10_TV_RIGHT_RATIO = 7f / 1920;
        TYPE_10_TV_BOTTOM_RATIO = 12f / 1920;

        TYPE_10_SUBTITLE_RATIO = 26f / 1920;     // font size

        // TV2 is 275.38 x 66 at left 10 and bottom 17; 275.38 is its own literal, not derived from
        // the 430 width.
        TYPE_10_TV2_WIDTH_RATIO = 275.38f / 1920;
        TYPE_10_TV2_HEIGHT_RATIO = 66f / 1920;
        TYPE_10_TV2_LEFT_RATIO = 10f / 1920;
        TYPE_10_TV2_BOTTOM_RATIO = 17f / 1920;

        // The logo locals are used twice, for the type 10 logo and the type 18 heart, so changing
        // type10LogoWidth or type10LogoHeight resizes both icons; the heart's right offset takes
        // the logo's left offset of 14.
        float type10LogoWidth = 36f / 1920;
        float type10LogoHeight = 36f / 1920;
        float type10LogoLeft = 14f / 1920;
        TYPE_10_LOGO_WIDTH_RATIO = type10LogoWidth;
        TYPE_10_LOGO_HEIGHT_RATIO = type10LogoHeight;
        TYPE_10_LOGO_LEFT_RATIO = type10LogoLeft;

        TYPE_18_HEART_WIDTH_RATIO = type10LogoWidth;
        TYPE_18_HEART_HEIGHT_RATIO = type10LogoHeight;
        TYPE_18_HEART_LEFT_RATIO = 36.83f / 1920;
        TYPE_18_HEART_RIGHT_RATIO = type10LogoLeft;

        // Type 10 badges: 4K 80 x 32 like type 1002, and free 74 x 32, 10 wider than type 1002's
        // 64, with an 8 left padding.
        TYPE_10_4K_WIDTH_RATIO = 80f / 1920;
        TYPE_10_4K_HEIGHT_RATIO = 32f / 1920;
        TYPE_10_FREE_WIDTH_RATIO = 74f / 1920;
        TYPE_10_FREE_HEIGHT_RATIO = 32f / 1920;
        TYPE_10_FREE_LEFT_RATIO = 8f / 1920;    // padding

        // Time text 22 with an 8 padding; the 33 TV3 band is 11 taller than that text size.
        TYPE_10_TIME_RATIO = 22f / 1920;    // font size
        TYPE_10_TIME_LEFT_RATIO = 8f / 1920;    // padding

        TYPE_10_TV3_HEIGHT_RATIO = 33f / 1920;     // height

        //---------------------------------------------------------------------------------------------

        float type2CardWidth = 698f / 1920;
        // type2CardWidth (698) is read twice, here for the type 2 card and further down for the
        // gallery all-day card, which takes 80% of it (558.4); editing this local resizes both.
        TYPE_2_CARD_WIDTH_RATIO = type2CardWidth;
        TYPE_2_CARD_HEIGHT_RATIO = 233f / 1920;
        // Type 2 insets are 6 left and right and 6.8 top and bottom, with outer offsets of 50 left
        // and 30 right; the 30 right margin and 30 right offset are separate literals.
        TYPE_2_RIGHT_MARGIN_RATIO = 30f / 1920;
        TYPE_2_LEFT_INTER_RATIO = 6f / 1920;    // Card Padding
        TYPE_2_TOP_INTER_RATIO = 6.8f / 1920;    // Card Padding
        TYPE_2_RIGHT_INTER_RATIO = 6f / 1920;
        TYPE_2_BOTTOM_INTER_RATIO = 6.8f / 1920;
        TYPE_2_PADDING_RATIO = 5f / 1920;    // Card Padding
        TYPE_2_LEFT_RATIO = 50f / 1920;    // Card Padding
        TYPE_2_RIGHT_RATIO = 30f / 1920;    // Card Padding
        //---------------------------------------------------------------------------------------------

        TYPE_GROUP_TITLE_RATIO = 34f / 1920;     //height
        // Group titles use a 34 height with a 12 left offset.
        TYPE_GROUP_TITLE_LEFT_RATIO = 12f / 1920;

        //---------------------------------------------------------------------------------------------

        TYPE_FINAL_TITLE_RATIO = 30f / 1920;     //height

        // The final row item is 246 x 88 with 22 insets on both sides, leaving 202 across, and a
        // 15 gap between items; the exit and remind dialog buttons use the same 246 x 88 as
        // separate literals.
        TYPE_FINAL_TV_WIDTH_RATIO = 246f / 1920;
        TYPE_FINAL_TV_HEIGHT_RATIO = 88f / 1920;    //height
        TYPE_FINAL_INTER_RATIO = 15f / 1920;
        TYPE_FINAL_TV_LEFT_RATIO = 22f / 1920;
        TYPE_FINAL_TV_RIGHT_RATIO = 22f / 1920;

        //---------------------------------------------------------------------------------------------

        float galleryWidth = 344f / 1920;
        // Most gallery values equal the type 10 values times 0.8: 430 to 344, 344 to 275.2, 242 to
        // 193.6, 32 to 25.6, 36 to 28.8, 66 to 52.8. They are written as separate literals, so
        // editing a type 10 value does not change its gallery counterpart.
        TYPE_GALLERY_WIDTH_RATIO = galleryWidth;
        TYPE_GALLERY_HEIGHT_RATIO = 275.2f / 1920;    // = 193.6 + 4 + 40 + 4 + 33.6

        // galleryWidth (344) sets the outer width, card width and TV band width, and also enters
        // TV2's width below.
        TYPE_GALLERY_CARD_WIDTH_RATIO = galleryWidth;
        TYPE_GALLERY_CARD_HEIGHT_RATIO = 193.6f / 1920;
        // A 5 gap and 4 padding; the 4 is the padding term that appears twice in the height sum
        // above.
        TYPE_GALLERY_INTER_RATIO = 5f / 1920;
        TYPE_GALLERY_PADDING_RATIO = 4f / 1920;    // Card Padding

        float galleryTitle = 25.6f / 1920;
        // galleryTitle (25.6) is the title text size, the class text size and half the TV4 band
        // height, so all three follow it.
        TYPE_GALLERY_TITLE_RATIO = galleryTitle;     // font size

        TYPE_GALLERY_TV_WIDTH_RATIO = galleryWidth;
        // 28.800001 is the float literal used for the band height and both logo sides; divided by
        // 1920 it is about 0.015.
        TYPE_GALLERY_TV_HEIGHT_RATIO = 28.800001f / 1920;
        TYPE_GALLERY_TV_LEFT_RATIO = 5.6f / 1920;
        TYPE_GALLERY_TV_TOP_RATIO = 0f / 1920;
        TYPE_GALLERY_TV_RIGHT_RATIO = 5.6f / 1920;
        TYPE_GALLERY_TV_BOTTOM_RATIO = 9.6f / 1920;

        TYPE_GALLERY_LOGO_WIDTH_RATIO = 28.800001f / 1920;
        float galleryLogoHeight = 28.800001f / 1920;
        TYPE_GALLERY_LOGO_HEIGHT_RATIO = galleryLogoHeight;
        TYPE_GALLERY_LOGO_LEFT_RATIO = 11.2f / 1920;

        TYPE_GALLERY_SUBTITLE_RATIO = 20.800001f / 1920;     // font size

        // TV2 width subtracts the logo height from the gallery width: 344 - 28.800001 is about
        // 315.2, so the text narrows by one logo side; the logo's width literal is the same value,
        // so using it instead would give the same result.
        TYPE_GALLERY_TV2_WIDTH_RATIO = galleryWidth - galleryLogoHeight;
        TYPE_GALLERY_TV2_HEIGHT_RATIO = 52.8f / 1920;
        TYPE_GALLERY_TV2_LEFT_RATIO = 8f / 1920;
        TYPE_GALLERY_TV2_BOTTOM_RATIO = 13.6f / 1920;

        // Badge sizes follow the same 0.8 scale: 80 x 32 becomes 64 x 25.6, 74 x 32 becomes 59.2 x
        // 25.6, and the 8 padding becomes 6.4.
        TYPE_GALLERY_4K_WIDTH_RATIO = 64f / 1920;
        TYPE_GALLERY_4K_HEIGHT_RATIO = 25.6f / 1920;
        TYPE_GALLERY_FREE_WIDTH_RATIO = 59.2f / 1920;
        TYPE_GALLERY_FREE_HEIGHT_RATIO = 25.6f / 1920;
        TYPE_GALLERY_FREE_LEFT_RATIO = 6.4f / 1920;    // padding

        TYPE_GALLERY_TIME_RATIO = 17.6f / 1920;    // font size
        TYPE_GALLERY_TIME_LEFT_RATIO = 6.4f / 1920;    // padding

        TYPE_GALLERY_TV3_HEIGHT_RATIO = 26.4f / 1920;     // height

        TYPE_GALLERY_CLASS_RATIO = galleryTitle;
        // TV4 is twice galleryTitle: 2 x 25.6 = 51.2.
        TYPE_GALLERY_TV4_HEIGHT_RATIO = galleryTitle * 2;     // height

        // The speed label sits 115 from the left and 23 from the bottom.
        TYPE_GALLERY_SPEED_LEFT_RATIO = 115f / 1920;
        TYPE_GALLERY_SPEED_BOTTOM_RATIO = 23f / 1920;

        // This reads type2CardWidth from the type 2 section: 698 x 0.8 = 558.4, about 0.2908 of
        // the width.
        TYPE_GALLERY_ALLDAY_CARD_WIDTH_RATIO = type2CardWidth * 0.8f;
        TYPE_GALLERY_TV5_HEIGHT_RATIO = 32f / 1920;
        float galleryAllday = 28f / 1920;
        TYPE_GALLERY_ALLDAY_RATIO = galleryAllday;
        // galleryAllday (28) is the all-day text size, half the TV6 height (56) and the TV6
        // padding, so the three stay in proportion.
        TYPE_GALLERY_TV6_HEIGHT_RATIO = galleryAllday * 2;
        TYPE_GALLERY_TV6_PADDING_RATIO = galleryAllday;

        //---------------------------------------------------------------------------------------------

        PLAYER_NOW_LEFT_RATIO = 114f / 1920;
        // The player's NOW box is 165 x 94 at (114, 47); its first line is 21 tall with 15.4 text
        // and its second 68 tall with 55 text, 89 of the 94 in all.
        PLAYER_NOW_TOP_RATIO = 47f / 1920;
        PLAYER_NOW_WIDTH_RATIO = 165f / 1920;
        PLAYER_NOW_HEIGHT_RATIO = 94f / 1920;
        PLAYER_TV1_HEIGHT_RATIO = 21f / 1920;
        PLAYER_NOW1_RATIO = 15.4f / 1920;
        PLAYER_TV1_LEFT_RATIO = 3.3f / 1920;

        PLAYER_TV2_HEIGHT_RATIO = 68f / 1920;
        PLAYER_NOW2_RATIO = 55f / 1920;


        //---------------------------------------------------------------------------------------------

        SETTING_WIDTH_RATIO = 150f / 1920;
        // Setting items are 150 x 70 with 14 left/right and 5 top/bottom insets; logo 40 square at
        // left 20, text 22, TV 66.44 x 30 at left 4.34, and 20 + 40 + 4.34 + 66.44 = 130.78 of the
        // 150 width.
        SETTING_HEIGHT_RATIO = 70f / 1920;
        SETTING_LEFT_RIGHT_RATIO = 14f / 1920;
        SETTING_TOP_BOTTOM_RATIO = 5f / 1920;
        SETTING_LOGO_WIDTH_RATIO = 40f / 1920;
        SETTING_LOGO_HEIGHT_RATIO = 40f / 1920;
        SETTING_LOGO_LEFT_RATIO = 20f / 1920;
        SETTING_TITLE_RATIO = 22f / 1920;
        SETTING_TV_WIDTH_RATIO = 66.44f / 1920;
        SETTING_TV_HEIGHT_RATIO = 30f / 1920;
        SETTING_TV_LEFT_RATIO = 4.34f / 1920;

        // The linear container's left offset of 30 is independent of the item insets above.
        SETTING_LINEAR_LEFT_RATIO = 30f / 1920;

        // The resolution popup is 392 wide with padding 68, 72, 89 and 17 (left, top, right,
        // bottom), leaving 392 - 68 - 89 = 235 across, one more than the 234 row width.
        RESOLUTION_POPUP_WIDTH_RATIO = 392f / 1920;
        RESOLUTION_POPUP_LEFT_PADDING_RATIO = 68f / 1920;
        RESOLUTION_POPUP_TOP_PADDING_RATIO = 72f / 1920;
        RESOLUTION_POPUP_RIGHT_PADDING_RATIO = 89f / 1920;
        RESOLUTION_POPUP_BOTTOM_PADDING_RATIO = 17f / 1920;
        float resolutionTitle = 36f / 1920;
        // resolutionTitle (36) is the title text size, and half of it, 18, is the gap under the
        // title.
        RESOLUTION_TITLE_RATIO = resolutionTitle;
        RESOLUTION_TITLE_BOTTOM_MARGIN_RATIO = resolutionTitle / 2;
        RESOLUTION_ROW_WIDTH_RATIO = 234f / 1920;
        RESOLUTION_ROW_HEIGHT_RATIO = 83.7f / 1920;
        // Radio icon 40 square at left 36; text 27 in a 38-tall band at left 18; rows 234 x 83.7
        // with a 5 gap between them.
        RESOLUTION_RADIO_WIDTH_RATIO = 40f / 1920;
        RESOLUTION_RADIO_HEIGHT_RATIO = 40f / 1920;
        RESOLUTION_RADIO_LEFT_RATIO = 36f / 1920;
        RESOLUTION_TEXT_RATIO = 27f / 1920;
        RESOLUTION_TV_HEIGHT_RATIO = 38f / 1920;
        RESOLUTION_TV_LEFT_RATIO = 18f / 1920;

        RESOLUTION_GAP_HEIGHT_RATIO = 5f / 1920;

        // Type 7 cards are 600 x 220. The two inner columns, LINEAR1 398 and LINEAR2 202, add up
        // to exactly 600 and both take the 220 height from type7Height, so for the columns to keep
        // filling the card one must shrink as the other grows.
        TYPE_7_WIDTH_RATIO = 600f / 1920;
        float type7Height = 220f / 1920;
        TYPE_7_HEIGHT_RATIO = type7Height;

        // Card gap 10 and padding 5.
        TYPE_7_INTER_RATIO = 10f / 1920;
        TYPE_7_PADDING_RATIO = 5f / 1920; // Card Padding

        TYPE_7_TIME_RATIO = 31f / 1920; // font size

        float type7TvWidth = 370f / 1920;
        // type7TvWidth (370) and type7TvLeft (30) are shared by the TV, TV2 and TV3 lines, keeping
        // them 370 wide at left 30; type7TvLeft is also read later by type 8 for its TV left and
        // TV3 right offsets.
        TYPE_7_TV_WIDTH_RATIO = type7TvWidth;
        TYPE_7_TV_HEIGHT_RATIO = 44f / 1920;
        float type7TvLeft = 30f / 1920;
        TYPE_7_TV_LEFT_RATIO = type7TvLeft;
        // Top offsets 23, 10 and 7.5 go with heights 44, 30 and 87.77: 40.5 of offsets plus 161.77
        // of heights is 202.27 against the 220 card height.
        TYPE_7_TV_TOP_RATIO = 23f / 1920;

        TYPE_7_SUBTITLE_RATIO = 22f / 1920; // font size

        TYPE_7_TV2_WIDTH_RATIO = type7TvWidth;
        TYPE_7_TV2_HEIGHT_RATIO = 30f / 1920;
        TYPE_7_TV2_LEFT_RATIO = type7TvLeft;
        TYPE_7_TV2_TOP_RATIO = 10f / 1920;

        TYPE_7_TITLE_RATIO = 32f / 1920; // font size

        TYPE_7_TV3_WIDTH_RATIO = type7TvWidth;
        TYPE_7_TV3_HEIGHT_RATIO = 87.77f / 1920;
        TYPE_7_TV3_LEFT_RATIO = type7TvLeft;
        TYPE_7_TV3_TOP_RATIO = 7.5f / 1920;
        // The icon is 60 square, hint text 16, and TV4 22 tall with a 2 top offset.
        TYPE_7_ICON_WIDTH_RATIO = 60f / 1920;
        TYPE_7_ICON_HEIGHT_RATIO = 60f / 1920;

        TYPE_7_HINT_RATIO = 16f / 1920;

        TYPE_7_TV4_HEIGHT_RATIO = 22f / 1920;
        TYPE_7_TV4_TOP_RATIO = 2f / 1920;

        TYPE_7_LINEAR1_WIDTH_RATIO = 398f / 1920;
        TYPE_7_LINEAR1_HEIGHT_RATIO = type7Height;

        TYPE_7_LINEAR2_WIDTH_RATIO = 202f / 1920;
        TYPE_7_LINEAR2_HEIGHT_RATIO = type7Height;
        // LINEAR2 has an 80 left padding, so 202 - 80 = 122 remains inside it.
        TYPE_7_LINEAR2_LEFT_PADDING_RATIO = 80f / 1920;

        SP_TOP_AREA_HEIGHT_RATIO = 604.5f / 1920; // 548.5f + 56
        // Two top-area heights, 604.5 and 574.5, are 30 apart; the time sits 59.5 from the top.
        SP_TOP_AREA_HEIGHT_RATIO_2 = 574.5f / 1920;
        SP_TOP_AREA_TIME_TOP_MARGIN_RATIO = 59.5f / 1920;

        // The message back plate is 949.54 x 86.9 at top 62.5; the title (84 x 30, text 28) sits
        // at top 88, 41.6 from the left; the logo is 45 square at top 84, 11 from the left.
        SP_TOP_AREA_MESSAGE_BACK_WIDTH_RATIO = 949.54f / 1920;
        SP_TOP_AREA_MESSAGE_BACK_HEIGHT_RATIO = 86.9f / 1920;
        SP_TOP_AREA_MESSAGE_BACK_TOP_MARGIN_RATIO = 62.5f / 1920;

        SP_TOP_AREA_MESSAGE_TITLE_RATIO = 28f / 1920;
        SP_TOP_AREA_MESSAGE_TITLE_WIDTH_RATIO = 84f / 1920;
        SP_TOP_AREA_MESSAGE_TITLE_HEIGHT_RATIO = 30f / 1920;
        SP_TOP_AREA_MESSAGE_TITLE_TOP_MARGIN_RATIO = 88f / 1920;
        SP_TOP_AREA_MESSAGE_TITLE_LEFT_MARGIN_RATIO = 41.6f / 1920;

        SP_TOP_AREA_MESSAGE_LOGO_WIDTH_RATIO = 45f / 1920;
        SP_TOP_AREA_MESSAGE_LOGO_HEIGHT_RATIO = 45f / 1920;
        SP_TOP_AREA_MESSAGE_LOGO_TOP_MARGIN_RATIO = 84f / 1920;
        SP_TOP_AREA_MESSAGE_LOGO_LEFT_MARGIN_RATIO = 11f / 1920;

        // Marquee TextView
        SP_TOP_AREA_MESSAGE_BODY_RATIO = 25.6f / 1920;
        // The marquee body is 708 x 35.11 with text 25.6, 15.4 from the left and 87.5 from the
        // top, between the logo's 84 and the title's 88.
        SP_TOP_AREA_MESSAGE_BODY_WIDTH_RATIO = 708f / 1920;
        SP_TOP_AREA_MESSAGE_BODY_HEIGHT_RATIO = 35.11f / 1920;
        SP_TOP_AREA_MESSAGE_BODY_LEFT_MARGIN_RATIO = 15.4f / 1920;
        SP_TOP_AREA_MESSAGE_BODY_TOP_MARGIN_RATIO = 87.5f / 1920;

        // The return control is 177.7 x 30 at top 57.1 and right 82.8; its 25 square image plus
        // 152.7 text width add to exactly 177.7.
        SP_MESSAGE_RETURN_LINEAR_WIDTH_RATIO = 177.7f / 1920;
        SP_MESSAGE_RETURN_LINEAR_HEIGHT_RATIO = 30f / 1920;
        SP_MESSAGE_RETURN_LINEAR_TOP_MARGIN_RATIO = 57.1f / 1920;
        SP_MESSAGE_RETURN_LINEAR_RIGHT_MARGIN_RATIO = 82.8f / 1920;

        SP_MESSAGE_RETURN_IMAGE_WIDTH_RATIO = 25f / 1920;
        SP_MESSAGE_RETURN_IMAGE_HEIGHT_RATIO = 25f / 1920;

        SP_MESSAGE_RETURN_TEXT_WIDTH_RATIO = 152.7f / 1920;
        SP_MESSAGE_RETURN_TEXT_HEIGHT_RATIO = 30f / 1920;
        SP_MESSAGE_RETURN_TEXT_RATIO = 21.6f / 1920;

        // 訊息捲軸
        SP_MESSAGE_SCROLL_WIDTH_RATIO = 1270.5f / 1920;
        // The message scroll is 1270.5 wide with 325 on each side; its inner linear and the
        // message cards use the 1248.5 local, 22 narrower than the scroll, and the bar is 5 wide.
        SP_MESSAGE_SCROLL_LEFT_RATIO = 325f / 1920;
        SP_MESSAGE_SCROLL_RIGHT_RATIO = 325f / 1920;
        float spMessageScrollLinearWidth = 1248.5f / 1920;
        SP_MESSAGE_SCROLL_LINEAR_WIDTH_RATIO = spMessageScrollLinearWidth;
        SP_MESSAGE_SCROLL_BAR_WIDTH_RATIO = 5f / 1920;

        // 訊息
        SP_MESSAGE_CARD_WIDTH_RATIO = spMessageScrollLinearWidth;
        // Message cards are 240 tall with a 20 interval; n cards stacked with that interval take
        // 240n + 20(n - 1), so 3 cards reach 760.
        SP_MESSAGE_CARD_HEIGHT_RATIO = 240f / 1920;
        SP_MESSAGE_CARD_INTERVAL_RATIO = 20f / 1920;

        // Card image 107.23 x 57 at (34.5, 19.5); title 84 x 30 with text 24 at (45.5, 26.3).
        SP_MESSAGE_CARD_IMAGE_WIDTH_RATIO = 107.23f / 1920;
        SP_MESSAGE_CARD_IMAGE_HEIGHT_RATIO = 57f / 1920;
        SP_MESSAGE_CARD_IMAGE_LEFT_MARGIN_RATIO = 34.5f / 1920;
        SP_MESSAGE_CARD_IMAGE_TOP_MARGIN_RATIO = 19.5f / 1920;

        SP_MESSAGE_CARD_TITLE_RATIO = 24f / 1920;
        SP_MESSAGE_CARD_TITLE_WIDTH_RATIO = 84f / 1920;
        SP_MESSAGE_CARD_TITLE_HEIGHT_RATIO = 30f / 1920;
        SP_MESSAGE_CARD_TITLE_LEFT_MARGIN_RATIO = 45.5f / 1920;
        SP_MESSAGE_CARD_TITLE_TOP_MARGIN_RATIO = 26.3f / 1920;

        // 訊息內文
        SP_MESSAGE_CARD_TEXT_RATIO = 28f / 1920;
        // Body text 28 in a 1208 x 120 box at (34.5, 87), sharing the image's 34.5 left offset;
        // 34.5 + 1208 = 1242.5, 6 short of the 1248.5 card width.
        SP_MESSAGE_CARD_TEXT_WIDTH_RATIO = 1208f / 1920;
        SP_MESSAGE_CARD_TEXT_HEIGHT_RATIO = 120f / 1920;
        SP_MESSAGE_CARD_TEXT_LEFT_MARGIN_RATIO = 34.5f / 1920;
        SP_MESSAGE_CARD_TEXT_TOP_MARGIN_RATIO = 87f / 1920;

        // The 37 x 23 clock and the 30-size time text in a 220 x 42 box share the 31 top offset;
        // the time sits 30 from the right.
        SP_MESSAGE_CARD_CLOCK_WIDTH_RATIO = 37f / 1920;
        SP_MESSAGE_CARD_CLOCK_HEIGHT_RATIO = 23f / 1920;
        SP_MESSAGE_CARD_CLOCK_TOP_MARGIN_RATIO = 31f / 1920;

        SP_MESSAGE_CARD_TIME_RATIO = 30f / 1920;
        SP_MESSAGE_CARD_TIME_WIDTH_RATIO = 220f / 1920;
        SP_MESSAGE_CARD_TIME_HEIGHT_RATIO = 42f / 1920;
        SP_MESSAGE_CARD_TIME_TOP_MARGIN_RATIO = 31f / 1920;
        SP_MESSAGE_CARD_TIME_RIGHT_MARGIN_RATIO = 30f / 1920;

        // type8Width (387) and its half type8HalfWidth (193.5) drive the type 8 sizes: the half
        // value is the half-card width, the logo area width and the TV width.
        float type8Width = 387f / 1920;
        TYPE_8_WIDTH_RATIO = type8Width;
        TYPE_8_HEIGHT_RATIO = 265f / 1920;
        float type8HalfWidth = type8Width * 0.5f;
        TYPE_8_HALF_WIDTH_RATIO = type8HalfWidth;
        TYPE_8_HALF_HEIGHT_RATIO = 215f / 1920;
        TYPE_8_INTER_RATIO = 5f / 1920;
        TYPE_8_PADDING_RATIO = 5f / 1920; // Card Padding

        // The logo area is 193.5 x 170 and the logo 124 square, 69.5 narrower and 46 shorter than
        // the area.
        TYPE_8_LOGO_RELAIVE_WIDTH_RATIO = type8HalfWidth;
        TYPE_8_LOGO_RELAIVE_HEIGHT_RATIO = 170f / 1920;

        TYPE_8_LOGO_WIDTH_RATIO = 124f / 1920;
        TYPE_8_LOGO_HEIGHT_RATIO = 124f / 1920;

        TYPE_8_TITLE_RATIO = 32f / 1920; // font size

        TYPE_8_TV_WIDTH_RATIO = type8HalfWidth;
        TYPE_8_TV_HEIGHT_RATIO = 45f / 1920;
        // TV left reads type7TvLeft (30) from the type 7 section, as does TV3 right further down,
        // so editing that type 7 local shifts both type 8 offsets too.
        TYPE_8_TV_LEFT_RATIO = type7TvLeft;

        TYPE_8_TIME_RATIO = 27f / 1920; // font size

        // TV2 is 80 x 30 at left 28 with a 5 interval; TV3 is 152 x 30 with a 2 top margin.
        TYPE_8_TV2_WIDTH_RATIO = 80f / 1920;
        TYPE_8_TV2_HEIGHT_RATIO = 30f / 1920;
        TYPE_8_TV2_LEFT_RATIO = 28f / 1920;
        TYPE_8_TV_INTERVAL_RATIO = 5f / 1920;

        TYPE_8_SUBTITLE_RATIO = 22f / 1920; // font size

        TYPE_8_TV3_WIDTH_RATIO = 152f / 1920;
        TYPE_8_TV3_HEIGHT_RATIO = 30f / 1920;
        TYPE_8_TV3_RIGHT_RATIO = type7TvLeft;
        TYPE_8_TV3_TOP_MARGIN_RATIO = 2f / 1920;

        // Live badge 86 x 33, the same as type 1, with a 10 margin; VS text 34; bottom linear 50
        // tall.
        TYPE_8_LIVE_WIDTH_RATIO = 86f / 1920;
        TYPE_8_LIVE_HEIGHT_RATIO = 33f / 1920;
        TYPE_8_LIVE_MARGIN_RATIO = 10f / 1920;

        TYPE_8_VS_TEXT_RATIO = 34f / 1920;
        TYPE_8_BUTTOM_LINEAR_HEIGHT_RATIO = 50f / 1920;

        // The play focus icon is 33 square and its circle 90 square, leaving 28.5 on each side
        // when the icon is centred.
        TYPE_8_PLAY_FOCUS_WIDTH_RATIO = 33f / 1920;
        TYPE_8_PLAY_FOCUS_HEIGHT_RATIO = 33f / 1920;
        TYPE_8_PLAY_FOCUS_CIRCLE_WIDTH_RATIO = 90f / 1920;
        TYPE_8_PLAY_FOCUS_CIRCLE_HEIGHT_RATIO = 90f / 1920;

        // DPAD
        // 節目類型和節目名稱
        PLAYER_DPAD_NAMETYPETITLE_TITLE_RATIO = 27f / 1920;
        // The name/type title uses text 27 in a 54-tall box at (140, 71) with padding 35
        // left/right and 8 top/bottom, so 54 - 16 = 38 remains for the text.
        PLAYER_DPAD_NAMETYPETITLE_HEIGHT_RATIO = 54f / 1920;
        PLAYER_DPAD_NAMETYPETITLE_LEFT_MARGIN_RATIO = 140f / 1920;
        PLAYER_DPAD_NAMETYPETITLE_TOP_MARGIN_RATIO = 71f / 1920;

        PLAYER_DPAD_NAMETYPETITLE_LEFT_PADDING_RATIO = 35f / 1920;
        PLAYER_DPAD_NAMETYPETITLE_TOP_PADDING_RATIO = 8f / 1920;
        PLAYER_DPAD_NAMETYPETITLE_RIGHT_PADDING_RATIO = 35f / 1920;
        PLAYER_DPAD_NAMETYPETITLE_BOTTOM_PADDING_RATIO = 8f / 1920;

        // 頻道名稱
        PLAYER_DPAD_CHANNEL_TITLE_RATIO = 58f / 1920;
        // Channel name text 58 in an 81 box; program name text 34 in a 48 box; both at left 140
        // with a 15 top margin.
        PLAYER_DPAD_CHANNEL_HEIGHT_RATIO = 81f / 1920;
        PLAYER_DPAD_CHANNEL_LEFT_MARGIN_RATIO = 140f / 1920;
        PLAYER_DPAD_CHANNEL_TOP_MARGIN_RATIO = 15f / 1920;

        // 節目名稱
        PLAYER_DPAD_PROGRAM_TITLE_RATIO = 34f / 1920;
        PLAYER_DPAD_PROGRAM_HEIGHT_RATIO = 48f / 1920;
        PLAYER_DPAD_PROGRAM_LEFT_MARGIN_RATIO = 140f / 1920;
        PLAYER_DPAD_PROGRAM_TOP_MARGIN_RATIO = 15f / 1920;

        // DPAD Linear
        PLAYER_DPAD_LINEAR_WIDTH_RATIO = 796f / 1920;
        // The DPAD bar is 796 x 97, 199 above the bottom; center 30 square, navigation arrows
        // 35.25 square, hint text 28 with a 28 right margin.
        PLAYER_DPAD_LINEAR_HEIGHT_RATIO = 97f / 1920;
        PLAYER_DPAD_LINEAR_BOTTOM_MARGIN_RATIO = 199f / 1920;
        PLAYER_DPAD_CENTER_WIDTH_RATIO = 30f / 1920;
        PLAYER_DPAD_CENTER_HEIGHT_RATIO = 30f / 1920;
        PLAYER_DPAD_NAVI_WIDTH_RATIO = 35.25f / 1920;
        PLAYER_DPAD_NAVI_HEIGHT_RATIO = 35.25f / 1920;
        PLAYER_DPAD_TEXT_HINT_RATIO = 28f / 1920;
        PLAYER_DPAD_TEXT_HINT_RIGHT_MARGIN_RATIO = 28f / 1920;

        // DPAD 左方選台區
        PLAYER_DPAD_LEFT_CHANGE_CHANNEL_WIDTH_RATIO = 372f / 1920;
        // The left change-channel area is 372 x 134 with 80-square arrows 25 from its left; list
        // rows are 73 tall with category text 24 and program text 28.
        PLAYER_DPAD_LEFT_CHANGE_CHANNEL_HEIGHT_RATIO = 134f / 1920;
        PLAYER_DPAD_LEFT_ARROW_LEFT_MARGIN_RATIO = 25f / 1920;
        PLAYER_DPAD_LEFT_ARROW_WIDTH_RATIO = 80f / 1920;
        PLAYER_DPAD_LEFT_ARROW_HEIGHT_RATIO = 80f / 1920;

        // DPAD 左方 List
        PLAYER_DPAD_LEFT_LINEAR_HEIGHT_RATIO = 73f / 1920;
        PLAYER_DPAD_LEFT_CATEGORY_TITLE_RATIO = 24f / 1920;
        PLAYER_DPAD_LEFT_PROGRAM_TITLE_RATIO = 28f / 1920;

        // The past-playback hint box is 344 x 77 with a 36 square image and text 32 in a 38-tall
        // band.
        PLAYER_PAST_HINT_LINEAR_WIDTH_RATIO = 344f / 1920;
        PLAYER_PAST_HINT_LINEAR_HEIGHT_RATIO = 77f / 1920;
        PLAYER_PAST_HINT_IMAGE_WIDTH_RATIO = 36f / 1920;

        PLAYER_PAST_HINT_IMAGE_HEIGHT_RATIO = 36f / 1920;
        PLAYER_PAST_HINT_TEXT_RATIO = 32f / 1920;
        PLAYER_PAST_HINT_TEXT_HEIGHT_RATIO = 38f / 1920;
        // The seek container is 1724 x 146, 70 from the left, 125 from the right and 143 from the
        // bottom; 70 + 1724 + 125 = 1919.
        PLAYER_PAST_SEEK_LINEAR_WIDTH_RATIO = 1724f / 1920;
        PLAYER_PAST_SEEK_LINEAR_HEIGHT_RATIO = 146f / 1920;
        // The locals from here to the bar margin feed PLAYER_PAST_PROGRAM_LEFT_MARGIN_RATIO below;
        // editing pastSeekLeftMargin, pastPauseImageWidth, pastPauseLeftMargin, pastCurrentWidth,
        // pastCurrentLeftMargin or pastBarLeftMargin moves the program label.
        float pastSeekLeftMargin = 70f / 1920;
        PLAYER_PAST_SEEK_LEFT_MARGIN_RATIO = pastSeekLeftMargin;
        PLAYER_PAST_SEEK_RIGHT_MARGIN_RATIO = 125f / 1920;
        PLAYER_PAST_SEEK_BOTTOM_MARGIN_RATIO = 143f / 1920;
        float pastPauseImageWidth = 58f / 1920;
        PLAYER_PAST_PAUSE_IMAGE_WIDTH_RATIO = pastPauseImageWidth;
        PLAYER_PAST_PAUSE_IMAGE_HEIGHT_RATIO = 58f / 1920;
        float pastPauseLeftMargin = 36.8f / 1920;
        PLAYER_PAST_PAUSE_LEFT_MARGIN_RATIO = pastPauseLeftMargin;
        PLAYER_PAST_PAUSE_BOTTOM_MARGIN_RATIO = 46.6f / 1920;
        PLAYER_PAST_CURRENT_TEXT_RATIO = 24f / 1920;
        float pastCurrentWidth = 97f / 1920;
        PLAYER_PAST_CURRENT_WIDTH_RATIO = pastCurrentWidth;
        float pastCurrentLeftMargin = 48f / 1920;
        PLAYER_PAST_CURRENT_LEFT_MARGIN_RATIO = pastCurrentLeftMargin;
        // The progress bar is 1307 wide with a 40 left margin.
        PLAYER_PAST_BAR_WIDTH_RATIO = 1307f / 1920;
        float pastBarLeftMargin = 40f / 1920;
        PLAYER_PAST_BAR_LEFT_MARGIN_RATIO = pastBarLeftMargin;
        PLAYER_PAST_PROGRAM_TEXT_RATIO = 32f / 1920;
        PLAYER_PAST_PROGRAM_HEIGHT_RATIO = 45f / 1920;
        PLAYER_PAST_PROGRAM_TOP_MARGIN_RATIO = 26f / 1920;
        // A chained assignment sets both bottom margins to 143/1920; the inner assignment's value
        // feeds the outer one, so no field is read before it is set.
        PLAYER_PAST_BITRATE_BOTTOM_MARGIN_RATIO = PLAYER_PAST_PROGRAM_BOTTOM_MARGIN_RATIO = 143f / 1920;
        // 70 + 58 + 36.8 + 97 + 48 + 40 x 2 = 389.8, about 0.2030 of the width; the bar margin is
        // counted twice.
        PLAYER_PAST_PROGRAM_LEFT_MARGIN_RATIO = pastSeekLeftMargin + pastPauseImageWidth + pastPauseLeftMargin + pastCurrentWidth + pastCurrentLeftMargin + pastBarLeftMargin * 2f;
        PLAYER_PAST_BITRATE_TEXT_RATIO = 20f / 1920;
        PLAYER_PAST_BITRATE_TOP_MARGIN_RATIO = 26f / 1920;
        PLAYER_PAST_SPEED_LEFT_RATIO = 89f / 1920;
        PLAYER_PAST_SPEED_TOP_RATIO = 761f / 1920;

        // The all-day return control is 350 x 64 at top 40 and right 60, with a 25 square image
        // and 216 x 30 text of size 21.6, the same text size as the message return control.
        PLAYER_ALLDAY_RETURN_LINEAR_WIDTH_RATIO = 350f / 1920;
        PLAYER_ALLDAY_RETURN_LINEAR_HEIGHT_RATIO = 64f / 1920;
        PLAYER_ALLDAY_RETURN_TOP_MARGIN_RATIO = 40f / 1920;
        PLAYER_ALLDAY_RETURN_RIGHT_MARGIN_RATIO = 60f / 1920;
        PLAYER_ALLDAY_RETURN_IMAGE_WIDTH_RATIO = 25f / 1920;
        PLAYER_ALLDAY_RETURN_IMAGE_HEIGHT_RATIO = 25f / 1920;

        PLAYER_ALLDAY_RETURN_TEXT_RATIO = 21.6f / 1920;
        PLAYER_ALLDAY_RETURN_TEXT_WIDTH_RATIO = 216f / 1920;
        PLAYER_ALLDAY_RETURN_TEXT_HEIGHT_RATIO = 30f / 1920;
        // Channel title 58 at left 140 and top 84, the same 58 size as the DPAD channel title.
        PLAYER_ALLDAY_CHANNEL_LEFT_MARGIN_RATIO = 140f / 1920;

        PLAYER_ALLDAY_CHANNEL_TOP_MARGIN_RATIO = 84f / 1920;
        PLAYER_ALLDAY_CHANNEL_TITLE_RATIO = 58f / 1920;

        // alldayRowWidth (537) and alldayRowHeight (125) are shared: the row, start-time band, TV2
        // and type 7 linear heights all hold 125.
        float alldayRowWidth = 537f / 1920;
        PLAYER_ALLDAY_PROGRAM_ROW_WIDTH_RATIO = alldayRowWidth;
        float alldayRowHeight = 125f / 1920;
        PLAYER_ALLDAY_PROGRAM_ROW_HEIGHT_RATIO = alldayRowHeight;
        PLAYER_ALLDAY_PROGRAM_LINEAR_WIDTH_RATIO = alldayRowWidth;
        // alldayLinearHeight (813) is both the linear height and the total height.
        float alldayLinearHeight = 813f / 1920;
        PLAYER_ALLDAY_PROGRAM_LINEAR_HEIGHT_RATIO = alldayLinearHeight;
        PLAYER_ALLDAY_PROGRAM_LINEAR_RIGHT_MARGIN_RATIO = 10f / 1920;

        // Three columns of a 537 row plus 10 spacing: (537 + 10) x 3 = 1641, about 0.8547 of the
        // width. The 10 is a literal here, not LINEAR_RIGHT_MARGIN_RATIO, so changing that field
        // alone leaves the total at 1641.
        PLAYER_ALLDAY_PROGRAM_TOTAL_WIDTH_RATIO = (alldayRowWidth + 10f / 1920) * 3;
        PLAYER_ALLDAY_PROGRAM_TOTAL_HEIGHT_RATIO = alldayLinearHeight;
        // alldayTotalLeftMargin (140) is used on both sides; 140 + 1641 + 140 = 1921.
        float alldayTotalLeftMargin = 140f / 1920;
        PLAYER_ALLDAY_PROGRAM_TOTAL_LEFT_MARGIN_RATIO = alldayTotalLeftMargin;
        PLAYER_ALLDAY_PROGRAM_TOTAL_TOP_MARGIN_RATIO = 198f / 1920;
        PLAYER_ALLDAY_PROGRAM_TOTAL_RIGHT_MARGIN_RATIO = alldayTotalLeftMargin;
        PLAYER_ALLDAY_PROGRAM_TOTAL_BOTTOM_MARGIN_RATIO = 67f / 1920;

        // Title band 54 tall with a 17 bottom margin and text 31.2.
        PLAYER_ALLDAY_PROGRAM_TITLE_HEIGHT_RATIO = 54f / 1920;
        PLAYER_ALLDAY_PROGRAM_TITLE_BOTTOM_MARGIN_RATIO = 17f / 1920;
        PLAYER_ALLDAY_PROGRAM_TITLE_RATIO = 31.2f / 1920;

        // The week badge is square by chained assignment, 48.6 each way, with a 15.5 left margin
        // and text 28.8.
        PLAYER_ALLDAY_PROGRAM_WEEK_HEIGHT_RATIO = PLAYER_ALLDAY_PROGRAM_WEEK_WIDTH_RATIO = 48.6f / 1920;
        PLAYER_ALLDAY_PROGRAM_WEEK_LEFT_MARGIN_RATIO = 15.5f / 1920;
        PLAYER_ALLDAY_PROGRAM_WEEK_RATIO = 28.8f / 1920;

        // Start time text 26 in a 97-wide band; alldayStartTimeTopPadding (31) is shared with
        // TV2's top padding, so both texts start at the same height.
        PLAYER_ALLDAY_PROGRAM_STARTTIME_RATIO = 26f / 1920;
        PLAYER_ALLDAY_PROGRAM_STARTTIME_WIDTH_RATIO = 97f / 1920;
        PLAYER_ALLDAY_PROGRAM_STARTTIME_HEIGHT_RATIO = alldayRowHeight;
        float alldayStartTimeTopPadding = 31f / 1920;
        PLAYER_ALLDAY_PROGRAM_STARTTIME_TOP_PADDING_RATIO = alldayStartTimeTopPadding;
        PLAYER_ALLDAY_PROGRAM_TEXT_RATIO = 28f / 1920;
        // In 345f / (2 * 960), 2 * 960 is int arithmetic giving 1920, and float divided by int
        // stays float, so the ratio is 345/1920, about 0.1797, the same form as the others.
        PLAYER_ALLDAY_PROGRAM_TV2_WIDTH_RATIO = 345f / (2 * 960);
        PLAYER_ALLDAY_PROGRAM_TV2_HEIGHT_RATIO = alldayRowHeight;
        PLAYER_ALLDAY_PROGRAM_TV2_TOP_PADDING_RATIO = alldayStartTimeTopPadding;

        // The type 7 linear in each row is 95 wide with paddings 23.5 top and 22.5 right; 97 start
        // time + 345 TV2 + 95 = 537, exactly the row width.
        PLAYER_ALLDAY_TYPE_7_LINEAR_WIDTH_RATIO = 95f / 1920;
        PLAYER_ALLDAY_TYPE_7_LINEAR_HEIGHT_RATIO = alldayRowHeight;
        PLAYER_ALLDAY_TYPE_7_LINEAR_TOP_PADDING_RATIO = 23.5f / 1920;
        PLAYER_ALLDAY_TYPE_7_LINEAR_RIGHT_PADDING_RATIO = 22.5f / 1920;

        // Side arrows are 11.5 by 51; the left arrow sits 90 from the left and 441 from the
        // bottom, and the right arrow takes the same locals as 90 from the right and 441 from the
        // bottom.
        PLAYER_ALLDAY_ICON_SHORT_SIDE_RATIO = 11.5f / 1920;
        PLAYER_ALLDAY_ICON_TALL_SIDE_RATIO = 51f / 1920;
        float alldayLeftIconLeftMargin = 90f / 1920;
        PLAYER_ALLDAY_LEFT_ICON_LEFT_MARGIN_RATIO = alldayLeftIconLeftMargin;
        PLAYER_ALLDAY_LEFT_ICON_RIGHT_MARGIN_RATIO = 16.25f / 1920;
        float alldayLeftIconBottomMargin = 441f / 1920;
        PLAYER_ALLDAY_LEFT_ICON_BOTTOM_MARGIN_RATIO = alldayLeftIconBottomMargin;
        PLAYER_ALLDAY_RIGHT_ICON_RIGHT_MARGIN_RATIO = alldayLeftIconLeftMargin;
        PLAYER_ALLDAY_RIGHT_ICON_BOTTOM_MARGIN_RATIO = alldayLeftIconBottomMargin;
        // Chained assignment gives the down arrow's bottom margin and the up arrow's top margin
        // the same 27.5.
        PLAYER_ALLDAY_DOWN_ICON_BOTTOM_MARGIN_RATIO = PLAYER_ALLDAY_UP_ICON_TOP_MARGIN_RATIO = 27.5f / 1920;

        // Scroll position 171 from the left and 602 from the top.
        PLAYER_SP_SCROLL_LEFT_MARGIN_RATIO = 171f / 1920;
        PLAYER_SP_SCROLL_TOP_MARGIN_RATIO = 602f / 1920;

        // The QR login dialog is 777 x 843. The QR image at left 218 with width 339.8 ends at
        // 557.8, leaving 219.2 on the right, and the title at 162 with width 450 ends at 612,
        // leaving 165.
        QR_LOGIN_DIALOG_WIDTH_RATIO = 777f / 1920;
        QR_LOGIN_DIALOG_HEIGHT_RATIO = 843f / 1920;

        QR_LOGIN_TITLE_RATIO = 45f / 1920;
        QR_LOGIN_TITLE_WIDTH_RATIO = 450f / 1920;
        QR_LOGIN_TITLE_HEIGHT_RATIO = 60f / 1920;
        QR_LOGIN_TITLE_LEFT_MARGIN_RATIO = 162f / 1920;
        QR_LOGIN_TITLE_TOP_MARGIN_RATIO = 99f / 1920;

        QR_LOGIN_IMAGE_WIDTH_RATIO = 339.8f / 1920;
        QR_LOGIN_IMAGE_HEIGHT_RATIO = 335f / 1920;
        QR_LOGIN_IMAGE_LEFT_MARGIN_RATIO = 218f / 1920;
        QR_LOGIN_IMAGE_TOP_MARGIN_RATIO = 216f / 1920;

        // The ad image top of 256 is 40 below the login image top of 216.
        QR_AD_IMAGE_TOP_MARGIN_RATIO = 256f / 1920;

        // Hint text 32 in 570 x 59.5 at (193, 581); timer text 28 in 273 x 72 at (251.5, 656.95).
        // The image bottom at 216 + 335 = 551 lies 30 above the hint top.
        QR_LOGIN_HINT_RATIO = 32f / 1920;
        QR_LOGIN_HINT_WIDTH_RATIO = 570f / 1920;
        QR_LOGIN_HINT_HEIGHT_RATIO = 59.5f / 1920;
        QR_LOGIN_HINT_LEFT_MARGIN_RATIO = 193f / 1920;
        QR_LOGIN_HINT_TOP_MARGIN_RATIO = 581f / 1920;

        QR_LOGIN_TIMER_RATIO = 28f / 1920;
        QR_LOGIN_TIMER_WIDTH_RATIO = 273f / 1920;
        QR_LOGIN_TIMER_HEIGHT_RATIO = 72f / 1920;
        QR_LOGIN_TIMER_LEFT_MARGIN_RATIO = 251.5f / 1920;
        QR_LOGIN_TIMER_TOP_MARGIN_RATIO = 656.95f / 1920;

        // The checked mark is 150 square at (313, 302), centred at (388, 377); its x centre is
        // within 0.1 of the QR image centre at 387.9.
        QR_LOGIN_CHECKED_WIDTH_RATIO = 150f / 1920;
        QR_LOGIN_CHECKED_HEIGHT_RATIO = 150f / 1920;
        QR_LOGIN_CHECKED_LEFT_MARGIN_RATIO = 313f / 1920;
        QR_LOGIN_CHECKED_TOP_MARGIN_RATIO = 302f / 1920;

        // Success text 45 in 450 x 80 at top 482.
        QR_LOGIN_SUCCESS_RATIO = 45f / 1920;
        QR_LOGIN_SUCCESS_WIDTH_RATIO = 450f / 1920;
        QR_LOGIN_SUCCESS_HEIGHT_RATIO = 80f / 1920;
        QR_LOGIN_SUCCESS_TOP_MARGIN_RATIO = 482f / 1920;

        // Three server titles (60, 36, 50) at tops 69, 219 and 319; the server QR image is 339.8 x
        // 335 like the login image, at top 449.
        QR_SERVER_TITLE_1_RATIO = 60f / 1920;
        QR_SERVER_TITLE_2_RATIO = 36f / 1920;
        QR_SERVER_TITLE_3_RATIO = 50f / 1920;
        QR_SERVER_TITLE_1_TOP_MARGIN_RATIO = 69f / 1920;
        QR_SERVER_TITLE_2_TOP_MARGIN_RATIO = 219f / 1920;
        QR_SERVER_TITLE_3_TOP_MARGIN_RATIO = 319f / 1920;

        QR_SERVER_IMAGE_WIDTH_RATIO = 339.8f / 1920;
        QR_SERVER_IMAGE_HEIGHT_RATIO = 335f / 1920;
        QR_SERVER_IMAGE_TOP_MARGIN_RATIO = 449f / 1920;

        // The full ad image is 1184 x 655 at (378.85, 158.91); its 246 x 88 text box at (836.5,
        // 837) is centred at 836.5 + 123 = 959.5, half a pixel from the 960 midpoint.
        AD_FULL_IMAGE_WIDTH_RATIO = 1184f / 1920;
        AD_FULL_IMAGE_HEIGHT_RATIO = 655f / 1920;
        AD_FULL_IMAGE_LEFT_MARGIN_RATIO = 378.85f / 1920;
        AD_FULL_IMAGE_TOP_MARGIN_RATIO = 158.91f / 1920;

        AD_FULL_TEXT_RATIO = 30f / 1920;
        AD_FULL_TEXT_WIDTH_RATIO = 246f / 1920;
        AD_FULL_TEXT_HEIGHT_RATIO = 88f / 1920;
        AD_FULL_TEXT_LEFT_MARGIN_RATIO = 836.5f / 1920;
        AD_FULL_TEXT_TOP_MARGIN_RATIO = 837f / 1920;

        // exitDialogHeight (480) sets both the 1152-wide dialog's height and its 330-wide image's
        // height.
        EXIT_DIALOG_WIDTH_RATIO = 1152f / 1920;
        float exitDialogHeight = 480f / 1920;
        EXIT_DIALOG_HEIGHT_RATIO = exitDialogHeight;

        EXIT_DIALOG_IMAGE_WIDTH_RATIO = 330f / 1920;
        EXIT_DIALOG_IMAGE_HEIGHT_RATIO = exitDialogHeight;

        // The exit window is 767 x 501; the HOT strip has width 0f/1920, exactly 0, and the
        // window's height.
        EXIT_WINDOW_WIDTH_RATIO = 767f / 1920;
        float exitWindowHeight = 501f / 1920;
        EXIT_WINDOW_HEIGHT_RATIO = exitWindowHeight;
        EXIT_WINDOW_HOT_WIDTH_RATIO = 0f / 1920;
        EXIT_WINDOW_HOT_HEIGHT_RATIO = exitWindowHeight;

        // Logo 224 x 36 at (33, 17); hint text 36 at (112, 170).
        EXIT_WINDOW_LOGO_WIDTH_RATIO = 224f / 1920;
        EXIT_WINDOW_LOGO_HEIGHT_RATIO = 36f / 1920;
        EXIT_WINDOW_LOGO_LEFT_RATIO = 33f / 1920;
        EXIT_WINDOW_LOGO_TOP_RATIO = 17f / 1920;

        EXIT_WINDOW_HINT_RATIO = 36f / 1920;
        EXIT_WINDOW_HINT_LEFT_RATIO = 112f / 1920;
        EXIT_WINDOW_HINT_TOP_RATIO = 170f / 1920;

        // Cancel and confirm share text 30, size 246 x 88 and top 355 through these locals. Cancel
        // spans 112 to 358 and confirm 408 to 654, a 50 gap, leaving 113 on the right of the 767
        // window against 112 on the left.
        float exitCancelText = 30f / 1920;
        EXIT_WINDOW_CANCEL_RATIO = exitCancelText;
        float exitCancelWidth = 246f / 1920;
        EXIT_WINDOW_CANCEL_WIDTH_RATIO = exitCancelWidth;
        float exitCancelHeight = 88f / 1920;
        EXIT_WINDOW_CANCEL_HEIGHT_RATIO = exitCancelHeight;
        EXIT_WINDOW_CANCEL_LEFT_RATIO = 112f / 1920;
        float exitCancelTop = 355f / 1920;
        EXIT_WINDOW_CANCEL_TOP_RATIO = exitCancelTop;

        EXIT_WINDOW_CONFIRM_RATIO = exitCancelText;
        EXIT_WINDOW_CONFIRM_WIDTH_RATIO = exitCancelWidth;
        EXIT_WINDOW_CONFIRM_HEIGHT_RATIO = exitCancelHeight;
        EXIT_WINDOW_CONFIRM_LEFT_RATIO = 408f / 1920;
        EXIT_WINDOW_CONFIRM_TOP_RATIO = exitCancelTop;

        // The remind login window is 782 x 427 with hint text 36 at (120, 106).
        REMIND_LOGIN_WINDOW_WIDTH_RATIO = 782f / 1920;
        REMIND_LOGIN_WINDOW_HEIGHT_RATIO = 427f / 1920;

        REMIND_HINT_WINDOW_HINT_RATIO = 36f / 1920;
        REMIND_HINT_WINDOW_HINT_LEFT_RATIO = 120f / 1920;
        REMIND_HINT_WINDOW_HINT_TOP_RATIO = 106f / 1920;

        // Buttons again share locals: cancel 120 to 366, confirm 416 to 662, a 50 gap, and 782 -
        // 662 = 120 on the right, equal to the 120 on the left.
        float remindCancelText = 30f / 1920;
        REMIND_LOGIN_WINDOW_CANCEL_RATIO = remindCancelText;
        float remindCancelWidth = 246f / 1920;
        REMIND_LOGIN_WINDOW_CANCEL_WIDTH_RATIO = remindCancelWidth;
        float remindCancelHeight = 88f / 1920;
        REMIND_LOGIN_WINDOW_CANCEL_HEIGHT_RATIO = remindCancelHeight;
        REMIND_LOGIN_WINDOW_CANCEL_LEFT_RATIO = 120f / 1920;
        float remindCancelTop = 281f / 1920;
        REMIND_LOGIN_WINDOW_CANCEL_TOP_RATIO = remindCancelTop;

        REMIND_LOGIN_WINDOW_CONFIRM_RATIO = remindCancelText;
        REMIND_LOGIN_WINDOW_CONFIRM_WIDTH_RATIO = remindCancelWidth;
        REMIND_LOGIN_WINDOW_CONFIRM_HEIGHT_RATIO = remindCancelHeight;
        REMIND_LOGIN_WINDOW_CONFIRM_LEFT_RATIO = 416f / 1920;
        REMIND_LOGIN_WINDOW_CONFIRM_TOP_RATIO = remindCancelTop;

        // 觀看天數到期提醒
        REMIND_CONTINUE_WINDOW_HINT_WIDTH_RATIO = 542f / 1920;
        // Continue reminder hint 542 x 106 at left 60; close at left 60; continue button 366 wide
        // at left 356.
        REMIND_CONTINUE_WINDOW_HINT_HEIGHT_RATIO = 106f / 1920;
        REMIND_CONTINUE_WINDOW_HINT_LEFT_RATIO = 60f / 1920;

        REMIND_CONTINUE_WINDOW_CLOSE_LEFT_RATIO = 60f / 1920;

        REMIND_CONTINUE_WINDOW_CONTINUE_WIDTH_RATIO = 366f / 1920;
        REMIND_CONTINUE_WINDOW_CONTINUE_LEFT_RATIO = 356f / 1920;

        // Member logo 108 square at (147, 47).
        MEMBER_LOGO_WIDTH_RATIO = 108f / 1920;
        MEMBER_LOGO_HEIGHT_RATIO = 108f / 1920;
        MEMBER_LOGO_LEFT_RATIO = 147f / 1920;
        MEMBER_LOGO_TOP_RATIO = 47f / 1920;

        // Subscribed label text 29.16 in 119 x 33 at (97, 173).
        MEMBER_SUBSCRIBED_RATIO = 29.16f / 1920;
        float memberSubscribedWidth = 119f / 1920;
        MEMBER_SUBSCRIBED_WIDTH_RATIO = memberSubscribedWidth;
        MEMBER_SUBSCRIBED_HEIGHT_RATIO = 33f / 1920;
        float memberSubscribedLeft = 97f / 1920;
        MEMBER_SUBSCRIBED_LEFT_RATIO = memberSubscribedLeft;
        MEMBER_SUBSCRIBED_TOP_RATIO = 173f / 1920;

        float memberVipWidth = 64.8f / 1920;
        MEMBER_VIP_WIDTH_RATIO = memberVipWidth;
        MEMBER_VIP_HEIGHT_RATIO = 32.4f / 1920;
        // VIP sits right of the subscribed label: 97 + 119 + 8.98 = 224.98, about 0.1172, so
        // moving or widening the label through its locals moves the VIP badge too.
        MEMBER_VIP_LEFT_RATIO = memberSubscribedLeft + memberSubscribedWidth + 8.98f / 1920;
        MEMBER_VIP_TOP_RATIO = 173f / 1920;

        MEMBER_ACCOUNT_TEXT_RATIO = 21.06f / 1920;
        // Account width spans label and badge: 119 + 64.8 + 26.939999 is about 210.74; from left
        // 97 it ends near 307.74, 17.96 past the VIP badge's right edge at 289.78.
        MEMBER_ACCOUNT_WIDTH_RATIO = memberSubscribedWidth + memberVipWidth + 26.939999f / 1920;
        MEMBER_ACCOUNT_HEIGHT_RATIO = 33f / 1920;
        MEMBER_ACCOUNT_LEFT_RATIO = memberSubscribedLeft;
        MEMBER_ACCOUNT_TOP_RATIO = 213.5f / 1920;

        // Logout button 80 x 37 with text 22 at (161, 257).
        MEMBER_LOGOUT_TEXT_RATIO = 22f / 1920;
        MEMBER_LOGOUT_WIDTH_RATIO = 80f / 1920;
        MEMBER_LOGOUT_HEIGHT_RATIO = 37f / 1920;
        MEMBER_LOGOUT_LEFT_RATIO = 161f / 1920;
        MEMBER_LOGOUT_TOP_RATIO = 257f / 1920;

        // The segment line is 1509 x 1 at (373, 200); memberSegmentTop also positions the favorite
        // category area below.
        MEMBER_SEGMENT_WIDTH_RATIO = 1509f / 1920;
        MEMBER_SEGMENT_HEIGHT_RATIO = 1f / 1920;
        MEMBER_SEGMENT_LEFT_RATIO = 373f / 1920;
        float memberSegmentTop = 200f / 1920;
        MEMBER_SEGMENT_TOP_RATIO = memberSegmentTop;

        // Member menu starts at (78.5, 345); items 244 x 75, text 30 at 31.45, icons 30 square at
        // 10.
        MEMBER_MENU_LEFT_RATIO = 78.5f / 1920;
        MEMBER_MENU_TOP_RATIO = 345f / 1920;
        MEMBER_MENU_ITEM_WIDTH_RATIO = 244f / 1920;
        MEMBER_MENU_ITEM_HEIGHT_RATIO = 75f / 1920;
        MEMBER_MENU_TEXT_RATIO = 30f / 1920;
        MEMBER_MENU_TEXT_LEFT_RATIO = 31.45f / 1920;
        MEMBER_MENU_ICON_WIDTH_RATIO = 30f / 1920;
        MEMBER_MENU_ICON_HEIGHT_RATIO = 30f / 1920;
        MEMBER_MENU_ICON_LEFT_RATIO = 10f / 1920;

        // Record area 1478 x 886 at top 229, right 80, padding 15; channel items 476 x 184 with 20
        // gaps both ways, so three across take 3 x 476 + 2 x 20 = 1468.
        MEMBER_RECORD_CH_AREA_WIDTH_RATIO = 1478f / 1920;
        MEMBER_RECORD_CH_AREA_HEIGHT_RATIO = 886f / 1920;
        MEMBER_RECORD_CH_AREA_TOP_RATIO = 229f / 1920;
        MEMBER_RECORD_CH_AREA_RIGHT_RATIO = 80f / 1920;
        MEMBER_RECORD_CH_AREA_PADDING_RATIO = 15f / 1920;
        MEMBER_RECORD_CH_WIDTH_RATIO = 476f / 1920;
        // memberRecordChHeight (184) also gives the VOD image height, so the VOD image is as tall
        // as an item.
        float memberRecordChHeight = 184f / 1920;
        MEMBER_RECORD_CH_HEIGHT_RATIO = memberRecordChHeight;
        MEMBER_RECORD_CH_HORI_INTERVAL_RATIO = 20f / 1920;
        MEMBER_RECORD_CH_VERT_INTERVAL_RATIO = 20f / 1920;
        // Channel image 124 square at (7, 30); VOD image 131 wide.
        MEMBER_RECORD_IMAGE_WIDTH_RATIO = 124f / 1920;
        MEMBER_RECORD_IMAGE_HEIGHT_RATIO = 124f / 1920;
        MEMBER_RECORD_IMAGE_LEFT_RATIO = 7f / 1920;
        MEMBER_RECORD_IMAGE_TOP_RATIO = 30f / 1920;
        MEMBER_RECORD_VOD_IMAGE_WIDTH_RATIO = 131f / 1920;
        MEMBER_RECORD_VOD_IMAGE_HEIGHT_RATIO = memberRecordChHeight;
        // Name text 27 in 265 x 87.77 at (141, 29.25); VOD names sit higher, at 10.25.
        MEMBER_RECORD_NAME_RATIO = 27f / 1920;
        MEMBER_RECORD_NAME_WIDTH_RATIO = 265f / 1920;
        MEMBER_RECORD_NAME_HEIGHT_RATIO = 87.77f / 1920;
        MEMBER_RECORD_NAME_LEFT_RATIO = 141f / 1920;
        MEMBER_RECORD_NAME_TOP_RATIO = 29.25f / 1920;
        MEMBER_RECORD_VOD_NAME_TOP_RATIO = 10.25f / 1920;
        // Clock 22 square at (141, 128.5); time text 20 in 257 x 27 at (163, 126), starting at 141
        // + 22 = 163, right after the clock.
        MEMBER_RECORD_CLOCK_WIDTH_RATIO = 22f / 1920;
        MEMBER_RECORD_CLOCK_HEIGHT_RATIO = 22f / 1920;
        MEMBER_RECORD_CLOCK_LEFT_RATIO = 141f / 1920;
        MEMBER_RECORD_CLOCK_TOP_RATIO = 128.5f / 1920;
        MEMBER_RECORD_TIME_RATIO = 20f / 1920;
        MEMBER_RECORD_TIME_WIDTH_RATIO = 257f / 1920;
        MEMBER_RECORD_TIME_HEIGHT_RATIO = 27f / 1920;
        MEMBER_RECORD_TIME_LEFT_RATIO = 163f / 1920;
        MEMBER_RECORD_TIME_TOP_RATIO = 126f / 1920;
        // The DUMP icon is 40 square at left 421, top 76.15, right 25; 421 + 40 + 25 = 486, 10
        // more than the 476 item width.
        MEMBER_RECORD_DUMP_WIDTH_RATIO = 40f / 1920;
        MEMBER_RECORD_DUMP_HEIGHT_RATIO = 40f / 1920;
        MEMBER_RECORD_DUMP_LEFT_RATIO = 421f / 1920;
        MEMBER_RECORD_DUMP_TOP_RATIO = 76.15f / 1920;
        MEMBER_RECORD_DUMP_RIGHT_RATIO = 25f / 1920;
        // Hint panel 590 x 122 at (1295, 31); its bar is 5 x 74 at (25, 24).
        MEMBER_RECORD_HINT_WIDTH_RATIO = 590f / 1920;
        MEMBER_RECORD_HINT_HEIGHT_RATIO = 122f / 1920;
        MEMBER_RECORD_HINT_LEFT_RATIO = 1295f / 1920;
        MEMBER_RECORD_HINT_TOP_RATIO = 31f / 1920;
        MEMBER_RECORD_HINT_BAR_WIDTH_RATIO = 5f / 1920;
        MEMBER_RECORD_HINT_BAR_HEIGHT_RATIO = 74f / 1920;
        MEMBER_RECORD_HINT_BAR_LEFT_RATIO = 25f / 1920;
        MEMBER_RECORD_HINT_BAR_TOP_RATIO = 24f / 1920;
        // Hint 1 text 26 in 505 x 38 at (44, 24); the DPAD icon 25 square at (44, 62) ends at 69,
        // where the 480-wide hint 2 begins; the hint linear repeats 505 x 38 at (44, 62).
        MEMBER_RECORD_HINT_1_RATIO = 26f / 1920;
        MEMBER_RECORD_HINT_1_WIDTH_RATIO = 505f / 1920;
        MEMBER_RECORD_HINT_1_HEIGHT_RATIO = 38f / 1920;
        MEMBER_RECORD_HINT_1_LEFT_RATIO = 44f / 1920;
        MEMBER_RECORD_HINT_1_TOP_RATIO = 24f / 1920;
        MEMBER_RECORD_HINT_DPAD_WIDTH_RATIO = 25f / 1920;
        MEMBER_RECORD_HINT_DPAD_HEIGHT_RATIO = 25f / 1920;
        MEMBER_RECORD_HINT_DPAD_LEFT_RATIO = 44f / 1920;
        MEMBER_RECORD_HINT_DPAD_TOP_RATIO = 62f / 1920;
        MEMBER_RECORD_HINT_2_RATIO = 26f / 1920;
        MEMBER_RECORD_HINT_2_WIDTH_RATIO = 480f / 1920;
        MEMBER_RECORD_HINT_2_HEIGHT_RATIO = 38f / 1920;
        MEMBER_RECORD_HINT_2_LEFT_RATIO = 69f / 1920;
        MEMBER_RECORD_HINT_2_TOP_RATIO = 62f / 1920;
        MEMBER_RECORD_HINT_LINEAR_WIDTH_RATIO = 505f / 1920;
        MEMBER_RECORD_HINT_LINEAR_HEIGHT_RATIO = 38f / 1920;
        MEMBER_RECORD_HINT_LINEAR_LEFT_RATIO = 44f / 1920;
        MEMBER_RECORD_HINT_LINEAR_TOP_RATIO = 62f / 1920;

        // Favorite category area 1509 x 65 at left 362.
        MEMBER_FAVORITE_CATE_AREA_WIDTH_RATIO = 1509f / 1920;
        float memberFavoriteCateAreaHeight = 65f / 1920;
        MEMBER_FAVORITE_CATE_AREA_HEIGHT_RATIO = memberFavoriteCateAreaHeight;
        MEMBER_FAVORITE_CATE_AREA_LEFT_RATIO = 362f / 1920;
        // The area top is the segment top minus the area height, 200 - 65 = 135, so the area's
        // bottom edge rests on the segment line at 200; both come from locals, so changing either
        // keeps them touching.
        MEMBER_FAVORITE_CATE_AREA_TOP_RATIO = memberSegmentTop - memberFavoriteCateAreaHeight;
        // Category items 150 x 65 with 40 between; text 27 in 111 x 30 at bottom 15; underline 5
        // tall.
        MEMBER_FAVORITE_CATE_ITEM_WIDTH_RATIO = 150f / 1920;
        MEMBER_FAVORITE_CATE_ITEM_HEIGHT_RATIO = 65f / 1920;
        MEMBER_FAVORITE_CATE_ITEM_INTERVAL_RATIO = 40f / 1920;
        MEMBER_FAVORITE_CATE_TEXT_RATIO = 27f / 1920;
        MEMBER_FAVORITE_CATE_TEXT_WIDTH_RATIO = 111f / 1920;
        MEMBER_FAVORITE_CATE_TEXT_HEIGHT_RATIO = 30f / 1920;
        MEMBER_FAVORITE_CATE_TEXT_BOTTOM_RATIO = 15f / 1920;
        MEMBER_FAVORITE_CATE_UNDERLINE_HEIGHT_RATIO = 5f / 1920;

        // Sub-category area 1511 x 83 at (361, 198).
        MEMBER_FAVORITE_SUBCATE_AREA_WIDTH_RATIO = 1511f / 1920;
        MEMBER_FAVORITE_SUBCATE_AREA_HEIGHT_RATIO = 83f / 1920;
        MEMBER_FAVORITE_SUBCATE_AREA_LEFT_RATIO = 361f / 1920;
        MEMBER_FAVORITE_SUBCATE_AREA_TOP_RATIO = 198f / 1920;

        // Favorite image 116 square at (15, 34); name text 27 in 250 x 87.77 at (151, 49.25), 20
        // past the image's right edge at 131.
        MEMBER_FAVORITE_IMAGE_WIDTH_RATIO = 116f / 1920;
        MEMBER_FAVORITE_IMAGE_HEIGHT_RATIO = 116f / 1920;
        MEMBER_FAVORITE_IMAGE_LEFT_RATIO = 15f / 1920;
        MEMBER_FAVORITE_IMAGE_TOP_RATIO = 34f / 1920;
        MEMBER_FAVORITE_NAME_RATIO = 27f / 1920;
        MEMBER_FAVORITE_NAME_WIDTH_RATIO = 250f / 1920;
        MEMBER_FAVORITE_NAME_HEIGHT_RATIO = 87.77f / 1920;
        MEMBER_FAVORITE_NAME_LEFT_RATIO = 151f / 1920;
        MEMBER_FAVORITE_NAME_TOP_RATIO = 49.25f / 1920;
        // Heart background 44 square at top 85.09 and right 27.92, with a 27 square heart, 8.5
        // smaller on each side when centred.
        MEMBER_FAVORITE_HEART_BACK_WIDTH_RATIO = 44f / 1920;
        MEMBER_FAVORITE_HEART_BACK_HEIGHT_RATIO = 44f / 1920;
        MEMBER_FAVORITE_HEART_BACK_TOP_RATIO = 85.09f / 1920;
        MEMBER_FAVORITE_HEART_BACK_RIGHT_RATIO = 27.92f / 1920;
        MEMBER_FAVORITE_HEART_WIDTH_RATIO = 27f / 1920;
        MEMBER_FAVORITE_HEART_HEIGHT_RATIO = 27f / 1920;

        // Order area 1518 wide; ORDER_5 items 354 x 198; ORDER_1 items 476 x 212 with 20
        // horizontal and 40 vertical gaps.
        MEMBER_ORDER_1_AREA_WIDTH_RATIO = 1518f / 1920;
        MEMBER_ORDER_5_WIDTH_RATIO = 354f / 1920;
        MEMBER_ORDER_5_HEIGHT_RATIO = 198f / 1920;
        MEMBER_ORDER_1_WIDTH_RATIO = 476f / 1920;
        MEMBER_ORDER_1_HEIGHT_RATIO = 212f / 1920;
        MEMBER_ORDER_1_HORI_INTERVAL_RATIO = 20f / 1920;
        MEMBER_ORDER_1_VERT_INTERVAL_RATIO = 40f / 1920;
        // ORDER_5 name text 36 in a 42 band at (30, 39); ORDER_1 name text 32 in 317 x 45 at (152,
        // 43.91).
        MEMBER_ORDER_5_NAME_RATIO = 36f / 1920;
        MEMBER_ORDER_5_NAME_HEIGHT_RATIO = 42f / 1920;
        MEMBER_ORDER_5_NAME_LEFT_RATIO = 30f / 1920;
        MEMBER_ORDER_5_NAME_TOP_RATIO = 39f / 1920;
        MEMBER_ORDER_1_NAME_RATIO = 32f / 1920;
        MEMBER_ORDER_1_NAME_WIDTH_RATIO = 317f / 1920;
        MEMBER_ORDER_1_NAME_HEIGHT_RATIO = 45f / 1920;
        MEMBER_ORDER_1_NAME_LEFT_RATIO = 152f / 1920;
        MEMBER_ORDER_1_NAME_TOP_RATIO = 43.91f / 1920;
        // ORDER_1 image 126 x 178.66 at (16, 16.67): 16.67 + 178.66 = 195.33 of the 212 item
        // height.
        MEMBER_ORDER_1_IMAGE_WIDTH_RATIO = 126f / 1920;
        MEMBER_ORDER_1_IMAGE_HEIGHT_RATIO = 178.66f / 1920;
        MEMBER_ORDER_1_IMAGE_LEFT_RATIO = 16f / 1920;
        MEMBER_ORDER_1_IMAGE_TOP_RATIO = 16.67f / 1920;
        // Expired tag 127 x 44.
        MEMBER_ORDER_EXPIRED_WIDTH_RATIO = 127f / 1920;
        MEMBER_ORDER_EXPIRED_HEIGHT_RATIO = 44f / 1920;
        // The ORDER_5 time locals size both start and end lines (text 20, 315 x 27, left 34);
        // start at top 109 and end at 139 are 30 apart, so the 27-tall lines leave a 3 gap.
        float order5TimeText = 20f / 1920;
        MEMBER_ORDER_5_STIME_RATIO = order5TimeText;
        float order5TimeWidth = 315f / 1920;
        MEMBER_ORDER_5_STIME_WIDTH_RATIO = order5TimeWidth;
        float order5TimeHeight = 27f / 1920;
        MEMBER_ORDER_5_STIME_HEIGHT_RATIO = order5TimeHeight;
        float order5TimeLeft = 34f / 1920;
        MEMBER_ORDER_5_STIME_LEFT_RATIO = order5TimeLeft;
        MEMBER_ORDER_5_STIME_TOP_RATIO = 109f / 1920;
        // The ORDER_1 fee locals (text 21, 316 x 30, left 152) also size the ORDER_1 end time; fee
        // at 110.68 and end time at 140.96 are 30.28 apart, just over the 30 height.
        float order1FeeText = 21f / 1920;
        MEMBER_ORDER_1_FEE_RATIO = order1FeeText;
        float order1FeeWidth = 316f / 1920;
        MEMBER_ORDER_1_FEE_WIDTH_RATIO = order1FeeWidth;
        float order1FeeHeight = 30f / 1920;
        MEMBER_ORDER_1_FEE_HEIGHT_RATIO = order1FeeHeight;
        float order1FeeLeft = 152f / 1920;
        MEMBER_ORDER_1_FEE_LEFT_RATIO = order1FeeLeft;
        MEMBER_ORDER_1_FEE_TOP_RATIO = 110.68f / 1920;
        MEMBER_ORDER_5_ETIME_RATIO = order5TimeText;
        MEMBER_ORDER_5_ETIME_WIDTH_RATIO = order5TimeWidth;
        MEMBER_ORDER_5_ETIME_HEIGHT_RATIO = order5TimeHeight;
        MEMBER_ORDER_5_ETIME_LEFT_RATIO = order5TimeLeft;
        MEMBER_ORDER_5_ETIME_TOP_RATIO = 139f / 1920;
        MEMBER_ORDER_1_ETIME_RATIO = order1FeeText;
        MEMBER_ORDER_1_ETIME_WIDTH_RATIO = order1FeeWidth;
        MEMBER_ORDER_1_ETIME_HEIGHT_RATIO = order1FeeHeight;
        MEMBER_ORDER_1_ETIME_LEFT_RATIO = order1FeeLeft;
        MEMBER_ORDER_1_ETIME_TOP_RATIO = 140.96f / 1920;
        // ORDER_5 VIP tag 38 x 14 at (6, 50).
        MEMBER_ORDER_5_VIP_WIDTH_RATIO = 38f / 1920;
        MEMBER_ORDER_5_VIP_HEIGHT_RATIO = 14f / 1920;
        MEMBER_ORDER_5_VIP_LEFT_RATIO = 6f / 1920;
        MEMBER_ORDER_5_VIP_TOP_RATIO = 50f / 1920;

        // Order detail at (370, 257), each half 590 x 567; the vertical divider's left of 590
        // equals the half width, but they are separate literals.
        MEMBER_ORDER_DETAIL_LEFT_RATIO = 370f / 1920;
        MEMBER_ORDER_DETAIL_TOP_RATIO = 257f / 1920;
        MEMBER_ORDER_DETAIL_HALF_WIDTH_RATIO = 590f / 1920;
        MEMBER_ORDER_DETAIL_HALF_HEIGHT_RATIO = 567f / 1920;
        // Logo 224 x 36 at (22, 22); title text 44 in a 50 band at top 115; VIP 45.36 x 16.71 at
        // top 15.4; expiry text 19 in a 34 band at top 244.
        MEMBER_ORDER_DETAIL_LOGO_WIDTH_RATIO = 224f / 1920;
        MEMBER_ORDER_DETAIL_LOGO_HEIGHT_RATIO = 36f / 1920;
        MEMBER_ORDER_DETAIL_LOGO_LEFT_RATIO = 22f / 1920;
        MEMBER_ORDER_DETAIL_LOGO_TOP_RATIO = 22f / 1920;
        MEMBER_ORDER_DETAIL_TITLE_RATIO = 44f / 1920;
        MEMBER_ORDER_DETAIL_TITLE_HEIGHT_RATIO = 50f / 1920;
        MEMBER_ORDER_DETAIL_TITLE_TOP_RATIO = 115f / 1920;
        MEMBER_ORDER_DETAIL_VIP_WIDTH_RATIO = 45.36f / 1920;
        MEMBER_ORDER_DETAIL_VIP_HEIGHT_RATIO = 16.71f / 1920;
        MEMBER_ORDER_DETAIL_VIP_TOP_RATIO = 15.4f / 1920;
        MEMBER_ORDER_DETAIL_EXPIRE_RATIO = 19f / 1920;
        MEMBER_ORDER_DETAIL_EXPIRE_HEIGHT_RATIO = 34f / 1920;
        MEMBER_ORDER_DETAIL_EXPIRE_TOP_RATIO = 244f / 1920;
        // Start and end lines share text 24 and 400 x 32.4 through locals; tops 297 and 333 are 36
        // apart, 3.6 more than the line height.
        float orderDetailStartText = 24f / 1920;
        MEMBER_ORDER_DETAIL_START_RATIO = orderDetailStartText;
        float orderDetailStartWidth = 400f / 1920;
        MEMBER_ORDER_DETAIL_START_WIDTH_RATIO = orderDetailStartWidth;
        float orderDetailStartHeight = 32.4f / 1920;
        MEMBER_ORDER_DETAIL_START_HEIGHT_RATIO = orderDetailStartHeight;
        MEMBER_ORDER_DETAIL_START_TOP_RATIO = 297f / 1920;
        MEMBER_ORDER_DETAIL_END_RATIO = orderDetailStartText;
        MEMBER_ORDER_DETAIL_END_WIDTH_RATIO = orderDetailStartWidth;
        MEMBER_ORDER_DETAIL_END_HEIGHT_RATIO = orderDetailStartHeight;
        MEMBER_ORDER_DETAIL_END_TOP_RATIO = 333f / 1920;
        // Confirm button 246 x 88 with text 30 at top 437, the same button size as in the exit and
        // remind dialogs, written as separate literals.
        MEMBER_ORDER_DETAIL_CONFIRM_RATIO = 30f / 1920;
        MEMBER_ORDER_DETAIL_CONFIRM_WIDTH_RATIO = 246f / 1920;
        MEMBER_ORDER_DETAIL_CONFIRM_HEIGHT_RATIO = 88f / 1920;
        MEMBER_ORDER_DETAIL_CONFIRM_TOP_RATIO = 437f / 1920;
        MEMBER_ORDER_DETAIL_SEGMENT_VERTICAL_WIDTH_RATIO = 1f / 1920;
        MEMBER_ORDER_DETAIL_SEGMENT_VERTICAL_HEIGHT_RATIO = 490f / 1920;
        MEMBER_ORDER_DETAIL_SEGMENT_VERTICAL_LEFT_RATIO = 590f / 1920;
        MEMBER_ORDER_DETAIL_SEGMENT_VERTICAL_TOP_RATIO = 35f / 1920;
        // QR 270 square at top 80.
        MEMBER_ORDER_DETAIL_QR_WIDTH_RATIO = 270f / 1920;
        MEMBER_ORDER_DETAIL_QR_HEIGHT_RATIO = 270f / 1920;
        MEMBER_ORDER_DETAIL_QR_TOP_RATIO = 80f / 1920;
        // Both hint lines share text 28.8 and height 42; hint 2's top 424.96 is hint 1's 382.96
        // plus 42, so the lines stack with no gap.
        float orderDetailHintText = 28.8f / 1920;
        MEMBER_ORDER_DETAIL_HINT_1_RATIO = orderDetailHintText;
        float orderDetailHintHeight = 42f / 1920;
        MEMBER_ORDER_DETAIL_HINT_1_HEIGHT_RATIO = orderDetailHintHeight;
        MEMBER_ORDER_DETAIL_HINT_1_TOP_RATIO = 382.96f / 1920;
        MEMBER_ORDER_DETAIL_HINT_2_RATIO = orderDetailHintText;
        MEMBER_ORDER_DETAIL_HINT_2_HEIGHT_RATIO = orderDetailHintHeight;
        MEMBER_ORDER_DETAIL_HINT_2_TOP_RATIO = 424.96f / 1920;

        // More-orders image 764 x 876 at (578, 204).
        MEMBER_MORE_ORDER_IMAGE_WIDTH_RATIO = 764f / 1920;
        MEMBER_MORE_ORDER_IMAGE_HEIGHT_RATIO = 876f / 1920;
        MEMBER_MORE_ORDER_IMAGE_LEFT_RATIO = 578f / 1920;
        MEMBER_MORE_ORDER_IMAGE_TOP_RATIO = 204f / 1920;
        // Hints share text 28.8, 273.6 x 42 and left 822, and tops 792.98 and 834.98 differ by
        // exactly the 42 height. The 273 square QR code also starts at 822 and ends at 431.98 +
        // 273 = 704.98, 88 above hint 1.
        float moreOrderHintText = 28.8f / 1920;
        MEMBER_MORE_ORDER_HINT_1_RATIO = moreOrderHintText;
        float moreOrderHintWidth = 273.6f / 1920;
        MEMBER_MORE_ORDER_HINT_1_WIDTH_RATIO = moreOrderHintWidth;
        float moreOrderHintHeight = 42f / 1920;
        MEMBER_MORE_ORDER_HINT_1_HEIGHT_RATIO = moreOrderHintHeight;
        float moreOrderLeft = 822f / 1920;
        MEMBER_MORE_ORDER_HINT_1_LEFT_RATIO = moreOrderLeft;
        MEMBER_MORE_ORDER_HINT_1_TOP_RATIO = 792.98f / 1920;
        MEMBER_MORE_ORDER_HINT_2_RATIO = moreOrderHintText;
        MEMBER_MORE_ORDER_HINT_2_WIDTH_RATIO = moreOrderHintWidth;
        MEMBER_MORE_ORDER_HINT_2_HEIGHT_RATIO = moreOrderHintHeight;
        MEMBER_MORE_ORDER_HINT_2_LEFT_RATIO = moreOrderLeft;
        MEMBER_MORE_ORDER_HINT_2_TOP_RATIO = 834.98f / 1920;
        MEMBER_MORE_ORDER_QRCODE_WIDTH_RATIO = 273f / 1920;
        MEMBER_MORE_ORDER_QRCODE_HEIGHT_RATIO = 273f / 1920;
        MEMBER_MORE_ORDER_QRCODE_LEFT_RATIO = moreOrderLeft;
        MEMBER_MORE_ORDER_QRCODE_TOP_RATIO = 431.97998f / 1920;

        // Message area 1436 x 850 at top 241, right 90, padding 21: 1436 - 2 x 21 = 1394, the
        // message width.
        MEMBER_MESSAGE_AREA_WIDTH_RATIO = 1436f / 1920;
        MEMBER_MESSAGE_AREA_HEIGHT_RATIO = 850f / 1920;
        MEMBER_MESSAGE_AREA_TOP_RATIO = 241f / 1920;
        MEMBER_MESSAGE_AREA_RIGHT_RATIO = 90f / 1920;
        MEMBER_MESSAGE_AREA_PADDING_RATIO = 21f / 1920;
        MEMBER_MESSAGE_WIDTH_RATIO = 1394f / 1920;
        MEMBER_MESSAGE_HEIGHT_RATIO = 177f / 1920;
        MEMBER_MESSAGE_HORI_INTERVAL_RATIO = 20f / 1920;
        MEMBER_MESSAGE_VERT_INTERVAL_RATIO = 10f / 1920;
        // Message icon 48.6 square at (36.9, 22.5); title text 32 in 1202 x 39.6 at (112, 27);
        // body text 25 in 1202 x 40.5 at (112, 80).
        MEMBER_MESSAGE_IMAGE_WIDTH_RATIO = 48.6f / 1920;
        MEMBER_MESSAGE_IMAGE_HEIGHT_RATIO = 48.6f / 1920;
        MEMBER_MESSAGE_IMAGE_LEFT_RATIO = 36.9f / 1920;
        MEMBER_MESSAGE_IMAGE_TOP_RATIO = 22.5f / 1920;
        MEMBER_MESSAGE_TITLE_ATIO = 32f / 1920;
        MEMBER_MESSAGE_TITLE_WIDTH_RATIO = 1202f / 1920;
        MEMBER_MESSAGE_TITLE_HEIGHT_RATIO = 39.6f / 1920;
        MEMBER_MESSAGE_TITLE_LEFT_RATIO = 112f / 1920;
        MEMBER_MESSAGE_TITLE_TOP_RATIO = 27f / 1920;
        MEMBER_MESSAGE_BODY_RATIO = 25f / 1920;
        MEMBER_MESSAGE_BODY_WIDTH_RATIO = 1202f / 1920;
        MEMBER_MESSAGE_BODY_HEIGHT_RATIO = 40.5f / 1920;
        MEMBER_MESSAGE_BODY_LEFT_RATIO = 112f / 1920;
        MEMBER_MESSAGE_BODY_TOP_RATIO = 80f / 1920;
        // Clock 25 x 20 at (112, 136.5); time text 19 in 400 x 22 at left 147 = 112 + 25 + 10, top
        // 133.
        MEMBER_MESSAGE_CLOCK_WIDTH_RATIO = 25f / 1920;
        MEMBER_MESSAGE_CLOCK_HEIGHT_RATIO = 20f / 1920;
        MEMBER_MESSAGE_CLOCK_LEFT_RATIO = 112f / 1920;
        MEMBER_MESSAGE_CLOCK_TOP_RATIO = 136.5f / 1920;
        MEMBER_MESSAGE_TIME_RATIO = 19f / 1920;
        MEMBER_MESSAGE_TIME_WIDTH_RATIO = 400f / 1920;
        MEMBER_MESSAGE_TIME_HEIGHT_RATIO = 22f / 1920;
        MEMBER_MESSAGE_TIME_LEFT_RATIO = 147f / 1920;
        MEMBER_MESSAGE_TIME_TOP_RATIO = 133f / 1920;

        // Message detail 1189 x 611; icon 54 x 50 at (110, 59.7); title text 36 in 820 x 44 at
        // (194, 62).
        MEMBER_MESSAGE_DETAIL_WIDTH_RATIO = 1189f / 1920;
        MEMBER_MESSAGE_DETAIL_HEIGHT_RATIO = 611f / 1920;
        MEMBER_MESSAGE_DETAIL_IMAGE_WIDTH_RATIO = 54f / 1920;
        MEMBER_MESSAGE_DETAIL_IMAGE_HEIGHT_RATIO = 50f / 1920;
        MEMBER_MESSAGE_DETAIL_IMAGE_LEFT_RATIO = 110f / 1920;
        MEMBER_MESSAGE_DETAIL_IMAGE_TOP_RATIO = 59.7f / 1920;
        MEMBER_MESSAGE_DETAIL_TITLE_RATIO = 36f / 1920;
        MEMBER_MESSAGE_DETAIL_TITLE_WIDTH_RATIO = 820f / 1920;
        MEMBER_MESSAGE_DETAIL_TITLE_HEIGHT_RATIO = 44f / 1920;
        MEMBER_MESSAGE_DETAIL_TITLE_LEFT_RATIO = 194f / 1920;
        MEMBER_MESSAGE_DETAIL_TITLE_TOP_RATIO = 62f / 1920;
        // The scroll locals (885 x 495 at (194, 121)) size both the scroll view and its inner
        // linear, and the width also sets the body width, so all three stay 885 wide.
        float messageDetailScrollWidth = 885f / 1920;
        MEMBER_MESSAGE_DETAIL_SCROLL_WIDTH_RATIO = messageDetailScrollWidth;
        float messageDetailScrollHeight = 495f / 1920;
        MEMBER_MESSAGE_DETAIL_SCROLL_HEIGHT_RATIO = messageDetailScrollHeight;
        float messageDetailScrollLeft = 194f / 1920;
        MEMBER_MESSAGE_DETAIL_SCROLL_LEFT_RATIO = messageDetailScrollLeft;
        float messageDetailScrollTop = 121f / 1920;
        MEMBER_MESSAGE_DETAIL_SCROLL_TOP_RATIO = messageDetailScrollTop;
        MEMBER_MESSAGE_DETAIL_LINEAR_WIDTH_RATIO = messageDetailScrollWidth;
        MEMBER_MESSAGE_DETAIL_LINEAR_HEIGHT_RATIO = messageDetailScrollHeight;
        MEMBER_MESSAGE_DETAIL_LINEAR_LEFT_RATIO = messageDetailScrollLeft;
        MEMBER_MESSAGE_DETAIL_LINEAR_TOP_RATIO = messageDetailScrollTop;
        MEMBER_MESSAGE_DETAIL_BODY_RATIO = 28f / 1920;
        MEMBER_MESSAGE_DETAIL_BODY_WIDTH_RATIO = messageDetailScrollWidth;
        // Confirm 246 x 88 with text 30 at (903, 483): 903 + 246 = 1149 of the 1189 width.
        MEMBER_MESSAGE_DETAIL_CONFIRM_RATIO = 30f / 1920;
        MEMBER_MESSAGE_DETAIL_CONFIRM_WIDTH_RATIO = 246f / 1920;
        MEMBER_MESSAGE_DETAIL_CONFIRM_HEIGHT_RATIO = 88f / 1920;
        MEMBER_MESSAGE_DETAIL_CONFIRM_LEFT_RATIO = 903f / 1920;
        MEMBER_MESSAGE_DETAIL_CONFIRM_TOP_RATIO = 483f / 1920;
        // Detail clock 28 x 23 at (194, 500.5); time text 21 in 400 x 23 at left 232 = 194 + 28 +
        // 10, top 498.
        MEMBER_MESSAGE_DETAIL_CLOCK_WIDTH_RATIO = 28f / 1920;
        MEMBER_MESSAGE_DETAIL_CLOCK_HEIGHT_RATIO = 23f / 1920;
        MEMBER_MESSAGE_DETAIL_CLOCK_LEFT_RATIO = 194f / 1920;
        MEMBER_MESSAGE_DETAIL_CLOCK_TOP_RATIO = 500.5f / 1920;
        MEMBER_MESSAGE_DETAIL_TIME_RATIO = 21f / 1920;
        MEMBER_MESSAGE_DETAIL_TIME_WIDTH_RATIO = 400f / 1920;
        MEMBER_MESSAGE_DETAIL_TIME_HEIGHT_RATIO = 23f / 1920;
        MEMBER_MESSAGE_DETAIL_TIME_LEFT_RATIO = 232f / 1920;
        MEMBER_MESSAGE_DETAIL_TIME_TOP_RATIO = 498f / 1920;

        // Coupons start at top 287; cards 476 x 204 with 10 horizontal and 20 vertical gaps; name
        // text 27 in 386 x 88 at (70, 29.66); the 50 x 204 bar is as tall as a card.
        MEMBER_COUPON_AREA_TOP_RATIO = 287f / 1920;
        MEMBER_COUPON_WIDTH_RATIO = 476f / 1920;
        MEMBER_COUPON_HEIGHT_RATIO = 204f / 1920;
        MEMBER_COUPON_HORI_INTERVAL_RATIO = 10f / 1920;
        MEMBER_COUPON_VERT_INTERVAL_RATIO = 20f / 1920;
        MEMBER_COUPON_NAME_RATIO = 27f / 1920;
        MEMBER_COUPON_NAME_WIDTH_RATIO = 386f / 1920;
        MEMBER_COUPON_NAME_HEIGHT_RATIO = 88f / 1920;
        MEMBER_COUPON_NAME_LEFT_RATIO = 70f / 1920;
        MEMBER_COUPON_NAME_TOP_RATIO = 29.66f / 1920;
        MEMBER_COUPON_BAR_WIDTH_RATIO = 50f / 1920;
        MEMBER_COUPON_BAR_HEIGHT_RATIO = 204f / 1920;
        // The SERIAL label 63 x 30 at (70, 123) and the number 301 x 30 at left 133 = 70 + 63
        // share text 21 and top 123, so the number starts where the label ends and reaches 434.
        MEMBER_COUPON_SERIAL_RATIO = 21f / 1920;
        MEMBER_COUPON_SERIAL_WIDTH_RATIO = 63f / 1920;
        MEMBER_COUPON_SERIAL_HEIGHT_RATIO = 30f / 1920;
        MEMBER_COUPON_SERIAL_LEFT_RATIO = 70f / 1920;
        MEMBER_COUPON_SERIAL_TOP_RATIO = 123f / 1920;
        MEMBER_COUPON_SERIAL_NUMBER_RATIO = 21f / 1920;
        MEMBER_COUPON_SERIAL_NUMBER_WIDTH_RATIO = 301f / 1920;
        MEMBER_COUPON_SERIAL_NUMBER_HEIGHT_RATIO = 30f / 1920;
        MEMBER_COUPON_SERIAL_NUMBER_LEFT_RATIO = 133f / 1920;
        MEMBER_COUPON_SERIAL_NUMBER_TOP_RATIO = 123f / 1920;
        // Time text 21 in 400 x 30 at (70, 154), 31 below the serial line.
        MEMBER_COUPON_TIME_RATIO = 21f / 1920;
        MEMBER_COUPON_TIME_WIDTH_RATIO = 400f / 1920;
        MEMBER_COUPON_TIME_HEIGHT_RATIO = 30f / 1920;
        MEMBER_COUPON_TIME_LEFT_RATIO = 70f / 1920;
        MEMBER_COUPON_TIME_TOP_RATIO = 154f / 1920;

        // Redeem box 658.1 x 100.8 at (723, 128).
        MEMBER_COUPON_REDEEM_RELATIVE_WIDTH_RATIO = 658.1f / 1920;
        MEMBER_COUPON_REDEEM_RELATIVE_HEIGHT_RATIO = 100.8f / 1920;
        MEMBER_COUPON_REDEEM_RELATIVE_LEFT_RATIO = 723f / 1920;
        MEMBER_COUPON_REDEEM_RELATIVE_TOP_RATIO = 128f / 1920;
        MEMBER_COUPON_REDEEM_EDIT_RATIO = 28.8f / 1920;
        // The edit field's width plus its equal left and right insets makes the box width: 27.7 +
        // 602.69995 + 27.7 is about 658.1.
        MEMBER_COUPON_REDEEM_EDIT_WIDTH_RATIO = 602.69995f / 1920;
        // Chained assignment gives the right and left insets the same 27.7.
        MEMBER_COUPON_REDEEM_EDIT_RIGHT_RATIO = MEMBER_COUPON_REDEEM_EDIT_LEFT_RATIO = 27.7f / 1920;
        // Hint text 24 at (723, 238.36), on the box's 723 left; send button 153 x 88 with text 30
        // at (1395, 134).
        MEMBER_COUPON_REDEEM_HINT_RATIO = 24f / 1920;
        MEMBER_COUPON_REDEEM_HINT_LEFT_RATIO = 723f / 1920;
        MEMBER_COUPON_REDEEM_HINT_TOP_RATIO = 238.36f / 1920;
        MEMBER_COUPON_REDEEM_SEND_RATIO = 30f / 1920;
        MEMBER_COUPON_REDEEM_SEND_WIDTH_RATIO = 153f / 1920;
        MEMBER_COUPON_REDEEM_SEND_HEIGHT_RATIO = 88f / 1920;
        MEMBER_COUPON_REDEEM_SEND_LEFT_RATIO = 1395f / 1920;
        MEMBER_COUPON_REDEEM_SEND_TOP_RATIO = 134f / 1920;
        // Coupon detail 1189 x 804, the same width as message detail; title text 36 in 148 x 44 at
        // (194, 67).
        MEMBER_COUPON_DETAIL_WIDTH_RATIO = 1189f / 1920;
        MEMBER_COUPON_DETAIL_HEIGHT_RATIO = 804f / 1920;
        MEMBER_COUPON_DETAIL_TITLE_RATIO = 36f / 1920;
        MEMBER_COUPON_DETAIL_TITLE_WIDTH_RATIO = 148f / 1920;
        MEMBER_COUPON_DETAIL_TITLE_HEIGHT_RATIO = 44f / 1920;
        MEMBER_COUPON_DETAIL_TITLE_LEFT_RATIO = 194f / 1920;
        MEMBER_COUPON_DETAIL_TITLE_TOP_RATIO = 67f / 1920;
        // As in message detail, the scroll locals (885 x 495 at left 194) size the scroll, the
        // linear and the body width; the top here is 128 instead of 121.
        float couponDetailScrollWidth = 885f / 1920;
        MEMBER_COUPON_DETAIL_SCROLL_WIDTH_RATIO = couponDetailScrollWidth;
        float couponDetailScrollHeight = 495f / 1920;
        MEMBER_COUPON_DETAIL_SCROLL_HEIGHT_RATIO = couponDetailScrollHeight;
        float couponDetailScrollLeft = 194f / 1920;
        MEMBER_COUPON_DETAIL_SCROLL_LEFT_RATIO = couponDetailScrollLeft;
        float couponDetailScrollTop = 128f / 1920;
        MEMBER_COUPON_DETAIL_SCROLL_TOP_RATIO = couponDetailScrollTop;
        MEMBER_COUPON_DETAIL_LINEAR_WIDTH_RATIO = couponDetailScrollWidth;
        MEMBER_COUPON_DETAIL_LINEAR_HEIGHT_RATIO = couponDetailScrollHeight;
        MEMBER_COUPON_DETAIL_LINEAR_LEFT_RATIO = couponDetailScrollLeft;
        MEMBER_COUPON_DETAIL_LINEAR_TOP_RATIO = couponDetailScrollTop;
        MEMBER_COUPON_DETAIL_BODY_RATIO = 28f / 1920;
        MEMBER_COUPON_DETAIL_BODY_WIDTH_RATIO = couponDetailScrollWidth;
        MEMBER_COUPON_DETAIL_CONFIRM_RATIO = 30f / 1920;
        MEMBER_COUPON_DETAIL_CONFIRM_WIDTH_RATIO = 246f / 1920;
        MEMBER_COUPON_DETAIL_CONFIRM_HEIGHT_RATIO = 88f / 1920;
        MEMBER_COUPON_DETAIL_CONFIRM_LEFT_RATIO = 903f / 1920;
        MEMBER_COUPON_DETAIL_CONFIRM_TOP_RATIO = 678f / 1920;

        // The setting menu locals (text 30, 308 x 75, left 392.5, left padding 31.95) serve both
        // the auto-play and password items.
        float settingMenuText = 30f / 1920;
        MEMBER_SETTING_AUTO_PLAY_RATIO = settingMenuText;
        float settingMenuWidth = 308f / 1920;
        MEMBER_SETTING_AUTO_PLAY_WIDTH_RATIO = settingMenuWidth;
        float settingMenuHeight = 75f / 1920;
        MEMBER_SETTING_AUTO_PLAY_HEIGHT_RATIO = settingMenuHeight;
        float settingMenuLeft = 392.5f / 1920;
        MEMBER_SETTING_AUTO_PLAY_LEFT_RATIO = settingMenuLeft;
        MEMBER_SETTING_AUTO_PLAY_TOP_RATIO = 242f / 1920;
        float settingMenuLeftPadding = 31.95f / 1920;
        MEMBER_SETTING_AUTO_PLAY_LEFT_PADDING_RATIO = settingMenuLeftPadding;
        MEMBER_SETTING_PASSWORD_RATIO = settingMenuText;
        MEMBER_SETTING_PASSWORD_WIDTH_RATIO = settingMenuWidth;
        MEMBER_SETTING_PASSWORD_HEIGHT_RATIO = settingMenuHeight;
        MEMBER_SETTING_PASSWORD_LEFT_RATIO = settingMenuLeft;
        // Password item top 317 = auto-play top 242 + 75 height, so the two items touch.
        MEMBER_SETTING_PASSWORD_TOP_RATIO = 317f / 1920;
        MEMBER_SETTING_PASSWORD_LEFT_PADDING_RATIO = settingMenuLeftPadding;
        MEMBER_SETTING_SEGMENT_VERTICAL_WIDTH_RATIO = 1f / 1920;
        MEMBER_SETTING_SEGMENT_VERTICAL_HEIGHT_RATIO = 930f / 1920;
        // The vertical divider sits at the menu's right edge: 392.5 + 308 = 700.5, about 0.3648;
        // it is 1 wide and 930 tall from top 100.
        MEMBER_SETTING_SEGMENT_VERTICAL_LEFT_RATIO = settingMenuLeft + settingMenuWidth;
        MEMBER_SETTING_SEGMENT_VERTICAL_TOP_RATIO = 100f / 1920;
        // Right-side panels share the 1110 width, 730 left and 224 top locals; the auto panel is
        // 111 tall and the password panel 201. 730 starts 29.5 past the divider at 700.5, and 730
        // + 1110 = 1840.
        float settingRelativeWidth = 1110f / 1920;
        MEMBER_SETTING_AUTO_RELATIVE_WIDTH_RATIO = settingRelativeWidth;
        MEMBER_SETTING_AUTO_RELATIVE_HEIGHT_RATIO = 111f / 1920;
        float settingRelativeLeft = 730f / 1920;
        MEMBER_SETTING_AUTO_RELATIVE_LEFT_RATIO = settingRelativeLeft;
        float settingRelativeTop = 224f / 1920;
        MEMBER_SETTING_AUTO_RELATIVE_TOP_RATIO = settingRelativeTop;
        // Check box 45 square at (48, 30) and hint text 28 in 746.48 x 45 at (103, 33) are shared
        // by both panels.
        float settingCheckWidth = 45f / 1920;
        MEMBER_SETTING_AUTO_CHECK_WIDTH_RATIO = settingCheckWidth;
        float settingCheckHeight = 45f / 1920;
        MEMBER_SETTING_AUTO_CHECK_HEIGHT_RATIO = settingCheckHeight;
        float settingCheckLeft = 48f / 1920;
        MEMBER_SETTING_AUTO_CHECK_LEFT_RATIO = settingCheckLeft;
        float settingCheckTop = 30f / 1920;
        MEMBER_SETTING_AUTO_CHECK_TOP_RATIO = settingCheckTop;
        float settingHintText = 28f / 1920;
        MEMBER_SETTING_AUTO_HINT_RATIO = settingHintText;
        float settingHintWidth = 746.48f / 1920;
        MEMBER_SETTING_AUTO_HINT_WIDTH_RATIO = settingHintWidth;
        float settingHintHeight = 45f / 1920;
        MEMBER_SETTING_AUTO_HINT_HEIGHT_RATIO = settingHintHeight;
        MEMBER_SETTING_AUTO_HINT_LEFT_RATIO = 103f / 1920;
        MEMBER_SETTING_AUTO_HINT_TOP_RATIO = 33f / 1920;
        MEMBER_SETTING_PASSWORD_RELATIVE_WIDTH_RATIO = settingRelativeWidth;
        MEMBER_SETTING_PASSWORD_RELATIVE_HEIGHT_RATIO = 201f / 1920;
        MEMBER_SETTING_PASSWORD_RELATIVE_LEFT_RATIO = settingRelativeLeft;
        MEMBER_SETTING_PASSWORD_RELATIVE_TOP_RATIO = settingRelativeTop;
        MEMBER_SETTING_PASSWORD_CHECK_WIDTH_RATIO = settingCheckWidth;
        MEMBER_SETTING_PASSWORD_CHECK_HEIGHT_RATIO = settingCheckHeight;
        MEMBER_SETTING_PASSWORD_CHECK_LEFT_RATIO = settingCheckLeft;
        MEMBER_SETTING_PASSWORD_CHECK_TOP_RATIO = settingCheckTop;
        MEMBER_SETTING_PASSWORD_HINT_RATIO = settingHintText;
        MEMBER_SETTING_PASSWORD_HINT_WIDTH_RATIO = settingHintWidth;
        MEMBER_SETTING_PASSWORD_HINT_HEIGHT_RATIO = settingHintHeight;
        // settingHintLeft repeats the 103 literal that the auto hint uses directly, so the two
        // have to be edited separately to stay aligned.
        float settingHintLeft = 103f / 1920;
        MEMBER_SETTING_PASSWORD_HINT_LEFT_RATIO = settingHintLeft;
        MEMBER_SETTING_PASSWORD_HINT_TOP_RATIO = 33f / 1920;
        MEMBER_SETTING_PASSWORD_HINT_1_RATIO = settingHintText;
        float settingPasswordHintWidth = 1371f / 1920;
        MEMBER_SETTING_PASSWORD_HINT_1_WIDTH_RATIO = settingPasswordHintWidth;
        MEMBER_SETTING_PASSWORD_HINT_1_HEIGHT_RATIO = settingHintHeight;
        MEMBER_SETTING_PASSWORD_HINT_1_LEFT_RATIO = settingHintLeft;
        MEMBER_SETTING_PASSWORD_HINT_1_TOP_RATIO = 78f / 1920;
        MEMBER_SETTING_PASSWORD_HINT_2_RATIO = settingHintText;
        MEMBER_SETTING_PASSWORD_HINT_2_WIDTH_RATIO = settingPasswordHintWidth;
        MEMBER_SETTING_PASSWORD_HINT_2_HEIGHT_RATIO = settingHintHeight;
        MEMBER_SETTING_PASSWORD_HINT_2_LEFT_RATIO = settingHintLeft;
        MEMBER_SETTING_PASSWORD_HINT_2_TOP_RATIO = 123f / 1920;
        // Lock image 54 x 72 at (995, 64).
        MEMBER_SETTING_LOCK_IMAGE_WIDTH_RATIO = 54f / 1920;
        MEMBER_SETTING_LOCK_IMAGE_HEIGHT_RATIO = 72f / 1920;
        MEMBER_SETTING_LOCK_IMAGE_LEFT_RATIO = 995f / 1920;
        MEMBER_SETTING_LOCK_IMAGE_TOP_RATIO = 64f / 1920;
        // The password setting box is 894 x 384 at (513, 188), with title text 36 in a 44 band at
        // (337, 65).
        MEMBER_SETTING_PASSWORD_SETTING_RELATIVE_WIDTH_RATIO = 894f / 1920;
        MEMBER_SETTING_PASSWORD_SETTING_RELATIVE_HEIGHT_RATIO = 384f / 1920;
        MEMBER_SETTING_PASSWORD_SETTING_RELATIVE_LEFT_RATIO = 513f / 1920;
        MEMBER_SETTING_PASSWORD_SETTING_RELATIVE_TOP_RATIO = 188f / 1920;
        MEMBER_SETTING_PASSWORD_SETTING_TITLE_RATIO = 36f / 1920;
        MEMBER_SETTING_PASSWORD_SETTING_TITLE_HEIGHT_RATIO = 44f / 1920;
        MEMBER_SETTING_PASSWORD_SETTING_TITLE_LEFT_RATIO = 337f / 1920;
        MEMBER_SETTING_PASSWORD_SETTING_TITLE_TOP_RATIO = 65f / 1920;
        // Four digit boxes share text 42, 74 x 88 and top 149; lefts 280, 368, 456 and 544 step by
        // 88, a 74 box plus a 14 gap, and the last ends at 618.
        float passwordDigitText = 42f / 1920;
        MEMBER_SETTING_PASSWORD_DIGIT_1_RATIO = passwordDigitText;
        float passwordDigitWidth = 74f / 1920;
        MEMBER_SETTING_PASSWORD_DIGIT_1_WIDTH_RATIO = passwordDigitWidth;
        float passwordDigitHeight = 88f / 1920;
        MEMBER_SETTING_PASSWORD_DIGIT_1_HEIGHT_RATIO = passwordDigitHeight;
        MEMBER_SETTING_PASSWORD_DIGIT_1_LEFT_RATIO = 280f / 1920;
        float passwordDigitTop = 149f / 1920;
        MEMBER_SETTING_PASSWORD_DIGIT_1_TOP_RATIO = passwordDigitTop;
        MEMBER_SETTING_PASSWORD_DIGIT_2_RATIO = passwordDigitText;
        MEMBER_SETTING_PASSWORD_DIGIT_2_WIDTH_RATIO = passwordDigitWidth;
        MEMBER_SETTING_PASSWORD_DIGIT_2_HEIGHT_RATIO = passwordDigitHeight;
        MEMBER_SETTING_PASSWORD_DIGIT_2_LEFT_RATIO = 368f / 1920;
        MEMBER_SETTING_PASSWORD_DIGIT_2_TOP_RATIO = passwordDigitTop;
        MEMBER_SETTING_PASSWORD_DIGIT_3_RATIO = passwordDigitText;
        MEMBER_SETTING_PASSWORD_DIGIT_3_WIDTH_RATIO = passwordDigitWidth;
        MEMBER_SETTING_PASSWORD_DIGIT_3_HEIGHT_RATIO = passwordDigitHeight;
        MEMBER_SETTING_PASSWORD_DIGIT_3_LEFT_RATIO = 456f / 1920;
        MEMBER_SETTING_PASSWORD_DIGIT_3_TOP_RATIO = passwordDigitTop;
        MEMBER_SETTING_PASSWORD_DIGIT_4_RATIO = passwordDigitText;
        MEMBER_SETTING_PASSWORD_DIGIT_4_WIDTH_RATIO = passwordDigitWidth;
        MEMBER_SETTING_PASSWORD_DIGIT_4_HEIGHT_RATIO = passwordDigitHeight;
        MEMBER_SETTING_PASSWORD_DIGIT_4_LEFT_RATIO = 544f / 1920;
        MEMBER_SETTING_PASSWORD_DIGIT_4_TOP_RATIO = passwordDigitTop;
        // Setting hint text 24 in 183 x 33 at (356, 256), 19 below the digits' bottom at 149 + 88
        // = 237.
        MEMBER_SETTING_PASSWORD_SETTING_HINT_RATIO = 24f / 1920;
        MEMBER_SETTING_PASSWORD_SETTING_HINT_WIDTH_RATIO = 183f / 1920;
        MEMBER_SETTING_PASSWORD_SETTING_HINT_HEIGHT_RATIO = 33f / 1920;
        MEMBER_SETTING_PASSWORD_SETTING_HINT_LEFT_RATIO = 356f / 1920;
        MEMBER_SETTING_PASSWORD_SETTING_HINT_TOP_RATIO = 256f / 1920;

        // Info rows 1149 x 150; the locals (text 28, 1371 x 45, left 48) serve title and body,
        // whose tops 30 and 75 differ by the 45 height.
        MEMBER_INFO_WIDTH_RATIO = 1149f / 1920;
        MEMBER_INFO_HEIGHT_RATIO = 150f / 1920;
        float memberInfoText = 28f / 1920;
        MEMBER_INFO_TITLE_RATIO = memberInfoText;
        float memberInfoWidth = 1371f / 1920;
        MEMBER_INFO_TITLE_WIDTH_RATIO = memberInfoWidth;
        float memberInfoHeight = 45f / 1920;
        MEMBER_INFO_TITLE_HEIGHT_RATIO = memberInfoHeight;
        float memberInfoLeft = 48f / 1920;
        MEMBER_INFO_TITLE_LEFT_RATIO = memberInfoLeft;
        MEMBER_INFO_TITLE_TOP_RATIO = 30f / 1920;
        MEMBER_INFO_BODY_RATIO = memberInfoText;
        MEMBER_INFO_BODY_WIDTH_RATIO = memberInfoWidth;
        MEMBER_INFO_BODY_HEIGHT_RATIO = memberInfoHeight;
        MEMBER_INFO_BODY_LEFT_RATIO = memberInfoLeft;
        MEMBER_INFO_BODY_TOP_RATIO = 75f / 1920;

        // Unauthorized message text 45 at top 242 and hint text 32 at top 317, 75 lower.
        OLYMPICS_UNAUTHORIZED_RATIO = 45f / 1920;
        OLYMPICS_UNAUTHORIZED_TOP_RATIO = 242f / 1920;
        OLYMPICS_UNAUTHORIZED_HINT_RATIO = 32f / 1920;
        OLYMPICS_UNAUTHORIZED_HINT_TOP_RATIO = 317f / 1920;

        // Special area title text 58 in an 81 band, with margins 170 left, 84 top and 60 bottom.
        AREA_SPECIAL_TITLE_RATIO = 58f / 1920;
        AREA_SPECIAL_HEIGHT_RATIO = 81f / 1920;
        AREA_SPECIAL_LEFT_MARGIN_RATIO = 170f / 1920;
        AREA_SPECIAL_TOP_MARGIN_RATIO = 84f / 1920;
        AREA_SPECIAL_BOTTOM_MARGIN_RATIO = 60f / 1920;
    }

    // Assigned in the static block above. No initializer: one would overwrite the value set there.
    public static float TYPE_10_TV_WIDTH_RATIO, TYPE_10_TV_HEIGHT_RATIO, TYPE_10_TV_LEFT_RATIO,
            TYPE_10_TV_TOP_RATIO, TYPE_10_TV_RIGHT_RATIO, TYPE_10_TV_BOTTOM_RATIO,
            TYPE_10_SUBTITLE_RATIO, TYPE_10_TV2_WIDTH_RATIO, TYPE_10_TV2_HEIGHT_RATIO,
            TYPE_10_TV2_LEFT_RATIO, TYPE_10_TV2_BOTTOM_RATIO, TYPE_10_LOGO_WIDTH_RATIO,
            TYPE_10_LOGO_HEIGHT_RATIO, TYPE_10_LOGO_LEFT_RATIO;

    /**
     * The type 18 heart fields are filled from the type 10 logo locals, so they are 36 square with
     * a 14 right offset and a 36.83 left offset.
     */
    public static float TYPE_18_HEART_WIDTH_RATIO, TYPE_18_HEART_HEIGHT_RATIO,
            TYPE_18_HEART_LEFT_RATIO, TYPE_18_HEART_RIGHT_RATIO;

    /**
     * Type 10 badge, time and TV3 fields; the gallery set repeats these values scaled by 0.8 as
     * its own literals.
     */
    public static float TYPE_10_4K_WIDTH_RATIO, TYPE_10_4K_HEIGHT_RATIO, TYPE_10_FREE_WIDTH_RATIO,
            TYPE_10_FREE_HEIGHT_RATIO, TYPE_10_FREE_LEFT_RATIO, TYPE_10_TIME_RATIO,
            TYPE_10_TIME_LEFT_RATIO, TYPE_10_TV3_HEIGHT_RATIO;

    /**
     * Type 2 fields; TYPE_2_CARD_WIDTH_RATIO holds 698/1920, about 0.3635, the value the gallery
     * all-day card scales by 0.8.
     */
    public static float TYPE_2_CARD_WIDTH_RATIO, TYPE_2_CARD_HEIGHT_RATIO,
            TYPE_2_RIGHT_MARGIN_RATIO, TYPE_2_LEFT_INTER_RATIO, TYPE_2_TOP_INTER_RATIO,
            TYPE_2_RIGHT_INTER_RATIO, TYPE_2_BOTTOM_INTER_RATIO, TYPE_2_PADDING_RATIO,
            TYPE_2_LEFT_RATIO, TYPE_2_RIGHT_RATIO;

    public static float TYPE_GROUP_TITLE_RATIO, TYPE_GROUP_TITLE_LEFT_RATIO;

    /**
     * Final-row fields; a 246 x 88 item is about 0.1281 x 0.0458 of the width.
     */
    public static float TYPE_FINAL_TITLE_RATIO, TYPE_FINAL_TV_WIDTH_RATIO,
            TYPE_FINAL_TV_HEIGHT_RATIO, TYPE_FINAL_INTER_RATIO, TYPE_FINAL_TV_LEFT_RATIO,
            TYPE_FINAL_TV_RIGHT_RATIO;

    /**
     * Gallery fields, mostly 0.8 times their type 10 counterparts; TYPE_GALLERY_TV2_WIDTH_RATIO
     * instead comes from the gallery width minus the logo height.
     */
    public static float TYPE_GALLERY_WIDTH_RATIO, TYPE_GALLERY_HEIGHT_RATIO,
            TYPE_GALLERY_CARD_WIDTH_RATIO, TYPE_GALLERY_CARD_HEIGHT_RATIO, TYPE_GALLERY_INTER_RATIO,
            TYPE_GALLERY_PADDING_RATIO, TYPE_GALLERY_TITLE_RATIO, TYPE_GALLERY_TV_WIDTH_RATIO,
            TYPE_GALLERY_TV_HEIGHT_RATIO, TYPE_GALLERY_TV_LEFT_RATIO, TYPE_GALLERY_TV_TOP_RATIO,
            TYPE_GALLERY_TV_RIGHT_RATIO, TYPE_GALLERY_TV_BOTTOM_RATIO,
            TYPE_GALLERY_LOGO_WIDTH_RATIO, TYPE_GALLERY_LOGO_HEIGHT_RATIO,
            TYPE_GALLERY_LOGO_LEFT_RATIO, TYPE_GALLERY_SUBTITLE_RATIO, TYPE_GALLERY_TV2_WIDTH_RATIO,
            TYPE_GALLERY_TV2_HEIGHT_RATIO, TYPE_GALLERY_TV2_LEFT_RATIO,
            TYPE_GALLERY_TV2_BOTTOM_RATIO, TYPE_GALLERY_4K_WIDTH_RATIO,
            TYPE_GALLERY_4K_HEIGHT_RATIO, TYPE_GALLERY_FREE_WIDTH_RATIO,
            TYPE_GALLERY_FREE_HEIGHT_RATIO, TYPE_GALLERY_FREE_LEFT_RATIO, TYPE_GALLERY_TIME_RATIO,
            TYPE_GALLERY_TIME_LEFT_RATIO, TYPE_GALLERY_TV3_HEIGHT_RATIO, TYPE_GALLERY_CLASS_RATIO,
            TYPE_GALLERY_TV4_HEIGHT_RATIO, TYPE_GALLERY_SPEED_LEFT_RATIO,
            TYPE_GALLERY_SPEED_BOTTOM_RATIO, TYPE_GALLERY_ALLDAY_CARD_WIDTH_RATIO,
            TYPE_GALLERY_TV5_HEIGHT_RATIO, TYPE_GALLERY_ALLDAY_RATIO, TYPE_GALLERY_TV6_HEIGHT_RATIO,
            TYPE_GALLERY_TV6_PADDING_RATIO;

    /**
     * Player NOW fields; at 1280 width the 165 x 94 box becomes 110 x about 62.7.
     */
    public static float PLAYER_NOW_LEFT_RATIO, PLAYER_NOW_TOP_RATIO, PLAYER_NOW_WIDTH_RATIO,
            PLAYER_NOW_HEIGHT_RATIO, PLAYER_TV1_HEIGHT_RATIO, PLAYER_NOW1_RATIO,
            PLAYER_TV1_LEFT_RATIO, PLAYER_TV2_HEIGHT_RATIO, PLAYER_NOW2_RATIO;

    public static float SETTING_WIDTH_RATIO, SETTING_HEIGHT_RATIO, SETTING_LEFT_RIGHT_RATIO,
            SETTING_TOP_BOTTOM_RATIO, SETTING_LOGO_WIDTH_RATIO, SETTING_LOGO_HEIGHT_RATIO,
            SETTING_LOGO_LEFT_RATIO, SETTING_TITLE_RATIO, SETTING_TV_WIDTH_RATIO,
            SETTING_TV_HEIGHT_RATIO, SETTING_TV_LEFT_RATIO, SETTING_LINEAR_LEFT_RATIO;

    /**
     * Resolution popup fields; RESOLUTION_TITLE_BOTTOM_MARGIN_RATIO, half the title size, is the
     * one derived value in this group.
     */
    public static float RESOLUTION_POPUP_WIDTH_RATIO, RESOLUTION_POPUP_LEFT_PADDING_RATIO,
            RESOLUTION_POPUP_TOP_PADDING_RATIO, RESOLUTION_POPUP_RIGHT_PADDING_RATIO,
            RESOLUTION_POPUP_BOTTOM_PADDING_RATIO, RESOLUTION_TITLE_RATIO,
            RESOLUTION_TITLE_BOTTOM_MARGIN_RATIO, RESOLUTION_ROW_WIDTH_RATIO,
            RESOLUTION_ROW_HEIGHT_RATIO, RESOLUTION_RADIO_WIDTH_RATIO,
            RESOLUTION_RADIO_HEIGHT_RATIO, RESOLUTION_RADIO_LEFT_RATIO, RESOLUTION_TEXT_RATIO,
            RESOLUTION_TV_HEIGHT_RATIO, RESOLUTION_TV_LEFT_RATIO, RESOLUTION_GAP_HEIGHT_RATIO;

    /**
     * Type 7 fields; the two LINEAR widths sum to the card's 600, and TV, TV2 and TV3 share one
     * width and left offset.
     */
    public static float TYPE_7_WIDTH_RATIO, TYPE_7_HEIGHT_RATIO, TYPE_7_INTER_RATIO,
            TYPE_7_PADDING_RATIO, TYPE_7_TIME_RATIO, TYPE_7_TV_WIDTH_RATIO, TYPE_7_TV_HEIGHT_RATIO,
            TYPE_7_TV_LEFT_RATIO, TYPE_7_TV_TOP_RATIO, TYPE_7_SUBTITLE_RATIO,
            TYPE_7_TV2_WIDTH_RATIO, TYPE_7_TV2_HEIGHT_RATIO, TYPE_7_TV2_LEFT_RATIO,
            TYPE_7_TV2_TOP_RATIO, TYPE_7_TITLE_RATIO, TYPE_7_TV3_WIDTH_RATIO,
            TYPE_7_TV3_HEIGHT_RATIO, TYPE_7_TV3_LEFT_RATIO, TYPE_7_TV3_TOP_RATIO,
            TYPE_7_ICON_WIDTH_RATIO, TYPE_7_ICON_HEIGHT_RATIO, TYPE_7_HINT_RATIO,
            TYPE_7_TV4_HEIGHT_RATIO, TYPE_7_TV4_TOP_RATIO, TYPE_7_LINEAR1_WIDTH_RATIO,
            TYPE_7_LINEAR1_HEIGHT_RATIO, TYPE_7_LINEAR2_WIDTH_RATIO, TYPE_7_LINEAR2_HEIGHT_RATIO,
            TYPE_7_LINEAR2_LEFT_PADDING_RATIO;

    /**
     * Top-area fields; SP_TOP_AREA_HEIGHT_RATIO is 604.5/1920, about 0.3148.
     */
    public static float SP_TOP_AREA_HEIGHT_RATIO, SP_TOP_AREA_HEIGHT_RATIO_2,
            SP_TOP_AREA_TIME_TOP_MARGIN_RATIO, SP_TOP_AREA_MESSAGE_BACK_WIDTH_RATIO,
            SP_TOP_AREA_MESSAGE_BACK_HEIGHT_RATIO, SP_TOP_AREA_MESSAGE_BACK_TOP_MARGIN_RATIO,
            SP_TOP_AREA_MESSAGE_TITLE_RATIO, SP_TOP_AREA_MESSAGE_TITLE_WIDTH_RATIO,
            SP_TOP_AREA_MESSAGE_TITLE_HEIGHT_RATIO, SP_TOP_AREA_MESSAGE_TITLE_TOP_MARGIN_RATIO,
            SP_TOP_AREA_MESSAGE_TITLE_LEFT_MARGIN_RATIO, SP_TOP_AREA_MESSAGE_LOGO_WIDTH_RATIO,
            SP_TOP_AREA_MESSAGE_LOGO_HEIGHT_RATIO, SP_TOP_AREA_MESSAGE_LOGO_TOP_MARGIN_RATIO,
            SP_TOP_AREA_MESSAGE_LOGO_LEFT_MARGIN_RATIO, SP_TOP_AREA_MESSAGE_BODY_RATIO,
            SP_TOP_AREA_MESSAGE_BODY_WIDTH_RATIO, SP_TOP_AREA_MESSAGE_BODY_HEIGHT_RATIO,
            SP_TOP_AREA_MESSAGE_BODY_LEFT_MARGIN_RATIO, SP_TOP_AREA_MESSAGE_BODY_TOP_MARGIN_RATIO;

    /**
     * Message return, scroll and card fields; SP_MESSAGE_CARD_WIDTH_RATIO and
     * SP_MESSAGE_SCROLL_LINEAR_WIDTH_RATIO hold the same 1248.5/1920, about 0.6503.
     */
    public static float SP_MESSAGE_RETURN_LINEAR_WIDTH_RATIO, SP_MESSAGE_RETURN_LINEAR_HEIGHT_RATIO,
            SP_MESSAGE_RETURN_LINEAR_TOP_MARGIN_RATIO, SP_MESSAGE_RETURN_LINEAR_RIGHT_MARGIN_RATIO,
            SP_MESSAGE_RETURN_IMAGE_WIDTH_RATIO, SP_MESSAGE_RETURN_IMAGE_HEIGHT_RATIO,
            SP_MESSAGE_RETURN_TEXT_WIDTH_RATIO, SP_MESSAGE_RETURN_TEXT_HEIGHT_RATIO,
            SP_MESSAGE_RETURN_TEXT_RATIO, SP_MESSAGE_SCROLL_WIDTH_RATIO,
            SP_MESSAGE_SCROLL_LEFT_RATIO, SP_MESSAGE_SCROLL_RIGHT_RATIO,
            SP_MESSAGE_SCROLL_LINEAR_WIDTH_RATIO, SP_MESSAGE_SCROLL_BAR_WIDTH_RATIO,
            SP_MESSAGE_CARD_WIDTH_RATIO, SP_MESSAGE_CARD_HEIGHT_RATIO,
            SP_MESSAGE_CARD_INTERVAL_RATIO, SP_MESSAGE_CARD_IMAGE_WIDTH_RATIO,
            SP_MESSAGE_CARD_IMAGE_HEIGHT_RATIO, SP_MESSAGE_CARD_IMAGE_LEFT_MARGIN_RATIO,
            SP_MESSAGE_CARD_IMAGE_TOP_MARGIN_RATIO, SP_MESSAGE_CARD_TITLE_RATIO,
            SP_MESSAGE_CARD_TITLE_WIDTH_RATIO, SP_MESSAGE_CARD_TITLE_HEIGHT_RATIO,
            SP_MESSAGE_CARD_TITLE_LEFT_MARGIN_RATIO, SP_MESSAGE_CARD_TITLE_TOP_MARGIN_RATIO,
            SP_MESSAGE_CARD_TEXT_RATIO, SP_MESSAGE_CARD_TEXT_WIDTH_RATIO,
            SP_MESSAGE_CARD_TEXT_HEIGHT_RATIO, SP_MESSAGE_CARD_TEXT_LEFT_MARGIN_RATIO,
            SP_MESSAGE_CARD_TEXT_TOP_MARGIN_RATIO, SP_MESSAGE_CARD_CLOCK_WIDTH_RATIO,
            SP_MESSAGE_CARD_CLOCK_HEIGHT_RATIO, SP_MESSAGE_CARD_CLOCK_TOP_MARGIN_RATIO,
            SP_MESSAGE_CARD_TIME_RATIO, SP_MESSAGE_CARD_TIME_WIDTH_RATIO,
            SP_MESSAGE_CARD_TIME_HEIGHT_RATIO, SP_MESSAGE_CARD_TIME_TOP_MARGIN_RATIO,
            SP_MESSAGE_CARD_TIME_RIGHT_MARGIN_RATIO;

    /**
     * Type 8 fields; three hold the half width 193.5/1920, about 0.1008, and two hold the type 7
     * left offset 30/1920 = 0.015625.
     */
    public static float TYPE_8_WIDTH_RATIO, TYPE_8_HEIGHT_RATIO, TYPE_8_HALF_WIDTH_RATIO,
            TYPE_8_HALF_HEIGHT_RATIO, TYPE_8_INTER_RATIO, TYPE_8_PADDING_RATIO,
            TYPE_8_LOGO_RELAIVE_WIDTH_RATIO, TYPE_8_LOGO_RELAIVE_HEIGHT_RATIO,
            TYPE_8_LOGO_WIDTH_RATIO, TYPE_8_LOGO_HEIGHT_RATIO, TYPE_8_TITLE_RATIO,
            TYPE_8_TV_WIDTH_RATIO, TYPE_8_TV_HEIGHT_RATIO, TYPE_8_TV_LEFT_RATIO, TYPE_8_TIME_RATIO,
            TYPE_8_TV2_WIDTH_RATIO, TYPE_8_TV2_HEIGHT_RATIO, TYPE_8_TV2_LEFT_RATIO,
            TYPE_8_TV_INTERVAL_RATIO, TYPE_8_SUBTITLE_RATIO, TYPE_8_TV3_WIDTH_RATIO,
            TYPE_8_TV3_HEIGHT_RATIO, TYPE_8_TV3_RIGHT_RATIO, TYPE_8_TV3_TOP_MARGIN_RATIO,
            TYPE_8_LIVE_WIDTH_RATIO, TYPE_8_LIVE_HEIGHT_RATIO, TYPE_8_LIVE_MARGIN_RATIO,
            TYPE_8_VS_TEXT_RATIO, TYPE_8_BUTTOM_LINEAR_HEIGHT_RATIO, TYPE_8_PLAY_FOCUS_WIDTH_RATIO,
            TYPE_8_PLAY_FOCUS_HEIGHT_RATIO, TYPE_8_PLAY_FOCUS_CIRCLE_WIDTH_RATIO,
            TYPE_8_PLAY_FOCUS_CIRCLE_HEIGHT_RATIO;

    public static float PLAYER_DPAD_NAMETYPETITLE_TITLE_RATIO,
            PLAYER_DPAD_NAMETYPETITLE_HEIGHT_RATIO, PLAYER_DPAD_NAMETYPETITLE_LEFT_MARGIN_RATIO,
            PLAYER_DPAD_NAMETYPETITLE_TOP_MARGIN_RATIO,
            PLAYER_DPAD_NAMETYPETITLE_LEFT_PADDING_RATIO,
            PLAYER_DPAD_NAMETYPETITLE_TOP_PADDING_RATIO,
            PLAYER_DPAD_NAMETYPETITLE_RIGHT_PADDING_RATIO,
            PLAYER_DPAD_NAMETYPETITLE_BOTTOM_PADDING_RATIO, PLAYER_DPAD_CHANNEL_TITLE_RATIO,
            PLAYER_DPAD_CHANNEL_HEIGHT_RATIO, PLAYER_DPAD_CHANNEL_LEFT_MARGIN_RATIO,
            PLAYER_DPAD_CHANNEL_TOP_MARGIN_RATIO, PLAYER_DPAD_PROGRAM_TITLE_RATIO,
            PLAYER_DPAD_PROGRAM_HEIGHT_RATIO, PLAYER_DPAD_PROGRAM_LEFT_MARGIN_RATIO,
            PLAYER_DPAD_PROGRAM_TOP_MARGIN_RATIO, PLAYER_DPAD_LINEAR_WIDTH_RATIO,
            PLAYER_DPAD_LINEAR_HEIGHT_RATIO, PLAYER_DPAD_LINEAR_BOTTOM_MARGIN_RATIO,
            PLAYER_DPAD_CENTER_WIDTH_RATIO, PLAYER_DPAD_CENTER_HEIGHT_RATIO,
            PLAYER_DPAD_NAVI_WIDTH_RATIO, PLAYER_DPAD_NAVI_HEIGHT_RATIO,
            PLAYER_DPAD_TEXT_HINT_RATIO, PLAYER_DPAD_TEXT_HINT_RIGHT_MARGIN_RATIO,
            PLAYER_DPAD_LEFT_CHANGE_CHANNEL_WIDTH_RATIO,
            PLAYER_DPAD_LEFT_CHANGE_CHANNEL_HEIGHT_RATIO, PLAYER_DPAD_LEFT_ARROW_LEFT_MARGIN_RATIO,
            PLAYER_DPAD_LEFT_ARROW_WIDTH_RATIO, PLAYER_DPAD_LEFT_ARROW_HEIGHT_RATIO,
            PLAYER_DPAD_LEFT_LINEAR_HEIGHT_RATIO, PLAYER_DPAD_LEFT_CATEGORY_TITLE_RATIO,
            PLAYER_DPAD_LEFT_PROGRAM_TITLE_RATIO;

    /**
     * Past-playback fields; PLAYER_PAST_PROGRAM_LEFT_MARGIN_RATIO is a sum of six locals, and the
     * bitrate and program bottom margins are equal by chained assignment.
     */
    public static float PLAYER_PAST_HINT_LINEAR_WIDTH_RATIO, PLAYER_PAST_HINT_LINEAR_HEIGHT_RATIO,
            PLAYER_PAST_HINT_IMAGE_WIDTH_RATIO, PLAYER_PAST_HINT_IMAGE_HEIGHT_RATIO,
            PLAYER_PAST_HINT_TEXT_RATIO, PLAYER_PAST_HINT_TEXT_HEIGHT_RATIO,
            PLAYER_PAST_SEEK_LINEAR_WIDTH_RATIO, PLAYER_PAST_SEEK_LINEAR_HEIGHT_RATIO,
            PLAYER_PAST_SEEK_LEFT_MARGIN_RATIO, PLAYER_PAST_SEEK_RIGHT_MARGIN_RATIO,
            PLAYER_PAST_SEEK_BOTTOM_MARGIN_RATIO, PLAYER_PAST_PAUSE_IMAGE_WIDTH_RATIO,
            PLAYER_PAST_PAUSE_IMAGE_HEIGHT_RATIO, PLAYER_PAST_PAUSE_LEFT_MARGIN_RATIO,
            PLAYER_PAST_PAUSE_BOTTOM_MARGIN_RATIO, PLAYER_PAST_CURRENT_TEXT_RATIO,
            PLAYER_PAST_CURRENT_WIDTH_RATIO, PLAYER_PAST_CURRENT_LEFT_MARGIN_RATIO,
            PLAYER_PAST_BAR_WIDTH_RATIO, PLAYER_PAST_BAR_LEFT_MARGIN_RATIO,
            PLAYER_PAST_PROGRAM_TEXT_RATIO, PLAYER_PAST_PROGRAM_HEIGHT_RATIO,
            PLAYER_PAST_PROGRAM_TOP_MARGIN_RATIO, PLAYER_PAST_BITRATE_BOTTOM_MARGIN_RATIO,
            PLAYER_PAST_PROGRAM_BOTTOM_MARGIN_RATIO, PLAYER_PAST_PROGRAM_LEFT_MARGIN_RATIO,
            PLAYER_PAST_BITRATE_TEXT_RATIO, PLAYER_PAST_BITRATE_TOP_MARGIN_RATIO,
            PLAYER_PAST_SPEED_LEFT_RATIO, PLAYER_PAST_SPEED_TOP_RATIO;

    /**
     * All-day fields; PLAYER_ALLDAY_PROGRAM_TOTAL_WIDTH_RATIO, about 0.8547, is the one multiplied
     * value, and four height fields hold the 125 row height.
     */
    public static float PLAYER_ALLDAY_RETURN_LINEAR_WIDTH_RATIO,
            PLAYER_ALLDAY_RETURN_LINEAR_HEIGHT_RATIO, PLAYER_ALLDAY_RETURN_TOP_MARGIN_RATIO,
            PLAYER_ALLDAY_RETURN_RIGHT_MARGIN_RATIO, PLAYER_ALLDAY_RETURN_IMAGE_WIDTH_RATIO,
            PLAYER_ALLDAY_RETURN_IMAGE_HEIGHT_RATIO, PLAYER_ALLDAY_RETURN_TEXT_RATIO,
            PLAYER_ALLDAY_RETURN_TEXT_WIDTH_RATIO, PLAYER_ALLDAY_RETURN_TEXT_HEIGHT_RATIO,
            PLAYER_ALLDAY_CHANNEL_LEFT_MARGIN_RATIO, PLAYER_ALLDAY_CHANNEL_TOP_MARGIN_RATIO,
            PLAYER_ALLDAY_CHANNEL_TITLE_RATIO, PLAYER_ALLDAY_PROGRAM_ROW_WIDTH_RATIO,
            PLAYER_ALLDAY_PROGRAM_ROW_HEIGHT_RATIO, PLAYER_ALLDAY_PROGRAM_LINEAR_WIDTH_RATIO,
            PLAYER_ALLDAY_PROGRAM_LINEAR_HEIGHT_RATIO,
            PLAYER_ALLDAY_PROGRAM_LINEAR_RIGHT_MARGIN_RATIO,
            PLAYER_ALLDAY_PROGRAM_TOTAL_WIDTH_RATIO, PLAYER_ALLDAY_PROGRAM_TOTAL_HEIGHT_RATIO,
            PLAYER_ALLDAY_PROGRAM_TOTAL_LEFT_MARGIN_RATIO,
            PLAYER_ALLDAY_PROGRAM_TOTAL_TOP_MARGIN_RATIO,
            PLAYER_ALLDAY_PROGRAM_TOTAL_RIGHT_MARGIN_RATIO,
            PLAYER_ALLDAY_PROGRAM_TOTAL_BOTTOM_MARGIN_RATIO,
            PLAYER_ALLDAY_PROGRAM_TITLE_HEIGHT_RATIO,
            PLAYER_ALLDAY_PROGRAM_TITLE_BOTTOM_MARGIN_RATIO, PLAYER_ALLDAY_PROGRAM_TITLE_RATIO,
            PLAYER_ALLDAY_PROGRAM_WEEK_HEIGHT_RATIO, PLAYER_ALLDAY_PROGRAM_WEEK_WIDTH_RATIO,
            PLAYER_ALLDAY_PROGRAM_WEEK_LEFT_MARGIN_RATIO, PLAYER_ALLDAY_PROGRAM_WEEK_RATIO,
            PLAYER_ALLDAY_PROGRAM_STARTTIME_RATIO, PLAYER_ALLDAY_PROGRAM_STARTTIME_WIDTH_RATIO,
            PLAYER_ALLDAY_PROGRAM_STARTTIME_HEIGHT_RATIO,
            PLAYER_ALLDAY_PROGRAM_STARTTIME_TOP_PADDING_RATIO, PLAYER_ALLDAY_PROGRAM_TEXT_RATIO,
            PLAYER_ALLDAY_PROGRAM_TV2_WIDTH_RATIO, PLAYER_ALLDAY_PROGRAM_TV2_HEIGHT_RATIO,
            PLAYER_ALLDAY_PROGRAM_TV2_TOP_PADDING_RATIO, PLAYER_ALLDAY_TYPE_7_LINEAR_WIDTH_RATIO,
            PLAYER_ALLDAY_TYPE_7_LINEAR_HEIGHT_RATIO, PLAYER_ALLDAY_TYPE_7_LINEAR_TOP_PADDING_RATIO,
            PLAYER_ALLDAY_TYPE_7_LINEAR_RIGHT_PADDING_RATIO, PLAYER_ALLDAY_ICON_SHORT_SIDE_RATIO,
            PLAYER_ALLDAY_ICON_TALL_SIDE_RATIO, PLAYER_ALLDAY_LEFT_ICON_LEFT_MARGIN_RATIO,
            PLAYER_ALLDAY_LEFT_ICON_RIGHT_MARGIN_RATIO, PLAYER_ALLDAY_LEFT_ICON_BOTTOM_MARGIN_RATIO,
            PLAYER_ALLDAY_RIGHT_ICON_RIGHT_MARGIN_RATIO,
            PLAYER_ALLDAY_RIGHT_ICON_BOTTOM_MARGIN_RATIO,
            PLAYER_ALLDAY_DOWN_ICON_BOTTOM_MARGIN_RATIO, PLAYER_ALLDAY_UP_ICON_TOP_MARGIN_RATIO;

    public static float PLAYER_SP_SCROLL_LEFT_MARGIN_RATIO, PLAYER_SP_SCROLL_TOP_MARGIN_RATIO;

    /**
     * QR login dialog fields; 777 x 843 is about 0.4047 x 0.4391 of the width.
     */
    public static float QR_LOGIN_DIALOG_WIDTH_RATIO, QR_LOGIN_DIALOG_HEIGHT_RATIO,
            QR_LOGIN_TITLE_RATIO, QR_LOGIN_TITLE_WIDTH_RATIO, QR_LOGIN_TITLE_HEIGHT_RATIO,
            QR_LOGIN_TITLE_LEFT_MARGIN_RATIO, QR_LOGIN_TITLE_TOP_MARGIN_RATIO,
            QR_LOGIN_IMAGE_WIDTH_RATIO, QR_LOGIN_IMAGE_HEIGHT_RATIO,
            QR_LOGIN_IMAGE_LEFT_MARGIN_RATIO, QR_LOGIN_IMAGE_TOP_MARGIN_RATIO;

    /**
     * A single ad-image offset, 256/1920, about 0.1333.
     */
    public static float QR_AD_IMAGE_TOP_MARGIN_RATIO;

    public static float QR_LOGIN_HINT_RATIO, QR_LOGIN_HINT_WIDTH_RATIO, QR_LOGIN_HINT_HEIGHT_RATIO,
            QR_LOGIN_HINT_LEFT_MARGIN_RATIO, QR_LOGIN_HINT_TOP_MARGIN_RATIO, QR_LOGIN_TIMER_RATIO,
            QR_LOGIN_TIMER_WIDTH_RATIO, QR_LOGIN_TIMER_HEIGHT_RATIO,
            QR_LOGIN_TIMER_LEFT_MARGIN_RATIO, QR_LOGIN_TIMER_TOP_MARGIN_RATIO,
            QR_LOGIN_CHECKED_WIDTH_RATIO, QR_LOGIN_CHECKED_HEIGHT_RATIO,
            QR_LOGIN_CHECKED_LEFT_MARGIN_RATIO, QR_LOGIN_CHECKED_TOP_MARGIN_RATIO,
            QR_LOGIN_SUCCESS_RATIO, QR_LOGIN_SUCCESS_WIDTH_RATIO, QR_LOGIN_SUCCESS_HEIGHT_RATIO,
            QR_LOGIN_SUCCESS_TOP_MARGIN_RATIO;

    public static float QR_SERVER_TITLE_1_RATIO, QR_SERVER_TITLE_2_RATIO, QR_SERVER_TITLE_3_RATIO,
            QR_SERVER_TITLE_1_TOP_MARGIN_RATIO, QR_SERVER_TITLE_2_TOP_MARGIN_RATIO,
            QR_SERVER_TITLE_3_TOP_MARGIN_RATIO, QR_SERVER_IMAGE_WIDTH_RATIO,
            QR_SERVER_IMAGE_HEIGHT_RATIO, QR_SERVER_IMAGE_TOP_MARGIN_RATIO;

    public static float AD_FULL_IMAGE_WIDTH_RATIO, AD_FULL_IMAGE_HEIGHT_RATIO,
            AD_FULL_IMAGE_LEFT_MARGIN_RATIO, AD_FULL_IMAGE_TOP_MARGIN_RATIO, AD_FULL_TEXT_RATIO,
            AD_FULL_TEXT_WIDTH_RATIO, AD_FULL_TEXT_HEIGHT_RATIO, AD_FULL_TEXT_LEFT_MARGIN_RATIO,
            AD_FULL_TEXT_TOP_MARGIN_RATIO;

    /**
     * Exit dialog fields; the dialog and image heights are both 480/1920 = 0.25.
     */
    public static float EXIT_DIALOG_WIDTH_RATIO, EXIT_DIALOG_HEIGHT_RATIO,
            EXIT_DIALOG_IMAGE_WIDTH_RATIO, EXIT_DIALOG_IMAGE_HEIGHT_RATIO;

    /**
     * Exit window fields; EXIT_WINDOW_HOT_WIDTH_RATIO is exactly 0, so any length computed from it
     * is 0 at every screen width.
     */
    public static float EXIT_WINDOW_WIDTH_RATIO, EXIT_WINDOW_HEIGHT_RATIO,
            EXIT_WINDOW_HOT_WIDTH_RATIO, EXIT_WINDOW_HOT_HEIGHT_RATIO, EXIT_WINDOW_LOGO_WIDTH_RATIO,
            EXIT_WINDOW_LOGO_HEIGHT_RATIO, EXIT_WINDOW_LOGO_LEFT_RATIO, EXIT_WINDOW_LOGO_TOP_RATIO,
            EXIT_WINDOW_HINT_RATIO, EXIT_WINDOW_HINT_LEFT_RATIO, EXIT_WINDOW_HINT_TOP_RATIO,
            EXIT_WINDOW_CANCEL_RATIO, EXIT_WINDOW_CANCEL_WIDTH_RATIO,
            EXIT_WINDOW_CANCEL_HEIGHT_RATIO, EXIT_WINDOW_CANCEL_LEFT_RATIO,
            EXIT_WINDOW_CANCEL_TOP_RATIO, EXIT_WINDOW_CONFIRM_RATIO,
            EXIT_WINDOW_CONFIRM_WIDTH_RATIO, EXIT_WINDOW_CONFIRM_HEIGHT_RATIO,
            EXIT_WINDOW_CONFIRM_LEFT_RATIO, EXIT_WINDOW_CONFIRM_TOP_RATIO;

    public static float REMIND_LOGIN_WINDOW_WIDTH_RATIO, REMIND_LOGIN_WINDOW_HEIGHT_RATIO,
            REMIND_HINT_WINDOW_HINT_RATIO, REMIND_HINT_WINDOW_HINT_LEFT_RATIO,
            REMIND_HINT_WINDOW_HINT_TOP_RATIO;

    public static float REMIND_LOGIN_WINDOW_CANCEL_RATIO, REMIND_LOGIN_WINDOW_CANCEL_WIDTH_RATIO,
            REMIND_LOGIN_WINDOW_CANCEL_HEIGHT_RATIO, REMIND_LOGIN_WINDOW_CANCEL_LEFT_RATIO,
            REMIND_LOGIN_WINDOW_CANCEL_TOP_RATIO, REMIND_LOGIN_WINDOW_CONFIRM_RATIO,
            REMIND_LOGIN_WINDOW_CONFIRM_WIDTH_RATIO, REMIND_LOGIN_WINDOW_CONFIRM_HEIGHT_RATIO,
            REMIND_LOGIN_WINDOW_CONFIRM_LEFT_RATIO, REMIND_LOGIN_WINDOW_CONFIRM_TOP_RATIO;

    /**
     * Continue-reminder fields: three left offsets, two widths and one height, with no top value.
     */
    public static float REMIND_CONTINUE_WINDOW_HINT_WIDTH_RATIO,
            REMIND_CONTINUE_WINDOW_HINT_HEIGHT_RATIO, REMIND_CONTINUE_WINDOW_HINT_LEFT_RATIO,
            REMIND_CONTINUE_WINDOW_CLOSE_LEFT_RATIO, REMIND_CONTINUE_WINDOW_CONTINUE_WIDTH_RATIO,
            REMIND_CONTINUE_WINDOW_CONTINUE_LEFT_RATIO;

    /**
     * Member header fields; MEMBER_VIP_LEFT_RATIO and MEMBER_ACCOUNT_WIDTH_RATIO are sums of
     * locals, so they follow the subscribed label's left and width.
     */
    public static float MEMBER_LOGO_WIDTH_RATIO, MEMBER_LOGO_HEIGHT_RATIO, MEMBER_LOGO_LEFT_RATIO,
            MEMBER_LOGO_TOP_RATIO, MEMBER_SUBSCRIBED_RATIO, MEMBER_SUBSCRIBED_WIDTH_RATIO,
            MEMBER_SUBSCRIBED_HEIGHT_RATIO, MEMBER_SUBSCRIBED_LEFT_RATIO,
            MEMBER_SUBSCRIBED_TOP_RATIO, MEMBER_VIP_WIDTH_RATIO, MEMBER_VIP_HEIGHT_RATIO,
            MEMBER_VIP_LEFT_RATIO, MEMBER_VIP_TOP_RATIO, MEMBER_ACCOUNT_TEXT_RATIO,
            MEMBER_ACCOUNT_WIDTH_RATIO, MEMBER_ACCOUNT_HEIGHT_RATIO, MEMBER_ACCOUNT_LEFT_RATIO,
            MEMBER_ACCOUNT_TOP_RATIO, MEMBER_LOGOUT_TEXT_RATIO, MEMBER_LOGOUT_WIDTH_RATIO,
            MEMBER_LOGOUT_HEIGHT_RATIO, MEMBER_LOGOUT_LEFT_RATIO, MEMBER_LOGOUT_TOP_RATIO,
            MEMBER_SEGMENT_WIDTH_RATIO, MEMBER_SEGMENT_HEIGHT_RATIO, MEMBER_SEGMENT_LEFT_RATIO,
            MEMBER_SEGMENT_TOP_RATIO;

    public static float MEMBER_MENU_LEFT_RATIO, MEMBER_MENU_TOP_RATIO, MEMBER_MENU_ITEM_WIDTH_RATIO,
            MEMBER_MENU_ITEM_HEIGHT_RATIO, MEMBER_MENU_TEXT_RATIO, MEMBER_MENU_TEXT_LEFT_RATIO,
            MEMBER_MENU_ICON_WIDTH_RATIO, MEMBER_MENU_ICON_HEIGHT_RATIO,
            MEMBER_MENU_ICON_LEFT_RATIO;

    /**
     * Record fields; the VOD image height equals the channel item height, 184/1920, about 0.0958.
     */
    public static float MEMBER_RECORD_CH_AREA_WIDTH_RATIO, MEMBER_RECORD_CH_AREA_HEIGHT_RATIO,
            MEMBER_RECORD_CH_AREA_TOP_RATIO, MEMBER_RECORD_CH_AREA_RIGHT_RATIO,
            MEMBER_RECORD_CH_AREA_PADDING_RATIO, MEMBER_RECORD_CH_WIDTH_RATIO,
            MEMBER_RECORD_CH_HEIGHT_RATIO, MEMBER_RECORD_CH_HORI_INTERVAL_RATIO,
            MEMBER_RECORD_CH_VERT_INTERVAL_RATIO, MEMBER_RECORD_IMAGE_WIDTH_RATIO,
            MEMBER_RECORD_IMAGE_HEIGHT_RATIO, MEMBER_RECORD_IMAGE_LEFT_RATIO,
            MEMBER_RECORD_IMAGE_TOP_RATIO, MEMBER_RECORD_VOD_IMAGE_WIDTH_RATIO,
            MEMBER_RECORD_VOD_IMAGE_HEIGHT_RATIO, MEMBER_RECORD_NAME_RATIO,
            MEMBER_RECORD_NAME_WIDTH_RATIO, MEMBER_RECORD_NAME_HEIGHT_RATIO,
            MEMBER_RECORD_NAME_LEFT_RATIO, MEMBER_RECORD_NAME_TOP_RATIO,
            MEMBER_RECORD_VOD_NAME_TOP_RATIO, MEMBER_RECORD_CLOCK_WIDTH_RATIO,
            MEMBER_RECORD_CLOCK_HEIGHT_RATIO, MEMBER_RECORD_CLOCK_LEFT_RATIO,
            MEMBER_RECORD_CLOCK_TOP_RATIO, MEMBER_RECORD_TIME_RATIO, MEMBER_RECORD_TIME_WIDTH_RATIO,
            MEMBER_RECORD_TIME_HEIGHT_RATIO, MEMBER_RECORD_TIME_LEFT_RATIO,
            MEMBER_RECORD_TIME_TOP_RATIO, MEMBER_RECORD_DUMP_WIDTH_RATIO,
            MEMBER_RECORD_DUMP_HEIGHT_RATIO, MEMBER_RECORD_DUMP_LEFT_RATIO,
            MEMBER_RECORD_DUMP_TOP_RATIO, MEMBER_RECORD_DUMP_RIGHT_RATIO,
            MEMBER_RECORD_HINT_WIDTH_RATIO, MEMBER_RECORD_HINT_HEIGHT_RATIO,
            MEMBER_RECORD_HINT_LEFT_RATIO, MEMBER_RECORD_HINT_TOP_RATIO,
            MEMBER_RECORD_HINT_BAR_WIDTH_RATIO, MEMBER_RECORD_HINT_BAR_HEIGHT_RATIO,
            MEMBER_RECORD_HINT_BAR_LEFT_RATIO, MEMBER_RECORD_HINT_BAR_TOP_RATIO,
            MEMBER_RECORD_HINT_1_RATIO, MEMBER_RECORD_HINT_1_WIDTH_RATIO,
            MEMBER_RECORD_HINT_1_HEIGHT_RATIO, MEMBER_RECORD_HINT_1_LEFT_RATIO,
            MEMBER_RECORD_HINT_1_TOP_RATIO, MEMBER_RECORD_HINT_DPAD_WIDTH_RATIO,
            MEMBER_RECORD_HINT_DPAD_HEIGHT_RATIO, MEMBER_RECORD_HINT_DPAD_LEFT_RATIO,
            MEMBER_RECORD_HINT_DPAD_TOP_RATIO, MEMBER_RECORD_HINT_2_RATIO,
            MEMBER_RECORD_HINT_2_WIDTH_RATIO, MEMBER_RECORD_HINT_2_HEIGHT_RATIO,
            MEMBER_RECORD_HINT_2_LEFT_RATIO, MEMBER_RECORD_HINT_2_TOP_RATIO,
            MEMBER_RECORD_HINT_LINEAR_WIDTH_RATIO, MEMBER_RECORD_HINT_LINEAR_HEIGHT_RATIO,
            MEMBER_RECORD_HINT_LINEAR_LEFT_RATIO, MEMBER_RECORD_HINT_LINEAR_TOP_RATIO;

    /**
     * Favorite fields; MEMBER_FAVORITE_CATE_AREA_TOP_RATIO, 135/1920 = 0.0703125, is the one value
     * here derived by subtraction.
     */
    public static float MEMBER_FAVORITE_CATE_AREA_WIDTH_RATIO,
            MEMBER_FAVORITE_CATE_AREA_HEIGHT_RATIO, MEMBER_FAVORITE_CATE_AREA_LEFT_RATIO,
            MEMBER_FAVORITE_CATE_AREA_TOP_RATIO, MEMBER_FAVORITE_CATE_ITEM_WIDTH_RATIO,
            MEMBER_FAVORITE_CATE_ITEM_HEIGHT_RATIO, MEMBER_FAVORITE_CATE_ITEM_INTERVAL_RATIO,
            MEMBER_FAVORITE_CATE_TEXT_RATIO, MEMBER_FAVORITE_CATE_TEXT_WIDTH_RATIO,
            MEMBER_FAVORITE_CATE_TEXT_HEIGHT_RATIO, MEMBER_FAVORITE_CATE_TEXT_BOTTOM_RATIO,
            MEMBER_FAVORITE_CATE_UNDERLINE_HEIGHT_RATIO, MEMBER_FAVORITE_SUBCATE_AREA_WIDTH_RATIO,
            MEMBER_FAVORITE_SUBCATE_AREA_HEIGHT_RATIO, MEMBER_FAVORITE_SUBCATE_AREA_LEFT_RATIO,
            MEMBER_FAVORITE_SUBCATE_AREA_TOP_RATIO, MEMBER_FAVORITE_IMAGE_WIDTH_RATIO,
            MEMBER_FAVORITE_IMAGE_HEIGHT_RATIO, MEMBER_FAVORITE_IMAGE_LEFT_RATIO,
            MEMBER_FAVORITE_IMAGE_TOP_RATIO, MEMBER_FAVORITE_NAME_RATIO,
            MEMBER_FAVORITE_NAME_WIDTH_RATIO, MEMBER_FAVORITE_NAME_HEIGHT_RATIO,
            MEMBER_FAVORITE_NAME_LEFT_RATIO, MEMBER_FAVORITE_NAME_TOP_RATIO,
            MEMBER_FAVORITE_HEART_BACK_WIDTH_RATIO, MEMBER_FAVORITE_HEART_BACK_HEIGHT_RATIO,
            MEMBER_FAVORITE_HEART_BACK_TOP_RATIO, MEMBER_FAVORITE_HEART_BACK_RIGHT_RATIO,
            MEMBER_FAVORITE_HEART_WIDTH_RATIO, MEMBER_FAVORITE_HEART_HEIGHT_RATIO;

    /**
     * Order fields; the start/end lines and the fee/end-time lines share their size fields through
     * locals while their tops differ.
     */
    public static float MEMBER_ORDER_1_AREA_WIDTH_RATIO, MEMBER_ORDER_5_WIDTH_RATIO,
            MEMBER_ORDER_5_HEIGHT_RATIO, MEMBER_ORDER_1_WIDTH_RATIO, MEMBER_ORDER_1_HEIGHT_RATIO,
            MEMBER_ORDER_1_HORI_INTERVAL_RATIO, MEMBER_ORDER_1_VERT_INTERVAL_RATIO,
            MEMBER_ORDER_5_NAME_RATIO, MEMBER_ORDER_5_NAME_HEIGHT_RATIO,
            MEMBER_ORDER_5_NAME_LEFT_RATIO, MEMBER_ORDER_5_NAME_TOP_RATIO,
            MEMBER_ORDER_1_NAME_RATIO, MEMBER_ORDER_1_NAME_WIDTH_RATIO,
            MEMBER_ORDER_1_NAME_HEIGHT_RATIO, MEMBER_ORDER_1_NAME_LEFT_RATIO,
            MEMBER_ORDER_1_NAME_TOP_RATIO, MEMBER_ORDER_1_IMAGE_WIDTH_RATIO,
            MEMBER_ORDER_1_IMAGE_HEIGHT_RATIO, MEMBER_ORDER_1_IMAGE_LEFT_RATIO,
            MEMBER_ORDER_1_IMAGE_TOP_RATIO, MEMBER_ORDER_EXPIRED_WIDTH_RATIO,
            MEMBER_ORDER_EXPIRED_HEIGHT_RATIO, MEMBER_ORDER_5_STIME_RATIO,
            MEMBER_ORDER_5_STIME_WIDTH_RATIO, MEMBER_ORDER_5_STIME_HEIGHT_RATIO,
            MEMBER_ORDER_5_STIME_LEFT_RATIO, MEMBER_ORDER_5_STIME_TOP_RATIO,
            MEMBER_ORDER_1_FEE_RATIO, MEMBER_ORDER_1_FEE_WIDTH_RATIO,
            MEMBER_ORDER_1_FEE_HEIGHT_RATIO, MEMBER_ORDER_1_FEE_LEFT_RATIO,
            MEMBER_ORDER_1_FEE_TOP_RATIO, MEMBER_ORDER_5_ETIME_RATIO,
            MEMBER_ORDER_5_ETIME_WIDTH_RATIO, MEMBER_ORDER_5_ETIME_HEIGHT_RATIO,
            MEMBER_ORDER_5_ETIME_LEFT_RATIO, MEMBER_ORDER_5_ETIME_TOP_RATIO,
            MEMBER_ORDER_1_ETIME_RATIO, MEMBER_ORDER_1_ETIME_WIDTH_RATIO,
            MEMBER_ORDER_1_ETIME_HEIGHT_RATIO, MEMBER_ORDER_1_ETIME_LEFT_RATIO,
            MEMBER_ORDER_1_ETIME_TOP_RATIO, MEMBER_ORDER_5_VIP_WIDTH_RATIO,
            MEMBER_ORDER_5_VIP_HEIGHT_RATIO, MEMBER_ORDER_5_VIP_LEFT_RATIO,
            MEMBER_ORDER_5_VIP_TOP_RATIO, MEMBER_ORDER_DETAIL_LEFT_RATIO,
            MEMBER_ORDER_DETAIL_TOP_RATIO, MEMBER_ORDER_DETAIL_HALF_WIDTH_RATIO,
            MEMBER_ORDER_DETAIL_HALF_HEIGHT_RATIO, MEMBER_ORDER_DETAIL_LOGO_WIDTH_RATIO,
            MEMBER_ORDER_DETAIL_LOGO_HEIGHT_RATIO, MEMBER_ORDER_DETAIL_LOGO_LEFT_RATIO,
            MEMBER_ORDER_DETAIL_LOGO_TOP_RATIO, MEMBER_ORDER_DETAIL_TITLE_RATIO,
            MEMBER_ORDER_DETAIL_TITLE_HEIGHT_RATIO, MEMBER_ORDER_DETAIL_TITLE_TOP_RATIO,
            MEMBER_ORDER_DETAIL_VIP_WIDTH_RATIO, MEMBER_ORDER_DETAIL_VIP_HEIGHT_RATIO,
            MEMBER_ORDER_DETAIL_VIP_TOP_RATIO, MEMBER_ORDER_DETAIL_EXPIRE_RATIO,
            MEMBER_ORDER_DETAIL_EXPIRE_HEIGHT_RATIO, MEMBER_ORDER_DETAIL_EXPIRE_TOP_RATIO,
            MEMBER_ORDER_DETAIL_START_RATIO, MEMBER_ORDER_DETAIL_START_WIDTH_RATIO,
            MEMBER_ORDER_DETAIL_START_HEIGHT_RATIO, MEMBER_ORDER_DETAIL_START_TOP_RATIO,
            MEMBER_ORDER_DETAIL_END_RATIO, MEMBER_ORDER_DETAIL_END_WIDTH_RATIO,
            MEMBER_ORDER_DETAIL_END_HEIGHT_RATIO, MEMBER_ORDER_DETAIL_END_TOP_RATIO,
            MEMBER_ORDER_DETAIL_CONFIRM_RATIO, MEMBER_ORDER_DETAIL_CONFIRM_WIDTH_RATIO,
            MEMBER_ORDER_DETAIL_CONFIRM_HEIGHT_RATIO, MEMBER_ORDER_DETAIL_CONFIRM_TOP_RATIO,
            MEMBER_ORDER_DETAIL_SEGMENT_VERTICAL_WIDTH_RATIO,
            MEMBER_ORDER_DETAIL_SEGMENT_VERTICAL_HEIGHT_RATIO,
            MEMBER_ORDER_DETAIL_SEGMENT_VERTICAL_LEFT_RATIO,
            MEMBER_ORDER_DETAIL_SEGMENT_VERTICAL_TOP_RATIO, MEMBER_ORDER_DETAIL_QR_WIDTH_RATIO,
            MEMBER_ORDER_DETAIL_QR_HEIGHT_RATIO, MEMBER_ORDER_DETAIL_QR_TOP_RATIO,
            MEMBER_ORDER_DETAIL_HINT_1_RATIO, MEMBER_ORDER_DETAIL_HINT_1_HEIGHT_RATIO,
            MEMBER_ORDER_DETAIL_HINT_1_TOP_RATIO, MEMBER_ORDER_DETAIL_HINT_2_RATIO,
            MEMBER_ORDER_DETAIL_HINT_2_HEIGHT_RATIO, MEMBER_ORDER_DETAIL_HINT_2_TOP_RATIO;

    public static float MEMBER_MORE_ORDER_IMAGE_WIDTH_RATIO, MEMBER_MORE_ORDER_IMAGE_HEIGHT_RATIO,
            MEMBER_MORE_ORDER_IMAGE_LEFT_RATIO, MEMBER_MORE_ORDER_IMAGE_TOP_RATIO,
            MEMBER_MORE_ORDER_HINT_1_RATIO, MEMBER_MORE_ORDER_HINT_1_WIDTH_RATIO,
            MEMBER_MORE_ORDER_HINT_1_HEIGHT_RATIO, MEMBER_MORE_ORDER_HINT_1_LEFT_RATIO,
            MEMBER_MORE_ORDER_HINT_1_TOP_RATIO, MEMBER_MORE_ORDER_HINT_2_RATIO,
            MEMBER_MORE_ORDER_HINT_2_WIDTH_RATIO, MEMBER_MORE_ORDER_HINT_2_HEIGHT_RATIO,
            MEMBER_MORE_ORDER_HINT_2_LEFT_RATIO, MEMBER_MORE_ORDER_HINT_2_TOP_RATIO,
            MEMBER_MORE_ORDER_QRCODE_WIDTH_RATIO, MEMBER_MORE_ORDER_QRCODE_HEIGHT_RATIO,
            MEMBER_MORE_ORDER_QRCODE_LEFT_RATIO, MEMBER_MORE_ORDER_QRCODE_TOP_RATIO;

    /**
     * Message and message-detail fields; the detail's scroll, linear and body widths all hold
     * 885/1920, about 0.4609.
     */
    public static float MEMBER_MESSAGE_AREA_WIDTH_RATIO, MEMBER_MESSAGE_AREA_HEIGHT_RATIO,
            MEMBER_MESSAGE_AREA_TOP_RATIO, MEMBER_MESSAGE_AREA_RIGHT_RATIO,
            MEMBER_MESSAGE_AREA_PADDING_RATIO, MEMBER_MESSAGE_WIDTH_RATIO,
            MEMBER_MESSAGE_HEIGHT_RATIO, MEMBER_MESSAGE_HORI_INTERVAL_RATIO,
            MEMBER_MESSAGE_VERT_INTERVAL_RATIO, MEMBER_MESSAGE_IMAGE_WIDTH_RATIO,
            MEMBER_MESSAGE_IMAGE_HEIGHT_RATIO, MEMBER_MESSAGE_IMAGE_LEFT_RATIO,
            MEMBER_MESSAGE_IMAGE_TOP_RATIO, MEMBER_MESSAGE_TITLE_ATIO,
            MEMBER_MESSAGE_TITLE_WIDTH_RATIO, MEMBER_MESSAGE_TITLE_HEIGHT_RATIO,
            MEMBER_MESSAGE_TITLE_LEFT_RATIO, MEMBER_MESSAGE_TITLE_TOP_RATIO,
            MEMBER_MESSAGE_BODY_RATIO, MEMBER_MESSAGE_BODY_WIDTH_RATIO,
            MEMBER_MESSAGE_BODY_HEIGHT_RATIO, MEMBER_MESSAGE_BODY_LEFT_RATIO,
            MEMBER_MESSAGE_BODY_TOP_RATIO, MEMBER_MESSAGE_CLOCK_WIDTH_RATIO,
            MEMBER_MESSAGE_CLOCK_HEIGHT_RATIO, MEMBER_MESSAGE_CLOCK_LEFT_RATIO,
            MEMBER_MESSAGE_CLOCK_TOP_RATIO, MEMBER_MESSAGE_TIME_RATIO,
            MEMBER_MESSAGE_TIME_WIDTH_RATIO, MEMBER_MESSAGE_TIME_HEIGHT_RATIO,
            MEMBER_MESSAGE_TIME_LEFT_RATIO, MEMBER_MESSAGE_TIME_TOP_RATIO,
            MEMBER_MESSAGE_DETAIL_WIDTH_RATIO, MEMBER_MESSAGE_DETAIL_HEIGHT_RATIO,
            MEMBER_MESSAGE_DETAIL_IMAGE_WIDTH_RATIO, MEMBER_MESSAGE_DETAIL_IMAGE_HEIGHT_RATIO,
            MEMBER_MESSAGE_DETAIL_IMAGE_LEFT_RATIO, MEMBER_MESSAGE_DETAIL_IMAGE_TOP_RATIO,
            MEMBER_MESSAGE_DETAIL_TITLE_RATIO, MEMBER_MESSAGE_DETAIL_TITLE_WIDTH_RATIO,
            MEMBER_MESSAGE_DETAIL_TITLE_HEIGHT_RATIO, MEMBER_MESSAGE_DETAIL_TITLE_LEFT_RATIO,
            MEMBER_MESSAGE_DETAIL_TITLE_TOP_RATIO, MEMBER_MESSAGE_DETAIL_SCROLL_WIDTH_RATIO,
            MEMBER_MESSAGE_DETAIL_SCROLL_HEIGHT_RATIO, MEMBER_MESSAGE_DETAIL_SCROLL_LEFT_RATIO,
            MEMBER_MESSAGE_DETAIL_SCROLL_TOP_RATIO, MEMBER_MESSAGE_DETAIL_LINEAR_WIDTH_RATIO,
            MEMBER_MESSAGE_DETAIL_LINEAR_HEIGHT_RATIO, MEMBER_MESSAGE_DETAIL_LINEAR_LEFT_RATIO,
            MEMBER_MESSAGE_DETAIL_LINEAR_TOP_RATIO, MEMBER_MESSAGE_DETAIL_BODY_RATIO,
            MEMBER_MESSAGE_DETAIL_BODY_WIDTH_RATIO, MEMBER_MESSAGE_DETAIL_CONFIRM_RATIO,
            MEMBER_MESSAGE_DETAIL_CONFIRM_WIDTH_RATIO, MEMBER_MESSAGE_DETAIL_CONFIRM_HEIGHT_RATIO,
            MEMBER_MESSAGE_DETAIL_CONFIRM_LEFT_RATIO, MEMBER_MESSAGE_DETAIL_CONFIRM_TOP_RATIO,
            MEMBER_MESSAGE_DETAIL_CLOCK_WIDTH_RATIO, MEMBER_MESSAGE_DETAIL_CLOCK_HEIGHT_RATIO,
            MEMBER_MESSAGE_DETAIL_CLOCK_LEFT_RATIO, MEMBER_MESSAGE_DETAIL_CLOCK_TOP_RATIO,
            MEMBER_MESSAGE_DETAIL_TIME_RATIO, MEMBER_MESSAGE_DETAIL_TIME_WIDTH_RATIO,
            MEMBER_MESSAGE_DETAIL_TIME_HEIGHT_RATIO, MEMBER_MESSAGE_DETAIL_TIME_LEFT_RATIO,
            MEMBER_MESSAGE_DETAIL_TIME_TOP_RATIO;

    /**
     * Coupon fields; the redeem edit insets are equal by chained assignment, and the detail scroll
     * values follow message detail except for the 128 top.
     */
    public static float MEMBER_COUPON_AREA_TOP_RATIO, MEMBER_COUPON_WIDTH_RATIO,
            MEMBER_COUPON_HEIGHT_RATIO, MEMBER_COUPON_HORI_INTERVAL_RATIO,
            MEMBER_COUPON_VERT_INTERVAL_RATIO, MEMBER_COUPON_NAME_RATIO,
            MEMBER_COUPON_NAME_WIDTH_RATIO, MEMBER_COUPON_NAME_HEIGHT_RATIO,
            MEMBER_COUPON_NAME_LEFT_RATIO, MEMBER_COUPON_NAME_TOP_RATIO,
            MEMBER_COUPON_BAR_WIDTH_RATIO, MEMBER_COUPON_BAR_HEIGHT_RATIO,
            MEMBER_COUPON_SERIAL_RATIO, MEMBER_COUPON_SERIAL_WIDTH_RATIO,
            MEMBER_COUPON_SERIAL_HEIGHT_RATIO, MEMBER_COUPON_SERIAL_LEFT_RATIO,
            MEMBER_COUPON_SERIAL_TOP_RATIO, MEMBER_COUPON_SERIAL_NUMBER_RATIO,
            MEMBER_COUPON_SERIAL_NUMBER_WIDTH_RATIO, MEMBER_COUPON_SERIAL_NUMBER_HEIGHT_RATIO,
            MEMBER_COUPON_SERIAL_NUMBER_LEFT_RATIO, MEMBER_COUPON_SERIAL_NUMBER_TOP_RATIO,
            MEMBER_COUPON_TIME_RATIO, MEMBER_COUPON_TIME_WIDTH_RATIO,
            MEMBER_COUPON_TIME_HEIGHT_RATIO, MEMBER_COUPON_TIME_LEFT_RATIO,
            MEMBER_COUPON_TIME_TOP_RATIO, MEMBER_COUPON_REDEEM_RELATIVE_WIDTH_RATIO,
            MEMBER_COUPON_REDEEM_RELATIVE_HEIGHT_RATIO, MEMBER_COUPON_REDEEM_RELATIVE_LEFT_RATIO,
            MEMBER_COUPON_REDEEM_RELATIVE_TOP_RATIO, MEMBER_COUPON_REDEEM_EDIT_RATIO,
            MEMBER_COUPON_REDEEM_EDIT_WIDTH_RATIO, MEMBER_COUPON_REDEEM_EDIT_RIGHT_RATIO,
            MEMBER_COUPON_REDEEM_EDIT_LEFT_RATIO, MEMBER_COUPON_REDEEM_HINT_RATIO,
            MEMBER_COUPON_REDEEM_HINT_LEFT_RATIO, MEMBER_COUPON_REDEEM_HINT_TOP_RATIO,
            MEMBER_COUPON_REDEEM_SEND_RATIO, MEMBER_COUPON_REDEEM_SEND_WIDTH_RATIO,
            MEMBER_COUPON_REDEEM_SEND_HEIGHT_RATIO, MEMBER_COUPON_REDEEM_SEND_LEFT_RATIO,
            MEMBER_COUPON_REDEEM_SEND_TOP_RATIO, MEMBER_COUPON_DETAIL_WIDTH_RATIO,
            MEMBER_COUPON_DETAIL_HEIGHT_RATIO, MEMBER_COUPON_DETAIL_TITLE_RATIO,
            MEMBER_COUPON_DETAIL_TITLE_WIDTH_RATIO, MEMBER_COUPON_DETAIL_TITLE_HEIGHT_RATIO,
            MEMBER_COUPON_DETAIL_TITLE_LEFT_RATIO, MEMBER_COUPON_DETAIL_TITLE_TOP_RATIO,
            MEMBER_COUPON_DETAIL_SCROLL_WIDTH_RATIO, MEMBER_COUPON_DETAIL_SCROLL_HEIGHT_RATIO,
            MEMBER_COUPON_DETAIL_SCROLL_LEFT_RATIO, MEMBER_COUPON_DETAIL_SCROLL_TOP_RATIO,
            MEMBER_COUPON_DETAIL_LINEAR_WIDTH_RATIO, MEMBER_COUPON_DETAIL_LINEAR_HEIGHT_RATIO,
            MEMBER_COUPON_DETAIL_LINEAR_LEFT_RATIO, MEMBER_COUPON_DETAIL_LINEAR_TOP_RATIO,
            MEMBER_COUPON_DETAIL_BODY_RATIO, MEMBER_COUPON_DETAIL_BODY_WIDTH_RATIO,
            MEMBER_COUPON_DETAIL_CONFIRM_RATIO, MEMBER_COUPON_DETAIL_CONFIRM_WIDTH_RATIO,
            MEMBER_COUPON_DETAIL_CONFIRM_HEIGHT_RATIO, MEMBER_COUPON_DETAIL_CONFIRM_LEFT_RATIO,
            MEMBER_COUPON_DETAIL_CONFIRM_TOP_RATIO;

    /**
     * Setting fields; MEMBER_SETTING_SEGMENT_VERTICAL_LEFT_RATIO, about 0.3648, is the one sum,
     * and the four digit groups differ only in their left values.
     */
    public static float MEMBER_SETTING_AUTO_PLAY_RATIO, MEMBER_SETTING_AUTO_PLAY_WIDTH_RATIO,
            MEMBER_SETTING_AUTO_PLAY_HEIGHT_RATIO, MEMBER_SETTING_AUTO_PLAY_LEFT_RATIO,
            MEMBER_SETTING_AUTO_PLAY_TOP_RATIO, MEMBER_SETTING_AUTO_PLAY_LEFT_PADDING_RATIO,
            MEMBER_SETTING_PASSWORD_RATIO, MEMBER_SETTING_PASSWORD_WIDTH_RATIO,
            MEMBER_SETTING_PASSWORD_HEIGHT_RATIO, MEMBER_SETTING_PASSWORD_LEFT_RATIO,
            MEMBER_SETTING_PASSWORD_TOP_RATIO, MEMBER_SETTING_PASSWORD_LEFT_PADDING_RATIO,
            MEMBER_SETTING_SEGMENT_VERTICAL_WIDTH_RATIO,
            MEMBER_SETTING_SEGMENT_VERTICAL_HEIGHT_RATIO,
            MEMBER_SETTING_SEGMENT_VERTICAL_LEFT_RATIO, MEMBER_SETTING_SEGMENT_VERTICAL_TOP_RATIO,
            MEMBER_SETTING_AUTO_RELATIVE_WIDTH_RATIO, MEMBER_SETTING_AUTO_RELATIVE_HEIGHT_RATIO,
            MEMBER_SETTING_AUTO_RELATIVE_LEFT_RATIO, MEMBER_SETTING_AUTO_RELATIVE_TOP_RATIO,
            MEMBER_SETTING_AUTO_CHECK_WIDTH_RATIO, MEMBER_SETTING_AUTO_CHECK_HEIGHT_RATIO,
            MEMBER_SETTING_AUTO_CHECK_LEFT_RATIO, MEMBER_SETTING_AUTO_CHECK_TOP_RATIO,
            MEMBER_SETTING_AUTO_HINT_RATIO, MEMBER_SETTING_AUTO_HINT_WIDTH_RATIO,
            MEMBER_SETTING_AUTO_HINT_HEIGHT_RATIO, MEMBER_SETTING_AUTO_HINT_LEFT_RATIO,
            MEMBER_SETTING_AUTO_HINT_TOP_RATIO, MEMBER_SETTING_PASSWORD_RELATIVE_WIDTH_RATIO,
            MEMBER_SETTING_PASSWORD_RELATIVE_HEIGHT_RATIO,
            MEMBER_SETTING_PASSWORD_RELATIVE_LEFT_RATIO, MEMBER_SETTING_PASSWORD_RELATIVE_TOP_RATIO,
            MEMBER_SETTING_PASSWORD_CHECK_WIDTH_RATIO, MEMBER_SETTING_PASSWORD_CHECK_HEIGHT_RATIO,
            MEMBER_SETTING_PASSWORD_CHECK_LEFT_RATIO, MEMBER_SETTING_PASSWORD_CHECK_TOP_RATIO,
            MEMBER_SETTING_PASSWORD_HINT_RATIO, MEMBER_SETTING_PASSWORD_HINT_WIDTH_RATIO,
            MEMBER_SETTING_PASSWORD_HINT_HEIGHT_RATIO, MEMBER_SETTING_PASSWORD_HINT_LEFT_RATIO,
            MEMBER_SETTING_PASSWORD_HINT_TOP_RATIO, MEMBER_SETTING_PASSWORD_HINT_1_RATIO,
            MEMBER_SETTING_PASSWORD_HINT_1_WIDTH_RATIO, MEMBER_SETTING_PASSWORD_HINT_1_HEIGHT_RATIO,
            MEMBER_SETTING_PASSWORD_HINT_1_LEFT_RATIO, MEMBER_SETTING_PASSWORD_HINT_1_TOP_RATIO,
            MEMBER_SETTING_PASSWORD_HINT_2_RATIO, MEMBER_SETTING_PASSWORD_HINT_2_WIDTH_RATIO,
            MEMBER_SETTING_PASSWORD_HINT_2_HEIGHT_RATIO, MEMBER_SETTING_PASSWORD_HINT_2_LEFT_RATIO,
            MEMBER_SETTING_PASSWORD_HINT_2_TOP_RATIO, MEMBER_SETTING_LOCK_IMAGE_WIDTH_RATIO,
            MEMBER_SETTING_LOCK_IMAGE_HEIGHT_RATIO, MEMBER_SETTING_LOCK_IMAGE_LEFT_RATIO,
            MEMBER_SETTING_LOCK_IMAGE_TOP_RATIO,
            MEMBER_SETTING_PASSWORD_SETTING_RELATIVE_WIDTH_RATIO,
            MEMBER_SETTING_PASSWORD_SETTING_RELATIVE_HEIGHT_RATIO,
            MEMBER_SETTING_PASSWORD_SETTING_RELATIVE_LEFT_RATIO,
            MEMBER_SETTING_PASSWORD_SETTING_RELATIVE_TOP_RATIO,
            MEMBER_SETTING_PASSWORD_SETTING_TITLE_RATIO,
            MEMBER_SETTING_PASSWORD_SETTING_TITLE_HEIGHT_RATIO,
            MEMBER_SETTING_PASSWORD_SETTING_TITLE_LEFT_RATIO,
            MEMBER_SETTING_PASSWORD_SETTING_TITLE_TOP_RATIO, MEMBER_SETTING_PASSWORD_DIGIT_1_RATIO,
            MEMBER_SETTING_PASSWORD_DIGIT_1_WIDTH_RATIO,
            MEMBER_SETTING_PASSWORD_DIGIT_1_HEIGHT_RATIO,
            MEMBER_SETTING_PASSWORD_DIGIT_1_LEFT_RATIO, MEMBER_SETTING_PASSWORD_DIGIT_1_TOP_RATIO,
            MEMBER_SETTING_PASSWORD_DIGIT_2_RATIO, MEMBER_SETTING_PASSWORD_DIGIT_2_WIDTH_RATIO,
            MEMBER_SETTING_PASSWORD_DIGIT_2_HEIGHT_RATIO,
            MEMBER_SETTING_PASSWORD_DIGIT_2_LEFT_RATIO, MEMBER_SETTING_PASSWORD_DIGIT_2_TOP_RATIO,
            MEMBER_SETTING_PASSWORD_DIGIT_3_RATIO, MEMBER_SETTING_PASSWORD_DIGIT_3_WIDTH_RATIO,
            MEMBER_SETTING_PASSWORD_DIGIT_3_HEIGHT_RATIO,
            MEMBER_SETTING_PASSWORD_DIGIT_3_LEFT_RATIO, MEMBER_SETTING_PASSWORD_DIGIT_3_TOP_RATIO,
            MEMBER_SETTING_PASSWORD_DIGIT_4_RATIO, MEMBER_SETTING_PASSWORD_DIGIT_4_WIDTH_RATIO,
            MEMBER_SETTING_PASSWORD_DIGIT_4_HEIGHT_RATIO,
            MEMBER_SETTING_PASSWORD_DIGIT_4_LEFT_RATIO, MEMBER_SETTING_PASSWORD_DIGIT_4_TOP_RATIO,
            MEMBER_SETTING_PASSWORD_SETTING_HINT_RATIO,
            MEMBER_SETTING_PASSWORD_SETTING_HINT_WIDTH_RATIO,
            MEMBER_SETTING_PASSWORD_SETTING_HINT_HEIGHT_RATIO,
            MEMBER_SETTING_PASSWORD_SETTING_HINT_LEFT_RATIO,
            MEMBER_SETTING_PASSWORD_SETTING_HINT_TOP_RATIO;

    /**
     * Info fields; title and body share text size, width, height and left, differing only in top
     * (30 and 75).
     */
    public static float MEMBER_INFO_WIDTH_RATIO, MEMBER_INFO_HEIGHT_RATIO, MEMBER_INFO_TITLE_RATIO,
            MEMBER_INFO_TITLE_WIDTH_RATIO, MEMBER_INFO_TITLE_HEIGHT_RATIO,
            MEMBER_INFO_TITLE_LEFT_RATIO, MEMBER_INFO_TITLE_TOP_RATIO, MEMBER_INFO_BODY_RATIO,
            MEMBER_INFO_BODY_WIDTH_RATIO, MEMBER_INFO_BODY_HEIGHT_RATIO,
            MEMBER_INFO_BODY_LEFT_RATIO, MEMBER_INFO_BODY_TOP_RATIO;

    public static float OLYMPICS_UNAUTHORIZED_RATIO, OLYMPICS_UNAUTHORIZED_TOP_RATIO,
            OLYMPICS_UNAUTHORIZED_HINT_RATIO, OLYMPICS_UNAUTHORIZED_HINT_TOP_RATIO;

    /**
     * Special-area fields; the 58 title and 81 height equal the DPAD channel title's values but
     * are separate literals.
     */
    public static float AREA_SPECIAL_TITLE_RATIO, AREA_SPECIAL_HEIGHT_RATIO,
            AREA_SPECIAL_LEFT_MARGIN_RATIO, AREA_SPECIAL_TOP_MARGIN_RATIO,
            AREA_SPECIAL_BOTTOM_MARGIN_RATIO;
}
