package com.galvonex.hamivideo.toolset;

import android.util.DisplayMetrics;

/**
 * Shared constant values and layout ratios used across the app: display modes, event names,
 * menu IDs and screen size ratios.
 */
public class Const {
    public static String TABLENAME = "fullcover_table";
    public static String DBNAME = "fullcover.db";
    public static String PATH = "/data/data/hami.androidtv";

    /**
     * These mode values are not final, so they are not constant expressions. They cannot serve as
     * switch case labels, and any code can reassign them. Values also overlap across groups:
     * NONE_MODE and HORIZONTAL are both 0, and VERTICAL and BOUNDARY_MODE are both 1.
     */
    public static int NONE_MODE = 0;
    public static int VERTICAL = 1;
    public static int HORIZONTAL = 0;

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
    public static String EVENTACTION_SETTING = "設定";
    public static String EVENTACTION_BUTTON_CLICK = "功能點擊";
    public static String EVENTACTION_CHANNEL_PLAY = "播放頻道";
    public static String EVENTACTION_VOD_PLAY = "播放VOD";
    public static String EVENTACTION_CARD_CLICK = "卡片點擊";
    public static String EVENTACTION_CHANNEL_LANDING = "頻道導購";
    public static String EVENTACTION_VOD_LANDING = "VOD導購";
    public static String EVENTACTION_LIKE = "加入收藏";
    public static String EVENTACTION_UNLIKE = "取消收藏";
    public static String EVENTACTION_TVGUIDE = "節目表";
    public static String EVENTACTION_TVGUIDE_DAILY = "全天節目表";


    /**
     * These are ARGB ints with alpha in the top byte. 0xFFFFFFFF is -1 as a signed int, and
     * 0xFF000000 is opaque black.
     */
    public static int WHITE = 0xFFFFFFFF;
    public static int BLACK = 0xFF000000;

    /**
     * A fixed size of 400 by 400 that does not scale with SCREEN_WIDTH_REF, unlike the ratios
     * below.
     */
    public static int WIDTH = 400;
    public static int HEIGHT = 400;

    /**
     * The value 2 is shared by MAIN_ID_MEMBER_ADAPTER_BASE, MAIN_ID_Category and
     * MAIN_ID_MEMBER_ADAPTER_RECORD. These three cannot be told apart by value, and no single
     * switch can use two of them as case labels. The other member adapter IDs, 1 and 3 through 17,
     * are distinct.
     */
    public static final int MAIN_ID_MEMBER_ADAPTER_BASE = 2;
    public static final int MAIN_ID_Category = 2;
    public static final int MAIN_ID_MEMBER_ADAPTER_RECORD = MAIN_ID_MEMBER_ADAPTER_BASE;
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
     * Milliseconds: 1000 * 60 * 60 * 2 = 7,200,000, which is two hours. The product is computed in
     * int and only then widened to long. It fits now, but a factor pushing it past 2,147,483,647
     * would overflow before the widening unless one operand is made long.
     */
    public static long REMIND_CONTINUE_TIME_PERIOD = 1000 * 60 * 60 * 2;



    //1080p:1920x1080
    public static DisplayMetrics dm;
    /**
     * The ratios below are computed once, when the class is initialized, from the value held here.
     * Assigning a new value to SCREEN_WIDTH_REF later does not update them. They must stay
     * declared below these fields, because Java rejects a static initializer that reads a
     * later-declared static field by its simple name. No ratio in this class divides by
     * SCREEN_HEIGHT_REF.
     */
    public static float SCREEN_WIDTH_REF = 1920;
    public static float SCREEN_HEIGHT_REF = 1080;

    //左側
    public static float LEFTMENU_LOGO_WIDTH_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    /**
     * Heights and top offsets are also divided by SCREEN_WIDTH_REF, as every ratio in this class
     * is, so all of them scale by one factor. Scaled by a 1280-pixel width, 60 / 1920 = 0.03125
     * gives 40 pixels for both the logo width and height, so the logo stays square.
     */
    public static float LEFTMENU_LOGO_HEIGHT_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    /**
     * The division is done in float because SCREEN_WIDTH_REF is a float, so 72 / 1920 gives 0.0375
     * rather than integer 0.
     */
    public static float LEFTMENU_LOGO_LEFT_RATIO = (float) 72 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_LOGO_TOP_RATIO = (float) 65 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_LOGO_RIGHT_RATIO = (float) 11 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_LOGO_MESSAGE_WIDTH_RATIO = (float) 65 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_LOGO_MESSAGE_HEIGHT_RATIO = (float) 65 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_LOGO_MESSAGE_LEFT_RATIO = (float) 72 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_LOGO_MESSAGE_TOP_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_LOGO_MESSAGE_RIGHT_RATIO = (float) 6 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_NAME_RATIO = (float) 21 / SCREEN_WIDTH_REF;
    //TV Button
    public static float LEFTMENU_TV_HEIGHT_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_TV_TOP_RATIO = (float) 55 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_TV_PADDING_LEFT_RATIO = (float) 45 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_TV_PADDING_RIGHT_RATIO = (float) 45 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_TV_BOTTOM_MARGIN_RATIO = (float) 7 / SCREEN_WIDTH_REF;
    //MY Area
    public static float LEFTMENU_MY_AREA_TEXT_RATIO = (float) 28 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MY_AREA_WIDTH_RATIO = (float) 266 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MY_AREA_HEIGHT_RATIO = (float) 80 / SCREEN_WIDTH_REF;
    //離開
    public static float LEFTMENU_EXIT_RATIO = (float) 21 / SCREEN_WIDTH_REF;

