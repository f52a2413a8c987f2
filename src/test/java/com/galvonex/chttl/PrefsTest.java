/*
 * Robolectric tests of Prefs: which stored sign-in values count as present, and that numbers
 * written through set read back as long and int.
 */
package com.galvonex.chttl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's one settings store: what counts as a stored sign-in and what reads back. */
@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void emptyNullTextAndClearedValuesCountAsAbsent() {
        Context context = ApplicationProvider.getApplicationContext();
        assertFalse(Prefs.hasValue(context, "login"));

        Prefs.set(context, "login", "{\"sessionId\":\"s1\"}");
        assertTrue(Prefs.hasValue(context, "login"));
        assertEquals("{\"sessionId\":\"s1\"}", Prefs.getString(context, "login"));

        // The literal text "null" counts as absent, the same as a real null, as hasValue reports
        // after each set.
        Prefs.set(context, "login", "null");
        assertFalse(Prefs.hasValue(context, "login"));
        Prefs.set(context, "login", null);
        assertFalse(Prefs.hasValue(context, "login"));
    }

    @Test
    public void numbersKeepTheirTypeForTheLiveUrlCacheExpiry() {
        Context context = ApplicationProvider.getApplicationContext();
        Prefs.set(context, "s1OTT_LIVE_1time", 1234567890123L);
        Prefs.set(context, "resolution", 2);

        // Binds the static preferences to this test's application before they are read directly.
        // SharedPreferences' getLong and getInt only succeed if set stored a long and an int.
        Prefs.init(context);
        assertEquals(1234567890123L, Prefs.preferences.getLong("s1OTT_LIVE_1time", 0L));
        assertEquals(2, Prefs.preferences.getInt("resolution", 0));
    }
}
