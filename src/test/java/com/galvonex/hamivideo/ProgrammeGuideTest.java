package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import hami.androidtv.R;
import standin.Backend;
import unnamed.Dimens;
import unnamed.ProductInfo2;

/** The programme guide (J4b) started with the catalogue's function id 5002, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ProgrammeGuideTest {
    @Rule
    public final Backend backend = new Backend();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void tv() {
        // Prefs keeps its store in a static: bound to this test's application at once, before a thread of
        // an earlier test binds it to that test's (and its sign-in).
        com.galvonex.chttl.Prefs.init(context);
        // Out of touch mode, as on a TV, so the remote's keys move the focus between the channel,
        // date and programme lists.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // The static display metrics are set from this run's application before any activity is
        // built.
        Dimens.displayMetrics = context.getResources().getDisplayMetrics();
    }

    static TpeEpgActivity open() throws InterruptedException {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TpeEpgActivity.class).putExtra("functionId", "5002");
        TpeEpgActivity guide = Robolectric.buildActivity(TpeEpgActivity.class, intent).setup().get();
        // Returns only once the programme list holds the focus and has more than one row, so
        // callers see a loaded guide.
        KeywordSearchTest.idleUntil(() -> guide.programList.hasFocus() && guide.programAdapter.getCount() > 1);
        return guide;
    }

    static void key(TpeEpgActivity guide, int keyCode) throws InterruptedException {
        guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // The always-true condition only lets the key's effects settle before the caller checks
        // them.
        KeywordSearchTest.idleUntil(() -> true);
    }

    static String day(int offset) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
        // The long constant keeps the product from overflowing int: 25 days of 86400000 ms is
        // about 2.16 billion, past the int limit. Formatting in Taipei time makes day(-1), taken
        // just after Taipei midnight, the previous Taipei date whatever the machine's zone.
        return format.format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only rows that are laid out are counted, so a list longer than the screen would come
        // back cut short.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The params of the last getEpgByKey request that the stand-in received. */
    static JsonObject lastEpgRequest() {
        JsonObject last = null;
        for (Object r : Backend.requests()) {
            JsonObject request = (JsonObject) r;
            // Every match overwrites the last one, so the latest request wins, and the result is
            // null when none was seen.
            if (request.get("url").getAsString().endsWith("getEpgByKey.php")) {
                last = request.getAsJsonObject("params");
            }
        }
        return last;
    }

    static Intent openSelectedProgramme(TpeEpgActivity guide) throws InterruptedException {
        key(guide, KeyEvent.KEYCODE_DPAD_CENTER);
        // Null when the key started no activity, as for a guest.
        return shadowOf(guide).getNextStartedActivity();
    }

    @Test
    public void listsTheChannelsSwitchesDatesAndAProgrammeOpensItsPlayer() throws Exception {
        // The session is stored before open so that the guide reads a signed-in user.
        com.galvonex.chttl.Prefs.set(context, "login", Backend.signIn("0123456789abcdef").toString());
        TpeEpgActivity guide = open();

        assertEquals(List.of("新聞台", "綜合台", "電影台", "體育台"), texts(guide.channelList, R.id.tpe_epg_item_textview));
        assertEquals(7, guide.dateAdapter.getCount());
        assertEquals(day(0), guide.dateAdapter.items.get(guide.dateList.getSelectedItemPosition()));
        // With no channel chosen, the guide asks for the first channel's programmes.
        assertEquals("OTT_LIVE_0000000101", lastEpgRequest().get("pgKey").getAsString());
        assertEquals(day(0), lastEpgRequest().get("pgDate").getAsString());
        // today's list opens on the programme on now
        View now = guide.programList.getSelectedView();
        assertEquals(View.VISIBLE, now.findViewById(R.id.tpe_epg_current_textView).getVisibility());

        Intent live = openSelectedProgramme(guide);
        assertEquals(PlayerActivityCh.class.getName(), live.getComponent().getClassName());
        assertEquals("OTT_LIVE_0000000101", live.getStringExtra("contentId"));
        assertEquals("TpeEpgActivity", live.getStringExtra("from"));

        // left to the dates, up to yesterday, OK: yesterday's programmes, all past (catch-up)
        key(guide, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(guide.dateList.hasFocus());
        key(guide, KeyEvent.KEYCODE_DPAD_UP);
        key(guide, KeyEvent.KEYCODE_DPAD_CENTER);
        // Waits for both the new date's request and the focus moving back to the programmes.
        KeywordSearchTest.idleUntil(() -> day(-1).equals(lastEpgRequest().get("pgDate").getAsString()) && guide.programList.hasFocus());
        assertEquals(day(-1), lastEpgRequest().get("pgDate").getAsString());
        assertEquals(0, guide.programList.getSelectedItemPosition());
        ProductInfo2 first = guide.programAdapter.getItem(0);
        assertEquals(View.VISIBLE, guide.programList.getSelectedView().findViewById(R.id.tpe_epg_lookback_textView).getVisibility());

        Intent catchUp = openSelectedProgramme(guide);
        assertEquals(PlayerActivityVod.class.getName(), catchUp.getComponent().getClassName());
        String tsId = catchUp.getStringExtra("mContentId");
        // A past programme opens the VOD player on its first time-shift id, which is built from
        // channel 101 and the date in yyyyMMdd form.
        assertEquals(first.getProgramInfo().get(0).getTsId(), tsId);
        assertTrue(tsId, tsId.startsWith("OTT_TS_101_" + day(-1).replace("-", "")));
    }

    @Test
    public void aGuestIsAskedToSignInAndNothingPlays() throws Exception {
        TpeEpgActivity guide = open();

        // Because @Before rebinds Prefs to a fresh application, no sign-in is stored, so OK starts
        // nothing.
        assertNull(openSelectedProgramme(guide));
        assertEquals("請登入後收看", ShadowToast.getTextOfLatestToast());
    }
}
