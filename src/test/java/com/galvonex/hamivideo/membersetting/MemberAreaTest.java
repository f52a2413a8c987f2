package com.galvonex.hamivideo.membersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.galvonex.hamivideo.PlayerHost.onScreen;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galvonex.hamivideo.HamiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import hami.androidtv.R;
import standin.Backend;
import unnamed.LoginPrefs;
import unnamed.ProfileSelectObserver;

/** The member area of a signed-in member (J10), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class MemberAreaTest {
    @Rule
    public final Backend backend = new Backend();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void signIn() throws InterruptedException {
        com.galvonex.hamivideo.PlayerHost.prepare(true);
        // The app starts: the member's lone main profile, not set up yet, gets the profile intro,
        // put off with 稍後再說; the member watches as it.
        HamiActivity.isLoading = false;
        HamiActivity home = Robolectric.buildActivity(HamiActivity.class).setup().get();
        assertTrue(com.galvonex.hamivideo.PlayerHost.idleUntil(20000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.introDialog_later_button) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.introDialog_later_button).performClick();
        assertTrue(com.galvonex.hamivideo.PlayerHost.idleUntil(20000, () -> unnamed.LeftMenuController.menuItems != null
                && home.pageState != null && !home.pageState.groupLayouts.isEmpty()));
        // The home page's menu (a static) adds the front-page setting; these tests open the page without it.
        unnamed.LeftMenuController.menuItems = null;
    }

    @After
    public void noHomePage() {
        HamiActivity.instance = null;
        com.galvonex.hamivideo.HamiApi.player = null;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    static int count(RecyclerView.Adapter adapter) {
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The member page, started as the home menu's -97 entry starts it, with its lists loaded. */
    static MemberActivity open() throws InterruptedException {
        MemberActivity a = Robolectric.buildActivity(MemberActivity.class).setup().windowFocusChanged(true).get();
        idleUntil(() -> count(a.recordAdapter) > 0 && count(a.favoriteAdapter) > 0 && count(a.monthlyOrderAdapter) > 0
                && count(a.messageAdapter) > 0 && count(a.unusedVoucherAdapter) > 0);
        // the open history panel brings its card in and focuses it 100 ms after its list arrives
        // (AppUtils.scheduleRecyclerScroll): that runs now, not during a test's first key
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return a;
    }

    /** The card at a list's position, laid out as the screen shows it. */
    static View card(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1920, 1080);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void listsTheMembersHistoryFavouritesOrdersMessagesAndVouchers() throws Exception {
        MemberActivity a = open();

        // the first entry's page, focused at the start, shows its history once loaded
        assertEquals(View.VISIBLE, a.findViewById(R.id.memberRecord).getVisibility());
        assertEquals(2, count(a.recordAdapter));
        assertEquals(2, count(a.favoriteCategoryAdapter));
        assertEquals(1, count(a.favoriteAdapter));
        assertEquals(1, count(a.monthlyOrderAdapter));
        assertEquals(2, count(a.messageAdapter));
        assertEquals(1, count(a.unusedVoucherAdapter));
    }

    @Test
    public void theHistoryCardsStandApartAndTheOrderCardFitsTheScreen() throws Exception {
        MemberActivity a = open();
        View screen = a.getWindow().getDecorView();
        com.galvonex.hamivideo.PlayerHost.layOut(screen);

        android.graphics.Rect first = onScreen(a.recordView.getLayoutManager().findViewByPosition(0));
        android.graphics.Rect second = onScreen(a.recordView.getLayoutManager().findViewByPosition(1));
        assertTrue(first.right <= second.left && second.right <= 1920);
        // the left menu ends before the cards begin
        assertTrue(onScreen(a.leftMenuView.getChildAt(0)).right <= first.left);

        a.findViewById(7).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        screen.layout(0, 0, 1920, 1080);
        assertTrue(onScreen(wholeInView(a, a.monthlyOrderView.getChildAt(0))).right <= 1920);
    }

    @Test
    public void aLongPressDeletesAWatchRecordAndItStaysDeleted() throws Exception {
        MemberActivity a = open();

        assertTrue(card(a.recordView, 0).performLongClick());
        idleUntil(() -> count(a.recordAdapter) == 1);

        assertEquals(1, count(a.recordAdapter));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已刪除"));
        assertEquals(1, Backend.member("U1001").getAsJsonObject("playingRecords").getAsJsonArray("P1").size());
        assertEquals(1, count(open().recordAdapter));
    }

    @Test
    public void aLongPressDeletesAFavouriteAndItStaysDeleted() throws Exception {
        MemberActivity a = open();
        String shown = ((unnamed.FavoriteBean) card(a.favoriteView, 0).getTag()).productIdFavorite;

        assertTrue(card(a.favoriteView, 0).performLongClick());
        // The tab's only card is gone: its grid hides (the list is asked again 100 ms after the toast).
        com.galvonex.hamivideo.PlayerHost.idleUntil(10000, () -> a.favoriteView.getVisibility() != View.VISIBLE);

        assertEquals(View.INVISIBLE, a.favoriteView.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" 取消我的收藏成功"));
        assertFalse(Backend.member("U1001").getAsJsonObject("favorites").getAsJsonArray("P1").toString().contains(shown));
        assertEquals(1, count(open().favoriteCategoryAdapter));
    }

    static void press(View view, int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void aGoodCouponIsRedeemedAndListedAndAWrongOneIsRefused() throws Exception {
        MemberActivity a = open();
        a.redeemCodeEdit.setText("NOSUCHCODE");
        press(a.redeemSendButton, KeyEvent.KEYCODE_DPAD_CENTER);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("序號錯誤，請重新輸入", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.member("U1001").getAsJsonArray("redeemed").size());

        a.redeemCodeEdit.setText("HAMI2024");
        press(a.redeemSendButton, KeyEvent.KEYCODE_DPAD_CENTER);
        idleUntil(() -> count(a.couponAdapter) == 1);

        assertEquals("HAMI2024 兌換成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(a.couponAdapter));
        MemberActivity again = open();
        idleUntil(() -> count(again.couponAdapter) == 1);
        assertEquals(1, count(again.couponAdapter));
    }

    @Test
    public void aRedeemThatMeetsATimedOutSessionRenewsItAndGoesThrough() throws Exception {
        MemberActivity a = open();
        com.google.gson.JsonObject sessions = Backend.state("sessions").getAsJsonObject();
        sessions.getAsJsonObject(LoginPrefs.getSessionId(context)).addProperty("expired", "1");
        Backend.set("sessions", sessions.toString());

        a.redeemCodeEdit.setText("HAMI2024");
        press(a.redeemSendButton, KeyEvent.KEYCODE_DPAD_CENTER);
        idleUntil(() -> count(a.couponAdapter) == 1);

        assertEquals("HAMI2024 兌換成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.requests().toString().contains("refreshDeviceSession.php"));
        assertFalse(Backend.state("sessions").toString().contains("expired"));
    }

    /** A key of the remote, as the window delivers it: to the focused view, then focus search. */
    static View key(MemberActivity a, int keyCode) {
        try {
            com.galvonex.hamivideo.PlayerHost.key(a.getWindow().getDecorView(), keyCode);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        return a.getWindow().getDecorView().findFocus();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onlyTheOpenPanelsMenuEntryKeepsTheGreyOval() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV: the remote's keys move the focus
        seedOrders(2, false);
        MemberActivity a = open();
        // into 觀看歷史's cards and back, down to 我的收藏 (its panel opens), into its cards
        a.findViewById(2).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(2, key(a, KeyEvent.KEYCODE_DPAD_LEFT).getId());
        assertEquals(5, key(a, KeyEvent.KEYCODE_DPAD_DOWN).getId());
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);

        assertEquals(null, a.findViewById(2).getBackground());
        assertEquals(R.drawable.back_gray_oval, shadowOf(a.findViewById(5).getBackground()).getCreatedFromResId());

        // from 訂閱紀錄 into its orders; left from the lower order card lands on another entry, and
        // down moves on: only the focused entry (green) has an oval
        a.findViewById(7).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(7001, key(a, KeyEvent.KEYCODE_DPAD_DOWN).getId());
        View entry = key(a, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(entry.getParent() == a.leftMenuView && entry.getId() != 7);
        entry = key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        for (int i = 0; i < a.leftMenuView.getChildCount(); i++) {
            View item = a.leftMenuView.getChildAt(i);
            assertEquals(item == entry, item.getBackground() != null);
        }

        // down from 單片抵用券 to 線上客服, and past 設定 to 常見問題: each panel shows its hint and QR whole, apart
        a.findViewById(19).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(14, key(a, KeyEvent.KEYCODE_DPAD_DOWN).getId());
        hintAndQrApart(a.findViewById(R.id.memberFeedBack));
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(30, key(a, KeyEvent.KEYCODE_DPAD_DOWN).getId());
        hintAndQrApart(a.findViewById(R.id.memberCommonProblem));
    }

    /** The QR panel, once shown: its hint (the one it shows) and its QR lie whole in it, apart. */
    static void hintAndQrApart(View panel) throws InterruptedException {
        assertTrue(com.galvonex.hamivideo.PlayerHost.idleUntil(20000, () -> panel.getVisibility() == View.VISIBLE));
        com.galvonex.hamivideo.PlayerHost.apart(panel, panel.findViewById(R.id.feedbackHint1),
                panel.findViewById(R.id.feedbackHint2), panel.findViewById(R.id.feedbackQrcode));
    }

    /** From the left menu's settings entry, right to the first setting and right to its option. */
    static View firstSettingOption(MemberActivity a) {
        a.findViewById(12).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        return key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
    }

    static int shownIcon(View option) {
        return shadowOf(((ImageView) option.findViewById(R.id.contentCheck)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aSettingChosenInTheSettingsPageShowsItsTickAndIsKept() throws Exception {
        MemberActivity a = open();
        View option = firstSettingOption(a);
        assertEquals("auto_skip", ((unnamed.MemberSettingBean) option.getTag()).data[0]);
        assertEquals(R.drawable.uncheck, shownIcon(option));

        option = key(a, KeyEvent.KEYCODE_DPAD_CENTER);

        assertEquals(R.drawable.check, shownIcon(option));
        assertTrue(unnamed.StateHolder.getBoolean(context, "auto_skip"));
        assertEquals(R.drawable.check, shownIcon(firstSettingOption(open())));
    }

    @Test
    public void okOnAChannelRecordOpensTheLivePlayerOnIt() throws Exception {
        MemberActivity a = open();
        a.findViewById(2).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        View record = key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("OTT_LIVE_0000000102", ((unnamed.HistoryTag) record.getTag()).contentId);

        key(a, KeyEvent.KEYCODE_DPAD_CENTER);

        android.content.Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(com.galvonex.hamivideo.PlayerActivityCh.class.getName(), started.getComponent().getClassName());
        assertEquals("OTT_LIVE_0000000102", started.getStringExtra("contentId"));
    }

    /** The member's single-title vouchers: three to use, two used, two expired. */
    static void seedVouchers() {
        com.google.gson.JsonArray members = Backend.state("members").getAsJsonArray();
        com.google.gson.JsonArray tickets = members.get(0).getAsJsonObject().getAsJsonArray("tickets");
        com.google.gson.JsonObject first = tickets.get(0).getAsJsonObject();
        for (int i = 2; i <= 7; i++) {
            com.google.gson.JsonObject t = first.deepCopy();
            t.addProperty("ticketSeq", "T" + i);
            t.addProperty("used", i == 4 || i == 5 ? "1" : "0");
            t.addProperty("authEndTime", "2099-12-31 23:59:59"); // a used one's title is watched until then
            t.addProperty("endTime", i >= 6 ? "2020-12-31 23:59:59" : "2099-12-31 23:59:59");
            tickets.add(t);
        }
        Backend.set("members", members.toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void severalVouchersOfEachKindAreListedAndTheirThreeTabsAreCrossed() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV: the remote's keys move the focus
        seedVouchers();
        MemberActivity a = open();
        com.galvonex.hamivideo.PlayerHost.idleUntil(10000, () -> count(a.unusedVoucherAdapter) == 3
                && count(a.usedVoucherAdapter) == 2 && count(a.expiredVoucherAdapter) == 2);
        assertEquals(3, count(a.unusedVoucherAdapter));
        assertEquals(2, count(a.usedVoucherAdapter));
        assertEquals(2, count(a.expiredVoucherAdapter));

        // From the menu's voucher entry right to the first voucher, up to its tabs, right across them.
        a.findViewById(19).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(key(a, KeyEvent.KEYCODE_DPAD_RIGHT).getTag() instanceof unnamed.MemberTag);
        wholeAndApart(a, R.id.recyclerScrollVoucher, R.id.recyclerViewVoucher);
        assertEquals(18000, key(a, KeyEvent.KEYCODE_DPAD_UP).getId());
        assertEquals(18001, key(a, KeyEvent.KEYCODE_DPAD_RIGHT).getId());
        assertEquals(18002, key(a, KeyEvent.KEYCODE_DPAD_RIGHT).getId());
        assertEquals(View.VISIBLE, a.findViewById(R.id.recyclerScrollVoucher3).getVisibility());
        wholeAndApart(a, R.id.recyclerScrollVoucher3, R.id.recyclerViewVoucher3);
    }

    /**
     * The voucher panel with one tab's list shown: the tabs lie whole in their strip, the strip,
     * the tab's note and the list apart, and the second card's texts and button whole in it, apart
     * (the second: a focused card is drawn larger).
     */
    static void wholeAndApart(MemberActivity a, int scroll, int list) {
        View strip = a.findViewById(R.id.recyclerViewClassRelative);
        com.galvonex.hamivideo.PlayerHost.apart(strip, a.findViewById(18000), a.findViewById(18001), a.findViewById(18002));
        com.galvonex.hamivideo.PlayerHost.apart(a.findViewById(R.id.memberVoucher), strip, a.findViewById(R.id.hintText), a.findViewById(scroll));
        View card = ((RecyclerView) a.findViewById(list)).getChildAt(1);
        com.galvonex.hamivideo.PlayerHost.apart(card, card.findViewById(R.id.nameTextview), card.findViewById(R.id.nameProgram),
                card.findViewById(R.id.timePeriod), card.findViewById(R.id.suggest));
    }

    /** The member's monthly order still runs and can be cancelled on the TV. */
    static void seedARunningMonthlyOrder() {
        com.google.gson.JsonArray members = Backend.state("members").getAsJsonArray();
        com.google.gson.JsonObject order = members.get(0).getAsJsonObject().getAsJsonArray("orders").get(0).getAsJsonObject();
        order.addProperty("etime", "20991231235959");
        order.addProperty("onlineOrder", "");
        Backend.set("members", members.toString());
    }

    /** From the left menu's orders entry, right to the first monthly order, enter: the questionnaire. */
    static View openQuestionnaire(MemberActivity a) {
        a.findViewById(7).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        try {
            idleUntil(() -> a.monthlyOrderAdapter.reasonPicker != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return a.getWindow().getDecorView().findFocus();
    }

    static String text(View row) {
        return ((TextView) row.findViewById(R.id.member_order_unsubscribe_process_1_questionnaire_reason_item_text_view))
                .getText().toString().trim();
    }

    @Test
    public void aMonthlyOrderIsUnsubscribedWithTheReasonsTicked() throws Exception {
        seedARunningMonthlyOrder();
        MemberActivity a = open();
        View reason = openQuestionnaire(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.member_order_unsubscribe_process_layout).getVisibility());
        assertEquals("價格太高", text(reason));

        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        reason = key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        reason = key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("很少觀看", text(reason));
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        View button = key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(a.monthlyOrderAdapter.unsubscribeButton, button);
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        idleUntil(() -> a.findViewById(R.id.member_order_unsubscribe_process_layout).getVisibility() == View.GONE);

        com.google.gson.JsonObject order = Backend.member("U1001").getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("價格太高|很少觀看", order.get("unsubscribeReason").getAsString());
        assertEquals(a.monthlyOrderAdapter.unsubscribeSucceedToast, ShadowToast.getLatestToast());
    }

    @Test
    public void unsubscribingWithNoReasonTickedIsRefusedAndBackLeavesTheOrder() throws Exception {
        seedARunningMonthlyOrder();
        MemberActivity a = open();
        openQuestionnaire(a);
        for (int i = 0; i < 4; i++) {
            key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);

        assertTrue(a.monthlyOrderAdapter.noReasonToast != null);
        key(a, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, a.findViewById(R.id.member_order_unsubscribe_process_layout).getVisibility());
        assertTrue(a.getWindow().getDecorView().findFocus().getTag() instanceof unnamed.OrderBean);
        assertFalse(Backend.member("U1001").getAsJsonArray("orders").get(0).getAsJsonObject().has("unsubscribed"));
    }

    @Test
    public void eachOrderIsListedOnceAndTheMonthlyOnesAreReachedByKeys() throws Exception {
        // two more monthly orders, and a yearly one (ByPrice, a single payment)
        seedOrders(4, true);
        MemberActivity a = open();
        idleUntil(() -> count(a.monthlyOrderAdapter) == 3 && count(a.vodOrderAdapter) == 1);
        assertEquals(3, count(a.monthlyOrderAdapter));
        assertEquals(1, count(a.vodOrderAdapter));

        a.findViewById(7).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7000, wholeInView(a, key(a, KeyEvent.KEYCODE_DPAD_RIGHT)).getId());
        assertEquals(7001, wholeInView(a, key(a, KeyEvent.KEYCODE_DPAD_DOWN)).getId());
        assertEquals(7002, wholeInView(a, key(a, KeyEvent.KEYCODE_DPAD_DOWN)).getId());
    }

    /** Copies of the member's monthly order up to ORD000 + last, the last one yearly (ByPrice) when asked. */
    static void seedOrders(int last, boolean yearly) {
        com.google.gson.JsonArray members = Backend.state("members").getAsJsonArray();
        com.google.gson.JsonArray orders = members.get(0).getAsJsonObject().getAsJsonArray("orders");
        for (int i = 2; i <= last; i++) {
            com.google.gson.JsonObject order = orders.get(0).getAsJsonObject().deepCopy();
            order.addProperty("orderNo", "ORD000" + i);
            if (i == last && yearly) {
                order.addProperty("salesplanId", "SP_Y1");
                order.addProperty("salesType", "ByPrice");
            }
            orders.add(order);
        }
        Backend.set("members", members.toString());
    }

    /** The focused order card lies whole in the order list's window on the 1920 x 1080 screen. */
    static View wholeInView(MemberActivity a, View card) {
        android.graphics.Rect at = onScreen(card);
        android.graphics.Rect list = onScreen(a.findViewById(R.id.member_order_monthly_product_scroll_view));
        assertTrue(list.top <= at.top && at.bottom <= list.bottom && list.bottom <= 1080);
        return card;
    }
}
