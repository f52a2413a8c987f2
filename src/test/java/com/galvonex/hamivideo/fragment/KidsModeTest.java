/*
 * Robolectric tests checking that choosing a child-mode profile puts the TV app into kids mode.
 * Before each test, Prefs is bound to this test's application and PlayerHost prepares a signed-in
 * TV. childProfile then adds a second profile, P2, to the Backend's first member; P2 has childMode
 * "1" and one product on its parental list. One test goes from the home screen through profile
 * selection and checks the kids menu and page. The other opens the member page and removes the
 * parental title with a held OK and the PIN. Both drive the screens with UserProfilesTest's
 * helpers, and the After method drains late answers and resets HamiActivity's,
 * LeftMenuController's and HamiApi's statics.
 */
package com.galvonex.hamivideo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.PlayerHost;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import hami.androidtv.R;
import standin.Backend;
import unnamed.ContentBean;
import unnamed.LeftMenuController;
import unnamed.RemindItem;

/**
 * J12: a child-mode profile puts the app in kids mode: the kids menu and page, and a member page whose
 * parental list is kept behind the parental PIN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class KidsModeTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signIn() {
        // Prefs keeps its store in a static: bound to this test's application at once, before a thread of
        // an earlier test binds it to that test's (and its sign-in).
        com.galvonex.chttl.Prefs.init(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        PlayerHost.prepare(true); // a signed-in TV with its decoders (the system info page asks them)
        // P2 must be in the Backend before any activity loads profiles, so the selection screen
        // shows it as tile 1, after the existing profile.
        childProfile();
    }

    /** The member also has a child-mode profile (P2) whose parental list holds 暗夜追兇. */
    public static void childProfile() {
        // The whole members array is edited in memory and only takes effect when it is written
        // back with Backend.set at the end.
        JsonArray members = Backend.state("members").getAsJsonArray();
        JsonObject member = members.get(0).getAsJsonObject();
        // deepCopy keeps the new properties off the first profile, which stays in the same array.
        JsonObject child = member.getAsJsonArray("profiles").get(0).getAsJsonObject().deepCopy();
        child.addProperty("userProfileId", "P2");
        child.addProperty("userProfileName", "小寶");
        child.addProperty("userProfileType", "sub");
        child.addProperty("childMode", "1");
        member.getAsJsonArray("profiles").add(child);
        JsonObject parental = new JsonObject();
        // The parental map is keyed by profile id, and P2 gets exactly one product, which the
        // member page later shows as one row.
        parental.add("P2", new JsonArray());
        parental.getAsJsonArray("P2").add("OTT_VOD_0000000204");
        member.add("parentalProducts", parental);
        Backend.set("members", members.toString());
    }

    @After
    public void leaveKidsMode() throws InterruptedException {
        // 25 rounds of idling the main looper with a 20 ms sleep give background answers about
        // half a second to be handled here rather than in the next test.
        for (int i = 0; i < 25; i++) { // the answers still on their way land in this test
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The home page's statics that a chosen profile sets (kids mode, the reload after the choice).
        HamiActivity.isMenuMode = false;
        HamiActivity.isLoading = false;
        HamiActivity.instance = null;
        LeftMenuController.menuItems = null;
        com.galvonex.hamivideo.HamiApi.player = null;
    }

    /**
     * Depth-first search for the view whose tag is a ContentBean with the given thatProductId; it
     * returns the first match in child order, or null when there is none.
     */
    private static View card(View view, String productId) {
        if (view.getTag() instanceof ContentBean && productId.equals(((ContentBean) view.getTag()).thatProductId)) {
            return view;
        }
        // The instanceof check sits in the loop condition, so a plain View skips the loop and
        // yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = card(((ViewGroup) view).getChildAt(i), productId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void choosingTheChildProfileAtTheStartShowsTheKidsMenuAndPage() throws Exception {
        ActivityController<HamiActivity> start = Robolectric.buildActivity(HamiActivity.class).setup();
        HamiActivity home = start.get();
        // A one-element array lets the lambda store the started Intent, since a lambda cannot
        // assign a local.
        Intent[] selection = {null};
        UserProfilesTest.idleUntil(() -> (selection[0] = shadowOf(home).getNextStartedActivity()) != null);
        // Home is paused while the selection activity is in front and resumed at the end, as when
        // that screen finishes.
        start.pause();
        ActivityController<UserProfileBaseActivity> profiles = Robolectric.buildActivity(UserProfileBaseActivity.class, selection[0]).setup();
        UserProfileBaseActivity a = profiles.get();
        UserProfilesTest.idleUntil(() -> UserProfilesTest.tiles(a).getChildCount() > 1);
        UserProfilesTest.ok(a, UserProfilesTest.tile(a, 1));
        UserProfilesTest.idleUntil(a::isFinishing);
        profiles.pause().stop().destroy();
        start.resume();

        // The card's appearance marks the end of the reload that follows the profile choice, so
        // the requests checked next are the kids ones.
        UserProfilesTest.idleUntil(() -> card(home.getWindow().getDecorView(), "OTT_VOD_0000000203") != null);
        assertEquals("child", PlayerHost.lastRequest("getMainMenu").getAsJsonObject("params").get("userType").getAsString());
        assertEquals("11", PlayerHost.lastRequest("getUILayoutById").getAsJsonObject("params").get("menuId").getAsString());
        assertEquals(List.of("我的專區", "搜尋", "兒童"), LeftMenuController.menuItems.stream()
                .map(item -> ((RemindItem) item).name).collect(Collectors.toList()));
        assertTrue(card(home.getWindow().getDecorView(), "OTT_VOD_0000000203").isShown());
    }

    @Test
    public void aChildProfilesParentalListDropsATitleOnlyWithTheRightPin() throws Exception {

        UserProfileBaseActivity a = UserProfilesTest.selection();
        UserProfilesTest.ok(a, UserProfilesTest.tile(a, 1));
        UserProfilesTest.idleUntil(a::isFinishing);
        // A chosen child profile is expected to set isMenuMode before the member page is built.
        assertTrue(HamiActivity.isMenuMode);

        MemberActivity page = Robolectric.buildActivity(MemberActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.memberMyParentalRecyclerView);
        UserProfilesTest.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(5, page.leftMenuView.getAdapter().getItemCount());
        // Measuring and laying out the list makes it bind its rows, so getChildAt(0) returns the
        // first card.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1920, 1080);
        View card = list.getChildAt(0);
        assertEquals("暗夜追兇", ((TextView) card.findViewById(R.id.memberTitleTextView)).getText().toString());

        // A held OK asks for the parental PIN before the title leaves the list.
        assertTrue(card.requestFocus());
        long now = SystemClock.uptimeMillis();
        // A repeat count of 1 makes this key-down read as a held key, not a plain press.
        card.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 1));
        UserProfilesTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog check = ShadowDialog.getLatestDialog();
        EditText pin = (EditText) check.getCurrentFocus();
        // No OK is sent: the test expects the dialog to check the PIN as soon as the text is set.
        pin.setText("0000");
        UserProfilesTest.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密碼錯誤", ShadowToast.getTextOfLatestToast());
        // After the wrong PIN, the row must still be there.
        assertEquals(1, list.getAdapter().getItemCount());

        pin.setText("1234");
        UserProfilesTest.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        // Reading the member from the Backend shows the removal reached the server's list, not
        // only the adapter.
        assertEquals(0, Backend.member("U1001").getAsJsonObject("parentalProducts").getAsJsonArray("P2").size());
    }
}
