package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.google.gson.JsonObject;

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
import unnamed.LeftMenuController;
import unnamed.LoginDialog;
import unnamed.LoginPrefs;
import unnamed.RemindItem;

/** J8: a guest signs in by QR code (from the home page's left menu or the live player), and signs out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class QrSignInTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void freshPrefs() {
        // Prefs keeps its store in a static: bound to this test's application at once, before a thread of
        // an earlier test binds it to that test's (and its sign-in).
        com.galvonex.chttl.Prefs.init(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        HamiActivity.isLoading = false; // a profile chosen in an earlier test skips the home page's profile check
        LeftMenuController.menuItems = null;
    }

    @After
    public void noHomePage() throws InterruptedException {
        // The answers still on their way (a sign-in's profile check, a sign-out's reload) land in this test.
        PlayerHost.idleUntil(500, () -> false);
        HamiActivity.instance = null;
        HamiApi.player = null;
    }


    /**
     * The app as it starts: the home page with its menu and first page drawn (a member's lone main
     * profile, not set up yet, first gets the profile intro, put off with 稍後再說).
     */
    static HamiActivity home(boolean signedIn) throws InterruptedException {
        HamiActivity home = Robolectric.buildActivity(HamiActivity.class).setup().get();
        if (signedIn) {
            assertTrue(PlayerHost.idleUntil(20000, () -> introShown()));
            ShadowDialog.getLatestDialog().findViewById(R.id.introDialog_later_button).performClick();
        }
        // the first page is drawn: its first row takes the focus
        assertTrue(PlayerHost.idleUntil(20000, () -> LeftMenuController.menuItems != null && home.pageState != null
                && !home.pageState.groupLayouts.isEmpty()
                && home.pageState.groupLayouts.get(0).findViewById(R.id.recyclerView1).hasFocus()));
        return home;
    }

    private static boolean introShown() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.introDialog_setup_button) != null;
    }

    private static boolean memberEntry() {
        return LeftMenuController.menuItems.stream().anyMatch(item -> ((RemindItem) item).menuId.equals("-97"));
    }

    /** The left menu opens (a row takes the focus); down from its last row to 登入, and OK on it. */
    private static void openSignIn(HamiActivity home) throws InterruptedException {
        RecyclerView menu = home.findViewById(R.id.leftMenuMenu);
        assertTrue(PlayerHost.idleUntil(20000, () -> menu.getChildCount() > 0 && menu.isShown()));
        View last = menu.getLayoutManager().findViewByPosition(menu.getAdapter().getItemCount() - 1);
        assertTrue(last.requestFocus());
        View signIn = home.findViewById(R.id.leftMenuSignIn);
        assertTrue(PlayerHost.idleUntil(20000, () -> signIn.isShown() && signIn.isLaidOut()));
        PlayerHost.press(last, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(signIn.isFocused());
        PlayerHost.press(signIn, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** The QR sign-in dialog's code is shown with its countdown; the phone then opens its page. */
    private static void scanOnThePhone(Context context) throws InterruptedException {
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        ImageView qr = dialog.findViewById(R.id.loginQr_imageView);
        TextView countdown = dialog.findViewById(R.id.loginQr_time);
        assertTrue(PlayerHost.idleUntil(20000, () -> qr.getDrawable() instanceof BitmapDrawable
                && countdown.getText().length() > 0));
        JsonObject token = PlayerHost.lastRequest("authMemberQRToken.php").getAsJsonObject("params");
        assertEquals(PlayerHost.DEVICE_ID, token.get("device_id").getAsString());
        assertFalse(HamiApi.isLoggedIn(context));

        assertTrue(Backend.approve(dialog.token.getQRToken()));
        assertTrue(PlayerHost.idleUntil(20000, () -> !dialog.isShowing() && HamiApi.isLoggedIn(context)));
        assertNotNull(Backend.state("sessions").getAsJsonObject().get(LoginPrefs.getSessionId(context)));
    }

    @Test
    public void aGuestSignsInFromTheHomeMenuAndTheMemberAreaAppears() throws Exception {
        Context context = PlayerHost.prepare(false);
        HamiActivity home = home(false);
        assertFalse(memberEntry());

        openSignIn(home);
        scanOnThePhone(context);

        // The member's lone main profile, not set up yet, gets the profile intro; the left menu
        // offers the member area.
        assertTrue(PlayerHost.idleUntil(20000, () -> memberEntry() && introShown()));
    }

    @Test
    public void aTokenThatTheServerRefusesEndsThePollingWithItsMessage() throws Exception {
        PlayerHost.prepare(false);
        openSignIn(home(false));
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(PlayerHost.idleUntil(20000, () -> dialog.token != null));

        // The token runs out on the server before the countdown ends: authMemberLogin answers 01001-003.
        JsonObject tokens = Backend.state("qrTokens").getAsJsonObject();
        tokens.getAsJsonObject(dialog.token.getQRToken()).addProperty("expireTime", 0);
        Backend.set("qrTokens", tokens.toString());

        assertTrue(PlayerHost.idleUntil(20000, () -> !dialog.isShowing()));
        assertEquals("QR code 已過期", ShadowToast.getTextOfLatestToast());
        int polls = Backend.requests().toString().split("authMemberLogin").length;
        PlayerHost.idleUntil(7000, () -> false);
        assertEquals(polls, Backend.requests().toString().split("authMemberLogin").length);
    }

    @Test
    public void aGuestOnAPaidChannelSignsInAndTheChannelIsAskedForAgain() throws Exception {
        Context context = PlayerHost.prepare(false);
        Intent intent = PlayerHost.channel(context, "OTT_LIVE_0000000103", "電影台");
        PlayerActivityCh player = Robolectric.buildActivity(PlayerActivityCh.class, intent).setup().get();
        assertTrue(PlayerHost.idleUntil(20000, () -> "請先登入".contentEquals(player.notSubscribedTitle.getText())));

        PlayerHost.press(player.videoView, KeyEvent.KEYCODE_DPAD_CENTER);
        scanOnThePhone(context);

        // The member has not paid for the channel either; the lone main profile gets its intro.
        assertTrue(PlayerHost.idleUntil(20000, () -> "頻道未授權，歡迎訂閱".contentEquals(player.notSubscribedTitle.getText())
                && introShown()));
        assertEquals(LoginPrefs.getSessionId(context), PlayerHost.lastRequest("getContentURL.php")
                .getAsJsonObject("params").get("session_id").getAsString());
    }

    @Test
    public void signingOutInTheMemberAreaReturnsToTheGuestHomePage() throws Exception {
        Context context = PlayerHost.prepare(true);
        String sessionId = LoginPrefs.getSessionId(context);
        HamiActivity home = home(true);
        assertTrue(memberEntry());

        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        View signOut = member.findViewById(1);
        assertTrue(signOut.requestFocus());
        PlayerHost.press(signOut, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(member.logoutPopup.isShowing());
        member.logoutPopup.getContentView().findViewById(R.id.logoutConfirm).performClick();

        assertTrue(PlayerHost.idleUntil(20000, () -> member.isFinishing() && !memberEntry()));
        assertFalse(HamiApi.isLoggedIn(context));
        assertFalse(Backend.state("sessions").getAsJsonObject().has(sessionId));
        assertEquals(View.VISIBLE, home.findViewById(R.id.leftMenuSignIn).getVisibility());
    }
}
