/*
 * Runs one small UI action chosen by mode, on a target object whose type depends on the mode. The
 * actions are toggling view visibility, moving a caret, scrolling a card row into place,
 * simulating a center key press, or closing screens. A target of the wrong type for its mode
 * throws ClassCastException, and modes with no case do nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivitySp;
import com.galvonex.hamivideo.SearchEditText;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

import hami.androidtv.R;

import java.util.List;

public final class UiActionTask implements Runnable {
    public final Object target;
    public final int mode;

    public UiActionTask(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1: {
                // Shows the web view and hides the other layout while keeping its space.
                CachedSettingsLoader cachedSettingsLoader = (CachedSettingsLoader) this.target;
                ((WebView) cachedSettingsLoader.installationUuid).setVisibility(View.VISIBLE);
                ((LinearLayout) cachedSettingsLoader.cacheSource).setVisibility(View.INVISIBLE);
            } break;
            // Hides the progress bar and then takes OK on the cards again.
            case 2: {
                ((Type26Dialog) ((TypeCardWrapper) this.target).dialog).findViewById(R.id.type26_progressBar).setVisibility(View.INVISIBLE);
                ((TypeCardWrapper) this.target).enabled = true;
            } break;
            // Hides the channel player's network quality icon while keeping its space; mode 7 does
            // the same through a SwitchRunnable's target.
            case 6: {
                ((PlayerActivityCh) ((MultiListener) this.target).delegate).findViewById(R.id.ch_network_quality_imageView).setVisibility(View.INVISIBLE);
            } break;
            // Puts the caret after the last character, so the text "abc" gets selection 3.
            case 17: {
                SearchEditText editText = ((SearchPanel) ((FocusChangeHandler) this.target).target).searchEdit;
                editText.setSelection(editText.getText().toString().length());
            } break;
            // Finishes this player, and the activity held in the static instance field if there is
            // one, only when no player is active. Any exception is printed and the task ends
            // normally.
            case 5: {
                final PlayerActivityCh playerActivityCh = (PlayerActivityCh) this.target;
                List cachedPrograms = PlayerActivityCh.cachedPrograms;
                try {
                    if (!AppUtils.isAnyPlayerActive()) {
                        playerActivityCh.finish();
                        Activity hamiActivity = HamiActivity.instance;
                        if (hamiActivity != null) {
                            hamiActivity.finish();
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } break;
            case 7: {
                ((PlayerActivityCh) ((MultiListener) ((SwitchRunnable) this.target).target).delegate).findViewById(R.id.ch_network_quality_imageView).setVisibility(View.INVISIBLE);
            } break;
            // Hides the VOD player's network quality icon in the same way; mode 10 reaches it
            // through a SwitchRunnable's target.
            case 9: {
                ((PlayerEventListener) this.target).activity.findViewById(R.id.vod_network_quality_imageView).setVisibility(View.INVISIBLE);
            } break;
            // Scrolls the row's page to the row's own index, using the same false and 1 arguments
            // as the default card type in mode 12.
            case 13: {
                CardRow cardRow = ((CardFocusListener) this.target).host;
                cardRow.pageController.scrollToRow(cardRow.index, false, 1);
            } break;
            // The groups are built before both views are hidden.
            case 16: {
                SearchPanel searchPanel = (SearchPanel) this.target;
                searchPanel.buildGroups();
                // GONE, so the results and sort views take no space.
                searchPanel.setResultsVisibility(View.GONE);
                searchPanel.setSortVisibility(View.GONE);
            } break;
            // Uses the same close logic as mode 5, for a PlayerActivitySp target.
            case 8: {
                final PlayerActivitySp playerActivitySp = (PlayerActivitySp) this.target;
                boolean active = PlayerActivitySp.isForeground;
                try {
                    if (!AppUtils.isAnyPlayerActive()) {
                        Object player = HamiApi.player;
                        playerActivitySp.finish();
                        Activity hamiActivity = HamiActivity.instance;
                        if (hamiActivity != null) {
                            hamiActivity.finish();
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } break;
            case 10: {
                ((PlayerEventListener) ((SwitchRunnable) this.target).target).activity.findViewById(R.id.vod_network_quality_imageView).setVisibility(View.INVISIBLE);
            } break;
            // The card type picks the last scrollToRow argument: "1" gives 1, "1001" gives 2,
            // "1902" gives 3, and any other type falls back to 1. A null cardType throws
            // NullPointerException.
            case 12: {
                CardAdapter3 cardAdapter = (CardAdapter3) ((FocusChangeHandler) this.target).target;
                String cardType = cardAdapter.cardType;
                HomePageController homePage = cardAdapter.page;
                int index = cardAdapter.index;
                if (cardType.equals("1")) {
                    homePage.scrollToRow(index, false, 1);
                }
                else if (cardType.equals("1001")) {
                    homePage.scrollToRow(index, false, 2);
                }
                else if (cardType.equals("1902")) {
                    homePage.scrollToRow(index, false, 3);
                }
                else {
                    homePage.scrollToRow(index, false, 1);
                }
            } break;
            // Scrolls to the holder's position through its callback, with the same arguments as
            // mode 13.
            case 14: {
                VideoCardHolder videoCardHolder = ((FocusRunnable2) this.target).target;
                videoCardHolder.callback.scrollToRow(videoCardHolder.position, false, 1);
            } break;
            // Requests focus on the view first, then dispatches the key to that view directly.
            case 18: {
                View view = (View) this.target;
                view.requestFocus();
                // Sends only a key-down for KEYCODE_DPAD_CENTER, with no key-up.
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            } break;
            // Uses the same close logic as modes 5 and 8, for a UserProfileBaseActivity target.
            case 21: {
                final UserProfileBaseActivity userProfileBaseActivity = (UserProfileBaseActivity) this.target;
                boolean active = UserProfileBaseActivity.resumed;
                try {
                    if (!AppUtils.isAnyPlayerActive()) {
                        userProfileBaseActivity.finish();
                        Activity activity = HamiActivity.instance;
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } break;
            // Modes 0, 3, 4, 11, 15, 19 and 20, and any value below 0 or above 21, do nothing.
            default:
        }
    }
}
