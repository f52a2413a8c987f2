package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import unnamed.LeftMenuController;

/** J9: the live player's heart sets and deletes a favourite, and the member page lists it; a stored one shows green. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class FavouriteHeartTest {
    @Rule
    public final Backend backend = new Backend();

    private static JsonArray favourites() {
        return Backend.member("U1001").getAsJsonObject("favorites").getAsJsonArray("P1");
    }


    private static int heart(PlayerActivityCh player) {
        return shadowOf(player.favoriteImage.getDrawable()).getCreatedFromResId();
    }

    @After
    public void noHomePage() {
        PlayerHost.noHomePage();
    }

    /**
     * The app started by the member (QrSignInTest.home: the lone main profile's intro put off with
     * 稍後再說), then the live player from the 頻道 menu's channel card, playing; its list unopened.
     */
    private static PlayerActivityCh playing(String channelId, String title) throws InterruptedException {
        // Prefs keeps its store in a static: bound to this test's application at once, before a thread of
        // an earlier test binds it to that test's (and its sign-in).
        com.galvonex.chttl.Prefs.init(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        HamiApi.favoriteIds.clear();
        HamiActivity.isLoading = false;
        LeftMenuController.menuItems = null;
        Context context = PlayerHost.prepare(true);
        QrSignInTest.home(true);
        Intent intent = PlayerHost.channel(context, channelId, title);
        PlayerActivityCh player = Robolectric.buildActivity(PlayerActivityCh.class, intent).setup().get();
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/" + channelId + "/seg")
                && player.getCurrentChannel() != null && title.equals(player.getCurrentChannel().channelName)));
        return player;
    }

    /** OK on the control bar's heart. */
    private static void pressHeart(PlayerActivityCh player) {
        PlayerHost.press(player.videoView, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(player.myFavoriteLayout.requestFocus());
        PlayerHost.press(player.myFavoriteLayout, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    @Test
    public void theHeartAddsAChannelThatTheMemberPageListsAndRemovesIt() throws Exception {
        JsonPrimitive channel = new JsonPrimitive("OTT_LIVE_0000000102");
        PlayerActivityCh player = playing(channel.getAsString(), "綜合台");
        assertEquals(R.drawable.heart_white, heart(player));

        pressHeart(player);
        assertTrue(PlayerHost.idleUntil(20000, () -> heart(player) == R.drawable.heart_green));
        assertTrue(favourites().contains(channel));
        assertEquals("綜合台 新增成功", ShadowToast.getTextOfLatestToast());

        // The member page's favourites: the first category (新聞綜合) now holds both its channels.
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        assertTrue(PlayerHost.idleUntil(20000, () -> member.favoriteAdapter != null
                && member.favoriteAdapter.getItemCount() == 2));

        member.finish();
        pressHeart(player);
        assertTrue(PlayerHost.idleUntil(20000, () -> heart(player) == R.drawable.heart_white));
        assertFalse(favourites().contains(channel));
        assertEquals("綜合台 已取消收藏", ShadowToast.getTextOfLatestToast());

        // the channel keys step from the playing channel too: up from 綜合台 is 新聞台
        PlayerHost.press(player.videoView, KeyEvent.KEYCODE_CHANNEL_UP);
        assertTrue(PlayerHost.idleUntil(20000, () -> PlayerHost.requested("/OTT_LIVE_0000000101/seg")));
    }

    @Test
    public void aStoredFavouritesHeartIsGreenAndOkRemovesIt() throws Exception {
        PlayerActivityCh player = playing("OTT_LIVE_0000000101", "新聞台");
        // the player has asked for the member's favourite channels as it started
        assertTrue(PlayerHost.idleUntil(20000, () -> HamiApi.favoriteIds.containsKey("OTT_LIVE_0000000101")));

        // 新聞台, a stored favourite: its heart is green, and OK on it removes it
        PlayerHost.press(player.videoView, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(R.drawable.heart_green, heart(player));
        pressHeart(player);
        assertTrue(PlayerHost.idleUntil(20000, () -> heart(player) == R.drawable.heart_white));
        assertFalse(favourites().contains(new JsonPrimitive("OTT_LIVE_0000000101")));
        assertEquals("新聞台 已取消收藏", ShadowToast.getTextOfLatestToast());
    }
}
