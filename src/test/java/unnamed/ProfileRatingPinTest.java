/*
 * Signs a device in on the server, saves that session with LoginPrefs, clears the main profile's
 * parental PIN in the server state, then opens UserProfileEditFragment inside
 * UserProfileBaseActivity. Clicking the third rating button must open a PIN-creation dialog;
 * answering it must update both the fragment's fields and the server's stored profile. A later
 * click on the second button must then open a dialog of another type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import hami.androidtv.R;
import standin.Backend;

/** A profile's rating on its edit screen (J13): the parental PIN created with a rating change is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ProfileRatingPinTest {
    @Rule
    public final Backend backend = new Backend();

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Pumps the main looper every 20 ms until done holds or 10 seconds pass; on timeout it returns
     * quietly and leaves the failure to the asserts.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void aPinCreatedWithTheTwelvePlusRatingIsKeptAndCheckedAtTheNextChange() throws Exception {
        // The device's ANDROID_ID is set to the same id that the sign-in below is made for.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        LoginPrefs.saveLoginInfo(context, new Gson().fromJson(Backend.signIn("0123456789abcdef"), LoginSession.class));
        // The main profile with no parental PIN yet.
        JsonArray members = Backend.state("members").getAsJsonArray();
        // The first member's first profile, as the server's reset loads it, is the one edited
        // here.
        JsonObject p1 = members.get(0).getAsJsonObject().getAsJsonArray("profiles").get(0).getAsJsonObject();
        p1.addProperty("parentalPin", "");
        // The whole members section is written back, because state() returns a parsed copy and
        // editing p1 alone changes nothing on the server.
        Backend.set("members", members.toString());
        // The screen receives the same edited profile, with its empty PIN, as its extra.
        Intent intent = new Intent(context, UserProfileBaseActivity.class)
                .putExtra("startFragment", "UserProfileEditFragment")
                .putExtra("userProfileInfo", new Gson().fromJson(p1, UserProfile3.class));
        UserProfileBaseActivity activity = Robolectric.buildActivity(UserProfileBaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        UserProfileEditFragment edit = (UserProfileEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);

        edit.getView().findViewById(R.id.userprofileEdit_radioButton3).performClick();
        PasswordDialog create = (PasswordDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, create.dialogType);
        // Calling the dialog's listener directly plays the user entering the PIN 2468.
        create.listener.onAction("2468");
        // Waits until the fragment holds the new PIN; the asserts after it expect the server's
        // stored profile to hold it as well.
        idleUntil(() -> "2468".equals(edit.parentalPin));

        assertEquals("2468", edit.parentalPin);
        assertEquals("3", edit.parentalRating);
        // U1001 must be the first member's userId for this stored profile to be the one edited
        // above.
        JsonObject stored = Backend.member("U1001").getAsJsonArray("profiles").get(0).getAsJsonObject();
        assertEquals("2468", stored.get("parentalPin").getAsString());
        assertEquals("3", stored.get("parentalRating").getAsString());
        edit.getView().findViewById(R.id.userprofileEdit_radioButton2).performClick();
        // The next rating change must open a dialog of type 4, which checks the PIN that was just
        // created.
        assertEquals(4, ((PasswordDialog) ShadowDialog.getLatestDialog()).dialogType);
    }
}
