package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.Backend;

/**
 * J11: the phone subscription of a paid episode. In the VOD player, a paid episode of the row
 * answers 06001-107; its dialog's 訂閱 shows the phone's subscribe page (tvsubscribe.do with the
 * stand-in's order token) as a QR code, and the order is polled while it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class QrSubscriptionTest {
    @Rule public final Backend backend = new Backend();

    @After
    public void noHomePage() {
        PlayerHost.noHomePage();
    }


    /** The text that a QR code shows. */
    static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void aPaidEpisodesSubscriptionShowsItsQrCodeAndPollsTheOrder() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        PlayerHost.prepare(true);
        // what the home page holds once started (itself, the shared player); 暗夜追兇's page opened
        // as a card does, and its free 第1集 played
        HamiActivity home = PlayerHost.homePage();
        HamiApi.startPurchaseDialog(home, null, "OTT_VOD_0000000204", "", null, "", null);
        Intent[] titlePage = {null};
        assertTrue(PlayerHost.idleUntil(20000, () -> (titlePage[0] = shadowOf(home).getNextStartedActivity()) != null));
        PlayerActivityVod player = Robolectric.buildActivity(PlayerActivityVod.class, titlePage[0]).setup().get();
        PlayerHost.press(player.vodController.videoItemHolder.playLayout, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/OTT_VOD_0000000204_E01/seg")));

        // OK on the video shows the controls with the episode row; OK on 第2集, which is paid
        PlayerHost.press(HamiApi.player.videoView, KeyEvent.KEYCODE_DPAD_CENTER);
        RecyclerView episodes = player.episodeRecycler;
        assertTrue(PlayerHost.idleUntil(20000, () -> episodes.getChildCount() == 2));
        View second = episodes.getChildAt(1);
        assertTrue(second.requestFocus());
        PlayerHost.press(second, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(20000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.subscription_comfirm_button) != null));
        assertEquals("OTT_VOD_0000000204_E02", PlayerHost.lastRequest("getContentURL").getAsJsonObject("params").get("content_pk").getAsString());

        // 訂閱 asks the stand-in for an order QR token and shows the phone's subscribe page as a QR code
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.subscription_comfirm_button).performClick();
        assertTrue(PlayerHost.idleUntil(20000, () -> ShadowDialog.getLatestDialog() != offer
                && ShadowDialog.getLatestDialog().findViewById(R.id.subscription_qrcode_imageView) != null));
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        assertEquals("訂閱「暗夜追兇」", ((TextView) qr.findViewById(R.id.subscription_title_textView)).getText().toString());
        String page = decode(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.subscription_qrcode_imageView)).getDrawable()).getBitmap());
        assertTrue(page, page.startsWith("https://streamapp.provider.example/app/tvsubscribe.do?sessionId="));
        String token = page.replaceAll(".*[?&]qrtoken=([^&]*).*", "$1");
        assertTrue(page, token.startsWith("OQ")); // the stand-in's order token

        // the order is asked after with the token until the phone pays it (never, with the stand-in)
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("checkOrderQRToken")));
        assertEquals(token, PlayerHost.lastRequest("checkOrderQRToken").getAsJsonObject("params").get("token").getAsString());
        assertTrue(qr.isShowing());
    }
}
