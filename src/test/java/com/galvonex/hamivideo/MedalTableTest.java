/*
 * Builds the medal-table activity under Robolectric while the Backend rule answers its requests,
 * then waits until the gold count of the first row is filled in. It then checks the screen against
 * the medals array read from the catalogue JSON file. The first entry's gold count must appear in
 * tv_gold, and the next ten entries' names must appear in the ten team-name views, in order.
 */
package com.galvonex.hamivideo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.FileReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/** J16: the medal table, started by the host's intent, lists the stand-in's countries. */
@RunWith(RobolectricTestRunner.class)
public class MedalTableTest {
    /**
     * The JUnit rule sets up the Backend around each test, and the activity's medal data is
     * expected to come from it.
     */
    @Rule public final Backend backend = new Backend();

    @Test
    public void theMedalTableListsTheBackendsCountries() throws Exception {
        MedalinfoActivity screen = Robolectric.buildActivity(MedalinfoActivity.class).setup().get();
        TextView first = screen.findViewById(R.id.tv_gold);
        // Polls for up to 10 s, because the gold view stays empty until the answer is posted back
        // to the main looper. If the deadline passes, the loop simply ends and the asserts below
        // fail.
        for (long end = System.currentTimeMillis() + 10000; first.getText().length() == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        JsonArray medals = JsonParser.parseReader(new FileReader("stubs/standin/catalogue.json")).getAsJsonObject().getAsJsonArray("medals");
        assertEquals("2024-08-10", ((TextView) screen.findViewById(R.id.updatedate)).getText().toString());
        assertEquals(medals.get(0).getAsJsonObject().get("gold").getAsString(), first.getText().toString());
        int[] names = {R.id.medal_1_teamname, R.id.medal_2_teamname, R.id.medal_3_teamname, R.id.medal_4_teamname,
                R.id.medal_5_teamname, R.id.medal_6_teamname, R.id.medal_7_teamname, R.id.medal_8_teamname,
                R.id.medal_9_teamname, R.id.medal_10_teamname};
        // Entry 0 supplies only the gold count, so names are offset by one: names[0] is checked
        // against medals[1] and names[9] against medals[10]. The array therefore needs at least 11
        // entries.
        for (int i = 0; i < names.length; i++) {
            assertEquals(medals.get(i + 1).getAsJsonObject().get("name").getAsString(),
                    ((TextView) screen.findViewById(names[i])).getText().toString());
        }
    }
}
