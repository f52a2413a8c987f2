package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;
import unnamed.LoginDialog;
import unnamed.LoginPrefs;

/** J8: a guest on a paid channel is asked to sign in and does so by QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class QrSignInTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aGuestSignsInByQrCodeAndTheSessionIsKept() throws Exception {
        com.galvonex.chttl.Prefs.preferences = null;
        Context context = PlayerHost.prepare(false);
        Intent intent = new Intent(context, PlayerActivityCh.class);
        intent.putExtra("productId", "OTT_LIVE_0000000103");
        intent.putExtra("contentId", "OTT_LIVE_0000000103");
        intent.putExtra("title1", "電影台");
        intent.putExtra("menuId", "2");
        intent.putExtra("categoryId", "/新版UX/Hami電視");
        intent.putExtra("from", "HamiActivity");
        intent.putExtra("type", "1");
        PlayerActivityCh player = Robolectric.buildActivity(PlayerActivityCh.class, intent).setup().get();
        assertTrue(PlayerHost.idleUntil(10000, () -> "請先登入".contentEquals(player.notSubscribedTitle.getText())));

        player.videoView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        player.videoView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        ImageView qr = dialog.findViewById(hami.androidtv.R.id.loginQr_imageView);
        TextView countdown = dialog.findViewById(hami.androidtv.R.id.loginQr_time);
        assertTrue(PlayerHost.idleUntil(5000, () -> qr.getDrawable() instanceof BitmapDrawable
                && countdown.getText().length() > 0));
        JsonObject token = PlayerHost.lastRequest("authMemberQRToken.php").getAsJsonObject("params");
        assertEquals(PlayerHost.DEVICE_ID, token.get("device_id").getAsString());
        assertFalse(HamiApi.isLoggedIn(context));

        // The member opens the QR code's tvlogin.do page on the phone.
        assertTrue(Backend.approve(dialog.token.getQRToken()));
        assertTrue(PlayerHost.idleUntil(10000, () -> !dialog.isShowing() && HamiApi.isLoggedIn(context)));
        String sessionId = LoginPrefs.getSessionId(context);
        assertNotNull(Backend.state("sessions").getAsJsonObject().get(sessionId));
        // The channel is asked for again with the session (the member has not paid for it), and
        // the member's lone main profile, not set up yet, gets the profile intro.
        assertTrue(PlayerHost.idleUntil(5000, () -> "頻道未授權，歡迎訂閱".contentEquals(player.notSubscribedTitle.getText())
                && ShadowDialog.getLatestDialog().findViewById(hami.androidtv.R.id.introDialog_setup_button) != null));
        assertEquals(sessionId, PlayerHost.lastRequest("getContentURL.php").getAsJsonObject("params")
                .get("session_id").getAsString());
    }
}
