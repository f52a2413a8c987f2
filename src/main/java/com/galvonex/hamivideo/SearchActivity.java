package com.galvonex.hamivideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Search screen built on a LeftMenuController. The "to" extra picks the mode: filter browsing or
 * keyword search.
 */
public class SearchActivity extends LifecycleActivity {
    public static boolean isResumed;
    public String targetPage;
    public int sourceFrom;
    public String searchText;
    public LeftMenuController searchController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops every pending callback on the shared main handler, including the runnable an
        // earlier search screen posted from onStop, so queued work from the previous screen does
        // not run over this one.
        HamiApi.mainHandler.removeCallbacksAndMessages(null);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_search);
        LeftMenuController searchController2 = new LeftMenuController(0);
        searchController2.signInView = new Handler();
        searchController2.rootView = this;
        searchController2.hookView = findViewById(R.id.searchAreaRelative);
        searchController2.nameView = findViewById(R.id.filterAreaRelative);
        searchController2.menuRecycler = findViewById(R.id.recyclerViewSearchFilterMenu);
        this.searchController = searchController2;
        Intent intent = getIntent();
        this.targetPage = intent.getStringExtra("to");
        this.sourceFrom = intent.getIntExtra("from", 0);
        this.searchText = intent.getStringExtra("searchText");
        // The value "Filter" loads the VOD filter for the "from" extra (0 when absent) and skips
        // the search set-up below.
        if (this.targetPage.equals("Filter")) {
            this.searchController.loadVodFilter(this.sourceFrom);
            return;
        }
        String str = this.searchText;
        LeftMenuController leftMenuController = this.searchController;
        // A "searchText" extra seeds the search. Without one, the no-argument start is used.
        if (str != null) {
            leftMenuController.startSearch(str);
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
        // When the main HamiActivity has been destroyed, it is started again here so closing
        // search returns to it.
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
        Exception e;
        super.onResume();
        HamiVideoPlayer player = HamiApi.player;
        // Static flag that reports whether search is in the foreground. onPause clears it.
        isResumed = true;
        try {
            // In menu mode, the anchored card of each non-empty result list is rebound with
            // payload 1. anchorId % 1000 is the adapter position, e.g. anchorId 2005 -> position
            // 5. Outside menu mode, results are cleared when the current filter/sort text contains
            // the shown label, and an ActionRunnable is posted to the list view.
            if (HamiActivity.isMenuMode) {
                LeftMenuController leftMenuController = this.searchController;
                if (!(leftMenuController == null || ((SearchPanel) leftMenuController.keyListener) == null || ((SearchPanel) leftMenuController.keyListener).resultAdapter == null || ((SearchPanel) leftMenuController.keyListener).resultAdapter.getItemCount() <= 0)) {
                    CardAdapter2 cardAdapter2 = (CardAdapter2) ((SearchPanel) this.searchController.keyListener).resultAdapter;
                    cardAdapter2.notifyItemChanged(cardAdapter2.anchorId % 1000, 1);
                }
                LeftMenuController leftMenuController2 = this.searchController;
                if (leftMenuController2 != null) {
                    SearchFilterController searchFilterController = (SearchFilterController) leftMenuController2.focusListener;
                    if (!(searchFilterController == null || searchFilterController.mHamiSearchVodCardAdapter == null || ((SearchFilterController) this.searchController.focusListener).mHamiSearchVodCardAdapter.getItemCount() <= 0)) {
                        CardAdapter2 cardAdapter22 = (CardAdapter2) ((SearchFilterController) this.searchController.focusListener).mHamiSearchVodCardAdapter;
                        cardAdapter22.notifyItemChanged(cardAdapter22.anchorId % 1000, 1);
                    }
                }
            } else if (this.searchController != null && ((SearchPanel) this.searchController.keyListener) != null && ((SearchPanel) this.searchController.keyListener).resultAdapter != null && Arrays.toString(((SearchPanel) this.searchController.keyListener).getFilterAndSort()).contains("頻道")) {
                ((SearchPanel) this.searchController.keyListener).resultAdapter.submitList(null);
                ((SearchPanel) this.searchController.keyListener).resultAdapter.recyclerView.post(new ActivityTask(this, 26));
            }
        } catch (Exception e2) {
            // Failures while refreshing are only logged, so resume always completes.
            e = e2;
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Posted to the shared handler rather than run now. A search screen created before it runs
        // removes it in onCreate.
        HamiApi.mainHandler.postDelayed(new ActivityTask(this, 25), 0);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        // 172 is KEYCODE_GUIDE. Its release opens the default channel and is consumed; other keys
        // get default handling.
        if (i != 172) {
            return super.onKeyUp(i, keyEvent);
        }
        ChannelNavigator.openDefaultChannel(this);
        return true;
    }
}
