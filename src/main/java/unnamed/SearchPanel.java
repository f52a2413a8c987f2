/*
 * Runs a search screen built from a vertical stack of six rows taken from groupTitles, a text
 * field with an optional voice button, and a result area that shows either cards or three
 * program-guide lists. A query starts in onSearch, which sends a search request, stores the title
 * in a local SQLite table and rebuilds the rows. onSearchResults then orders the source names,
 * rebuilds the rows when the response has sections, and calls showResults to fill the result list.
 * refreshResults and mergeResults take the filter and sort from the focused items of rows 4 and 5,
 * read through getFilterAndSort. groupViews and groupAdapters share the index of groupTitles, so
 * every row setter and getFilterAndSort need buildGroups to have run first.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.IBinder;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.SearchActivity;
import com.galvonex.hamivideo.SearchEditText;

import hami.androidtv.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.joda.time.DateTime;

/**
 * Every row item gets the focus id (row index + 77) * 1000 + item position, so the fourth item of
 * row 2 is 79003. getFilterAndSort, refreshResults, the list tag and the start-focus ids all
 * decode that form.
 */
public final class SearchPanel {
    public final RelativeLayout searchArea;
    public final LifecycleActivity activity;
    public final ChannelCardHolder channelHolder;
    public final InputMethodManager inputMethodManager;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final SearchEditText searchEdit;
    public final ImageView microphoneButton;
    public final ImageView microphoneBackButton;

    /**
     * showResults replaces this adapter when newSearch is true or when it is still null; otherwise
     * it only submits new items to the existing one.
     */
    public CardAdapter2 resultAdapter;
    public final CallbackHolder viewTreeHelper;
    /**
     * loadHistoryTitles, saveSearchHistory, logHistory and clearSearchHistory each open a new
     * handle into this field instead of reusing one, and each closes the database before it
     * returns normally.
     */
    public SQLiteDatabase database;
    public Cursor cursor;
    /**
     * Set to false only when copying the bundled database from assets threw. In that case onSearch
     * does nothing for a non-empty query.
     */
    public final boolean hasDatabase;
    /**
     * Holds the inflated row layouts in groupTitles order, filled by buildGroups. Index 2 is the
     * history row, 3 the clear row, 4 the filter row and 5 the sort row.
     */
    public final ArrayList groupViews;
    /**
     * Created with the no-argument constructor, so it posts FocusRetryTask to the thread that
     * built this panel, 100 ms after a non-empty response.
     */
    public final Handler handler = new Handler();
    /**
     * Entries are read as KeywordCondition and their titles fill row 0. When the list has entries,
     * row 0's first item, 77000, also becomes the start focus.
     */
    public final ArrayList historyItems = new ArrayList();
    /**
     * Entries are read as KeywordCondition, and their keys (not their titles) fill row 1.
     */
    public List popularItems = new ArrayList();
    public List conditions;
    public List resultList;
    public List resultGroups;
    public SpeechRecognizer speechRecognizer;
    public boolean listening;
    public boolean groupsReady;
    public LinearLayout searchLayout;
    /**
     * Holds one adapter per row, with the same index as groupTitles. buildGroups links each
     * adapter to its neighbours through previousAdapter and nextAdapter.
     */
    public SearchResultAdapter[] groupAdapters;
    /**
     * The section that mergeResults appends to. It is the first section of a response, or the
     * "所有影片" section when the request's filter was "default".
     */
    public SearchSourceResult selectedSection;
    /**
     * Holds the filter-row labels. When it is null or empty, createGroupAdapter fills it from
     * dataSources. It is cleared on a new query and on a "default" response, and otherwise keeps
     * the labels of the last such response.
     */
    public List cachedResults;
    /**
     * A reused list of ContentBean entries that is cleared at the start of every showResults call.
     */
    public ArrayList resultItems;
    /**
     * The order of these titles is fixed. buildGroups needs "" at index 0, because every later row
     * links to the adapter before it. The filter and sort rows must stay at 4 and 5 for
     * getFilterAndSort and for ids such as 82000, the sort row's first item.
     */
    public final String[] groupTitles = {"", "熱門搜尋", "搜尋紀錄", "清除搜尋紀錄", "找到以下結果", "排序"};
    /**
     * The labels of row 5. getFilterAndSort maps them, in this order, to the sort codes "3", "0",
     * "1" and "2".
     */
    public final String[] sortOptions = {"關聯性", "人氣", "最新", "評分"};
    /**
     * Set only by onSearch. refreshResults repeats this query for every filter or sort change.
     */
    public String lastQuery;
    /**
     * Holds the source names of the latest non-empty response, reordered so that "所有影片", or
     * failing that the current filter, sits at index 0. onSearchResults draws entry 0.
     */
    public String[] dataSources = new String[0];
    public static List lastDataSources;
    public static String lastChsm = "";
    public static String lastSorting = "";
    public final VisibilityToggle layoutListener = new VisibilityToggle(this, 1);

