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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** J9: the live player's heart sets and deletes a favourite, and the member page lists it. */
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

    @Test
    public void theHeartAddsAChannelThatTheMemberPageListsAndRemovesIt() throws Exception {
        // Prefs keeps its store in a static: bound to this test's application at once, before a thread of
        // an earlier test binds it to that test's (and its sign-in).
        com.galvonex.chttl.Prefs.init(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        HamiApi.pendingCache.clear();
        Context context = PlayerHost.prepare(true);
        com.galvonex.chttl.Prefs.set(context, "userProfileId", "P1");
        JsonPrimitive channel = new JsonPrimitive("OTT_LIVE_0000000102");
        Intent intent = PlayerHost.channel(context, channel.getAsString(), "綜合台");
        PlayerActivityCh player = Robolectric.buildActivity(PlayerActivityCh.class, intent).setup().get();
        assertTrue(PlayerHost.idleUntil(10000, () -> PlayerHost.requested("/OTT_LIVE_0000000102/seg")
                && player.getCurrentChannel() != null));
        assertEquals(R.drawable.heart_white, heart(player));

        // The channel list (left) finds the playing channel in its group; back closes it.
        PlayerHost.press(player.videoView, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(PlayerHost.idleUntil(5000, () -> "綜合台".equals(player.getCurrentChannel().channelName)));
        PlayerHost.press(player.cmdPanelView, KeyEvent.KEYCODE_BACK);
        PlayerHost.press(player.videoView, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(player.myFavoriteLayout.requestFocus());
        PlayerHost.press(player.myFavoriteLayout, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(5000, () -> heart(player) == R.drawable.heart_green));
        assertTrue(favourites().contains(channel));
        assertEquals("綜合台 新增成功", ShadowToast.getTextOfLatestToast());

        // The member page's favourites: the first category (新聞綜合) now holds both its channels.
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        assertTrue(PlayerHost.idleUntil(5000, () -> member.favoriteAdapter != null
                && member.favoriteAdapter.getItemCount() == 2));

        member.finish();
        PlayerHost.press(player.videoView, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(player.myFavoriteLayout.requestFocus());
        PlayerHost.press(player.myFavoriteLayout, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(PlayerHost.idleUntil(5000, () -> heart(player) == R.drawable.heart_white));
        assertFalse(favourites().contains(channel));
        assertEquals("綜合台 已取消收藏", ShadowToast.getTextOfLatestToast());
    }
}