    public static float LEFTMENU_TV2_WIDTH_RATIO = (float) 185 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_TV2_HEIGHT_RATIO = (float) 48 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_TV2_LEFT_RATIO = (float) 72 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_TV2_BOTTOM_RATIO = (float) 60 / SCREEN_WIDTH_REF;

    /**
     * At the 1920 reference width, each menu row is 300 by 56 pixels with an 18-pixel margin.
     */
    public static float LEFTMENU_MENU_LINEAR_WIDTH_RATIO = (float) 300 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_LINEAR_HEIGHT_RATIO = (float) 56 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_LINEAR_MARGIN_RATIO = (float) 18 / SCREEN_WIDTH_REF;

    public static float LEFTMENU_MENU_LOGO_WIDTH_RATIO = (float) 43 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_LOGO_HEIGHT_RATIO = (float) 43 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_LOGO_LEFT_RATIO = (float) 72 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_LOGO_MARGIN_RATIO = (float) 6 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_TITLE_RATIO = (float) 30 / SCREEN_WIDTH_REF;

    public static float LEFTMENU_MENU_TV3_HEIGHT_RATIO = (float) 42 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_TV3_LEFT_RATIO = (float) 14 / SCREEN_WIDTH_REF;
    public static float LEFTMENU_MENU_TV3_WIDTH_RATIO = (float) 200 / SCREEN_WIDTH_REF;

    /**
     * There are two small-menu widths, 190 and 172 at the reference width, which is about 0.0990
     * and 0.0896.
     */
    public static float SMALLMENU_WIDTH_RATIO = (float) 190 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_WIDTH_RATIO_2 = (float) 172 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_WIDTH_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_HEIGHT_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_LEFT_RATIO = (float) 72 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_TOP_RATIO = (float) 65 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_MESSAGE_WIDTH_RATIO = (float) 65 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_MESSAGE_HEIGHT_RATIO = (float) 65 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_MESSAGE_LEFT_RATIO = (float) 5 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_LOGO_MESSAGE_TOP_RATIO = (float) 60 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_NAME_RATIO = (float) 21 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_MENU_LOGO_WIDTH_RATIO = (float) 39 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_MENU_LOGO_HEIGHT_RATIO = (float) 39 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_MENU_LOGO_TOP_MARGIN_RATIO = (float) 41 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_MENU_LOGO_BOTTOM_MARGIN_RATIO = (float) 12 / SCREEN_WIDTH_REF;
    /**
     * A negative ratio is allowed. At the 1920 reference width it is a margin of -2 pixels, which
     * moves the logo 2 pixels toward the left.
     */
    public static float SMALLMENU_MENU_LOGO_LEFT_MARGIN_RATIO = (float) -2 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_NOW_WIDTH_RATIO = (float) 104 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_NOW_HEIGHT_RATIO = (float) 126 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_NOW_LEFT_RATIO = (float) 39 / SCREEN_WIDTH_REF;
    public static float SMALLENU_NOW_BOTTOM_RATIO = (float) 42 / SCREEN_WIDTH_REF;
    /**
     * Fractional pixel values are allowed. 18.48 is cast to float before the division, giving
     * 0.009625.
     */
    public static float SMALLMENU_NOW1_RATIO = (float) 18.48 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_TV1_HEIGHT_RATIO = (float) 26 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_TV1_BOTTOM_RATIO = (float) 5.2 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_NOW2_RATIO = (float) 38 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_TV2_HEIGHT_RATIO = (float) 54 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_TV2_BOTTOM_RATIO = (float) 4 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_NOW3_RATIO = (float) 20.4 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_TV3_HEIGHT_RATIO = (float) 26 / SCREEN_WIDTH_REF;
    public static float SMALLMENU_TV3_BOTTOM_RATIO = (float) 42 / SCREEN_WIDTH_REF;


    /**
     * 1748 / 1920 is about 0.9104. This is the only banner ratio that has an initializer.
     */
    public static float BANNER_B_WIDTH_RATIO = (float) 1748 / SCREEN_WIDTH_REF;
    /**
     * From here on the ratios have no initializer and hold 0.0f until assigned. Any size derived
     * from one of them before that comes out as zero.
     */
    public static float BANNER_B_HEIGHT_RATIO;

    public static float PREVIEW_B_WIDTH_RATIO;
    public static float PREVIEW_B_HEIGHT_RATIO;
    public static float PRECONTAINER_B_WIDTH_RATIO;
    public static float PRECONTAINER_B_HEIGHT_RATIO;