    /**
     * Looks up the views under the search area, hooks the keyboard layout listener into the
     * window, wires the field and the optional hint, makes sure the history database file exists,
     * and finally puts the first keyword into the field. The looked-up views must exist in the
     * activity's current layout, because the casts and the listener calls use them directly.
     */
    public SearchPanel(SearchActivity activity, ChannelCardHolder channelHolder, String... keywords) {
        boolean databaseReady = true;
        this.activity = activity;
        HamiApi.syncSystemTime(activity, null);
        this.channelHolder = channelHolder;
        this.groupViews = new ArrayList();
        this.inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        this.searchArea = (RelativeLayout) activity.findViewById(R.id.searchAreaRelative);
        this.scrollView = (NestedScrollView) this.searchArea.findViewById(R.id.recyclerScrollMore);
        this.recyclerView = (RecyclerView) this.searchArea.findViewById(R.id.recyclerViewMore);
        this.marginView = this.scrollView;
        this.heightView = this.recyclerView;
        this.resultListView = this.scrollView;
        this.rootView = this.searchArea;
        this.microphoneButton = (ImageView) this.searchArea.findViewById(R.id.microphone);
        this.microphoneBackButton = (ImageView) this.searchArea.findViewById(R.id.microphone_back);
        this.searchEdit = (SearchEditText) this.searchArea.findViewById(R.id.searchKeywordEdit);
        this.searchEdit.setSearchArea(this);
        this.resultAdapter = null;

        // Set up keyboard visibility listener
        this.viewTreeHelper = new CallbackHolder(activity);
        // The observer sits on the decor view, so the whole window's layout passes reach
        // viewTreeHelper. layoutListener joins its listener list here, and hideKeyboard also calls
        // layoutListener directly.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this.viewTreeHelper.observer);
        ((ArrayList) this.viewTreeHelper.listeners).add(this.layoutListener);

        this.cachedResults = null;

        // Enable microphone button if speech recognition is available
        if (SpeechRecognizer.isRecognitionAvailable(activity)) {
            // Focus and key handling are wired only when a recognizer exists. Otherwise the button
            // is set to GONE so it takes no space, and the back button is made unfocusable in that
            // branch so focus cannot land on it.
            this.microphoneButton.setOnFocusChangeListener(new FocusBackgroundListener(9));
            this.microphoneButton.setOnKeyListener(new SearchKeyListener(this, 2));
            this.microphoneBackButton.setFocusable(false);
            this.microphoneButton.setVisibility(View.VISIBLE);
        } else {
            this.microphoneButton.setVisibility(View.GONE);
        }

        // Set up search usage hint
        TextView usageHint = activity.findViewById(R.id.searchUsageTextView);
        // The hint text comes from the launching intent's "usage" extra. A null or empty value
        // hides the hint view, and no listeners are attached to it.
        String usageText = activity.getIntent().getStringExtra("usage");
        if (usageText == null || usageText.isEmpty()) {
            usageHint.setVisibility(View.GONE);
        } else {
            usageHint.setVisibility(View.VISIBLE);
            usageHint.setText(usageText);
            usageHint.setOnFocusChangeListener(new KeywordFocusListener(this, activity, usageHint));
            usageHint.setOnClickListener(new ClickActionListener(3, this, usageHint, activity));
            usageHint.setOnKeyListener(new SearchKeyListener(this, 0));
        }

        // Set up edit text listeners
        this.searchEdit.setOnFocusChangeListener(new FocusChangeHandler(this, 28));

        this.searchEdit.setOnKeyListener(new SearchKeyListener(this, 1));

        // Handle the keyboard's editor action
        this.searchEdit.setOnEditorActionListener(new EditorActionHandler(this, 2));

        // When the contents of the edit text is changed
        this.searchEdit.addTextChangedListener(new DelegatingTextWatcher(this, 1));

        // Create the search history database directory if it doesn't exist
        activity.getDatabasePath("srecord.db").getParentFile().mkdirs();

        // Check if the search history database exists; if not, copy it from assets
        File dbFile = activity.getDatabasePath("srecord.db");
        // The copy runs when the path is missing or is not a regular file. If the path is a
        // directory, FileOutputStream throws, which also ends with hasDatabase false.
        if (!dbFile.exists() || !dbFile.isFile()) {
            try {
                // Any IOException from opening, reading or writing turns history off for this
                // panel's lifetime. The mkdirs call above runs first, so the parent folder of the
                // output file exists.
                copyDatabaseFromAssets(activity);
            } catch (IOException e) {
                HamiVideoPlayer player = HamiApi.player;
                databaseReady = false;
            }
        }
        // hasDatabase is final, so it is fixed here once from the outcome of the copy.
        this.hasDatabase = databaseReady;

        // Read the search history if the database is available
        if (this.hasDatabase) {
            // The database is opened outside logHistory's try block, so a failure to open it is
            // thrown out of this constructor.
            this.logHistory(activity);
        }

        // Prefill the search field with the first keyword, if given
        if (keywords.length > 0) {
            // Only the first keyword is used and any others are ignored. setText also reaches the
            // text watcher added above.
            this.searchEdit.setText(keywords[0]);
        }
    }

