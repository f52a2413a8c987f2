package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import hami.androidtv.R;

import org.joda.time.DateTimeZone;
import standin.Backend;
import unnamed.ContentBean;
import unnamed.Dimens;
import unnamed.SearchItem;
import unnamed.SearchPanel;
import unnamed.SearchResultAdapter;

/** Keyword search (J7) against the stand-in: hot words, auto-complete, results and their players, history, no match. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class KeywordSearchTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void tv() {
        // A TV is not in touch mode: the remote's keys move the focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // The home page measured the screen before it opened the search.
        Dimens.displayMetrics = ApplicationProvider.getApplicationContext().getResources().getDisplayMetrics();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    static void press(View view, int keyCode) {
        assertTrue(view.requestFocus());
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * The search screen as the home page's search entry starts it (to=Search), hot words loaded and the
     * keyboard up: the screen shows its search area with the keyboard once its rows are built (a task
     * that retries every 100 ms), and would show it again over a tab chosen before that.
     */
    static SearchPanel open() throws InterruptedException {
        InputMethodManager keyboard = ApplicationProvider.getApplicationContext().getSystemService(InputMethodManager.class);
        keyboard.hideSoftInputFromWindow(null, 0);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class).putExtra("to", "Search");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        SearchPanel panel = (SearchPanel) activity.searchController.keyListener;
        idleUntil(() -> panel.groupAdapters != null && panel.groupAdapters[1].getItemCount() > 0 && panel.conditions != null
                && shadowOf(keyboard).isSoftInputVisible());
        return panel;
    }

    /** The chips of a row: 0 suggestions, 1 hot words, 2 history, 3 clear, 4 sections, 5 sort orders. */
    static List<String> chips(SearchPanel panel, int row) {
        List<String> titles = new ArrayList<>();
        SearchResultAdapter adapter = panel.groupAdapters[row];
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(((SearchItem) adapter.differ.getCurrentList().get(i)).title);
        }
        return titles;
    }

    /** The titles that a list shows (its cards' nameTextview). */
    static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.nameTextview)).getText().toString());
        }
        return texts;
    }

    static List<String> results(SearchPanel panel) {
        List<String> titles = new ArrayList<>();
        for (Object item : panel.resultAdapter.differ.getCurrentList()) {
            titles.add(((ContentBean) item).thatTitle1);
        }
        return titles;
    }

    /** Types a keyword and presses the keyboard's search key; waits for the answer. */
    static void search(SearchPanel panel, String keyword) throws InterruptedException {
        panel.resultAdapter = null;
        panel.searchEdit.setText(keyword);
        panel.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> panel.resultList != null && (panel.resultList.isEmpty() || panel.resultAdapter != null && panel.scrollView.isShown()));
        // the rows mark the shown section and sort order 100 ms later
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    @Test
    public void hotWordsAndSuggestionsComeFromTheStandIn() throws Exception {
        SearchPanel panel = open();

        // getSearchKeyword's hot words (the catalogue's hotKeywords)
        assertEquals(List.of("山海之間", "新聞", "棒球", "卡通", "料理"), chips(panel, 1));
        // typing filters getAutoCompleteFile's titles
        panel.searchEdit.setText("歷險");
        assertEquals(List.of("小熊歷險記"), chips(panel, 0));
        panel.searchEdit.setText("");
        assertEquals(List.of(), chips(panel, 0));
    }

    @After
    public void noHomePage() {
        HamiActivity.instance = null;
        HamiApi.player = null;
    }

    @Test
    public void aHotWordListsItsTitlesAndATitleOpensItsPlayer() throws Exception {
        SearchPanel panel = open();

        RecyclerView hotWords = panel.groupAdapters[1].recyclerView;
        press(hotWords.getChildAt(0), KeyEvent.KEYCODE_DPAD_CENTER);
        idleUntil(() -> panel.resultAdapter != null && panel.scrollView.isShown());

        assertEquals("山海之間", panel.searchEdit.getText().toString());
        assertEquals(List.of("所有影片", "戲劇", "節目"), chips(panel, 4));
        assertEquals(List.of("山海之間"), results(panel));
        assertEquals(List.of("山海之間"), texts(panel.recyclerView));

        // what the home page that opened the search holds (its onCreate and onResume): itself and the shared player
        HamiActivity.instance = Robolectric.buildActivity(HamiActivity.class).get();
        HamiApi.initPlayer(panel.activity, new VideoView(panel.activity));
        press(panel.recyclerView.getChildAt(0), KeyEvent.KEYCODE_DPAD_CENTER);
        Intent[] player = {null};
        idleUntil(() -> (player[0] = shadowOf(panel.activity).getNextStartedActivity()) != null);
        assertEquals(PlayerActivityVod.class.getName(), player[0].getComponent().getClassName());
        assertEquals("VOD_INFO", player[0].getStringExtra("from"));
        assertEquals("OTT_VOD_0000000201", PlayerHost.lastRequest("getVodInfoById").getAsJsonObject("params").get("productId").getAsString());
    }

    @Test
    public void aSeriesOpenedFromTheResultsListsItsEpisodes() throws Exception {
        SearchPanel panel = open();
        search(panel, "山海");
        HamiActivity.instance = Robolectric.buildActivity(HamiActivity.class).get(); // the home page that opened the search
        HamiApi.initPlayer(panel.activity, new VideoView(panel.activity));
        press(panel.recyclerView.getChildAt(0), KeyEvent.KEYCODE_DPAD_CENTER);
        Intent[] page = {null};
        idleUntil(() -> (page[0] = shadowOf(panel.activity).getNextStartedActivity()) != null);
        PlayerActivityVod title = Robolectric.buildActivity(PlayerActivityVod.class, page[0]).setup().get();

        press(title.vodController.videoItemHolder.volumeLayout, KeyEvent.KEYCODE_DPAD_CENTER); // 選集
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView episodes = title.findViewById(R.id.recyclerViewVolume);
        assertEquals(3, episodes.getAdapter().getItemCount());
    }

    @Test
    public void aKeywordListsTheMatchingChannelsAndAChannelOpensItsPlayer() throws Exception {
        SearchPanel panel = open();

        search(panel, "新聞");

        assertEquals("頻道", chips(panel, 4).get(0));
        assertEquals(List.of("新聞台"), results(panel));
        press(panel.recyclerView.getChildAt(0), KeyEvent.KEYCODE_DPAD_CENTER);
        Intent player = shadowOf(panel.activity).getNextStartedActivity();
        assertEquals(PlayerActivityCh.class.getName(), player.getComponent().getClassName());
        assertEquals("OTT_LIVE_0000000101", player.getStringExtra("contentId"));
        assertEquals("SearchActivity", player.getStringExtra("from"));
    }

    @Test
    public void theProgrammesTabListsTodaysProgrammesOnNowPastAndLater() throws Exception {
        // a TV in Taiwan: the answer's programme times are Taipei's
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Taipei"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Taipei"));
        try {
            SearchPanel panel = open();
            search(panel, "新聞");
            RecyclerView sections = panel.groupAdapters[4].recyclerView;
            press(sections.getChildAt(texts(sections).indexOf("節目")), KeyEvent.KEYCODE_DPAD_CENTER);
            View programmes = panel.activity.findViewById(R.id.searchProgNestedScrollView);
            int[] rows = {R.id.epg_nowRecyclerView, R.id.epg_tsidRecyclerView, R.id.epg_unshowRecyclerView};
            idleUntil(() -> programmes.isShown() && shown(panel, rows) == 6);

            assertTrue(!panel.scrollView.isShown());
            // 新聞台's six news programmes of today (財經觀察 is not one), each in its row
            assertEquals(6, shown(panel, rows));

            // a next search lists its titles without the programmes beside them
            search(panel, "山海");
            assertEquals(List.of("山海之間"), results(panel));
            assertTrue(!programmes.isShown());
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone));
        }
    }

    /** How many programmes the shown rows of the 節目 tab hold. */
    static int shown(SearchPanel panel, int[] rows) {
        int count = 0;
        for (int id : rows) {
            RecyclerView row = panel.activity.findViewById(id);
            if (row.isShown() && row.getAdapter() != null) {
                count += row.getAdapter().getItemCount();
            }
        }
        return count;
    }

    @Test
    public void noMatchShowsTheEmptyResultWithRecommendations() throws Exception {
        SearchPanel panel = open();
        HamiActivity.instance = Robolectric.buildActivity(HamiActivity.class).get(); // the home page that opened the search

        search(panel, "查無此片");
        View empty = panel.activity.findViewById(R.id.search_empty_layout);
        idleUntil(empty::isShown);

        assertEquals("找不到相關結果", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isShown());
        RecyclerView recommended = panel.activity.findViewById(R.id.search_empty_recyclerView1);
        assertTrue(recommended.getAdapter().getItemCount() > 0);
        assertTrue(!panel.scrollView.isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchedKeywordsAreKeptNewestFirstUntilCleared() throws Exception {
        SearchPanel panel = open();
        search(panel, "山海");
        assertEquals(List.of("山海之間"), results(panel));
        search(panel, "WIND");
        search(panel, "卡通,料理");

        SearchPanel again = open();
        // a keyword with a comma is one chip
        assertEquals(List.of("卡通,料理", "WIND", "山海"), chips(again, 2));
        // each history chip shows its keyword whole, on one line
        RecyclerView history = again.groupAdapters[2].recyclerView;
        for (int i = 0; i < history.getChildCount(); i++) {
            PlayerHost.apart(history.getChildAt(i), history.getChildAt(i).findViewById(R.id.nameTextview));
        }

        press(again.groupAdapters[3].recyclerView.getChildAt(0), KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of(), chips(again, 2));
        assertEquals(List.of(), chips(open(), 2));
    }
}
