/*
 * Shows a menu page in landscape on top of the home activity. onCreate drops pending work on
 * HamiApi.mainHandler, saves HamiActivity's current page controller, sets the layout, display
 * metrics and audio format, and stores -1 under "resolution". Every resume pauses the shared
 * player and resets its speed list. The first resume also builds its own HomePageController and
 * loads the page named by the functionId, fromMenuId and title extras; later ones restore list
 * focus and replay the exit card. Back closes the message overlay first; otherwise it releases
 * player state and gives HamiActivity back the saved controller.
 */
package com.galvonex.hamivideo;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

import java.util.Arrays;

import unnamed.AppUtils;
import unnamed.HomePageController;
import unnamed.LifecycleActivity;
import unnamed.CardAdapter3;
import unnamed.Dimens;
import unnamed.UiActionTask;
import unnamed.AdPreferences;

public class PlayerActivitySp extends LifecycleActivity {
    public static boolean isForeground = false;

    /**
     * HamiActivity's controller at creation time, or null if no home activity existed then;
     * onBackPressed writes it back.
     */
    public HomePageController parentPageState;
    /**
     * Null until the first onResume builds it, and cleared again by onDestroy.
     */
    public HomePageController pageState;

    @Override
    public final void onBackPressed() {
        if (pageState != null) {
            View allMessage = pageState.allMessage;
            if (allMessage != null && allMessage.getVisibility() == View.VISIBLE) {
                pageState.allMessage.setVisibility(View.INVISIBLE);
                pageState.topArea.requestFocus();
                return;
            }
        }
        HamiApi.releasePlayerState();
        super.onBackPressed();
        // 上一頁
        HamiActivity instance = HamiActivity.instance;
        if (instance != null) {
            instance.pageState = parentPageState;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing null removes every pending callback and message on that handler.
        HamiApi.mainHandler.removeCallbacksAndMessages(null);
        HamiActivity instance = HamiActivity.instance;
        parentPageState = instance != null ? instance.pageState : null;

        setContentView(R.layout.activity_player_sp);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Dimens.displayMetrics = metrics;
        HamiApi.detectAudioFormat(this, findViewById(R.id.video_view_t));

        AdPreferences.putInt(this, "resolution", -1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        pageState = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            isForeground = true;
            HamiApi.isLoggedIn(this);
            if (HamiApi.player != null) {
                HamiApi.player.pause();
                HamiApi.player.speedOptions = HamiApi.player.activity.getResources().getStringArray(R.array.video_speed);
                HamiApi.player.speedIndex = Arrays.asList(HamiApi.player.speedOptions).indexOf("1");
            }
            HamiApi.currentChannelId = null;
            if (pageState == null) {
                pageState = new HomePageController(this, false);
                findViewById(R.id.progressRelative).setVisibility(View.VISIBLE);

                String functionId = getIntent().getStringExtra("functionId");
                String fromMenuId = getIntent().getStringExtra("fromMenuId");
                String title = getIntent().getStringExtra("title");

                // Missing extras become empty strings before they reach loadMenuPage.
                if (functionId == null) functionId = "";
                if (fromMenuId == null) fromMenuId = "";
                if (title == null) title = "";
                HamiApi.loadMenuPage(this, functionId, fromMenuId, title, pageState);
            } else {
                // In menu mode, each group's list scrolls back to its last focused item if it
                // holds focus, and otherwise resets its focus. A lastFocusedId of 3007 scrolls to
                // 7, because only the remainder modulo 1000 is kept.
                if (HamiActivity.isMenuMode && pageState.groupLayouts != null) {
                    for (int i = 0; i < pageState.groupLayouts.size(); i++) {
                        LinearLayout vDetailLayout = pageState.groupLayouts.get(i);
                        View recyclerView = vDetailLayout.findViewById(R.id.recyclerView1);
                        if (recyclerView instanceof RecyclerView) {
                            RecyclerView recycler = (RecyclerView) recyclerView;
                            CardAdapter3 gridList = (CardAdapter3) recycler.getAdapter();
                            gridList.getClass();
                            if (recycler.hasFocus()) {
                                int anchorId = gridList.lastFocusedId;
                                anchorId %= 1000;
                                AppUtils.scheduleRecyclerScroll(gridList.recyclerView, anchorId, 1);
                            } else {
                                gridList.resetFocus();
                            }
                        }
                    }
                }
                pageState.playExitCard();
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public final void onStop() {
        super.onStop();
        // Posted with no delay on HamiApi.mainHandler. A later PlayerActivitySp.onCreate clears
        // that handler's pending work, which would drop this task if it has not run yet.
        HamiApi.mainHandler.postDelayed(new UiActionTask(this, 8), 0L);
    }
}
