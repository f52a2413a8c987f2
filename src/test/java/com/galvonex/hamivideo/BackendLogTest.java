package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import standin.Backend;

/**
 * J19: the backend logs. In a past programme's playback, choosing its hot point logs the click
 * (setUserLog) and the watch time so far (setDeviceLog, as the player is released to jump).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class BackendLogTest {
    @Rule public final Backend backend = new Backend();

    @After
    public void noHomePage() {
        PlayerHost.noHomePage();
    }


    /** The parameters of the log about the content that reached the stand-in's endpoint, or null. */
    static JsonObject log(String endpoint, String contentId) {
        JsonElement logs = Backend.state("logs");
        for (JsonElement entry : logs.isJsonArray() ? logs.getAsJsonArray() : new JsonArray()) {
            if (entry.getAsJsonObject().get("endpoint").getAsString().equals(endpoint) && entry.toString().contains(contentId)) {
                return entry.getAsJsonObject().getAsJsonObject("params");
            }
        }
        return null;
    }

    @Test
    public void aHotPointsClickAndTheWatchTimeAreLogged() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        PlayerHost.prepare(true);
        HamiActivity home = PlayerHost.homePage();
        HamiApi.setDeviceUserProfile(home, "P1", null); // the member watches as the main profile
        assertTrue(PlayerHost.idleUntil(20000, () -> "P1".equals(com.galvonex.chttl.Prefs.getString(home, "userProfileId"))));

        // the extras of a channel card's past programme (CardAdapter3, card types 7/8/1004)
        String tsId = "OTT_TS_101_" + LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "0000";
        Intent card = new Intent(home, PlayerActivityVod.class).putExtra("mContentId", tsId)
                .putExtra("programName", "整點新聞").putExtra("channelContentId", "OTT_LIVE_0000000101")
                .putExtra("isVod", false);
        PlayerActivityVod player = Robolectric.buildActivity(PlayerActivityVod.class, card).setup().get();
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/" + tsId + "/seg")));

        // OK on the programme's hot point (精彩片段) jumps there: the watch so far and the click are logged
        player.hotPointGrid.requestFocus();
        PlayerHost.press(player.hotPointGrid, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(20000, () -> log("setUserLog.php", tsId) != null && log("setDeviceLog.php", tsId) != null));
        JsonObject click = log("setUserLog.php", tsId);
        assertEquals("clickRecordHotpoint", click.get("action").getAsString());
        assertEquals(tsId + "_H1", click.get("hot_point_id").getAsString());
        JsonObject watched = log("setDeviceLog.php", tsId);
        assertEquals("savePlayingRecord", watched.get("action").getAsString());
        assertEquals("U1001", watched.get("userId").getAsString());
        assertEquals("P1", watched.get("userProfileId").getAsString());
        // start$end$seconds$url, times in epoch seconds
        String[] raw = watched.get("rawLog").getAsString().split("\\$");
        assertEquals(Long.parseLong(raw[1]) - Long.parseLong(raw[0]), Long.parseLong(raw[2]));
        assertEquals("https://static-video.cdn.example/standin/hls/" + tsId + "/index.m3u8", raw[3]);
    }
}