    public static float HOVERLAP_B_WIDTH_RATIO;
    public static float HOVERLAP_B_HEIGHT_RATIO;
    public static float VOVERLAP_B_WIDTH_RATIO;
    public static float VOVERLAP_B_HEIGHT_RATIO;

    public static float BANNER_B_TITLE_RATIO;
    public static float BANNER_B_TITLE2_RATIO;

    public static float BANNER_B_TV_HEIGHT_RATIO;
    public static float BANNER_B_TV_TOP_RATIO;
    public static float BANNER_B_TV_BOTTOM_RATIO;

    public static float BANNER_B_SUBTITLE_RATIO;

    public static float BANNER_B_TV2_HEIGHT_RATIO;
    public static float BANNER_B_TV2_TOP_RATIO;
    public static float BANNER_B_TV2_BOTTOM_RATIO;

    public static float BANNER_B_DATE_RATIO;

    public static float BANNER_B_TV3_WIDTH_RATIO;
    public static float BANNER_B_TV3_HEIGHT_RATIO;
    public static float BANNER_B_TV3_TOP_RATIO;
    public static float BANNER_B_TV3_BOTTOM_RATIO;

    public static float BANNER_B_LIVE_WIDTH_RATIO;
    public static float BANNER_B_LIVE_HEIGHT_RATIO;

    public static float BANNER_B_FREE_WIDTH_RATIO;
    public static float BANNER_B_FREE_HEIGHT_RATIO;

    public static float BANNER_B_PROGRESS_WIDTH_RATIO;
    public static float BANNER_B_PROGRESS_HEIGHT_RATIO;
    public static float BANNER_B_PROGRESS_RIGHT_MARGIN_RATIO;
    public static float BANNER_B_PROGRESS_BOTTOM_MARGIN_RATIO;

    //type = 1
    public static float TYPE_1_WIDTH_RATIO;
    public static float TYPE_1_HEIGHT_RATIO;
    public static float TYPE_1_INTER_RATIO;
    public static float TYPE_1_TITLE_RATIO;
    public static float TYPE_1_TV_HEIGHT_RATIO;
    public static float TYPE_1_TV_LEFT_RATIO;
    public static float TYPE_1_TV_TOP_RATIO;
    public static float TYPE_1_TV_RIGHT_RATIO;
    public static float TYPE_1_TV_BOTTOM_RATIO;
    public static float TYPE_1_LIVE_WIDTH_RATIO;
    public static float TYPE_1_LIVE_HEIGHT_RATIO;
    public static float TYPE_1_LIVE_LEFT_RATIO;
    public static float TYPE_1_LIVE_TOP_RATIO;

    //type = 5
    public static float TYPE_5_WIDTH_RATIO;
    public static float TYPE_5_HEIGHT_RATIO;
    public static float TYPE_5_INTER_RATIO;

    public static float TYPE_5_TV_WIDTH_RATIO;
    public static float TYPE_5_TV_LEFT_RATIO;
    public static float TYPE_5_TV_TOP_RATIO;

    //type = 6
    public static float TYPE_6_WIDTH_RATIO;
    public static float TYPE_6_HEIGHT_RATIO;
    public static float TYPE_6_CARD_WIDTH_RATIO;
    public static float TYPE_6_CARD_HEIGHT_RATIO;
    public static float TYPE_6_INTER_RATIO;
    public static float TYPE_6_PADDING_RATIO;
    public static float TYPE_6_TITLE_RATIO;
    public static float TYPE_6_TV_WIDTH_RATIO;
    public static float TYPE_6_TV_HEIGHT_RATIO;
    public static float TYPE_6_TV_PADDING_RATIO;
    public static float TYPE_6_TV_PADDING_2_RATIO;
    public static float TYPE_6_LENGTH_RATIO;
    public static float TYPE_6_LENGTH_WIDTH_RATIO;
    public static float TYPE_6_LENGTH_HEIGHT_RATIO;
    public static float TYPE_6_LENGTH_PADDING_RIGHT_RATIO;
    public static float TYPE_6_LENGTH_PADDING_BOTTOM_RATIO;

    public static float TYPE_1001_WIDTH_RATIO;
    public static float TYPE_1001_HEIGHT_RATIO;
    public static float TYPE_1001_CARD_WIDTH_RATIO;
    public static float TYPE_1001_CARD_HEIGHT_RATIO;
    public static float TYPE_1001_INTER_RATIO;
    public static float TYPE_1001_PADDING_RATIO;

    public static float TYPE_1002_WIDTH_RATIO;
    public static float TYPE_1002_HEIGHT_RATIO;
    public static float TYPE_1002_RIGHT_RATIO;
    public static float TYPE_1002_INTER_HORIZONTAL_RATIO;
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

    public static float TYPE_10_WIDTH_RATIO;
    public static float TYPE_10_HEIGHT_RATIO;
    public static float TYPE_10_CARD_WIDTH_RATIO;
    public static float TYPE_10_CARD_HEIGHT_RATIO;
    public static float TYPE_10_INTER_RATIO;
    public static float TYPE_10_PADDING_RATIO;
    public static float TYPE_10_TITLE_RATIO;
}
