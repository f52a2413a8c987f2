/*
 * Opens a title's page through HamiApi.startPurchaseDialog on a home page set up by PlayerHost,
 * while the Backend rule answers every request. One test watches as profile P1, expects the PIN
 * dialog for an 18+ title, and checks that a wrong PIN only shows a toast while the right one
 * closes the dialog and is sent in checkParentalPin. The other test switches to child profile P2
 * and presses the page's lock to put the title on that profile's parental list in the backend. It
 * then presses again and enters the PIN to take the title off. Each wait runs the main looper
 * through PlayerHost.idleUntil and fails after 20 s.
 */
package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.galvonex.chttl.Prefs;
import com.galvonex.hamivideo.fragment.KidsModeTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import unnamed.PasswordDialog;

/**
 * J12 on a title's page: a title rated above the watching profile's parental rating opens only with
 * the parental PIN; in kids mode the page's lock keeps the parental list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class ParentalPinTest {
    @Rule
    public final Backend backend = new Backend();

    private HamiActivity home;

    @Before
    public void homePage() {
        Prefs.init(ApplicationProvider.getApplicationContext()); // the static outlives the test's application
        // Passing true stores a signed-in member's login in Prefs, so the page's requests run as
        // that member.
        PlayerHost.prepare(true);
        home = PlayerHost.homePage();
    }

    @After
    public void noHomePage() {
        PlayerHost.noHomePage();
        // isMenuMode is static, and the kids-mode test waits for it to become true; resetting it
        // keeps that state out of the next test.
        HamiActivity.isMenuMode = false;
    }

    /** A title's page, opened as a card that opens titles does (startPurchaseDialog, getVodInfoById). */
    private PlayerActivityVod openPage(String productId) throws InterruptedException {
        HamiApi.startPurchaseDialog(home, null, productId, "", null, "", null);
        Intent[] page = {null};
        // Robolectric records the page's intent on home instead of launching it. The intent is
        // captured in a one-element array because the lambda cannot assign a local variable.
        assertTrue(PlayerHost.idleUntil(20000, () -> (page[0] = shadowOf(home).getNextStartedActivity()) != null));
        return Robolectric.buildActivity(PlayerActivityVod.class, page[0]).setup().get();
    }

    /**
     * Returns the resource id the drawable was created from, so lock states are compared by
     * resource id.
     */
    private static int shown(ImageView icon) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anAdultTitleAsksTheParentalPinAndOnlyTheRightOneOpensIt() throws Exception {
        // The member watches as the main profile, whose parental rating (4) locks 18+ titles.
        Context context = home;
        HamiApi.setDeviceUserProfile(context, "P1", null);
        // The profile switch completes asynchronously. The page must not open before the rating
        // reaches Prefs, or it would be checked against the old rating.
        assertTrue(PlayerHost.idleUntil(20000, () -> "4".equals(Prefs.getString(context, "parentalRating"))));

        // 暗夜追兇 (18+)
        PlayerActivityVod vod = openPage("OTT_VOD_0000000204");
        assertTrue(PlayerHost.idleUntil(20000, () -> ShadowDialog.getLatestDialog() instanceof PasswordDialog));
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check.isShowing());
        EditText pin = check.findViewById(R.id.pwdialog1_editText);

        // No confirm key is pressed, so the dialog is expected to act on the entered text alone; a
        // wrong PIN must leave it open.
        pin.setText("0000");
        assertTrue(PlayerHost.idleUntil(20000, () -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("密碼錯誤", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isShowing());

        pin.setText("1234");
        assertTrue(PlayerHost.idleUntil(20000, () -> !check.isShowing()));
        assertFalse(vod.isFinishing());
        // The PIN typed is the one the backend received, so the check goes through the server.
        assertEquals("1234", PlayerHost.lastRequest("checkParentalPin").getAsJsonObject("params").get("parental_pin").getAsString());
    }

    @Test
    public void inKidsModeTheLockPutsATitleOnTheParentalListAndThePinTakesItOff() throws Exception {
        // The member watches as the child-mode profile.
        KidsModeTest.childProfile();
        HamiApi.setDeviceUserProfile(home, "P2", null);
        assertTrue(PlayerHost.idleUntil(20000, () -> HamiActivity.isMenuMode));
        PlayerActivityVod vod = openPage("OTT_VOD_0000000203");
        ImageView lock = vod.vodController.viewHolder.parentalLockIcon;
        // The lock's state follows the getMyParentalProduct answer. Checking the icon before that
        // request would only see the default drawable.
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("getMyParentalProduct")));
        assertEquals(R.drawable.userprofile_parental_unlock, shown(lock));

        // The first press locks without asking for a PIN; unlocking, below, needs the PIN.
        press(vod.vodController.viewHolder.parentalLockLayout);
        assertTrue(PlayerHost.idleUntil(20000, () -> shown(lock) == R.drawable.userprofile_parental_lock));
        // Reads the member record in the backend directly, so the add is seen to reach the server
        // and not just the icon.
        assertTrue(parentalList().contains(new JsonPrimitive("OTT_VOD_0000000203")));
        assertEquals("已加入「家長管控片單」", ShadowToast.getTextOfLatestToast());

        press(vod.vodController.viewHolder.parentalLockLayout);
        assertTrue(PlayerHost.idleUntil(20000, () -> ShadowDialog.getLatestDialog() instanceof PasswordDialog));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pwdialog1_editText)).setText("1234");
        assertTrue(PlayerHost.idleUntil(20000, () -> shown(lock) == R.drawable.userprofile_parental_unlock));
        assertFalse(parentalList().contains(new JsonPrimitive("OTT_VOD_0000000203")));
    }

    private static JsonArray parentalList() {
        return Backend.member("U1001").getAsJsonObject("parentalProducts").getAsJsonArray("P2");
    }

    private static void press(View view) {
        // Fails at once if the layout cannot take focus, as it must to take a remote's key, rather
        // than letting DPAD_CENTER be ignored.
        assertTrue(view.requestFocus());
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
    }
}
