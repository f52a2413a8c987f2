package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/**
 * J11: a paid channel's subscribe button opens the purchase popup with the stand-in's sales plans;
 * paying goes to the real Play Billing client, which has no Play Store here and answers
 * BILLING_UNAVAILABLE: the purchase ends unpaid with the code's "not completed" toast.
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

    @Test
    public void theLiveSubscriptionEndsUnpaidWithoutPlayBilling() throws Exception {
        com.galvonex.chttl.Prefs.preferences = null; // statics outlive the test's application
        HamiApi.billingPopupController = null;
        Intent intent = new Intent(PlayerHost.prepare(true), PlayerActivityCh.class);
        intent.putExtra("productId", "OTT_LIVE_0000000103");
        intent.putExtra("contentId", "OTT_LIVE_0000000103");
        intent.putExtra("title1", "電影台");
        intent.putExtra("menuId", "2");
        intent.putExtra("categoryId", "/新版UX/Hami電視");
        intent.putExtra("from", "HamiActivity");
        intent.putExtra("type", "1");
        PlayerActivityCh player = Robolectric.buildActivity(PlayerActivityCh.class, intent).setup().get();
        assertTrue(PlayerHost.idleUntil(10000, () -> player.subscribeLayout.getVisibility() == View.VISIBLE));

        ok(player.subscribeLayout);
        assertTrue(PlayerHost.idleUntil(10000, () -> HamiApi.billingPopupController != null));
        assertEquals("10437", PlayerHost.lastRequest("getSalesPlanByProductId").getAsJsonObject("params").get("product_id").getAsString());
        unnamed.BillingPopupController popup = HamiApi.billingPopupController;
        assertTrue(((PopupWindow) popup.popupWindow).isShowing());
        View panel = (View) popup.entrance;
        assertEquals("影劇月租", ((TextView) panel.findViewById(R.id.title)).getText().toString());

        ok(panel.findViewById(R.id.pay1));
        assertTrue(PlayerHost.idleUntil(10000, () -> ShadowToast.showedToast("「您的Google Play訂閱尚未完成」")));
        assertFalse(((PopupWindow) popup.popupWindow).isShowing());
        assertFalse(PlayerHost.requested("BundleOrder"));
    }
}
