package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.galvonex.chttl.Prefs;

import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.Backend;
import unnamed.RatingFeedback;

/**
 * J19: the rating prompt. The live player counts the member's watch time; with getRateAppConfig
 * enabling ratings, the star dialog shows once more than three hours have been watched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWidevineDrm.class, qualifiers = PlayerHost.TV)
public class AppRatingTest {
    @Rule public final Backend backend = new Backend();

    @Test
    public void theStarDialogShowsAfterThreeHoursWatched() throws Exception {
        showStarDialog();
        assertTrue(RatingFeedback.starDialog.findViewById(R.id.feedback_send_button).isShown());
        RatingFeedback.starDialog.findViewById(R.id.feedback_next_button).performClick(); // 下次再說
        assertFalse(RatingFeedback.starDialog.isShowing());
    }

    @Test
    public void twoRightPressesAndSendGiveAThreeStarRating() throws Exception {
        showStarDialog();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV's remote
        shadowOf(Looper.getMainLooper()).idle();
        View stars = RatingFeedback.starDialog.findViewById(R.id.feedback_linearLayout);
        assertTrue(stars.requestFocus()); // up from 送出
        PlayerHost.press(stars, KeyEvent.KEYCODE_DPAD_RIGHT);
        PlayerHost.press(stars, KeyEvent.KEYCODE_DPAD_RIGHT);
        View send = RatingFeedback.starDialog.findViewById(R.id.feedback_send_button);
        assertTrue(send.requestFocus()); // down again
        PlayerHost.press(send, KeyEvent.KEYCODE_DPAD_CENTER);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(RatingFeedback.starDialog.isShowing());
        ImageView qr = RatingFeedback.qrDialog.findViewById(R.id.feedback_qr_ImageView);
        String url = QrSubscriptionTest.decode(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertTrue(url, url.contains("type=rating") && url.contains("&rating=3&"));
    }

    /** The live player watched past three hours, the star dialog showing. */
    private static void showStarDialog() throws Exception {
        Prefs.preferences = null; // statics outlive the test's application
        RatingFeedback.starDialog = null;
        RatingFeedback.totalSeenPaidTime = 3 * 60 * 60 * 1000 - 2000; // watched earlier in this run
        Intent intent = PlayerHost.channel(PlayerHost.prepare(true), "OTT_LIVE_0000000101", null);
        ActivityController<PlayerActivityCh> controller = Robolectric.buildActivity(PlayerActivityCh.class, intent).setup();
        PlayerActivityCh player = controller.get();
        HamiApi.loadRateAppConfig(player); // as the home page does once its menu has loaded
        // Only what is due runs while the answer comes, so the watch timer does not tick meanwhile.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !"1".equals(Prefs.getString(player, "enable_rating")); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", Prefs.getString(player, "enable_rating"));
        assertTrue(PlayerHost.requested("getRateAppConfig"));

        RatingFeedback.showRatingIfEligible(player); // under three hours: no prompt
        assertNull(RatingFeedback.starDialog);
        controller.pause().resume(); // the check stopped the count; watching again restarts it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        RatingFeedback.showRatingIfEligible(player);
        assertTrue(RatingFeedback.starDialog.isShowing());
    }
}