    /**
     * Copies the asset to the database path in 1 KiB chunks, truncating any file already there.
     * Failures in open, read or write go to the caller. Each close sits in its own catch, so one
     * failed close does not skip the other.
     */
    public static void copyDatabaseFromAssets(LifecycleActivity activity) throws IOException {
        // Read the file from assets
        InputStream input = null;
        OutputStream output = null;

        try {
            input = activity.getAssets().open("srecord.db");
            output = new FileOutputStream(activity.getDatabasePath("srecord.db"));
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 only at the end of the stream. Writing just length bytes keeps a
            // short last chunk free of stale buffer bytes; for example, a 2500-byte asset is
            // written as 1024 + 1024 + 452.
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
        } finally {
            // Close streams safely
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    HamiVideoPlayer player = HamiApi.player;
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    HamiVideoPlayer player = HamiApi.player;
                }
            }
        }
    }

    /**
     * Swaps the first element equal to target into index 0 and returns true; otherwise it returns
     * false and leaves the array alone. Example: {"電影","所有影片","頻道"} with target "所有影片" becomes
     * {"所有影片","電影","頻道"}, because the old first entry takes the match's slot instead of shifting.
     * A target already at 0 swaps with itself and still returns true, and an empty array returns
     * false.
     */
    public static boolean moveToFront(String target, String[] array) {
        int matchIndex = -1;

        // Find the index of the target string
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(target)) {
                matchIndex = i;
                break;
            }
        }

        // If found, swap it with the first element
        if (matchIndex != -1) {
            String temp = array[0];
            array[0] = target;
            array[matchIndex] = temp;
            return true;
        }

        return false;
    }

    /**
     * Adds another response to the section shown now. It finds the first section whose source
     * equals the current filter (or, for filter "default", the "所有影片" section) and appends that
     * section's items to selectedSection's list. It then redraws through showResults. Null or
     * empty input changes nothing, not even the display. selectedSection must be set, because its
     * list is read before the null check.
     */
    public final void mergeResults(List resultList) {
        List existingResults = this.selectedSection.getResult();

        if (resultList != null) {
            int size = resultList.size();

            if (size > 0) {
                // Only the filter is needed here, so the sort code from the same call is ignored.
                String filter = this.getFilterAndSort()[0];

                // Find matching filter and append results
                for (int i = 0; i < size; i++) {
                    if (filter.equals(((SearchSourceResult) resultList.get(i)).getDataSource())) {
                        existingResults.addAll(((SearchSourceResult) resultList.get(i)).getResult());
                        // setResult receives the same list it was read from, now longer. The break
                        // keeps a second matching section from being appended.
                        this.selectedSection.setResult(existingResults);
                        break;
                    }

                    if (filter.equals("default") && ((SearchSourceResult) resultList.get(i)).getDataSource().equals("所有影片")) {
                        existingResults.addAll(((SearchSourceResult) resultList.get(i)).getResult());
                        this.selectedSection.setResult(existingResults);
                        break;
                    }
                }

                // With newSearch false, showResults submits the items to the existing adapter
                // instead of creating a new one. With filter "節目" and an adapter already present,
                // nothing is redrawn.
                this.showResults(filter, false);
            }
        }
    }

    /**
     * Returns {filter, sortCode}, taken from the text of the focused child in rows 4 and 5. The
     * sort labels map 關聯性 to "3", 人氣 to "0", 最新 to "1" and 評分 to "2". Any other text, or no
     * focused view, gives "3". Example: sort focus 82001 reads child 1, and if that child shows 人氣
     * the code is "0".
     */
    public final String[] getFilterAndSort() {
        SearchResultAdapter filterAdapter = this.groupAdapters[4];
        // Focus positions are encoded as (group index + 77) * 1000 + item index, so % 1000 yields
        // the item index; for example 81002 picks child 2 of the filter row. An adapter's initial
        // focusedPosition of -1 gives -1 here, getChildAt returns null for an out-of-range index,
        // and the filter then falls back to "default" and the sort to 關聯性.
        View filterView = filterAdapter.recyclerView.getChildAt(filterAdapter.focusedPosition % 1000);
        TextView filterText = null;
        if (filterView != null) {
            filterText = (TextView) filterView.findViewById(R.id.nameTextview);
        }

        SearchResultAdapter sortAdapter = this.groupAdapters[5];
        View sortView = sortAdapter.recyclerView.getChildAt(sortAdapter.focusedPosition % 1000);
        TextView sortText = null;
        if (sortView != null) {
            sortText = (TextView) sortView.findViewById(R.id.nameTextview);
        }

        String filter = "default";
        if (filterText != null) {
            filter = filterText.getText().toString();
        }

        String sort = "關聯性";
        if (sortText != null) {
            sort = sortText.getText().toString();
        }

        // "所有影片" is sent as "default", the same filter onSearch requests, so onSearchResults
        // handles it as an unfiltered search.
        if (filter.equals("所有影片")) {
            filter = "default";
        }

        String sortCode;
        if (sort.equals("關聯性")) {
            sortCode = "3";
        } else if (sort.equals("人氣")) {
            sortCode = "0";
        } else if (sort.equals("最新")) {
            sortCode = "1";
        } else if (sort.equals("評分")) {
            sortCode = "2";
        } else {
            sortCode = "3";
        }

        return new String[]{filter, sortCode};
    }

    /**
     * Hides the soft keyboard for the field's window. It then turns viewTreeHelper off and passes
     * false to layoutListener directly, not through the layout observer.
     */
    public final void hideKeyboard() {
        IBinder inputBinder = this.searchEdit.getWindowToken();
        this.inputMethodManager.hideSoftInputFromWindow(inputBinder, 0);
        this.viewTreeHelper.active = false;
        this.layoutListener.applyVisibility(false);
    }

    /**
     * Returns all stored titles newest first, joined by commas, e.g. "b,a". An empty table, a null
     * cursor or any exception yields "". createGroupAdapter checks it for stored history.
     */
    public final String loadHistoryTitles(LifecycleActivity activity) {
        String result = "";

        try {
            // The handle goes into the shared field, replacing whatever loadHistoryTitles,
            // saveSearchHistory or logHistory left there.
            this.database = activity.openOrCreateDatabase("srecord.db", Context.MODE_PRIVATE, null);
            this.cursor = this.database.query("srecord_table", null, null, null, null, null, "timeStamp DESC");

            if (this.cursor != null) {
                int rowCount = this.cursor.getCount();
                // The cursor starts on row 0 and each pass reads one title and then advances. So
                // rowCount rows give rowCount titles and rowCount - 1 commas.
                this.cursor.moveToFirst();

                if (rowCount > 0) {
                    for (int i = 0; i < rowCount; i++) {
                        result = result + this.cursor.getString(this.cursor.getColumnIndex("title"));

                        if (i < rowCount - 1) {
                            result = result + ",";
                        }

                        this.cursor.moveToNext();
                    }
                }

                // Because of this close plus the isOpen check in the finally block, the database
                // ends up closed on the normal path and also when the query throws.
                this.database.close();
            } else {
                HamiVideoPlayer player = HamiApi.player;
                result = "";
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        } finally {
            if (this.cursor != null) {
                this.cursor.close();
            }
            if (this.database != null && this.database.isOpen()) {
                this.database.close();
            }
        }

        return result;
    }

    /**
     * Returns the stored titles newest first as a new list; the list is empty when the table is
     * empty or anything fails. Unlike the methods around it, it keeps the handle and the cursor in
     * locals and leaves the shared fields untouched. moveToNext from the starting position reads
     * row 0 first.
     */
    private List readHistoryList(LifecycleActivity activity) {
        ArrayList titles = new ArrayList();
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = activity.openOrCreateDatabase("srecord.db", Context.MODE_PRIVATE, null);
            c = db.query("srecord_table", null, null, null, null, null, "timeStamp DESC");
            while (c != null && c.moveToNext()) {
                titles.add(c.getString(c.getColumnIndex("title")));
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return titles;
    }

    /**
     * typed only chooses which toast appears for an empty query: the first message when true, the
     * second when false.
     */
    public final void onSearch(boolean typed) {
        String query = this.searchEdit.getText().toString();
        int queryLength = query.length();
        LifecycleActivity activity = this.activity;

        // For a non-empty query with history available, this requests page 0 of 31 items with
        // filter "default" and sort code "3", saves and re-reads the history, rebuilds the rows
        // and hides the keyboard. Without the database, a non-empty query gets no request and no
        // toast.
        if (queryLength > 0) {
            if (this.hasDatabase) {
                SearchResultAdapter.itemSpacing = 0;
                HamiApi.searchKeyword(this.activity, query, 0, 31, "default", "3", 0, this);

                this.saveSearchHistory(activity, query);
                this.logHistory(activity);

                // A null resultList makes buildGroups hide the results row, the sort row and both
                // result scroll boxes.
                this.resultList = null;
                this.buildGroups();
                // This is cleared after the rebuild above, so the next rebuild takes the filter
                // labels from the new response's dataSources.
                this.cachedResults = null;
                // refreshResults repeats this exact string, not the field's later text.
                this.lastQuery = query;

                this.hideKeyboard();
            }
        } else if (typed) {
            ToastHelper.makeText(Toast.LENGTH_SHORT, activity, "請輸入搜尋文字").show();
        } else {
            ToastHelper.makeText(Toast.LENGTH_SHORT, activity, "沒有收到聲音").show();
        }
    }

    /**
     * Stores each title only once. If a row with the same title exists, its timeStamp is set to
     * the current time in milliseconds, which puts it first in every "timeStamp DESC" read.
     * Otherwise a new row is inserted. The update path ends with logHistory, while the insert path
     * just closes the database.
     */
    public final void saveSearchHistory(LifecycleActivity activity, String title) {
        DisplayMetrics metrics = Dimens.displayMetrics;
        this.database = activity.openOrCreateDatabase("srecord.db", Context.MODE_PRIVATE, null);

        ContentValues contentValues;
        try {
            // The ? placeholder passes the title as an argument, so quotes inside it do not change
            // the SQL.
            this.cursor = this.database.rawQuery("select * from srecord_table where title = ?", new String[]{title});

            if (this.cursor != null) {
                int rowCount = this.cursor.getCount();
                this.cursor.moveToFirst();

                if (rowCount > 0) {
                    String rows;
                    int row = 0;
                    int column;
                    for (rows = ""; row < rowCount; ++row) {
                        for (column = 0; column < this.cursor.getColumnCount(); ++column) {
                            rows = rows + this.cursor.getString(column);
                            if (row < this.cursor.getColumnCount() - 1) {
                                rows = rows + ", ";
                            }
                        }

                        this.cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }

        // Whether the title exists comes from the cursor's row count. The cursor is closed before
        // the update or insert.
        boolean exists = this.cursor != null && this.cursor.getCount() > 0;
        if (this.cursor != null) {
            this.cursor.close();
        }
        if (exists) {
            long timestamp = System.currentTimeMillis();
            String timeValue = String.valueOf(timestamp);
            contentValues = new ContentValues();
            DisplayMetrics updateMetrics = Dimens.displayMetrics;
            this.database.close();
            this.database = activity.openOrCreateDatabase("srecord.db", Context.MODE_PRIVATE, null);
            // Only timeStamp is written. The title, which is the match key, stays as stored.
            contentValues.put("timeStamp", timeValue);

            try {
                this.database.update("srecord_table", contentValues, "title = ?", new String[]{title});
            } catch (Exception e) {
                HamiVideoPlayer player = HamiApi.player;
            }

            this.database.close();
            this.logHistory(activity);
        } else {
            contentValues = new ContentValues();
            contentValues.put("title", title);
            contentValues.put("timeStamp", String.valueOf(System.currentTimeMillis()));
            // insert returns -1 on failure, and both outcomes only close the database, so a failed
            // insert is not reported to the caller.
            long rowId = this.database.insert("srecord_table", null, contentValues);

            if (rowId != -1L) {
                this.database.close();
            } else {
                this.database.close();
            }
        }
    }

    /**
     * Runs lastQuery again with the filter and sort now focused in rows 4 and 5. filterIndex is a
     * row position and is passed as filterIndex - 77; for example, 81 becomes row index 4. For
     * "節目" the program lists replace the card scroll box and the request is page 0 of 300,
     * whatever pageNumber and pageSize say. Every other filter shows the card box and uses the
     * given page. Any exception is caught and swallowed here.
     */
    public final void refreshResults(int filterIndex, int pageNumber, int pageSize) {
        try {
            String[] filterSort = this.getFilterAndSort();
            String filter = filterSort[0];
            String sort = filterSort[1];

            boolean isProgramFilter = filter.equals("節目");

            if (isProgramFilter) {
                this.scrollView.setVisibility(View.GONE);
                this.activity.findViewById(R.id.searchProgNestedScrollView).setVisibility(View.VISIBLE);
                HamiApi.searchKeyword(this.activity, this.lastQuery, 0, 300, filter, sort, filterIndex - 77, this);
            } else {
                this.scrollView.setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.searchProgNestedScrollView).setVisibility(View.GONE);
                HamiApi.searchKeyword(this.activity, this.lastQuery, pageNumber, pageSize, filter, sort, filterIndex - 77, this);
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    /**
     * In menu mode row 3 stays GONE whatever is asked; otherwise the given visibility is applied.
     * This setter and the four below index groupViews, so buildGroups must have filled it first.
     */
    public final void setClearHistoryVisibility(int visibility) {
        if (HamiActivity.isMenuMode) {
            ((RelativeLayout) this.groupViews.get(3)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) this.groupViews.get(3)).setVisibility(visibility);
        }
    }

    public final void setResultsVisibility(int visibility) {
        ((RelativeLayout) this.groupViews.get(4)).setVisibility(visibility);
    }

    public final void setBlankGroupVisibility(int visibility) {
        ((RelativeLayout) this.groupViews.get(0)).setVisibility(visibility);
    }

    public final void setHotSearchVisibility(int visibility) {
        ((RelativeLayout) this.groupViews.get(1)).setVisibility(visibility);
    }

    /**
     * Handles one response. results are its sections, filter and sort are what was requested, and
     * source is a row index that both guides focus and is passed to buildGroups. An empty response
     * shows a toast and asks for recommendations; for source 0 or 1 it then restores focus and
     * returns. A non-empty response records the source names, rebuilds the rows, schedules
     * FocusRetryTask and draws the first source. groupAdapters must already exist.
     */
    public final void onSearchResults(List results, String filter, String sort, int source) {
        this.resultList = results;

        if (filter.equals("default")) {
            // A "default" response resets the filter labels, so row 4 is rebuilt from this
            // response's sources. A filtered response keeps the earlier labels, so row 4 still
            // lists the sources of the last unfiltered search.
            this.cachedResults = new ArrayList();
        }

        int size = results.size();
        if (size > 0) {
            // The first section is the merge target unless the loop below finds "所有影片".
            // dataSources is replaced only by a non-empty response.
            this.selectedSection = (SearchSourceResult) results.get(0);
            this.dataSources = new String[size];
        } else {
            // Show toast message based on menu mode
            LifecycleActivity activity = this.activity;

            if (HamiActivity.isMenuMode) {
                ToastHelper.makeText(Toast.LENGTH_LONG, activity, "找不到相關結果，目前僅限兒童內容，請切換成員再試").show();
            } else {
                ToastHelper.makeText(Toast.LENGTH_LONG, activity, "找不到相關結果").show();
            }

            // Request recommendations for an empty search result
            HomeDataListener listener = new HomeDataListener(this);
            HamiVideoPlayer player = HamiApi.player;

            if (activity != null) {
                // menuParam is "1" in menu mode and "0" otherwise and is never empty, so subType
                // is always sent. loginType is sent only when logged in.
                String menuParam = HamiActivity.isMenuMode ? "1" : "0";
                String loginParam;
                if (!HamiApi.isLoggedIn(activity)) {
                    loginParam = "";
                } else {
                    loginParam = "1";
                }

                Flowable requestChain = HttpRequests.networkAvailability(activity);
                LinkedHashMap params = new LinkedHashMap();
                params.put("deviceType", "4");
                if (!TextUtils.isEmpty(menuParam)) {
                    params.put("subType", menuParam);
                }
                if (!TextUtils.isEmpty(loginParam)) {
                    params.put("loginType", loginParam);
                }
                String searchUrl = ApiRequests.buildUrl(
                        "https://api.media.example/search/getSearchEmptyRecommend.php", params);

                // Results are observed on the main thread, so the JSON parser added by map and
                // SearchEmptyCallback both run there. The availability flow from
                // networkAvailability goes into RequestHelper.bind together with the request.
                Flowable requestFlow = HttpRequests.get(
                        activity, searchUrl, "").observeOn(AndroidSchedulers.mainThread());

                JsonResponseParser parser = new JsonResponseParser();
                Flowable sink = requestFlow.map(parser);

                RequestHelper.bind(activity, sink, requestChain)
                        .subscribeWith(new SearchEmptyCallback(activity, listener));
            }
        }

        // Handle keyboard or result focus
        boolean resetFocus = source == 0 || source == 1;
        int focusPosition;

        if (resetFocus) {
            focusPosition = 78000;
            SearchResultAdapter resultAdapter = this.groupAdapters[2];
            resultAdapter.focusedPosition = focusPosition;
            resultAdapter = this.groupAdapters[3];
            resultAdapter.focusedPosition = focusPosition;

            // With no results, focus goes to the field for source 0. For source 1 it goes to the
            // first child of row 2's list, or to the field when that list has no child.
            if (size == 0) {
                if (source == 0) {
                    this.searchEdit.requestFocus();
                } else {
                    ViewGroup recycler = this.groupAdapters[2].recyclerView;

                    if (recycler != null && recycler.getChildAt(0) != null) {
                        recycler.getChildAt(0).requestFocus();
                    } else {
                        this.searchEdit.requestFocus();
                    }
                }

                // Returning here leaves dataSources, the rows and the displayed results as they
                // were.
                return;
            }
        }

        // Process dataSources and move "所有影片" to front
        for (int i = 0; i < size; ++i) {
            String dataSource = ((SearchSourceResult) results.get(i)).getDataSource();

            // With filter "default", the "所有影片" section becomes the merge target. If that source
            // name appeared twice, the later section would win.
            if (filter.equals("default") && dataSource.equals("所有影片")) {
                this.selectedSection = (SearchSourceResult) results.get(i);
            }

            this.dataSources[i] = dataSource;
        }

        // "所有影片" takes precedence; the filter moves forward only when it is absent. Example:
        // {"電影","節目"} with filter "節目" becomes {"節目","電影"}, so the showResults call below gets
        // "節目" and draws the program lists.
        if (!moveToFront("所有影片", this.dataSources)) {
            moveToFront(filter, this.dataSources);
        }

        // Build groups and post a delayed follow-up task
        if (size > 0) {
            // buildGroups receives source, so source 4 or 5 switches the rows into result mode.
            // FocusRetryTask gets the same arguments and runs 100 ms later on handler.
            this.buildGroups(source);
            FocusRetryTask retryTask = new FocusRetryTask(this, results, filter, source, sort);
            this.handler.postDelayed(retryTask, 100L);
        }

        // Show results
        this.showResults(this.dataSources[0], true);
    }

    public final void setHistoryVisibility(int visibility) {
        if (HamiActivity.isMenuMode) {
            ((RelativeLayout) this.groupViews.get(2)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) this.groupViews.get(2)).setVisibility(visibility);
        }
    }

    public final void setSortVisibility(int visibility) {
        ((RelativeLayout) this.groupViews.get(5)).setVisibility(visibility);
    }

    /**
     * Builds the adapter for one row. index is groupViews.size() at call time, which during
     * buildGroups equals the row's own index. It sets the list margins from the screen width,
     * creates SearchItem entries with ids (index + 77) * 1000 + position, and attaches the adapter
     * to the row's recyclerView1. It may also change the shared start-focus id.
     */
    public final SearchResultAdapter createGroupAdapter(RelativeLayout layout, int index) {
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView1);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();

        // Get screen width
        WindowManager windowManager = (WindowManager) this.activity.getSystemService("window");
        DisplayMetrics metrics = this.activity.getResources().getDisplayMetrics();
        // getMetrics fills the metrics from the default display before the width is read.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;

        String title = this.groupTitles[index];
        switch (title) {
            case "熱門搜尋":
                // The popular and history rows get a top margin in proportion to the width. The
                // filter row is indented 360/1920 of the width and the sort row 250/1920, giving
                // 240 px and 166 px on a 1280 px screen, because integer division drops the
                // fraction.
                layoutParams.topMargin = (int) ((float) screenWidth * Dimens.searchRowTopMarginRatio);
                break;
            case "搜尋紀錄":
                layoutParams.topMargin = (int) ((float) screenWidth * Dimens.searchRowTopMarginRatio);
                break;
            case "找到以下結果":
                layoutParams.leftMargin = screenWidth * 360 / 1920;
                break;
            case "排序":
                layoutParams.leftMargin = screenWidth * 250 / 1920;
                break;
            default:
                break;
        }

        recyclerView.setLayoutParams(layoutParams);

        // Create widget items for this group
        int groupPosition = index + 77;
        ArrayList<SearchItem> items = new ArrayList<>();
        title = this.groupTitles[index];
        byte itemType;
        // The title decides the item type. A title outside groupTitles gives -1 and a row with no
        // items.
        switch (title) {
            case "找到以下結果":
                itemType = 0;
                break;
            case "":
                itemType = 1;
                break;
            case "排序":
                itemType = 2;
                break;
            case "搜尋紀錄":
                itemType = 3;
                break;
            case "清除搜尋紀錄":
                itemType = 4;
                break;
            case "熱門搜尋":
                itemType = 5;
                break;
            default:
                itemType = -1;
                break;
        }

        String label;
        List filterList;
        int i;
        switch (itemType) {
            case 0:
                // A null or empty cache is replaced by a fixed-size list view of dataSources.
                // Example: labels {"所有影片","電影"} in row 4 become items 81000 and 81001.
                if (this.cachedResults == null || this.cachedResults.size() == 0) {
                    this.cachedResults = Arrays.asList(this.dataSources);
                }

                for (i = 0; i < this.cachedResults.size(); i++) {
                    label = (String) this.cachedResults.get(i);
                    items.add(new SearchItem(label, groupPosition * 1000 + i, i));
                }
                break;

            case 1:
                // Row 0 lists historyItems' titles as 77000, 77001 and onward.
                for (i = 0; i < this.historyItems.size(); i++) {
                    KeywordCondition entry = (KeywordCondition) this.historyItems.get(i);
                    String historyTitle = entry.getTitle();
                    items.add(new SearchItem(historyTitle, groupPosition * 1000 + i, i));
                }
                break;

            case 2:
                // Row 5 always holds four items, 82000 to 82003.
                filterList = Arrays.asList(this.sortOptions);

                for (i = 0; i < filterList.size(); i++) {
                    label = (String) filterList.get(i);
                    items.add(new SearchItem(label, groupPosition * 1000 + i, i));
                }
                break;

            case 3:
                // Row 2 reads the stored titles straight from the database, newest first; the
                // third of them gets id 79002.
                filterList = this.readHistoryList(this.activity);

                if (filterList.size() > 0) {
                    for (i = 0; i < filterList.size(); i++) {
                        label = (String) filterList.get(i);
                        items.add(new SearchItem(label, groupPosition * 1000 + i, i));
                    }

                    // Choose the initial focus position when the blank group has no items
                    if (this.historyItems.size() == 0) {
                        if (filterList.size() > 0) {
                            // 78000 is row 1, item 0. The filterList.size() == 0 branch below can
                            // never be reached here, because the enclosing if already needs a size
                            // above 0.
                            SearchResultAdapter.firstRowFocusId = 78000;
                        } else if (filterList.size() == 0) {
                            SearchResultAdapter.firstRowFocusId = -1;
                        }
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the title's space when no history is
                    // stored.
                    layout.findViewById(R.id.title).setVisibility(View.INVISIBLE);
                }
                break;

            case 4:
                // Row 3 gets a single item, 80000, only when any title is stored. The label
                // travels on the item because buildGroups leaves this row's title text unset.
                String cachedHistory = this.loadHistoryTitles(this.activity);

                if (cachedHistory.length() > 0) {
                    items.add(new SearchItem("清除搜尋紀錄", groupPosition * 1000, 0));
                }
                break;

            case 5:
                if (this.popularItems.size() != 0) {
                    for (i = 0; i < this.popularItems.size(); i++) {
                        KeywordCondition entry = (KeywordCondition) this.popularItems.get(i);
                        label = entry.getKey();
                        items.add(new SearchItem(label, groupPosition * 1000 + i, i));
                    }
                }
                break;
            default:
                break;
        }
        recyclerView.setLayoutParams(layoutParams);

        // The adapter starts with no neighbours and no focused item. buildGroups links the
        // neighbours, and focusedPosition -1 makes getFilterAndSort fall back to "default" and "3"
        // until the position changes.
        SearchResultAdapter adapter = new SearchResultAdapter(SearchItem.ITEM_CALLBACK);
        adapter.previousAdapter = null;
        adapter.nextAdapter = null;
        adapter.focusListener = new FocusChangeHandler(adapter, 27);
        adapter.keyListener = new FocusKeyListener(adapter, 28);
        adapter.lifecycleActivity = this.activity;
        adapter.focusedPosition = -1;

        // Choose the initial focus position for the first group
        if (index == 0 && this.historyItems.size() > 0) {
            SearchResultAdapter.firstRowFocusId = 77000;
        } else if (index == 0 && this.popularItems.size() > 0) {
            SearchResultAdapter.firstRowFocusId = 78000;
        }

        // searchData points the adapter back at this panel.
        adapter.recyclerView = recyclerView;
        adapter.searchData = this;

        // The items are submitted before the adapter is attached to the list.
        adapter.submitList(items);
        recyclerView.setAdapter(adapter);

        return adapter;
    }

    /**
     * Reads every record newest first, formatting each column as name:value. The cursor and the
     * database are closed when it finishes.
     */
    public final void logHistory(LifecycleActivity activity) {
        DisplayMetrics metrics = Dimens.displayMetrics;
        // The database is opened outside the try, so a failure to open it reaches the caller.
        // Errors from the query or the reads are swallowed.
        this.database = activity.openOrCreateDatabase("srecord.db", Context.MODE_PRIVATE, null);

        try {
            // Query search records from database
            this.cursor = this.database.query("srecord_table", null, null, null, null, null, "timeStamp DESC");

            if (this.cursor != null) {
                int rowCount = this.cursor.getCount();
                this.cursor.moveToFirst();

                if (rowCount > 0) {
                    String result = "";
                    int rowIndex = 0;

                    // Iterate through all rows
                    while (rowIndex < rowCount) {
                        int columnIndex = 0;

                        // Get all column values for this row
                        while (columnIndex < this.cursor.getColumnCount()) {
                            String columnName = this.cursor.getColumnName(columnIndex);
                            String columnValue = this.cursor.getString(columnIndex);
                            result = result + columnName + ":" + columnValue;

                            if (rowIndex < this.cursor.getColumnCount() - 1) {
                                result = result + ", ";
                            } else {
                                result = result + ".";
                            }

                            columnIndex++;
                        }

                        this.cursor.moveToNext();
                        rowIndex++;
                    }
                }

                // The early close and the isOpen check in finally together leave the database
                // closed on every path past the open.
                this.database.close();
            } else {
                HamiVideoPlayer player = HamiApi.player;
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        } finally {
            if (this.cursor != null) {
                this.cursor.close();
            }
            if (this.database != null && this.database.isOpen()) {
                this.database.close();
            }
        }
    }

    /**
     * Recreates all six rows from scratch. It clears groupViews and the layout, inflates one
     * unit_card_group_search per title, builds each row's adapter and links it to the previous one
     * in both directions, and then decides which rows show. resultIndex is optional. Its first
     * value is a row index, and only 4 or 5, together with a non-empty resultList, switch to
     * result mode.
     */
    public final void buildGroups(int... resultIndex) {
        // Reset so that createGroupAdapter picks the start focus afresh for this set of rows.
        SearchResultAdapter.firstRowFocusId = -1;
        this.groupViews.clear();

        LifecycleActivity activity = this.activity;
        this.searchLayout = (LinearLayout) activity.findViewById(R.id.searchLinear);
        this.searchLayout.removeAllViews();

        // Initialize group adapters array
        this.groupAdapters = new SearchResultAdapter[this.groupTitles.length];

        // Create UI elements for each group
        for (int i = 0; i < this.groupTitles.length; i++) {
            // Create group layout
            RelativeLayout groupLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.unit_card_group_search, null);
            TextView titleView = groupLayout.findViewById(R.id.title);

            // Handle empty spacer group
            if ("".equals(this.groupTitles[i])) {
                // Row 0 is added with no title text and no previous adapter. It must come first,
                // because every later row reads groupAdapters[i - 1].
                this.searchLayout.addView(groupLayout);

                SearchResultAdapter adapter = this.createGroupAdapter(groupLayout, this.groupViews.size());
                adapter.previousAdapter = null;

                // groupViews.size() equals i here, so add(i, ...) appends, and createGroupAdapter
                // already received the row's own index.
                this.groupViews.add(i, groupLayout);
                this.groupAdapters[i] = adapter;
                continue;
            }

            // Set title text for regular groups
            String groupTitle = this.groupTitles[i];
            // The clear row keeps the title it was inflated with, because its only item carries
            // the label.
            if (!"清除搜尋紀錄".equals(groupTitle)) {
                titleView.setText(groupTitle);
            }

            // Create adapter for this group
            this.searchLayout.addView(groupLayout);
            SearchResultAdapter adapter = this.createGroupAdapter(groupLayout, this.groupViews.size());
            SearchResultAdapter previousAdapter = this.groupAdapters[i - 1];
            adapter.previousAdapter = previousAdapter;

            if (previousAdapter != null) {
                previousAdapter.nextAdapter = adapter;
            }

            this.groupViews.add(i, groupLayout);
            this.groupAdapters[i] = adapter;
            this.groupAdapters[i - 1].nextAdapter = adapter;

            // Set final adapter tag for last group
            if (i == this.groupTitles.length - 1) {
                // (6 + 76) * 1000 = 82000, the id of the sort row's first item, which is set as
                // the tag on the result list.
                int lastGroupTag = (this.groupTitles.length + 76) * 1000;
                this.recyclerView.setTag(lastGroupTag);
            }
        }

        // Hide history groups in menu mode
        if (HamiActivity.isMenuMode) {
            this.setHistoryVisibility(View.GONE);
            this.setClearHistoryVisibility(View.GONE);
        }

        // Configure visibility based on result list and group index
        List searchResults = this.resultList;

        if (searchResults != null && !searchResults.isEmpty()) {
            if (resultIndex.length > 0) {
                String groupName = this.groupTitles[resultIndex[0]];

                // Both cases show only the results row and the sort row. Any other row index
                // leaves the rows as inflated.
                switch (groupName) {
                    case "找到以下結果":
                        this.setBlankGroupVisibility(View.GONE);
                        this.setHotSearchVisibility(View.GONE);
                        this.setHistoryVisibility(View.GONE);
                        this.setClearHistoryVisibility(View.GONE);
                        this.setResultsVisibility(View.VISIBLE);
                        this.setSortVisibility(View.VISIBLE);
                        break;

                    case "排序":
                        this.setBlankGroupVisibility(View.GONE);
                        this.setHotSearchVisibility(View.GONE);
                        this.setHistoryVisibility(View.GONE);
                        this.setClearHistoryVisibility(View.GONE);
                        this.setResultsVisibility(View.VISIBLE);
                        this.setSortVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            // Without results, both result containers are hidden, leaving only the query rows.
            this.setResultsVisibility(View.GONE);
            this.setSortVisibility(View.GONE);
            this.scrollView.setVisibility(View.GONE);
            this.activity.findViewById(R.id.searchProgNestedScrollView).setVisibility(View.GONE);
        }

        this.groupsReady = true;
    }

    /**
     * Fills resultItems from the first non-EPG section of resultList and collects the "epg_now",
     * "epg_tsid" and "epg_unshow" subsections of any "epg" sections met before it. It then draws
     * by filter: "頻道" gives channel cards, "節目" the three program lists, and any other value the
     * generic cards. A new adapter is made only when newSearch is true or none exists. Otherwise
     * the items go to the existing adapter, and for "節目" nothing is drawn.
     */
    public final void showResults(String filter, boolean newSearch) {
        if (this.resultItems != null) {
            this.resultItems.clear();
        } else {
            this.resultItems = new ArrayList();
        }

        SearchSourceResult nowSection = null;
        List result = this.resultList;
        SearchSourceResult tsidSection = null;
        SearchSourceResult unshowSection = null;

        // Collect the EPG subsections and the items of the first non-EPG section
        if (result != null) {
            Iterator resultIterator = ((List) result).iterator();

            // Iteration stops at the first non-EPG section, so EPG sections after it are not read.
            // A later subsection of the same type replaces an earlier one.
            while (resultIterator.hasNext()) {
                SearchSourceResult section = (SearchSourceResult) resultIterator.next();

                if (section.getDataType().equals("epg")) {
                    Iterator sectionIterator = section.getSections().iterator();
                    while (sectionIterator.hasNext()) {
                        SearchSourceResult subSection = (SearchSourceResult) sectionIterator.next();

                        if (subSection.getDataType().equals("epg_now")) {
                            nowSection = subSection;
                        } else if (subSection.getDataType().equals("epg_tsid")) {
                            tsidSection = subSection;
                        } else if (subSection.getDataType().equals("epg_unshow")) {
                            unshowSection = subSection;
                        }
                    }
                } else {
                    if (section.getDataSource().equals("所有影片")) {
                        result = section.getResult();

                        for (int i = 0; i < ((List) result).size(); ++i) {
                            Product product = (Product) ((List) result).get(i);
                            // Each ContentBean gets the id 100000 + position, so the fourth
                            // product is 100003. It also carries the filter and the section's
                            // maximum count.
                            ContentBean contentBean = new ContentBean(product, filter, section.getMaxCount(), 100000 + i, i);
                            this.resultItems.add(contentBean);
                        }
                    } else {
                        result = section.getResult();

                        for (int i = 0; i < ((List) result).size(); ++i) {
                            Product product = (Product) ((List) result).get(i);
                            ContentBean contentBean = new ContentBean(product, filter, section.getMaxCount(), 100000 + i, i);
                            this.resultItems.add(contentBean);
                        }
                    }
                    break;
                }
            }
        }

        boolean shouldCreateNew = true;
        if (this.resultAdapter != null && !newSearch) {
            shouldCreateNew = false;
        }

        if (shouldCreateNew) {

            // Create appropriate adapter based on filter type
            if (filter.equals("頻道")) {
                this.resultAdapter = new CardAdapter2(this.activity, R.layout.card_search_channel, this.recyclerView, "ch", this, HamiApi.filterTagImage, HamiApi.filterTagProductId);
                this.resultAdapter.setupLayout(this.scrollView, this.recyclerView, 2);
                // A copy is submitted because resultItems is cleared at the start of the next
                // call.
                this.resultAdapter.submitList(new ArrayList(this.resultItems));
                this.recyclerView.setAdapter(this.resultAdapter);
            } else if (!filter.equals("節目")) {
                this.resultAdapter = new CardAdapter2(this.activity, R.layout.card_type_19, this.recyclerView, "26", this, HamiApi.filterTagImage, HamiApi.filterTagProductId);
                this.resultAdapter.setupLayout(this.scrollView, this.recyclerView, 0);
                this.resultAdapter.submitList(new ArrayList(this.resultItems));
                this.recyclerView.setAdapter(this.resultAdapter);
            } else {
                this.activity.findViewById(R.id.searchProgNestedScrollView).setVisibility(View.VISIBLE);

                // Resolve UI components for the EPG "now" section
                TextView nowTitleView = this.activity.findViewById(R.id.epg_now_titleTextView);
                RecyclerView nowRecyclerView = this.activity.findViewById(R.id.epg_nowRecyclerView);

                // Configure horizontal list
                nowRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));

                // If section missing or empty, hide it
                if (nowSection == null || nowSection.getResult().isEmpty()) {
                    nowTitleView.setVisibility(View.GONE);
                    nowRecyclerView.setVisibility(View.GONE);
                } else {
                    try {
                        // Prepare adapter
                        ListAdapterBase nowAdapter = new ListHolder(this, nowRecyclerView);
                        nowRecyclerView.setAdapter(nowAdapter);

                        // Determine current time
                        long nowMillis = new DateTime().getMillis();

                        // Collect items that are currently airing
                        ArrayList<Product> currentlyAiring = new ArrayList<>();
                        for (int i = 0; i < nowSection.getResult().size(); i++) {
                            Product p = (Product) nowSection.getResult().get(i);
                            long startMs = ((Program) p.getProgramInfo().get(0)).getStartTimeAsDateTime2().getMillis();
                            long endMs = ((Program) p.getProgramInfo().get(0)).getEndTimeAsDateTime2().getMillis();
                            boolean isOnAirNow = (startMs <= nowMillis && nowMillis <= endMs);
                            if (isOnAirNow) {
                                currentlyAiring.add(p);
                            }
                        }

                        if (currentlyAiring.isEmpty()) {
                            // Nothing currently on air for this section
                            nowTitleView.setVisibility(View.GONE);
                            nowRecyclerView.setVisibility(View.GONE);
                        } else {
                            // Show and populate
                            nowTitleView.setVisibility(View.VISIBLE);
                            nowRecyclerView.setVisibility(View.VISIBLE);
                            nowTitleView.setText(nowSection.getTitle() + " (" + currentlyAiring.size() + ")");
                            nowAdapter.submitList(currentlyAiring);
                        }
                    } catch (Exception e) {
                        HamiVideoPlayer player = HamiApi.player;
                    }
                }

                // Bind EPG TSID views and load the TSID-based EPG subsection
                TextView tsidTitleView = this.activity.findViewById(R.id.epg_tsid_titleTextView);
                RecyclerView tsidRecyclerView = this.activity.findViewById(R.id.epg_tsidRecyclerView);
                tsidRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));

                // If missing or empty, hide
                if (tsidSection == null || tsidSection.getResult().isEmpty()) {
                    tsidRecyclerView.setVisibility(View.GONE);
                    tsidTitleView.setVisibility(View.GONE);
                } else {
                    try {
                        ListAdapterBase tsidAdapter = new NowEpgHolder(this, tsidRecyclerView);
                        tsidRecyclerView.setAdapter(tsidAdapter);

                        long nowMillis = new DateTime().getMillis();
                        ArrayList<Product> pastPrograms = new ArrayList<>();

                        // Keep only programs that have already ended
                        for (int i = 0; i < tsidSection.getResult().size(); i++) {
                            Product p = (Product) tsidSection.getResult().get(i);
                            long endMs = ((Program) p.getProgramInfo().get(0)).getEndTimeAsDateTime2().getMillis();
                            if (endMs < nowMillis) {
                                pastPrograms.add(p);
                            }
                        }

                        if (pastPrograms.isEmpty()) {
                            tsidRecyclerView.setVisibility(View.GONE);
                            tsidTitleView.setVisibility(View.GONE);
                        } else {
                            tsidRecyclerView.setVisibility(View.VISIBLE);
                            tsidTitleView.setVisibility(View.VISIBLE);
                            tsidTitleView.setText(tsidSection.getTitle() + " (" + pastPrograms.size() + ")");
                            tsidAdapter.submitList(pastPrograms);
                        }
                    } catch (Exception e) {
                        HamiVideoPlayer player = HamiApi.player;
                    }
                }

                // Bind EPG UNSHOW views and load upcoming programs
                TextView unshowTitleView = this.activity.findViewById(R.id.epg_unshow_titleTextView);
                RecyclerView unshowRecyclerView = this.activity.findViewById(R.id.epg_unshowRecyclerView);
                unshowRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));

                // If missing or empty, hide
                if (unshowSection == null || unshowSection.getResult().isEmpty()) {
                    unshowRecyclerView.setVisibility(View.GONE);
                    unshowTitleView.setVisibility(View.GONE);
                } else {
                    try {
                        ListAdapterBase unshowAdapter = new SearchProgramAdapter(this, unshowRecyclerView);
                        unshowRecyclerView.setAdapter(unshowAdapter);

                        long nowMillis = new DateTime().getMillis();
                        ArrayList<Product> futurePrograms = new ArrayList<>();

                        // Keep only programs that start after "now"
                        for (int i = 0; i < unshowSection.getResult().size(); i++) {
                            Product p = (Product) unshowSection.getResult().get(i);
                            long startMs = ((Program) p.getProgramInfo().get(0)).getStartTimeAsDateTime2().getMillis();
                            if (startMs > nowMillis) {
                                futurePrograms.add(p);
                            }
                        }

                        if (futurePrograms.isEmpty()) {
                            unshowRecyclerView.setVisibility(View.GONE);
                            unshowTitleView.setVisibility(View.GONE);
                        } else {
                            unshowRecyclerView.setVisibility(View.VISIBLE);
                            unshowTitleView.setVisibility(View.VISIBLE);
                            unshowTitleView.setText(unshowSection.getTitle() + " (" + futurePrograms.size() + ")");
                            unshowAdapter.submitList(futurePrograms);
                        }
                    } catch (Exception e) {
                        HamiVideoPlayer player = HamiApi.player;
                    }
                }
            }
        } else if (!filter.equals("節目")) {
            // The existing adapter receives a copy of the new items.
            this.resultAdapter.submitList(new ArrayList(this.resultItems));
        }
    }

    /**
     * Deletes every stored search and rebuilds the rows, so the history and clear rows empty.
     */
    public final void clearSearchHistory() {
        this.database = this.activity.openOrCreateDatabase("srecord.db", Context.MODE_PRIVATE, null);
        // A null where clause deletes every row in the table.
        this.database.delete("srecord_table", null, null);
        this.database.close();
        // The rebuild gets no row index, so result mode is not switched on. With results present
        // the rows show as inflated, and without results the result rows hide.
        this.buildGroups();
    }

    /** The result list's scroll box and the list, which FocusChangeHandler 21 resizes. */
    public View marginView;
    public View heightView;
    /** TaskRunnable4 6's names for the result list and the search area. */
    public View resultListView;
    public View rootView;
}
