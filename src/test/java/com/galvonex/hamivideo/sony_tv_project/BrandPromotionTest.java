package com.galvonex.hamivideo.sony_tv_project;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerHost;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import hami.androidtv.R;
import standin.Backend;
import unnamed.LoginPrefs;
import unnamed.LoginSession;
import unnamed.SonyTvHamiLauncher;

/**
 * J15: the brand TV promotion opens from the home page's start on a TV whose brand and model the
 * server status lists, and not on another; redeeming fetches the event's code from the stand-in
 * and redeems it.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandPromotionTest {
    @Rule public final Backend backend = new Backend();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void device() {
        com.galvonex.chttl.Prefs.preferences = null; // the static outlives the test's application
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
    }

    /**
     * OK on a button. Robolectric gives detached views the framework's touch mode (a TV has none), so
     * the focus that each page asks for in onCreateView does not hold: the button is clicked as OK would.
     */
    static void ok(SonyTvProjectMainActivity screen, int button) {
        screen.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static ActivityController<HamiActivity> home;

    @After
    public void closeHomePage() {
        if (home != null) {
            home.pause().stop().destroy();
            home = null;
        }
        HamiActivity.instance = null;
        HamiApi.player = null;
    }

    /**
     * The home page as it starts on a TV of this brand and model: the activities that it starts
     * until the promotion opens (its two pictures in) or the front page has loaded (the progress
     * circle gone and a card focused).
     */
    static List<String> startHomePage(String brand, String device) throws Exception {
        ShadowBuild.setBrand(brand);
        ShadowBuild.setDevice(device);
        PlayerHost.prepare(false);
        home = Robolectric.buildActivity(HamiActivity.class).setup().windowFocusChanged(true);
        HamiActivity page = home.get();
        List<String> started = new ArrayList<>();
        idleUntil(() -> {
            for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            return started.contains(SonyTvProjectMainActivity.class.getName())
                    || page.findViewById(R.id.progressRelative).getVisibility() != View.VISIBLE
                    && page.getWindow().getDecorView().findFocus() instanceof android.widget.RelativeLayout;
        });
        return started;
    }

    @Test
    @Config(qualifiers = PlayerHost.TV)
    public void thePromotionOpensOnAListedTv() throws Exception {
        assertEquals(List.of(SonyTvProjectMainActivity.class.getName()), startHomePage("Sony", "BRAVIA_ATV3"));
        assertTrue(PlayerHost.requested("\"ev_sony_terms\""));
    }

    @Test
    @Config(qualifiers = PlayerHost.TV)
    public void anotherBrandGetsTheFrontPage() throws Exception {
        assertEquals(List.of(), startHomePage("Philips", "BRAVIA_ATV3"));
        assertTrue(PlayerHost.requested("\"menuId\":\"1\""));
    }

    @Test
    @Config(qualifiers = PlayerHost.TV)
    public void aGuestsRedeemEndsWithTheFailureNotice() throws Exception {
        assertEquals(List.of(SonyTvProjectMainActivity.class.getName()), startHomePage("Sony", "BRAVIA_ATV3")); // signed out
        SonyTvProjectMainActivity screen = Robolectric.buildActivity(SonyTvProjectMainActivity.class).setup().get();
        ok(screen, R.id.sony_tv_project_main_fragment_redeem_button);
        ok(screen, R.id.sony_tv_project_redeem_fragment_redeem_button);
        ok(screen, R.id.sony_tv_project_terms_of_service_fragment_redeem_button); // 同意並兌換

        assertEquals(View.VISIBLE, screen.findViewById(R.id.sony_tv_project_terms_of_service_fragment_failed_dialog).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.sony_tv_project_terms_of_service_fragment_loading_progressbar).getVisibility());
        assertFalse(PlayerHost.requested("getCouponCode"));
    }

    @Test
    public void redeemingTheEventFetchesItsCodeAndRedeemsIt() throws Exception {
        LoginPrefs.saveLoginInfo(context, new Gson().fromJson(Backend.signIn("0123456789abcdef"), LoginSession.class));
        unnamed.Dimens.displayMetrics = context.getResources().getDisplayMetrics(); // as HamiActivity leaves it
        SonyTvHamiLauncher launcher = SonyTvHamiLauncher.newLauncher();
        launcher.eventGroupNo = "EG2024SONY";
        launcher.thumbnail = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        launcher.cachedBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        SonyTvProjectMainActivity screen = Robolectric.buildActivity(SonyTvProjectMainActivity.class).setup().get();
        ok(screen, R.id.sony_tv_project_main_fragment_redeem_button);
        ok(screen, R.id.sony_tv_project_redeem_fragment_redeem_button);
        View success = screen.findViewById(R.id.sony_tv_project_terms_of_service_fragment_success_dialog);
        ok(screen, R.id.sony_tv_project_terms_of_service_fragment_redeem_button);
        idleUntil(() -> success.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, success.getVisibility());
        JsonObject redeemed = Backend.member("U1001").getAsJsonArray("redeemed").get(0).getAsJsonObject();
        assertEquals("SONY-7F3K-2Q9M", redeemed.get("redeemCode").getAsString());
    }
}
