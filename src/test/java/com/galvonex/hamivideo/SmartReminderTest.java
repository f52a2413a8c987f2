package com.galvonex.hamivideo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;
import unnamed.LoginDialog;
import unnamed.LoginPrefs;
import unnamed.LoginSession;

/** J14: the smart reminder, started by the host's intent, subscribes and unsubscribes a message tag. */
@RunWith(RobolectricTestRunner.class)
public class SmartReminderTest {
    @Rule public final Backend backend = new Backend();

    /**
     * Runs the main looper's queued work every 20 ms for up to 10 s and returns as soon as done
     * holds; on timeout it returns silently, so callers assert their conditions again afterwards.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
    }

    /**
     * Read afresh on each call, so a polling condition sees the list as the backend holds it at
     * that moment for member U1001.
     */
    static JsonArray subscriptions() {
        return Backend.member("U1001").getAsJsonArray("subscriptions");
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void device() {
        com.galvonex.chttl.Prefs.preferences = null; // the static outlives the test's application
        // The member test signs in with this same id, so the saved login and the device's Android
        // ID match.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @Test
    public void aMemberSubscribesATagAndUnsubscribesIt() throws Exception {
        // Saving the parsed sign-in answer as the login makes the screen start as a member; the
        // guest test skips this and gets a LoginDialog.
        LoginPrefs.saveLoginInfo(context, new Gson().fromJson(Backend.signIn("0123456789abcdef"), LoginSession.class));
        // The member already follows TAG_NEWS: its check shows once the subscription list has landed,
        // which a click must not race (that answer replaces the screen's checks).
        JsonArray members = Backend.state("members").getAsJsonArray();
        JsonObject news = new JsonObject();
        news.addProperty("recordId", "S1");
        news.addProperty("targetType", "2");
        news.addProperty("targetId", "TAG_NEWS");
        news.addProperty("eventId", "2");
        members.get(0).getAsJsonObject().getAsJsonArray("subscriptions").add(news);
        Backend.set("members", members.toString());
        SmartReminderActivity screen = Robolectric.buildActivity(SmartReminderActivity.class).setup().get();
        GridView grid = screen.findViewById(R.id.smartreminder_gv);
        // Both conditions are needed: the tags can show before the subscription list lands, and
        // that answer resets the checks.
        idleUntil(() -> grid.getAdapter().getCount() == 3 && screen.adapter.selectedItems.contains("TAG_NEWS"));
        assertEquals(3, grid.getAdapter().getCount());
        assertTrue(screen.adapter.selectedItems.contains("TAG_NEWS"));

        // Clicks position 1 with no view, the second tag (TAG_SPORTS); subscribing grows the
        // backend list and the selection from 1 to 2.
        grid.performItemClick(null, 1, 1);
        idleUntil(() -> subscriptions().size() == 2 && screen.adapter.selectedItems.size() == 2);
        assertEquals("TAG_SPORTS", subscriptions().get(1).getAsJsonObject().get("targetId").getAsString());
        assertTrue(screen.adapter.selectedItems.contains("TAG_SPORTS"));

        // The same position again unsubscribes: both counts drop back to 1, and only TAG_NEWS is
        // left.
        grid.performItemClick(null, 1, 1);
        idleUntil(() -> subscriptions().size() == 1 && screen.adapter.selectedItems.size() == 1);
        assertEquals("TAG_NEWS", subscriptions().get(0).getAsJsonObject().get("targetId").getAsString());
        assertEquals(List.of("TAG_NEWS"), screen.adapter.selectedItems);
    }

    @Test
    public void aGuestIsAskedToSignIn() throws Exception {
        // No login is saved here, so the screen stays a guest's: it shows LoginDialog and keeps
        // its content INVISIBLE.
        SmartReminderActivity screen = Robolectric.buildActivity(SmartReminderActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.smartreminder_content).getVisibility());
    }
}
