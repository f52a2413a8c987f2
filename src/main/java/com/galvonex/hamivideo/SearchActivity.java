/*
 * Hosts the search and VOD filter screen. onCreate builds a LeftMenuController around the search
 * area, filter area and filter menu views, then reads the intent extras "to", "from" and
 * "searchText" to either load the VOD filter or start a search. The static isResumed flag is true
 * between onResume and onPause. On resume, menu mode refreshes the anchored card of the result and
 * filter lists; outside menu mode, a result list whose filter and sort text contains 頻道 is
 * cleared. Back just finishes, and onDestroy starts HamiActivity again when
 * HamiActivity.isDestroyed is set.
 */
package com.galvonex.hamivideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import hami.androidtv.R;

import java.util.Arrays;

import unnamed.ActivityTask;
import unnamed.CardAdapter2;
import unnamed.ChannelNavigator;
import unnamed.HamiVideoPlayer;
import unnamed.LeftMenuController;
import unnamed.LifecycleActivity;
import unnamed.SearchFilterController;
import unnamed.SearchPanel;

public class SearchActivity extends LifecycleActivity {
    public static boolean isResumed;
    public String targetPage;
    public int sourceFrom;
    public String searchText;
    public LeftMenuController searchController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing null removes every pending callback and message on HamiApi.mainHandler, so
        // nothing queued before this screen opened still runs.
        HamiApi.mainHandler.removeCallbacksAndMessages(null);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_search);
        LeftMenuController controller = new LeftMenuController(0);
        // A Handler created here binds to the current thread's looper, which is the main thread
        // during onCreate. All four controller fields are set before loadVodFilter or startSearch
        // is called.
        controller.signInView = new Handler();
        controller.rootView = this;
        controller.hookView = findViewById(R.id.searchAreaRelative);
        controller.nameView = findViewById(R.id.filterAreaRelative);
        controller.menuRecycler = findViewById(R.id.recyclerViewSearchFilterMenu);
        this.searchController = controller;
        Intent intent = getIntent();
        this.targetPage = intent.getStringExtra("to");
        this.sourceFrom = intent.getIntExtra("from", 0);
        this.searchText = intent.getStringExtra("searchText");
        // The "to" extra is required: without it targetPage is null and this equals call throws.
        // "Filter" opens the filter panel with the "from" value (0 when absent) and skips the
        // search path entirely.
        if (this.targetPage.equals("Filter")) {
            this.searchController.loadVodFilter(this.sourceFrom);
            return;
        }
        String text = this.searchText;
        LeftMenuController leftMenuController = this.searchController;
        // A "searchText" extra starts a search with that text; without one, the no-argument
        // startSearch runs.
        if (text != null) {
            leftMenuController.startSearch(text);
        } else {
            leftMenuController.startSearch();
        }
    }

    @Override
    public final void onBackPressed() {
        HamiVideoPlayer player = HamiApi.player;
        finish();
    }

    @Override
    public final void onDestroy() {
        // HamiActivity is started again before super.onDestroy runs.
        if (HamiActivity.isDestroyed) {
            startActivity(new Intent(this, HamiActivity.class));
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        HamiVideoPlayer player = HamiApi.player;
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        HamiVideoPlayer player = HamiApi.player;
        isResumed = true;
        try {
            if (HamiActivity.isMenuMode) {
                LeftMenuController leftMenuController = this.searchController;
                // Each link from controller to keyListener to resultAdapter is checked, and an
                // empty list is skipped, before anything is refreshed.
                if (!(leftMenuController == null || ((SearchPanel) leftMenuController.keyListener) == null || ((SearchPanel) leftMenuController.keyListener).resultAdapter == null || ((SearchPanel) leftMenuController.keyListener).resultAdapter.getItemCount() <= 0)) {
                    CardAdapter2 resultAdapter = (CardAdapter2) ((SearchPanel) this.searchController.keyListener).resultAdapter;
                    // anchorId % 1000 gives the adapter position, so an anchorId of 3004 refreshes
                    // position 4. The payload 1 passes through to the bind call as a partial
                    // update of that single item.
                    resultAdapter.notifyItemChanged(resultAdapter.anchorId % 1000, 1);
                }
                LeftMenuController filterController = this.searchController;
                if (filterController != null) {
                    SearchFilterController searchFilterController = (SearchFilterController) filterController.focusListener;
                    // The filter list gets the same refresh whether or not the result list was
                    // refreshed.
                    if (!(searchFilterController == null || searchFilterController.mHamiSearchVodCardAdapter == null || ((SearchFilterController) this.searchController.focusListener).mHamiSearchVodCardAdapter.getItemCount() <= 0)) {
                        CardAdapter2 filterAdapter = (CardAdapter2) ((SearchFilterController) this.searchController.focusListener).mHamiSearchVodCardAdapter;
                        filterAdapter.notifyItemChanged(filterAdapter.anchorId % 1000, 1);
                    }
                }
            } else if (this.searchController != null && ((SearchPanel) this.searchController.keyListener) != null && ((SearchPanel) this.searchController.keyListener).resultAdapter != null && Arrays.toString(((SearchPanel) this.searchController.keyListener).getFilterAndSort()).contains("頻道")) {
                ((SearchPanel) this.searchController.keyListener).resultAdapter.submitList(null);
                ((SearchPanel) this.searchController.keyListener).resultAdapter.recyclerView.post(new ActivityTask(this, 26));
            }
        } catch (Exception e) {
            // Any failure during the refresh is logged and swallowed, so resume still completes.
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Even with a zero delay, the ActivityTask is queued on the main handler and runs after
        // onStop returns, not inside it.
        HamiApi.mainHandler.postDelayed(new ActivityTask(this, 25), 0);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // The guide key's release opens the default channel and is consumed; other keys get
        // default handling.
        if (keyCode != KeyEvent.KEYCODE_GUIDE) {
            return super.onKeyUp(keyCode, keyEvent);
        }
        ChannelNavigator.openDefaultChannel(this);
        return true;
    }
}
