package com.galvonex.hamivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.List;

import hami.androidtv.R;
import standin.Backend;
import unnamed.ContentBean;
import unnamed.Dimens;
import unnamed.SearchFilterController;
import unnamed.SearchPanel;

/** The VOD filter (J7, SearchActivity with to=Filter): each choice lists only the titles that match it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class VodFilterTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void tv() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // Dimens reads the display metrics from this static, so it is set anew before each test
        // from the current application's resources.
        Dimens.displayMetrics = ApplicationProvider.getApplicationContext().getResources().getDisplayMetrics();
    }

    /** The filter screen as a home page's filter card starts it, its rows and first titles loaded. */
    static SearchFilterController open() throws InterruptedException {
        // The extras to=Filter and from=0 open the filter view directly rather than the keyword
        // search.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SearchActivity.class)
                .putExtra("to", "Filter").putExtra("from", 0);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The filter controller is reached as the search controller's focus listener; the cast
        // fails if the screen opened another view.
        SearchFilterController filter = (SearchFilterController) activity.searchController.focusListener;
        // The card adapter stays null until the first titles arrive, so waiting on it as well as
        // initialized means the list is loaded.
        KeywordSearchTest.idleUntil(() -> filter.initialized && filter.mHamiSearchVodCardAdapter != null);
        return filter;
    }

    static List<String> titles(SearchFilterController filter) {
        List<String> titles = new ArrayList<>();
        // The differ's current list is what the adapter shows, in shown order; each item is cast
        // to ContentBean.
        for (Object item : filter.mHamiSearchVodCardAdapter.differ.getCurrentList()) {
            titles.add(((ContentBean) item).thatTitle1);
        }
        return titles;
    }

    /** OK on the choice of a row (0 分類, 1 類型, 2 年份, 3 地區, 4 排序) by its name; waits for the titles. */
    static void choose(SearchFilterController filter, int row, String name) throws InterruptedException {
        // The request count before the press; waiting for a larger count ensures the wait ends on
        // this choice's answer, not an earlier one.
        int[] requests = {Backend.requests().size()};
        android.view.ViewGroup choices = filter.filterAdapters[row].recyclerView;
        // Only laid-out children are searched, so a choice scrolled out of view is reported as no
        // choice of the row.
        for (int i = 0; i < choices.getChildCount(); i++) {
            android.widget.TextView text = choices.getChildAt(i).findViewById(R.id.nameTextview);
            if (text.getText().toString().equals(name)) {
                KeywordSearchTest.press(choices.getChildAt(i), KeyEvent.KEYCODE_DPAD_CENTER);
                // The new request alone is not enough: the titles are replaced only once the
                // answer lands, which the hidden progress circle marks.
                KeywordSearchTest.idleUntil(() -> Backend.requests().size() > requests[0] && filter.mHamiSearchVodCardAdapter != null
                        && filter.filterArea.findViewById(R.id.progressRelative3).getVisibility() != View.VISIBLE);
                return;
            }
        }
        throw new AssertionError(name + " is not a choice of row " + row);
    }

    static JsonObject lastFilterRequest() {
        JsonObject last = null;
        // Keeps the last match across all requests; it returns null when no filter request was
        // made.
        for (Object r : Backend.requests()) {
            JsonObject request = (JsonObject) r;
            if (request.get("url").getAsString().endsWith("searchVodFilter.php")) {
                last = request.getAsJsonObject("params");
            }
        }
        return last;
    }

    @Test
    public void aCategoryThenACountryListOnlyTheirTitles() throws Exception {
        SearchFilterController filter = open();
        assertEquals(List.of("全部", "戲劇", "電影", "兒童", "綜藝"), KeywordSearchTest.texts(filter.filterAdapters[0].recyclerView));

        choose(filter, 0, "戲劇");
        assertEquals("戲劇", lastFilterRequest().get("category").getAsString());
        // sorted by 人氣 (the stand-in's playing times)
        assertEquals(List.of("暗夜追兇", "山海之間"), titles(filter));
        // the rows now offer the category's own countries
        assertEquals(List.of("全部", "台灣", "韓國"), KeywordSearchTest.texts(filter.filterAdapters[3].recyclerView));

        // The country is added while the category is kept, so choices accumulate: the request
        // carries both, and only the title matching both is left.
        choose(filter, 3, "韓國");
        assertEquals("戲劇", lastFilterRequest().get("category").getAsString());
        assertEquals("韓國", lastFilterRequest().get("country").getAsString());
        assertEquals(List.of("暗夜追兇"), titles(filter));
    }

    @Test
    public void theSearchScreensFilterTabOpensTheFilterAndItsSearchTabGoesBack() throws Exception {
        SearchPanel panel = KeywordSearchTest.open();
        SearchActivity activity = (SearchActivity) panel.activity;
        RecyclerView tabs = activity.findViewById(R.id.recyclerViewSearchFilterMenu);
        assertEquals(List.of("搜尋", "篩選"), KeywordSearchTest.texts(tabs));

        // The 篩選 tab swaps the controller behind the focus listener, so it is read again after the
        // press.
        KeywordSearchTest.press(tabs.getChildAt(1), KeyEvent.KEYCODE_DPAD_CENTER);
        SearchFilterController filter = (SearchFilterController) activity.searchController.focusListener;
        KeywordSearchTest.idleUntil(() -> filter.initialized && filter.mHamiSearchVodCardAdapter != null);
        assertTrue(filter.filterArea.isShown());
        assertFalse(panel.searchArea.isShown());
        assertEquals(List.of("星際旅人", "午夜列車"), titles(filter));

        KeywordSearchTest.press(tabs.getChildAt(0), KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(activity.findViewById(R.id.searchAreaRelative).isShown());
        assertFalse(filter.filterArea.isShown());
    }

    @Test
    public void aYearIsARangeOfOneAndAllDropsTheYear() throws Exception {
        SearchFilterController filter = open();

        // One year is sent as a range whose ends are equal: fromyear and toyear are both 2021.
        choose(filter, 2, "2021");
        assertEquals("2021", lastFilterRequest().get("fromyear").getAsString());
        assertEquals("2021", lastFilterRequest().get("toyear").getAsString());
        assertEquals(List.of("小熊歷險記"), titles(filter));

        choose(filter, 2, "全部");
        assertFalse(lastFilterRequest().has("fromyear"));
        assertEquals(6, titles(filter).size());
    }
}
