package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;

/** J18: a guest's home page shows the full-cover start ad of getWidgetAd, and its button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class StartAdTest {
    @Rule public final Backend backend = new Backend();

    @After
    public void noHomePage() {
        HamiActivity.instance = null;
        HamiApi.player = null;
    }

    @Test
    public void aGuestsHomePageShowsTheStartAd() throws Exception {
        com.galvonex.chttl.Prefs.preferences = null; // statics outlive the test's application
        com.bumptech.glide.Glide.tearDown(); // Glide's singleton too: an earlier test's loads no pictures in this one
        PlayerHost.prepare(false);
        // The ad server's full-cover ad (the catalogue's is for the 影劇 page) is for the start page.
        JsonArray ads = Backend.state("widgetAd").getAsJsonArray();
        ads.get(0).getAsJsonObject().getAsJsonArray("ads").get(0).getAsJsonObject().addProperty("menuId", "1");
        Backend.set("widgetAd", ads.toString());
        Robolectric.buildActivity(HamiActivity.class).setup();
        assertTrue(PlayerHost.idleUntil(20000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.adFullCoverImageView) != null));

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals("4", PlayerHost.lastRequest("getWidgetAd.php").getAsJsonObject("params").get("deviceType").getAsString());
        ad.findViewById(R.id.adFullCoverButton).performClick();
        assertFalse(ad.isShowing());
    }
}
