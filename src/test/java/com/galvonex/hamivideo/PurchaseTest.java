package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import unnamed.PasswordDialog;
import unnamed.PriceTag;

/**
 * J11: a paid channel's subscribe button opens the purchase popup; its Google Play button shows
 * a price card for each of the stand-in's sales plans, and OK on a card buys that plan through
 * the real Play Billing client, which has no Play Store here and answers BILLING_UNAVAILABLE: the
 * purchase ends unpaid with the code's "not completed" toast. In kids mode, a title on the
 * child's parental list is bought only after the parental PIN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class PurchaseTest {
    @Rule public final Backend backend = new Backend();

    static void ok(View view) {
        view.requestFocus(); // a layout takes keys only while it has focus
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
    }

    @After
    public void noKidsMode() {
        HamiActivity.isMenuMode = false;
        HamiActivity.instance = null;
        HamiApi.player = null;
        HamiApi.parentalProducts = null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLiveSubscriptionEndsUnpaidWithoutPlayBilling() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV: the remote's keys move the focus
        com.galvonex.chttl.Prefs.preferences = null; // statics outlive the test's application
        HamiApi.billingPopupController = null;
        Intent intent = PlayerHost.channel(PlayerHost.prepare(true), "OTT_LIVE_0000000103", "電影台");
        PlayerActivityCh player = Robolectric.buildActivity(PlayerActivityCh.class, intent).setup().get();
        assertTrue(PlayerHost.idleUntil(20000, () -> player.subscribeLayout.getVisibility() == View.VISIBLE));

        ok(player.subscribeLayout);
        assertTrue(PlayerHost.idleUntil(20000, () -> HamiApi.billingPopupController != null));
        assertEquals("10437", PlayerHost.lastRequest("getSalesPlanByProductId").getAsJsonObject("params").get("product_id").getAsString());
        unnamed.BillingPopupController popup = HamiApi.billingPopupController;
        assertTrue(((PopupWindow) popup.popupWindow).isShowing());
        View panel = (View) popup.entrance;
        assertEquals("影劇月租", ((TextView) panel.findViewById(R.id.title)).getText().toString());
        // each method's texts, QR code and buttons lie whole in the panel, apart
        View countdown = panel.findViewById(R.id.countdown);
        PlayerHost.apart(panel, panel.findViewById(R.id.title1), panel.findViewById(R.id.title2), panel.findViewById(R.id.title3),
                panel.findViewById(R.id.img_qrcode), panel.findViewById(R.id.text_), countdown, panel.findViewById(R.id.title4),
                panel.findViewById(R.id.title5), panel.findViewById(R.id.title6), panel.findViewById(R.id.pay1),
                panel.findViewById(R.id.pay2), panel.findViewById(R.id.text_1));
        PlayerHost.apart(countdown, countdown.findViewById(R.id.uu), countdown.findViewById(R.id.time8), countdown.findViewById(R.id.pay));
        // 方法一: the phone pays on the product's subscribe page of an order QR token, whose time left counts down
        android.widget.ImageView qr = panel.findViewById(R.id.img_qrcode);
        assertTrue(PlayerHost.idleUntil(20000, () -> qr.getDrawable() != null));
        String page = QrSubscriptionTest.decode(((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap());
        assertTrue(page, page.startsWith("https://streamapp.provider.example/app/tvsubscribe.do?")
                && page.contains("productId=PKG_MONTHLY&qrtoken=OQ"));
        TextView left = panel.findViewById(R.id.time8);
        int shown = java.time.LocalTime.parse("00:" + left.getText()).toSecondOfDay();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertEquals(shown - 60, java.time.LocalTime.parse("00:" + left.getText()).toSecondOfDay(), 1.0);

        ok(panel.findViewById(R.id.pay1));
        LinearLayout cards = ((View) HamiApi.leftMenuController.hookView).findViewById(R.id.pricelsit);
        assertEquals(2, cards.getChildCount());
        assertTrue(PlayerHost.idleUntil(20000, () -> cards.getChildAt(0).findViewById(R.id.card_price_layout).isFocused()));
        assertEquals("月租方案", ((TextView) cards.getChildAt(0).findViewById(R.id.price3)).getText().toString());
        assertEquals("1990元", ((TextView) cards.getChildAt(1).findViewById(R.id.price)).getText().toString());
        View yearly = cards.getChildAt(1).findViewById(R.id.card_price_layout);

        // no Google account on the device: the user is asked to add one first
        ok(yearly);
        ShadowActivity.IntentForResult addAccount = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_ADD_ACCOUNT + " 100", addAccount.intent.getAction() + " " + addAccount.requestCode);
        assertFalse(ShadowToast.showedToast("「您的Google Play訂閱尚未完成」"));

        // with one, the yearly plan is bought once ("inapp", its SKU) through Play Billing
        shadowOf(AccountManager.get(player)).addAccount(new Account("member@example.com", "com.google"));
        ok(yearly);
        PriceTag plan = HamiApi.playerCache;
        assertEquals("SP_Y1 hami_yearly inapp", plan.orderId + " " + plan.contentId + " " + plan.playType);
        assertTrue(PlayerHost.idleUntil(20000, () -> ShadowToast.showedToast("「您的Google Play訂閱尚未完成」")));
        assertFalse(PlayerHost.requested("BundleOrder"));
    }

    @Test
    public void inKidsModeALockedTitlesPurchaseAsksForTheParentalPinFirst() throws Exception {
        // The member's child profile locks 料理人生 (its parental list).
        JsonArray members = Backend.state("members").getAsJsonArray();
        JsonObject member = members.get(0).getAsJsonObject();
        JsonObject child = member.getAsJsonArray("profiles").get(0).getAsJsonObject().deepCopy();
        child.addProperty("userProfileId", "P2");
        child.addProperty("childMode", "1");
        member.getAsJsonArray("profiles").add(child);
        member.add("parentalProducts", JsonParser.parseString("{\"P2\": [\"OTT_VOD_0000000206\"]}"));
        Backend.set("members", members.toString());
        PlayerHost.prepare(true);
        // the home page (itself, the shared player) with the child profile chosen (kids mode) and
        // its parental list loaded
        HamiActivity home = PlayerHost.homePage();
        HamiApi.setDeviceUserProfile(home, "P2", null);
        assertTrue(PlayerHost.idleUntil(20000, () -> HamiActivity.isMenuMode));
        HamiApi.loadParentalProducts(home, null);
        assertTrue(PlayerHost.idleUntil(20000, () -> HamiApi.parentalProducts != null));

        // the title's card: its purchase asks for the parental PIN before anything is ordered
        HamiApi.startPurchaseDialog(home, null, "OTT_VOD_0000000206", "", null, "", null);
        PasswordDialog pin = (PasswordDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, pin.dialogType);
        EditText digits = pin.findViewById(R.id.pwdialog1_editText);
        digits.setText("0000");
        assertTrue(PlayerHost.idleUntil(20000, () -> "密碼錯誤".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(pin.isShowing());
        assertFalse(PlayerHost.requested("getVodInfoById"));
        digits.setText("1234");
        Intent[] page = {null};
        assertTrue(PlayerHost.idleUntil(20000, () -> (page[0] = shadowOf(home).getNextStartedActivity()) != null));
        assertFalse(pin.isShowing());
        assertEquals("VOD_INFO", page[0].getStringExtra("from"));
        assertEquals("OTT_VOD_0000000206", PlayerHost.lastRequest("getVodInfoById").getAsJsonObject("params").get("productId").getAsString());
    }
}
