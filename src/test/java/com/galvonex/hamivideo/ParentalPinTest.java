package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.test.core.app.ApplicationProvider;

import com.galvonex.chttl.Prefs;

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

/** J12: a title rated above the watching profile's parental rating opens only with the parental PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class ParentalPinTest {
    @Rule
    public final Backend backend = new Backend();

    private HamiActivity home;

    @Before
    public void homePage() {
        Prefs.init(ApplicationProvider.getApplicationContext()); // the static outlives the test's application
        PlayerHost.prepare(true);
        // what the home page that shows the cards holds (its onCreate and onResume): itself and the shared player
        home = Robolectric.buildActivity(HamiActivity.class).get();
        HamiActivity.instance = home;
        HamiApi.initPlayer(home, new VideoView(home));
    }

    @After
    public void noHomePage() {
        HamiActivity.instance = null;
        HamiApi.player = null;
    }

    @Test
    public void anAdultTitleAsksTheParentalPinAndOnlyTheRightOneOpensIt() throws Exception {
        // The member watches as the main profile, whose parental rating (4) locks 18+ titles.
        Context context = home;
        HamiApi.setDeviceUserProfile(context, "P1", null);
        assertTrue(PlayerHost.idleUntil(5000, () -> "4".equals(Prefs.getString(context, "parentalRating"))));

        // 暗夜追兇 (18+) opened as a card opens titles.
        HamiApi.startPurchaseDialog(home, null, "OTT_VOD_0000000204", "", null, "", null);
        Intent[] page = {null};
        assertTrue(PlayerHost.idleUntil(10000, () -> (page[0] = shadowOf(home).getNextStartedActivity()) != null));
        PlayerActivityVod vod = Robolectric.buildActivity(PlayerActivityVod.class, page[0]).setup().get();
        assertTrue(PlayerHost.idleUntil(5000, () -> ShadowDialog.getLatestDialog() instanceof PasswordDialog));
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check.isShowing());
        EditText pin = check.findViewById(R.id.pwdialog1_editText);

        pin.setText("0000");
        assertTrue(PlayerHost.idleUntil(5000, () -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("密碼錯誤", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isShowing());

        pin.setText("1234");
        assertTrue(PlayerHost.idleUntil(5000, () -> !check.isShowing()));
        assertFalse(vod.isFinishing());
        assertEquals("1234", PlayerHost.lastRequest("checkParentalPin").getAsJsonObject("params").get("parental_pin").getAsString());
    }
}
