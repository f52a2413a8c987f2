package com.galvonex.hamivideo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import hami.androidtv.R;
import standin.Backend;
import unnamed.LoginPrefs;
import unnamed.LoginSession;

/** The profiles of a signed-in member (J13), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class UserProfilesTest {
    @Rule
    public final Backend backend = new Backend();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void signIn() {
        // Prefs keeps its store in a static: bound to this test's application at once, before a thread of
        // an earlier test binds it to that test's (and its sign-in).
        com.galvonex.chttl.Prefs.init(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        LoginPrefs.saveLoginInfo(context, new Gson().fromJson(Backend.signIn("0123456789abcdef"), LoginSession.class));
    }

    /**
     * Lets the answers still on their way land in this test: a profile change renews the session
     * (AuthCallback), and a late answer would store this test's session in the next one.
     */
    @After
    public void drain() throws InterruptedException {
        com.galvonex.hamivideo.HamiActivity.isLoading = false; // set by a chosen profile for the home page's reload
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    static View focused(UserProfileBaseActivity a) {
        return a.getWindow().getDecorView().findFocus();
    }

    /** A key pressed on the focused view, as the remote sends it. */
    static void key(UserProfileBaseActivity a, int keyCode) {
        press(focused(a), keyCode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static void press(View view, int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** The selection screen as UserProfileListener starts it after sign-in. */
    static UserProfileBaseActivity selection() throws InterruptedException {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserProfileBaseActivity.class)
                .putExtra("startFragment", "UserProfileSelectionFragment").putExtra("UserProfileInfo.Response", "");
        UserProfileBaseActivity a = Robolectric.buildActivity(UserProfileBaseActivity.class, intent).setup().get();
        idleUntil(() -> tiles(a) != null && tiles(a).getChildCount() > 0);
        return a;
    }

    static RecyclerView tiles(UserProfileBaseActivity a) {
        return a.findViewById(R.id.userprofile_userSelect_recyclerView);
    }

    /** OK on the focused view, or on a view of the screen a TV user moved to. */
    static void ok(UserProfileBaseActivity a, View view) {
        view.requestFocus();
        assertTrue("focus on " + view, view.hasFocus());
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    static View tile(UserProfileBaseActivity a, int position) {
        return tiles(a).getChildAt(position).findViewById(R.id.userprofile_userItem_frameLayout);
    }

    static com.google.gson.JsonArray profiles() {
        return Backend.member("U1001").getAsJsonArray("profiles");
    }

    /** Types into the focused text field and leaves it downwards, which keeps what was typed. */
    static void type(UserProfileBaseActivity a, String text) {
        ((EditText) focused(a)).setText(text);
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
    }

    /** How many requests to the endpoint the stand-in has received in this test. */
    static int sent(String endpoint) {
        int n = 0;
        for (com.google.gson.JsonElement r : Backend.requests()) {
            if (r.getAsJsonObject().get("url").getAsString().endsWith(endpoint)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aSecondProfileIsAddedSelectedEditedAndDeleted() throws Exception {
        UserProfileBaseActivity a = selection();
        ok(a, tile(a, 1));
        ok(a, a.findViewById(R.id.userprofileAdd_name_frameLayout));
        type(a, "小明");
        ok(a, a.findViewById(R.id.userprofileAdd_button2));
        ok(a, a.findViewById(R.id.userprofileLike_button1));
        idleUntil(() -> tiles(a) != null && tiles(a).getAdapter().getItemCount() == 3);

        assertEquals(2, profiles().size());
        String id = profiles().get(1).getAsJsonObject().get("userProfileId").getAsString();
        assertEquals("小明", ((TextView) tiles(a).getChildAt(1).findViewById(R.id.userprofile_userItem_name_textView)).getText());

        ok(a, tile(a, 1));
        idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(id, com.galvonex.chttl.Prefs.getString(context, "userProfileId"));

        UserProfileBaseActivity b = selection();
        ok(b, b.findViewById(R.id.userprofile_manage_button));
        ok(b, tile(b, 1));
        ok(b, b.findViewById(R.id.userprofileEdit_name_frameLayout));
        int updates = sent("updateUserProfile.php");
        type(b, "小華");
        TextView name = b.findViewById(R.id.userprofileEdit_name_textView);
        idleUntil(() -> name.getText().toString().equals("小華"));
        assertEquals("小華", name.getText().toString());
        assertEquals("小華", profiles().get(1).getAsJsonObject().get("userProfileName").getAsString());

        ok(b, b.findViewById(R.id.userprofileEdit_delete_frameLayout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        View delete = confirm.findViewById(R.id.deleteDialog_button1);
        delete.requestFocus();
        press(delete, KeyEvent.KEYCODE_DPAD_CENTER);
        // Deleting is approved on the phone: the QR code's token signs in there.
        idleUntil(() -> Backend.state("qrTokens").getAsJsonObject().size() == 1);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        Backend.approve(Backend.state("qrTokens").getAsJsonObject().keySet().iterator().next());
        idleUntil(() -> tiles(b) != null && tiles(b).getAdapter().getItemCount() == 2);

        assertEquals(1, profiles().size());
        assertFalse(qr.isShowing());
        assertEquals(2, tiles(b).getAdapter().getItemCount());
        // The one press of DOWN that left the name field (its key-down and key-up) sent the new name once.
        assertEquals(updates + 1, sent("updateUserProfile.php"));
    }

    @Test
    public void aWrongParentalPinIsRefusedAndTheRightOneLetsANewOneBeSet() throws Exception {
        UserProfileBaseActivity a = selection();
        ok(a, a.findViewById(R.id.userprofile_manage_button));
        ok(a, tile(a, 0));
        ok(a, a.findViewById(R.id.userprofileEdit_ppin_frameLayout));
        Dialog check = ShadowDialog.getLatestDialog();
        EditText pin = (EditText) check.getCurrentFocus();

        pin.setText("0000");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密碼錯誤", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isShowing());
        assertEquals("", pin.getText().toString());

        pin.setText("1234");
        idleUntil(() -> !check.isShowing());
        assertFalse(check.isShowing());
        Dialog next = ShadowDialog.getLatestDialog();
        assertTrue(next != check && next.isShowing());
        ((EditText) next.getCurrentFocus()).setText("5678");
        idleUntil(() -> profiles().get(0).getAsJsonObject().get("parentalPin").getAsString().equals("5678"));
        assertEquals("5678", profiles().get(0).getAsJsonObject().get("parentalPin").getAsString());
    }
}
