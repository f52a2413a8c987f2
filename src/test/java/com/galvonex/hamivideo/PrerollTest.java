package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Backend;
import unnamed.AppConfig;

/**
 * J18: with the app config's ad mode 0 and a pre-roll in the play answer's adGroupInfo, the VOD
 * player asks the ad server for the pre-roll (IMA; the stand-in's VAST has no ad) and the title
 * plays on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class PrerollTest {
    @Rule public final Backend backend = new Backend();

    @After
    public void noHomePage() {
        PlayerHost.noHomePage();
        AppConfig.adDisable = null;
    }

    @Test
    public void thePrerollIsAskedForAndTheTitlePlaysOn() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        PlayerHost.prepare(true);
        // what the home page holds once started: itself, the shared player and the app config
        HamiActivity home = PlayerHost.homePage();
        HamiApi.loadServerStatus(home, null);
        assertTrue(PlayerHost.idleUntil(20000, () -> "0".equals(AppConfig.adDisable)));

        // the title's page, opened as a card does, and its 播放
        HamiApi.startPurchaseDialog(home, null, "OTT_VOD_0000000201", "", null, "", null);
        Intent[] page = {null};
        assertTrue(PlayerHost.idleUntil(20000, () -> (page[0] = shadowOf(home).getNextStartedActivity()) != null));
        PlayerActivityVod player = Robolectric.buildActivity(PlayerActivityVod.class, page[0]).setup().get();
        View play = player.vodController.videoItemHolder.playLayout;
        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));

        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/OTT_VOD_0000000201_E01/seg")));
        assertEquals("OTT_VOD_0000000201_E01", PlayerHost.lastRequest("vast.xml").getAsJsonObject("params").get("z").getAsString());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.gamVideoViewContainer).getVisibility());
        assertEquals("https://static-video.cdn.example/standin/hls/OTT_VOD_0000000201_E01/index.m3u8",
                HamiApi.player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
