package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvonex.hamivideo.bufferadapter.VodInfoAreaPlayStatus;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import hami.androidtv.R;
import standin.Backend;

/**
 * The start (J1, J2, J20): HamiActivity, launched as the launcher or a deep link starts it, against
 * the stand-in: server status, the init check, the main menu and the chosen menu's cards, moved
 * across with the remote's keys, and the guide key's channel (J3).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class HomePageTest {
    /** The longest wait for the stand-in's answers (a loaded machine is slow). */
    static final long WAIT = 30000;

    @Rule
    public final Backend backend = new Backend();

    private static ActivityController<HamiActivity> home;

    @Before
    public void freshApp() {
        com.galvonex.chttl.Prefs.preferences = null; // the static outlives the test's application
    }

    /** The home page closes as on leaving the app (its statics and Glide's pictures go). */
    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    /** HamiActivity started by intent on a device signed in or not; a member puts the profile intro off. */
    static HamiActivity start(Intent intent, boolean signedIn) throws InterruptedException {
        Context context = PlayerHost.prepare(signedIn);
        intent.setClass(context, HamiActivity.class);
        home = Robolectric.buildActivity(HamiActivity.class, intent).setup().windowFocusChanged(true);
        HamiActivity activity = home.get();
        if (signedIn) {
            assertTrue(PlayerHost.idleUntil(WAIT, () -> ShadowDialog.getLatestDialog() != null));
            ShadowDialog.getLatestDialog().findViewById(R.id.introDialog_later_button).performClick();
        }
        return activity;
    }

    static HamiActivity launch(boolean signedIn) throws InterruptedException {
        HamiActivity activity = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER), signedIn);
        // Loaded: the progress circle gone and a card focused.
        assertTrue(PlayerHost.idleUntil(WAIT, () -> activity.findViewById(R.id.progressRelative).getVisibility() != View.VISIBLE
                && activity.getWindow().getDecorView().findFocus() instanceof android.widget.RelativeLayout));
        return activity;
    }

    /** A key of the remote, as the window delivers it: to the focused view, then focus search. */
    static void press(HamiActivity activity, int keyCode) throws Exception {
        Object root = View.class.getMethod("getViewRootImpl").invoke(activity.getWindow().getDecorView());
        java.lang.reflect.Method dispatch = root.getClass().getMethod("dispatchInputEvent", InputEvent.class);
        long now = SystemClock.uptimeMillis();
        dispatch.invoke(root, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        dispatch.invoke(root, new KeyEvent(now, now + 100, KeyEvent.ACTION_UP, keyCode, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Left from the first card to the menu, down to its entry name, and OK. */
    static void openMenu(HamiActivity activity, String name) throws Exception {
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        for (int i = 0; i < 4 && !name.equals(focused(activity)); i++) {
            press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertEquals(name, focused(activity));
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** The menu's page, opened from the home page as openMenu does: its rows' titles shown, a card focused. */
    static HamiActivity menuPage(String name, String... rowTitles) throws Exception {
        HamiActivity activity = launch(false);
        openMenu(activity, name);
        assertTrue(PlayerHost.idleUntil(WAIT, () -> texts(activity, R.id.homeLinear, R.id.title).equals(List.of(rowTitles))
                && activity.getWindow().getDecorView().findFocus() instanceof android.widget.RelativeLayout));
        return activity;
    }

    /** The title's page (the VOD player from its info) is opened for productId. */
    static void assertTitlePageOpened(HamiActivity activity, String productId) throws Exception {
        assertTrue(PlayerHost.idleUntil(WAIT, () -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(productId, PlayerHost.lastRequest("getVodInfoById.php").getAsJsonObject("params").get("productId").getAsString());
        Intent vod = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivityVod.class.getName(), vod.getComponent().getClassName());
        assertEquals("VOD_INFO", vod.getStringExtra("from"));
    }

    /** The texts of the views with id textId shown inside the view with id parentId, in order. */
    static List<String> texts(HamiActivity activity, int parentId, int textId) {
        List<String> out = new ArrayList<>();
        collect(activity.findViewById(parentId), textId, out);
        return out;
    }

    private static void collect(View view, int textId, List<String> out) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view.getId() == textId && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), textId, out);
            }
        }
    }

    /** The name on the focused card or menu entry. */
    static String focused(HamiActivity activity) {
        View focus = activity.getWindow().getDecorView().findFocus();
        return ((TextView) focus.findViewById(R.id.nameTextview)).getText().toString();
    }

    @Test
    public void theHomePageShowsTheMenusAndTheFirstMenusCards() throws Exception {
        HamiActivity activity = launch(false);

        assertTrue(PlayerHost.requested("server_status.json"));
        assertTrue(PlayerHost.requested("videoInitCheck.php"));
        assertTrue(PlayerHost.requested("getMainMenu.php"));
        assertEquals("1", PlayerHost.lastRequest("getUILayoutById.php").getAsJsonObject("params").get("menuId").getAsString());
        // The collapsed menu shows its icons and the place, 首頁.
        assertEquals(List.of("首頁"), texts(activity, R.id.leftMenuLayout, R.id.leftMenuName));
        assertEquals(List.of("熱門推薦", "直播頻道", "運動專區"), texts(activity, R.id.homeLinear, R.id.title));
        assertEquals(List.of("山海之間", "星際旅人", "料理人生", "暗夜追兇", "新聞台", "綜合台", "電影台", "運動"),
                texts(activity, R.id.homeLinear, R.id.nameTextview));
        assertEquals("山海之間", focused(activity));

        // Left from the first card opens the menu: the stand-in's menus (menu 128 only for members).
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(List.of("搜尋", "首頁", "頻道", "影劇"), texts(activity, R.id.leftMenuMenu, R.id.nameTextview));
        assertEquals("首頁", focused(activity));
    }

    @Test
    public void dpadKeysMoveAcrossCardsAndMenusAndAnotherMenuLoadsItsPage() throws Exception {
        HamiActivity activity = launch(false);

        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("星際旅人", focused(activity));
        // the banner over the first row names the focused card
        assertEquals(List.of("星際旅人"), texts(activity, R.id.homeLinear, R.id.bannerStartLabel));
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("新聞台", focused(activity));
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("首頁", focused(activity));
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("影劇", focused(activity));

        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(WAIT, () -> texts(activity, R.id.homeLinear, R.id.title).equals(List.of("影劇精選", "影劇方案"))
                && texts(activity, R.id.leftMenuLayout, R.id.leftMenuName).equals(List.of("影劇"))
                && texts(activity, R.id.recyclerViewTopMenu, R.id.nameTextview).equals(List.of("戲劇", "電影"))));
        assertEquals("3", PlayerHost.lastRequest("getUILayoutById.php").getAsJsonObject("params").get("menuId").getAsString());
        assertEquals(List.of("山海之間", "暗夜追兇", "星際旅人", "午夜列車", "影劇月租"), texts(activity, R.id.homeLinear, R.id.nameTextview));
        assertEquals("山海之間", focused(activity));

        // the menu's search entry opens the keyword search
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        for (int i = 0; i < 3; i++) {
            press(activity, KeyEvent.KEYCODE_DPAD_UP);
        }
        assertEquals("搜尋", focused(activity));
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Search", search.getStringExtra("to"));
    }

    @Test
    public void okOnACardOpensTheScreenThatItsActionTypeNames() throws Exception {
        HamiActivity activity = launch(true);

        // actionType 3: the VOD player on the content that the card links, the title's first episode, which plays.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent vod = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivityVod.class.getName(), vod.getComponent().getClassName());
        assertEquals("OTT_VOD_0000000201_E01", vod.getStringExtra("mContentId"));
        assertEquals("3", vod.getStringExtra("playType"));
        Robolectric.buildActivity(PlayerActivityVod.class, vod).setup();
        assertTrue(PlayerHost.idleUntil(WAIT, () -> PlayerHost.requested("/OTT_VOD_0000000201_E01/seg")));

        // actionType 6: the live player on the channel.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivityCh.class.getName(), live.getComponent().getClassName());
        assertEquals("OTT_LIVE_0000000101", live.getStringExtra("contentId"));
        assertEquals("OTT_LIVE_0000000101", live.getStringExtra("productId"));
        assertEquals("新聞台", live.getStringExtra("title1"));
        assertEquals("1", live.getStringExtra("menuId"));
        assertEquals("HamiActivity", live.getStringExtra("from"));

        // actionType 4: the function page of the card's function.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent function = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivitySp.class.getName(), function.getComponent().getClassName());
        assertEquals("5001", function.getStringExtra("functionId"));
        assertEquals("14", function.getStringExtra("fromMenuId"));
        assertEquals("運動", function.getStringExtra("title"));

        // a member's menu opens the member area from its first entry
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("我的專區", focused(activity));
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(com.galvonex.hamivideo.membersetting.MemberActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void okOnAPackageCardOpensItsPurchasePopupWithItsPlans() throws Exception {
        HamiActivity activity = launch(true);
        // the 影劇 menu: its titles, then its package (productType 5, actionType 2)
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(WAIT, () -> texts(activity, R.id.homeLinear, R.id.title).equals(List.of("影劇精選", "影劇方案"))));
        // down enters the page's first row, then the package's row
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("影劇月租", focused(activity));

        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // getVodInfoById answers the package without a title: its sales plans' purchase popup, no VOD page
        assertTrue(PlayerHost.idleUntil(WAIT, () -> HamiApi.billingPopupController != null && HamiApi.billingPopupController.activity == activity));
        assertEquals("PKG_MONTHLY", PlayerHost.lastRequest("getVodInfoById").getAsJsonObject("params").get("productId").getAsString());
        assertEquals("PKG_MONTHLY", PlayerHost.lastRequest("getSalesPlanByProductId").getAsJsonObject("params").get("product_id").getAsString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(((android.widget.PopupWindow) HamiApi.billingPopupController.popupWindow).isShowing());
        View panel = (View) HamiApi.billingPopupController.entrance;
        assertEquals("影劇月租", ((TextView) panel.findViewById(R.id.title)).getText().toString());
        List<String> plans = new ArrayList<>();
        for (unnamed.SalesPlan plan : ((unnamed.ProductOrderInfo) HamiApi.productList.get(0)).getSalesplanInfo()) {
            plans.add(plan.getSalesplanName());
        }
        assertEquals(List.of("月租方案", "年租方案"), plans);
    }

    @Test
    public void theGuideKeyOpensTheLastWatchedChannelOrAFreeOneAfterAPaidOne() throws Exception {
        HamiActivity activity = launch(true);

        // the member's last channel (綜合台, free) opens
        press(activity, KeyEvent.KEYCODE_GUIDE);
        assertTrue(PlayerHost.idleUntil(WAIT, () -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent last = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivityCh.class.getName(), last.getComponent().getClassName());
        assertEquals("OTT_LIVE_0000000102", last.getStringExtra("contentId"));
        assertEquals("99", last.getStringExtra("menuId"));

        // after a paid channel (電影台) the first channel of the free channels' page (35) opens
        com.google.gson.JsonArray members = Backend.state("members").getAsJsonArray();
        JsonObject record = new JsonObject();
        record.addProperty("recordId", "R9");
        record.addProperty("contentPk", "OTT_LIVE_0000000103");
        record.addProperty("time", "0");
        record.addProperty("updateTime", System.currentTimeMillis() / 1000);
        members.get(0).getAsJsonObject().getAsJsonObject("playingRecords").getAsJsonArray("P1").add(record);
        Backend.set("members", members.toString());
        press(activity, KeyEvent.KEYCODE_GUIDE);
        assertTrue(PlayerHost.idleUntil(WAIT, () -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent free = shadowOf(activity).getNextStartedActivity();
        assertEquals("OTT_LIVE_0000000101", free.getStringExtra("contentId"));
        assertEquals("免費頻道", free.getStringExtra("typeTitle"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressRelative).getVisibility());
    }

    @Test
    public void serverStatus002OpensTheWebPage() throws Exception {
        Backend.set("serverStatus", "{\"returnCode\": \"002\", \"returnCodeApp\": \"002\", \"countdownApp\": \"0\","
                + " \"url\": \"https://web.example/maintenance\"}");
        HamiActivity activity = start(new Intent(Intent.ACTION_MAIN), false);

        assertTrue(PlayerHost.idleUntil(WAIT, () -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(OlympicWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.example/maintenance", web.getStringExtra("bk_url"));
        assertFalse(PlayerHost.requested("getMainMenu.php"));
        // the web page shows the server's address
        OlympicWebViewActivity page = Robolectric.buildActivity(OlympicWebViewActivity.class, web).setup().get();
        assertEquals("https://web.example/maintenance", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void aNewerVersionShowsTheUpdatePopup() throws Exception {
        Backend.set("initCheck", "{\"returnCode\": \"1701-002\", \"versionInfo\": {\"title\": \"新版本\", \"content\": \"請更新\","
                + " \"version\": \"1.2.18.prod\"}}");
        HamiActivity activity = start(new Intent(Intent.ACTION_MAIN), false);

        assertTrue(PlayerHost.idleUntil(WAIT, () -> shadowOf(activity.getApplication()).getLatestPopupWindow() != null
                && shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing()));
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("請更新", ((TextView) popup.findViewById(R.id.warnHint)).getText().toString());
    }

    @Test
    public void aMemberWithStatus005AndNothingOwnedGetsTheRemainingTimeCountdown() throws Exception {
        Backend.set("serverStatus", "{\"returnCode\": \"1\", \"returnCodeApp\": \"005\", \"countdownApp\": \"600\","
                + " \"url\": \"https://web.example/\"}");
        PlayerHost.prepare(true);
        // signed in, and not waiting for the profile intro, which comes only with the page
        HamiActivity activity = start(new Intent(Intent.ACTION_MAIN), false);

        // the authorisation of the menus' products: none owned (queryAuthorization lists nothing)
        assertTrue(PlayerHost.idleUntil(WAIT, () -> ShadowDialog.getLatestDialog() instanceof unnamed.BufferingDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("PKG_HOLLYWOOD", PlayerHost.lastRequest("queryAuthorization.php").getAsJsonObject("params").get("product_id").getAsString());
        assertEquals("600000", ((unnamed.BufferingDialog) ShadowDialog.getLatestDialog()).bufferTime);
        assertFalse(PlayerHost.requested("getUILayoutById.php"));
    }

    @Test
    public void okOnATitleOfA1903RowOpensThatTitle() throws Exception {
        HamiActivity activity = menuPage("頻道", "全部頻道", "強檔推薦");

        // down to the 1903 row's top area, its first title
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(R.id.card_type_1903_first_area_top_area, activity.getWindow().getDecorView().findFocus().getId());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTitlePageOpened(activity, "OTT_VOD_0000000205");
        assertEquals("OTT_VOD_0000000205", activity.pageState.vodInfo.productId);
        assertFalse(PlayerHost.requested("getMore.php"));
    }

    @Test
    public void theTopMenuOfAMenuPageLoadsItsSubCategoriesPages() throws Exception {
        HamiActivity activity = menuPage("影劇", "影劇精選", "影劇方案");

        // up from the first row to the first tab, right to the next, OK loads its page under the menu
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("戲劇", focused(activity));
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("電影", focused(activity));
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(WAIT, () -> texts(activity, R.id.homeLinear, R.id.title).equals(List.of("電影"))
                && "星際旅人".equals(focused(activity))));
        assertEquals("13", PlayerHost.lastRequest("getUILayoutById.php").getAsJsonObject("params").get("menuId").getAsString());
        assertEquals(List.of("戲劇", "電影"), texts(activity, R.id.recyclerViewTopMenu, R.id.nameTextview));

        // up comes back to the chosen tab, down to the card left; left from the first tab to the menu
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("電影", focused(activity));
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("午夜列車", focused(activity));
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("戲劇", focused(activity));
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("影劇", focused(activity));
        assertTrue(activity.findViewById(R.id.leftMenuMenu).hasFocus());
    }

    @Test
    public void okOnEachTitleOfARowsMoreDialogOpensThatTitle() throws Exception {
        HamiActivity activity = menuPage("頻道", "全部頻道", "強檔推薦");

        // the 1903 row's 看更多 opens the dialog of its titles (getMore)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(R.id.card_type_1903_first_area_bottom_area, activity.getWindow().getDecorView().findFocus().getId());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(WAIT, () -> ShadowDialog.getLatestDialog() instanceof unnamed.Type26Dialog
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.type26RecyclerView)).getFocusedChild() != null));
        android.app.Dialog more = ShadowDialog.getLatestDialog();
        assertEquals("2001", PlayerHost.lastRequest("getMore.php").getAsJsonObject("params").get("moreId").getAsString());
        View grid = more.findViewById(R.id.type26RecyclerView);
        assertEquals(List.of("午夜列車", "星際旅人", "山海之間", "暗夜追兇"), KeywordSearchTest.texts((androidx.recyclerview.widget.RecyclerView) grid));

        // OK on each title opens its page; right to the next once the dialog takes OK again
        for (String productId : List.of("OTT_VOD_0000000205", "OTT_VOD_0000000202", "OTT_VOD_0000000201", "OTT_VOD_0000000204")) {
            PlayerHost.key(grid, KeyEvent.KEYCODE_DPAD_CENTER);
            assertTitlePageOpened(activity, productId);
            assertTrue(PlayerHost.idleUntil(WAIT, () -> more.findViewById(R.id.type26_progressBar).getVisibility() != View.VISIBLE));
            PlayerHost.key(grid, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
    }

    @Test
    public void aMenuPagesContinueWatchingRowListsTheMembersRecords() throws Exception {
        HamiActivity activity = launch(true);
        openMenu(activity, "影劇");

        // the page's type-14 row, sent without cards, lists the member's record (episode 1 of 山海之間, at 600 s of 2700)
        assertTrue(PlayerHost.idleUntil(WAIT, () -> texts(activity, R.id.homeLinear, R.id.title).equals(List.of("影劇精選", "影劇方案", "繼續觀看"))));
        JsonObject records = PlayerHost.lastRequest("getMyPlayingRecord.php").getAsJsonObject("params");
        assertEquals("/新版UX/影劇", records.get("category_id").getAsString());
        assertEquals("noChildren,noPromote", records.get("filter_tag").getAsString());
        assertTrue(PlayerHost.idleUntil(WAIT, () -> texts(activity, R.id.homeLinear, R.id.nameTextview)
                .equals(List.of("山海之間", "暗夜追兇", "星際旅人", "午夜列車", "影劇月租", "山海之間"))));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(22, ((android.widget.ProgressBar) activity.pageState.groupLayouts.get(2).findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void aDeepLinkToATitleReachesItsPurchaseCheckAndFindsItUnpaid() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://videoportal.example/entrance=MediaFeeds&actionType=3&productId=OTT_VOD_0000000202&categoryStyle=1"));
        HamiActivity activity = start(link, true);

        // Once the menu has loaded: the title and the member's authorisation of it, then its page in the VOD player.
        assertTrue(PlayerHost.idleUntil(WAIT, () -> shadowOf(activity).peekNextStartedActivity() != null));
        assertTrue(PlayerHost.requested("getMainMenu.php"));
        assertEquals("OTT_VOD_0000000202", PlayerHost.lastRequest("getVodInfoById.php").getAsJsonObject("params").get("productId").getAsString());
        JsonObject authorization = PlayerHost.lastRequest("queryAuthorization.php").getAsJsonObject("params");
        assertEquals("OTT_VOD_0000000202", authorization.get("product_id").getAsString());
        Intent vod = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivityVod.class.getName(), vod.getComponent().getClassName());
        assertEquals("VOD_INFO", vod.getStringExtra("from"));
        PlayerActivityVod page = Robolectric.buildActivity(PlayerActivityVod.class, vod).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The member owns nothing (queryAuthorization lists nothing): the page shows the title for sale.
        assertEquals(VodInfoAreaPlayStatus.PURCHASE, page.infoArea.playStatus);
        String texts = LiveChannelPlayTest.texts(page.getWindow().getDecorView());
        assertTrue(texts, texts.contains("星際旅人|"));
    }
}
