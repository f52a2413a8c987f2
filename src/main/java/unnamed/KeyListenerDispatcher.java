/*
 * Routes remote-control key events for several TV screens through one View.OnKeyListener: the
 * constructor pairs a target object with a mode, and onKey switches on that mode, casts the target
 * to the matching holder, adapter or fragment, and runs that screen's focus, scrolling, navigation
 * and click logic. Card clicks and row navigation for mode 7 go to handleItemKey, which reads
 * shared state from the CardAdapter and its VodInfoArea and starts player, search or purchase
 * screens. Return values follow the OnKeyListener contract: true consumes the key, false lets
 * default focus search or click handling run.
 */
package unnamed;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivitySp;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.SearchActivity;
import com.galvonex.hamivideo.bufferadapter.VodInfoAreaPlayStatus;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectMainFragment;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectRedeemFragment;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectTermsOfServiceFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance serves one target; the mode must match the target's runtime type, because every
 * branch casts target without checking and a mismatch throws ClassCastException on the first key
 * event.
 */
public final class KeyListenerDispatcher implements android.view.View.OnKeyListener {
    public final int mode; // 0 = NowEpgHolder, 1 = SearchProgramAdapter, 2 = ChannelCardHolder, 3 = SonyTvProjectMainFragment, 4 = SonyTvProjectRedeemFragment, 5 = SonyTvProjectTermsOfServiceFragment, 6 = TopMenuHolder, 7 = CardAdapter, other = VolumeAdapter
    /**
     * Typed as Object and cast per mode on every key event; being final, it stays bound to one
     * target for the listener's lifetime.
     */
    public final Object target;

    /**
     * No check is made here that mode and target agree; a wrong pairing only surfaces when the
     * first key arrives.
     */
    public KeyListenerDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Handles keys on one card in a row of a VOD detail page. A select key released on the card
     * runs the action stored in its ContentBean tag; any other action handles Back and D-pad moves
     * between rows and along the row. Returns true to consume the key, or false so the framework
     * still moves focus, often toward a next-focus id set here.
     */
    private final boolean handleItemKey(View keyView, int keyCode, KeyEvent keyEvent) {
        // Row index within vodInfoArea.cardGroups: 0 is the top row and size()-1 the bottom, which
        // decides whether Up and Down move between rows or leave the row list.
        int groupIndex = ((CardAdapter)this.target).rowIndex;
        // The row's card type string, compared with values such as "-2", "1", "7", "8" and "1001"
        // to choose focus targets and player extras.
        String menuType = ((CardAdapter)this.target).cardType;
        RecyclerView groupRecyclerView = ((CardAdapter)this.target).recyclerView;
        PlayerActivityVod playerActivityVod = ((CardAdapter)this.target).activity;
        VodInfoArea vodInfoArea = ((CardAdapter)this.target).detailHost;
        int repeatCount = keyEvent.getRepeatCount();
        // Throttles auto-repeat: the first event (count 0) and every third repeat pass, the rest
        // drop to the final return true. For a held key with counts 0 to 6, only 0, 3 and 6 act.
        if (repeatCount <= 0 || repeatCount % 3 == 0) {
            // Clicks fire on release, so holding the select key, which produces repeated downs,
            // triggers the action once; every non-release action goes to the navigation branch.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                boolean isSelectKey = (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER);
                if (isSelectKey) {
                    HamiVideoPlayer player = HamiApi.player;
                    ScrollView scrollView = vodInfoArea.scrollView;
                    String menuId = vodInfoArea.vodId;
                    // The card's tag must be a ContentBean; this cast sits before the try below,
                    // so a view with another tag throws out of onKey instead of being caught.
                    ContentBean contentBean = (ContentBean) keyView.getTag();
                    FirebaseAnalytics.getInstance(playerActivityVod);
                    // The tracking label is menuId + "/" + typeTitle + "|" + thatType and the
                    // value thatTitle1 + "|" + thatSubTitle; for menu "12", type title "A" and
                    // type "3" the label is "12/A|3".
                    HamiApi.postDelayedTracking(playerActivityVod, "TV_Content_Click_Event", menuId + "/" + contentBean.typeTitle + "|" + contentBean.thatType, "卡片點擊", contentBean.thatTitle1 + "|" + contentBean.thatSubTitle);
                    // Every player started below uses this request code with
                    // startActivityForResult, so results return to the detail activity under the
                    // adapter's code.
                    int requestCode = ((CardAdapter)this.target).requestCode;
                    // Any exception while running the action, for example from a null
                    // thatActionType or an empty programInfo list, is caught and silently ends the
                    // click with return false.
                    try {
                        String thatActionType = contentBean.thatActionType;
                        String link = contentBean.link;
                        // Action "-2" releases the detail area and then the player before starting
                        // SearchActivity, with the card's first title as the search text.
                        if (thatActionType.equals("-2")) {
                            vodInfoArea.releaseOnExit();
                            playerActivityVod.releasePlayer();
                            Intent intent = new Intent(playerActivityVod, SearchActivity.class);
                            intent.putExtra("to", "Search");
                            intent.putExtra("searchText", contentBean.thatTitle1);
                            playerActivityVod.startActivity(intent);
                        } else if (!contentBean.thatActionType.equals("0")) { // 無效
                            // do/while(false) runs exactly once; each break is an early exit from
                            // the chosen action branch to the end of the click handling.
                            do {
                                if (contentBean.thatActionType.equals("1")) { // 連結
                                    // A null or empty link turns action "1" into a no-op;
                                    // otherwise the link is shown in a confirm dialog.
                                    if (link == null || link.equals("")) {
                                        break;
                                    }
                                    ConfirmDialog2.show(playerActivityVod, link);
                                } else if (contentBean.thatActionType.equals("2")) { // 通用購買
                                    // The player is released before the duplicate-click check, so
                                    // even an ignored click stops playback.
                                    if (playerActivityVod != null) {
                                        playerActivityVod.releasePlayer();
                                    }
                                    // lastClickTime belongs to the CardAdapter, so one 3000 ms
                                    // window covers every card of the row, and it is refreshed
                                    // even on an ignored click: presses spaced 2 s apart keep
                                    // landing inside the window, so only the first of them can
                                    // open the dialog.
                                    long now = System.currentTimeMillis();
                                    // ignore repeated clicks within 3 seconds
                                    if (now - ((CardAdapter)this.target).lastClickTime < 3000) {
                                        ((CardAdapter)this.target).lastClickTime = now;
                                    } else {
                                        ((CardAdapter)this.target).lastClickTime = now;
                                        // The purchase dialog gets the card's product id, style,
                                        // VOD type and category plus the pageState of the static
                                        // HamiActivity.instance.
                                        HamiApi.startPurchaseDialog(((CardAdapter)this.target).activity, contentBean, contentBean.thatProductId, contentBean.categoryStyle, contentBean.vodType, contentBean.category, HamiActivity.instance.pageState);
                                    }
                                } else if (contentBean.thatActionType.equals("3")) { // VOD播放
                                    // Players open only when logged in; otherwise the branch ends
                                    // in the login reminder popup below.
                                    if (HamiApi.isLoggedIn(playerActivityVod)) {
                                        // A type "7" card flagged isFuture shows a toast and
                                        // launches nothing.
                                        if (contentBean.thatType.equals("7") && contentBean.isFuture) {
                                            ToastHelper.makeText(0, playerActivityVod, "此節目尚未開播，可由行動裝置加入節目提醒唷！").show();
                                            break;
                                        }
                                        Intent intent = new Intent(playerActivityVod, PlayerActivityVod.class);
                                        // Row types "7" and "8" pass the subtitle as program name,
                                        // the element's content id and the start time of the first
                                        // programInfo entry; other rows pass the first title.
                                        // get(0) on an empty list throws and ends in the outer
                                        // catch.
                                        if (menuType.equals("7") || menuType.equals("8")) {
                                            intent.putExtra("programName", contentBean.thatSubTitle);
                                            intent.putExtra("channelContentId", contentBean.element.getContentId());
                                            intent.putExtra("startTime", contentBean.element.getProgramInfo().get(0).getStartTime());
                                        } else {
                                            intent.putExtra("programName", contentBean.thatTitle1);
                                        }
                                        intent.putExtra("mContentId", contentBean.thatContentId);
                                        // Row types "1", "7", "8" and "1001" put isVod=false; for
                                        // every other row the extra is left absent.
                                        if (menuType.equals("1") || menuType.equals("7") || menuType.equals("8") || menuType.equals("1001")) {
                                            intent.putExtra("isVod", false);
                                        }
                                        playerActivityVod.startActivityForResult(intent, requestCode);
                                        break;
                                    }
                                    LeftMenuController.showRemindLoginPopup(playerActivityVod);
                                    break;
                                } else if (contentBean.thatActionType.equals("4")) {
                                    // Action "4" opens PlayerActivitySp with the card link as
                                    // function id, the card type as origin menu and the first
                                    // title as title, again only when logged in.
                                    if (HamiApi.isLoggedIn(playerActivityVod)) {
                                        Intent intent = new Intent(playerActivityVod, PlayerActivitySp.class);
                                        intent.putExtra("functionId", link);
                                        intent.putExtra("fromMenuId", contentBean.thatType);
                                        intent.putExtra("title", contentBean.thatTitle1);
                                        playerActivityVod.startActivityForResult(intent, requestCode);
                                        break;
                                    }
                                    LeftMenuController.showRemindLoginPopup(playerActivityVod);
                                    break;
                                } else if (contentBean.thatActionType.equals("6")) { // 直播
                                    // Action "6" opens PlayerActivityCh with the card's product,
                                    // content and titles, the page menu id and the row type, after
                                    // the same login and future-program checks as action "3".
                                    if (HamiApi.isLoggedIn(playerActivityVod)) {
                                        if (contentBean.thatType.equals("7") && contentBean.isFuture) {
                                            ToastHelper.makeText(0, playerActivityVod, "此節目尚未開播，可由行動裝置加入節目提醒唷！").show();
                                            break;
                                        }
                                        Intent intent = new Intent(playerActivityVod, PlayerActivityCh.class);
                                        intent.putExtra("productId", contentBean.thatProductId);
                                        intent.putExtra("contentId", contentBean.thatContentId);
                                        intent.putExtra("title1", contentBean.thatTitle1);
                                        intent.putExtra("programName", contentBean.thatSubTitle);
                                        intent.putExtra("menuId", menuId);
                                        intent.putExtra("typeTitle", contentBean.typeTitle);
                                        intent.putExtra("categoryId", "/新版UX/Hami電視");
                                        // Menu ids "366" and "424" and the two menu ids from
                                        // string resources give a "from" of "PlayerActivitySp";
                                        // any other menu passes this activity's simple class name.
                                        if (menuId.equals("366") || menuId.equals("424") || menuId.equals(playerActivityVod.getResources().getString(R.string.olympics_menu_Id)) || menuId.equals(playerActivityVod.getResources().getString(R.string.olympics_menu_Id_test))) {
                                            intent.putExtra("from", "PlayerActivitySp");
                                        } else {
                                            intent.putExtra("from", playerActivityVod.getClass().getSimpleName());
                                        }
                                        intent.putExtra("type", menuType);
                                        playerActivityVod.startActivityForResult(intent, requestCode);
                                        break;
                                    }
                                    LeftMenuController.showRemindLoginPopup(playerActivityVod);
                                    break;
                                }
                            } while(false);
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                // Back on a card past the first scrolls the row to position 0 and consumes the
                // key; only on the first card does Back reach onBackPressed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    int pos = ((ContentBean) keyView.getTag()).pos;
                    if (pos > 0) {
                        AppUtils.scheduleRecyclerScroll(groupRecyclerView, 0, 0);
                    } else {
                        playerActivityVod.onBackPressed();
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // From the top row of a "-2" page, Up goes to the view recorded in
                    // lastFocusId, or to mainFocusView when that view is gone or hidden, and
                    // stores this card's id in returnFocusId; top rows of other types return
                    // false.
                    if (groupIndex == 0) {
                        if (menuType.equals("-2")) {
                            int lastViewId = vodInfoArea.lastFocusId;
                            if (playerActivityVod.findViewById(lastViewId) == null || !playerActivityVod.findViewById(lastViewId).isShown()) {
                                vodInfoArea.viewHolder.mainFocusView.requestFocus();
                            } else {
                                playerActivityVod.findViewById(lastViewId).requestFocus();
                            }
                            vodInfoArea.returnFocusId = keyView.getId();
                            return true;
                        }
                    } else {
                        // Rows are chained as a list: leftAdapter is the row above and
                        // rightAdapter the row below.
                        CardAdapter previousGroupAdapter = ((CardAdapter)this.target).leftAdapter;
                        if (previousGroupAdapter != null) {
                            // find the nearest non-empty group above
                            for (int i = 0; i < 100; ++i) {
                                // Null here means no non-empty row exists above, so focus goes to
                                // upperFocusView when shown; when it is missing or hidden the key
                                // is left to the framework.
                                if (previousGroupAdapter == null) {
                                    View nowView = vodInfoArea.viewHolder.upperFocusView;
                                    if (nowView == null || !nowView.isShown()) {
                                        return false;
                                    }
                                    nowView.requestFocus();
                                    vodInfoArea.returnFocusId = keyView.getId();
                                    return true;
                                } else if (previousGroupAdapter.getItemCount() > 0) {
                                    // Only the next-focus-up id is set to the found row's
                                    // focusedId; the final return false lets the framework move
                                    // there. After 100 empty rows the loop stops without setting
                                    // anything.
                                    keyView.setNextFocusUpId(previousGroupAdapter.focusedId);
                                    break;
                                } else {
                                    previousGroupAdapter = previousGroupAdapter.leftAdapter;
                                }
                            }
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // On the bottom row (index cardGroups.size()-1, e.g. 2 of 3) Down is consumed
                    // so focus stays; above it, empty rows are skipped via rightAdapter and
                    // next-focus-down is set to the first non-empty row's focusedId.
                    if (groupIndex != vodInfoArea.cardGroups.size() - 1) {
                        CardAdapter nextGroupAdapter = ((CardAdapter)this.target).rightAdapter;
                        for(int i = 0; i < 100; ++i) {
                            if(nextGroupAdapter != null) {
                                if(nextGroupAdapter.getItemCount() > 0) {
                                    keyView.setNextFocusDownId(nextGroupAdapter.focusedId);
                                    break;
                                } else
                                    nextGroupAdapter = nextGroupAdapter.rightAdapter;
                            } else
                                break;
                        }
                    } else {
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Left on the first card is consumed so focus cannot leave the row; other
                    // cards schedule a scroll and return false for the default move.
                    int pos = ((ContentBean) keyView.getTag()).pos;
                    if (pos == 0) {
                        return true;
                    } else {
                        int beforePos = ((ContentBean) keyView.getTag()).pos - 1;
                        if(beforePos >= 0) {
                            // The scroll target is the previous card with an offset of minus half
                            // the child count, or 0 near the start. With 6 children, pos 5 gives
                            // 4-3=1 and scroll(4, -3); pos 2 gives 1-3=-2 and scroll(1, 0).
                            beforePos += -groupRecyclerView.getChildCount() / 2;
                            if (beforePos >= 0)
                                AppUtils.scheduleRecyclerScroll(groupRecyclerView, ((ContentBean) keyView.getTag()).pos - 1, -groupRecyclerView.getChildCount() / 2);
                            else
                                AppUtils.scheduleRecyclerScroll(groupRecyclerView, ((ContentBean) keyView.getTag()).pos - 1, 0);
                            return false;
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Right on the last card is consumed; otherwise the next card is scrolled to
                    // with offset childCount/2-1 (2 for 6 children) and the default focus move
                    // follows.
                    int pos = ((ContentBean) keyView.getTag()).pos;
                    if (pos == ((CardAdapter)this.target).getItemCount() - 1)
                        return true;
                    int afterPos = ((ContentBean) keyView.getTag()).pos + 1;
                    if(afterPos < ((CardAdapter)this.target).getItemCount())
                        AppUtils.scheduleRecyclerScroll(groupRecyclerView, ((ContentBean) keyView.getTag()).pos + 1, groupRecyclerView.getChildCount() / 2 - 1);
                }
            }
            // Clicks, and navigation that only sets a next-focus id or schedules a scroll, end
            // here and leave focus movement to the framework.
            return false;
        }
        // Throttled repeats are consumed, which also blocks the framework's own focus move, so a
        // held D-pad key advances at most once per three repeats.
        return true;
    }

    @Override
    public final boolean onKey(View keyView, int keyCode, KeyEvent keyEvent) {
        switch (this.mode) {
            // Mode 0: an item in the NowEpgHolder row of the search panel. Only key-down events
            // are handled; Up, Right, Down and Back are always consumed, and Left is left to the
            // framework.
            case 0: {
                RecyclerView groupRecyclerView = ((NowEpgHolder)this.target).recyclerView;
                SearchPanel searchPanel = ((NowEpgHolder)this.target).searchPanel;
                try {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            // Lookups go through the search panel's activity; a missing view or
                            // null adapter throws inside the try and turns the key into return
                            // false.
                            RecyclerView nowRecyclerView = searchPanel.activity.findViewById(R.id.epg_nowRecyclerView);
                            if (nowRecyclerView.getChildCount() > 0) {
                                // Up scrolls epg_nowRecyclerView to its selected position; when
                                // that list has no children, focus goes to the view whose id is
                                // stored in groupAdapters[4].focusedPosition.
                                AppUtils.scheduleRecyclerScroll(nowRecyclerView, ((ListHolder) nowRecyclerView.getAdapter()).selectedPosition, 0);
                            } else {
                                int searchFieldId = searchPanel.groupAdapters[4].focusedPosition;
                                searchPanel.activity.findViewById(searchFieldId).requestFocus();
                            }
                            return true;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            // Right scrolls to the next item unless this is the last; at the end
                            // the key is still consumed so focus stays.
                            if (groupRecyclerView.getChildAdapterPosition(keyView) != ((NowEpgHolder) this.target).getItemCount() - 1) {
                                AppUtils.scheduleRecyclerScroll(groupRecyclerView, groupRecyclerView.getChildAdapterPosition(keyView) + 1, 0);
                            }
                            return true;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            // Down focuses the first child of epg_unshowRecyclerView when it has
                            // any; the key is consumed either way.
                            RecyclerView unshowRecyclerView = searchPanel.activity.findViewById(R.id.epg_unshowRecyclerView);
                            if (unshowRecyclerView.getChildCount() > 0) {
                                View nextView = unshowRecyclerView.getChildAt(0);
                                nextView.requestFocus();
                            }
                            return true;
                        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // Back on a later item scrolls this row to position 0; on the first
                            // item it leaves the row with the same fallback as Up.
                            if (groupRecyclerView.getChildAdapterPosition(keyView) != 0) {
                                AppUtils.scheduleRecyclerScroll(groupRecyclerView, 0, 0);
                            } else {
                                RecyclerView nowRecyclerView = searchPanel.activity.findViewById(R.id.epg_nowRecyclerView);
                                if (nowRecyclerView.getChildCount() > 0) {
                                    AppUtils.scheduleRecyclerScroll(nowRecyclerView, ((ListHolder) nowRecyclerView.getAdapter()).selectedPosition, 0);
                                } else {
                                    int searchFieldId = searchPanel.groupAdapters[4].focusedPosition;
                                    searchPanel.activity.findViewById(searchFieldId).requestFocus();
                                }
                            }
                            return true;
                        }
                    }
                } catch (Exception e) {
                    HamiVideoPlayer player = HamiApi.player;
                }
                // Key-up events, unhandled keys and caught exceptions end here.
                return false;
            }
            // Mode 1: an item in SearchProgramAdapter's list. Up acts only at position 0 and Back
            // on any item; every other key, including Up elsewhere in the list, returns false for
            // default handling.
            case 1: {
                RecyclerView groupRecyclerView = ((SearchProgramAdapter)this.target).recyclerView;
                SearchPanel searchPanel = ((SearchProgramAdapter)this.target).host;
                try {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                            if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    if (groupRecyclerView.getChildAdapterPosition(keyView) != 0) {
                                        AppUtils.scheduleRecyclerScroll(groupRecyclerView, 0, 0);
                                    } else {
                                        RecyclerView nowRecyclerView = searchPanel.activity.findViewById(R.id.epg_nowRecyclerView);
                                        RecyclerView tsidRecyclerView = searchPanel.activity.findViewById(R.id.epg_tsidRecyclerView);
                                        // Leaving the list tries, in order, epg_tsidRecyclerView
                                        // (its adapter cast to NowEpgHolder) at its selected
                                        // position, then epg_nowRecyclerView at its selected
                                        // position, then the view id stored in
                                        // groupAdapters[4].focusedPosition.
                                        if (tsidRecyclerView.getChildCount() > 0) {
                                            AppUtils.scheduleRecyclerScroll(tsidRecyclerView, ((NowEpgHolder) tsidRecyclerView.getAdapter()).selectedPosition, 0);
                                        } else if (nowRecyclerView.getChildCount() > 0) {
                                            AppUtils.scheduleRecyclerScroll(nowRecyclerView, ((ListHolder) nowRecyclerView.getAdapter()).selectedPosition, 0);
                                        } else {
                                            int searchFieldId = searchPanel.groupAdapters[4].focusedPosition;
                                            searchPanel.activity.findViewById(searchFieldId).requestFocus();
                                        }
                                    }
                                    return true;
                                }
                            }
                        } else if (groupRecyclerView.getChildAdapterPosition(keyView) == 0) {
                            RecyclerView nowRecyclerView = searchPanel.activity.findViewById(R.id.epg_nowRecyclerView);
                            RecyclerView tsidRecyclerView = searchPanel.activity.findViewById(R.id.epg_tsidRecyclerView);
                            if (tsidRecyclerView.getChildCount() > 0) {
                                AppUtils.scheduleRecyclerScroll(tsidRecyclerView, ((NowEpgHolder) tsidRecyclerView.getAdapter()).selectedPosition, 0);
                            } else if (nowRecyclerView.getChildCount() > 0) {
                                AppUtils.scheduleRecyclerScroll(nowRecyclerView, ((ListHolder) nowRecyclerView.getAdapter()).selectedPosition, 0);
                            } else {
                                int searchFieldId = searchPanel.groupAdapters[4].focusedPosition;
                                searchPanel.activity.findViewById(searchFieldId).requestFocus();
                            }
                            return true;
                        }
                    }
                } catch (Exception e) {
                    HamiVideoPlayer player = HamiApi.player;
                }
                return false;
            }
            // Mode 2: the two header buttons of a ChannelCardHolder, told apart by the last three
            // digits of the view id.
            case 2: {
                BaseActivity activity = ((ChannelCardHolder)this.target).activity;
                LeftMenuController leftMenuController = ((ChannelCardHolder)this.target).leftMenuController;
                int repeatCount = keyEvent.getRepeatCount();
                // Unlike handleItemKey, throttled repeats here fall to return false, so the
                // framework may still act on them.
                if (repeatCount <= 0 || repeatCount % 3 == 0) {
                    // The button index is the id modulo 1000, so 2000 gives 0 and 2001 gives 1.
                    int id = keyView.getId() % 1000;
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                            ((ChannelCardHolder) this.target).focusedId = keyView.getId();
                            switch (id) {
                                // Index 0 shows hookView, hides nameView and starts search. Index
                                // 1 does the reverse and loads the VOD filter with 0, then falls
                                // through into default, so every click here returns true.
                                case 0:
                                    ((RelativeLayout) leftMenuController.hookView).setVisibility(View.VISIBLE);
                                    ((RelativeLayout) leftMenuController.nameView).setVisibility(View.INVISIBLE);
                                    leftMenuController.startSearch();
                                    return true;
                                case 1:
                                    ((RelativeLayout) leftMenuController.hookView).setVisibility(View.INVISIBLE);
                                    ((RelativeLayout) leftMenuController.nameView).setVisibility(View.VISIBLE);
                                    leftMenuController.loadVodFilter(0);
                                default:
                                    return true;
                            }
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        // Setting next-focus-up to the view itself and consuming the key keeps
                        // focus on the button.
                        keyView.setNextFocusUpId(keyView.getId());
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // When hookView is visible, Down focuses searchEdit of the SearchPanel
                        // held as leftMenuController.keyListener; otherwise it focuses the view
                        // with the static FilterAreaAdapter.selectedId if found. Consumed either
                        // way.
                        if (((RelativeLayout) leftMenuController.hookView).getVisibility() == View.VISIBLE) {
                            ((SearchPanel) leftMenuController.keyListener).searchEdit.requestFocus();
                        } else {
                            int id2 = FilterAreaAdapter.selectedId;
                            if (activity.findViewById(id2) != null) {
                                activity.findViewById(id2).requestFocus();
                            }
                        }
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        // Right on index 1 and Left on index 0 are consumed as edges; the inner
                        // moves return false for default focus.
                        if (id == 1) {
                            return true;
                        }
                        return false;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        if (id == 0) {
                            return true;
                        }
                        return false;
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back finishes the whole activity.
                        activity.finish();
                        return true;
                    }
                }
                return false;
            }
            // Mode 3: the main fragment's three buttons, chained left to right as redeemButton,
            // skipButton and redeemFinishedButton. Each block below checks one button by id;
            // select keys return false so the button's own click handling runs.
            case 3: {
                int id = keyView.getId();
                int action = keyEvent.getAction();
                // While state.finished is set, every key-down is consumed; only center or enter
                // clears the flag, sets the static launched flag and launches with the fragment's
                // activity cast to BaseActivity.
                if (((SonyTvProjectMainFragment)this.target).state.finished) {
                    if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                        ((SonyTvProjectMainFragment)this.target).state.finished = false;
                        SonyTvHamiLauncher.launched = true;
                        ((SonyTvProjectMainFragment)this.target).state.getClass();
                        SonyTvHamiLauncher.launchHamiFromSonyTv((BaseActivity)((SonyTvProjectMainFragment)this.target).self.getActivity());
                        return true;
                    } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        ((SonyTvProjectMainFragment)this.target).state.finished = false;
                        SonyTvHamiLauncher.launched = true;
                        ((SonyTvProjectMainFragment)this.target).state.getClass();
                        SonyTvHamiLauncher.launchHamiFromSonyTv((BaseActivity)((SonyTvProjectMainFragment)this.target).self.getActivity());
                        return true;
                    } else if (action == KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                }
                // Back launches the same way. It arrives here only when finished is false, since a
                // finished state already consumed every key-down above.
                if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    SonyTvHamiLauncher.launched = true;
                    ((SonyTvProjectMainFragment)this.target).state.getClass();
                    SonyTvHamiLauncher.launchHamiFromSonyTv((BaseActivity)((SonyTvProjectMainFragment)this.target).self.getActivity());
                    return true;
                }
                if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    if (id == ((SonyTvProjectMainFragment)this.target).redeemButton.getId()) {
                        return false;
                    }
                } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (id == ((SonyTvProjectMainFragment)this.target).redeemButton.getId()) {
                        return false;
                    }
                } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Right from redeemButton moves to skipButton; any other non-select key-down
                    // on it is consumed, so Up, Down and Left keep focus there.
                    if (id == ((SonyTvProjectMainFragment)this.target).redeemButton.getId()) {
                        ((SonyTvProjectMainFragment)this.target).skipButton.requestFocus();
                        return true;
                    }
                } else if (action == KeyEvent.ACTION_DOWN) {
                    if (id == ((SonyTvProjectMainFragment)this.target).redeemButton.getId()) {
                        return true;
                    }
                }
                if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    if (id == ((SonyTvProjectMainFragment)this.target).skipButton.getId()) {
                        return false;
                    }
                } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (id == ((SonyTvProjectMainFragment)this.target).skipButton.getId()) {
                        return false;
                    }
                } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // skipButton moves right to redeemFinishedButton and left to redeemButton; its
                    // other non-select key-downs are consumed.
                    if (id == ((SonyTvProjectMainFragment)this.target).skipButton.getId()) {
                        ((SonyTvProjectMainFragment)this.target).redeemFinishedButton.requestFocus();
                        return true;
                    }
                } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (id == ((SonyTvProjectMainFragment)this.target).skipButton.getId()) {
                        ((SonyTvProjectMainFragment)this.target).redeemButton.requestFocus();
                        return true;
                    }
                } else if (action == KeyEvent.ACTION_DOWN) {
                    if (id == ((SonyTvProjectMainFragment)this.target).skipButton.getId()) {
                        return true;
                    }
                }
                if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    if (id == ((SonyTvProjectMainFragment)this.target).redeemFinishedButton.getId()) {
                        return false;
                    }
                } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (id == ((SonyTvProjectMainFragment)this.target).redeemFinishedButton.getId()) {
                        return false;
                    }
                } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // redeemFinishedButton only moves left, to skipButton; Right and other
                    // non-select key-downs are consumed as the end of the chain.
                    if (id == ((SonyTvProjectMainFragment)this.target).redeemFinishedButton.getId()) {
                        ((SonyTvProjectMainFragment)this.target).skipButton.requestFocus();
                        return true;
                    }
                } else if (action == KeyEvent.ACTION_DOWN) {
                    if (id == ((SonyTvProjectMainFragment)this.target).redeemFinishedButton.getId()) {
                        return true;
                    }
                }
                // Key-up events, and any view other than the three buttons, reach here and go to
                // default handling.
                return false;
            }
            // Mode 4: the redeem fragment with redeemButton and cancelButton. Back navigates to
            // the main fragment from any view; center and enter always return false.
            case 4: {
                SonyTvProjectRedeemFragment fragment = (SonyTvProjectRedeemFragment)this.target;
                int id = keyView.getId();
                int action = keyEvent.getAction();
                if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    fragment.state.getClass();
                    NavHostFragment.findNavController(fragment.self).navigate(R.id.action_SonyTvProjectRedeemFragment_to_SonyTvProjectMainFragment);
                    return true;
                } else {
                    if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                        return false;
                    } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        return false;
                    } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        // Up and Down post the fragment's scroll runnables onto contentScrollView
                        // for any focused view, so vertical D-pad scrolls content and never moves
                        // focus on this screen.
                        fragment.contentScrollView.post(fragment.scrollUpListener);
                        return true;
                    } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        fragment.contentScrollView.post(fragment.scrollDownListener);
                        return true;
                    } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        // Right goes from redeemButton to cancelButton and Left from cancelButton
                        // back; every other key-down on either button is consumed, keeping focus
                        // within the pair.
                        if (id == fragment.redeemButton.getId()) {
                            fragment.cancelButton.requestFocus();
                            return true;
                        }
                    } else if (action == KeyEvent.ACTION_DOWN) {
                        if (id == fragment.redeemButton.getId()) {
                            return true;
                        }
                    }
                    if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        if (id == fragment.cancelButton.getId()) {
                            fragment.redeemButton.requestFocus();
                            return true;
                        }
                    } else if (action == KeyEvent.ACTION_DOWN) {
                        if (id == fragment.cancelButton.getId()) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            // Mode 5: the terms fragment. Once presenter.finished is set, center or enter
            // navigates to the main fragment and any other key-down is consumed.
            case 5: {
                int id = keyView.getId();
                int action = keyEvent.getAction();
                if (((SonyTvProjectTermsOfServiceFragment)this.target).presenter.finished) {
                    if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                        ((SonyTvProjectTermsOfServiceFragment)this.target).presenter.getClass();
                        NavHostFragment.findNavController(((SonyTvProjectTermsOfServiceFragment)this.target).self).navigate(R.id.action_SonyTvProjectTermsOfServiceFragment_to_SonyTvProjectMainFragment);
                        return true;
                    } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        ((SonyTvProjectTermsOfServiceFragment)this.target).presenter.getClass();
                        NavHostFragment.findNavController(((SonyTvProjectTermsOfServiceFragment)this.target).self).navigate(R.id.action_SonyTvProjectTermsOfServiceFragment_to_SonyTvProjectMainFragment);
                        return true;
                    } else if (action == KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                }
                // Without finished, only redeemButton is handled: Back goes to the redeem
                // fragment, select keys return false for the click, Up and Down post the scroll
                // runnables, and other key-downs are consumed. Other views fall to return false.
                if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (id == ((SonyTvProjectTermsOfServiceFragment)this.target).redeemButton.getId()) {
                        ((SonyTvProjectTermsOfServiceFragment)this.target).presenter.getClass();
                        NavHostFragment.findNavController(((SonyTvProjectTermsOfServiceFragment)this.target).self).navigate(R.id.action_SonyTvProjectTermsOfServiceFragment_to_SonyTvProjectRedeemFragment);
                        return true;
                    }
                } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    if (id == ((SonyTvProjectTermsOfServiceFragment)this.target).redeemButton.getId()) {
                        return false;
                    }
                } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (id == ((SonyTvProjectTermsOfServiceFragment)this.target).redeemButton.getId()) {
                        return false;
                    }
                } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    if (id == ((SonyTvProjectTermsOfServiceFragment)this.target).redeemButton.getId()) {
                        ((SonyTvProjectTermsOfServiceFragment)this.target).contentScrollView.post(((SonyTvProjectTermsOfServiceFragment)this.target).scrollUpListener);
                        return true;
                    }
                } else if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (id == ((SonyTvProjectTermsOfServiceFragment)this.target).redeemButton.getId()) {
                        ((SonyTvProjectTermsOfServiceFragment)this.target).contentScrollView.post(((SonyTvProjectTermsOfServiceFragment)this.target).scrollDownListener);
                        return true;
                    }
                } else if (action == KeyEvent.ACTION_DOWN) {
                    if (id == ((SonyTvProjectTermsOfServiceFragment)this.target).redeemButton.getId()) {
                        return true;
                    }
                }
                return false;
            }
            // Mode 6: a tab in the TopMenuHolder row. Tab ids are groupIndex*1000 plus the
            // position, so with groupIndex 2 and 5 tabs the ids run from 2000 to 2004.
            case 6: {
                int groupIndex = ((TopMenuHolder)this.target).groupIndex;
                ActivityHost activityHost = ((TopMenuHolder)this.target).host;
                int repeatCount = keyEvent.getRepeatCount();
                if (repeatCount <= 0 || repeatCount % 3 == 0) {
                    int id = keyView.getId();
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        // A tab click marks the tab selected, resets the shared pageState and
                        // gives it a new, empty sections list before loading the tab's page under
                        // the shown menu. If there is no default menu, nothing is loaded. The
                        // click then returns false.
                        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                            ((TopMenuHolder)this.target).focusedId = keyView.getId();
                            ((TopMenuHolder)this.target).selectedId = keyView.getId();
                            ((TopMenuHolder)this.target).pageState = HamiActivity.instance.pageState;
                            ((TopMenuHolder)this.target).pageState.reset();
                            ((TopMenuHolder)this.target).pageState.sections = new ArrayList<>();
                            // The tab's tag must be a SpanInfo; its subMenuId is the page loaded
                            // under the default menu's id and name.
                            SpanInfo spanInfo = (SpanInfo) keyView.getTag();
                            RemindItem defaultMenu = LeftMenuController.getDefaultMenu();
                            if(defaultMenu != null)
                                HamiApi.loadMenuPage(HamiActivity.instance, spanInfo.subMenuId, defaultMenu.menuId, defaultMenu.name, HamiActivity.instance.pageState);
                            else {
                                HamiVideoPlayer player = HamiApi.player;
                            }
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        // Up is consumed with next-focus-up set to the tab itself, so focus stays
                        // in the tab row.
                        keyView.setNextFocusUpId(keyView.getId());
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // Down focuses the view whose id the holder's pageState records, if found;
                        // the key is consumed even when nothing is focused.
                        if(activityHost.findViewById(((TopMenuHolder) this.target).pageState.focusViewId) != null)
                            activityHost.findViewById(((TopMenuHolder) this.target).pageState.focusViewId).requestFocus();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        // Right on the last tab (2004 in the example) points next-focus-right at
                        // itself and returns false, so focus stays; other tabs get the default
                        // move right.
                        if(id == groupIndex * 1000 + (((TopMenuHolder)this.target).getItemCount() - 1))
                            keyView.setNextFocusRightId(keyView.getId());
                        else {
                            activityHost.findViewById(keyView.getId() + 1);
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // Left on the first tab (2000) sets next-focus-left to
                        // LeftMenuAdapter.resolveBaseId(), letting the framework move into the
                        // left menu; an exception from that call is caught and the default move
                        // applies.
                        if(id == groupIndex * 1000) {
                            try {
                                keyView.setNextFocusLeftId(LeftMenuAdapter.resolveBaseId());
                            } catch(Exception ex) {
                                HamiVideoPlayer player = HamiApi.player;
                            }
                        } else {
                            activityHost.findViewById(keyView.getId() - 1);
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back moves focus to the left menu's base view when it exists and is
                        // consumed either way.
                        View menuButtonView = activityHost.findViewById(LeftMenuAdapter.resolveBaseId());
                        if (menuButtonView != null) {
                            menuButtonView.requestFocus();
                        }
                        return true;
                    }
                }
                // Clicks, non-edge Left and Right, throttled repeats and unhandled keys return
                // false.
                return false;
            }
            case 7: {
                // Mode 7 card keys are handled by handleItemKey above.
                return handleItemKey(keyView, keyCode, keyEvent);
            }
            // Any other mode: an episode item of a VolumeAdapter in the VOD player. A click plays
            // the episode, opens a subscription flow or requests content status; Back closes the
            // episode list.
            default: {
                PlayerActivityVod playerActivityVod = ((VolumeAdapter)this.target).activity;
                VodInfoArea vodInfoArea = ((VolumeAdapter)this.target).dataHelper;
                int repeatCount = keyEvent.getRepeatCount();
                if (repeatCount <= 0 || repeatCount % 3 == 0) {
                    keyView.getId();
                    // The tag must be a SeriesItemTag; the cast runs for every non-throttled
                    // event, Back included.
                    SeriesItemTag seriesItemTag = (SeriesItemTag) keyView.getTag();
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                            // durationString is cleared on every click before the play status is
                            // examined.
                            playerActivityVod.durationString = null;
                            VodInfo2 vodInfo = vodInfoArea.vodInfo;
                            // Under the two free-series play statuses, an episode whose isFree is
                            // "1" plays at once without the login check below; other episodes
                            // continue to the login path.
                            if (vodInfoArea.playStatus.equals(VodInfoAreaPlayStatus.PLAY_PART_OF_SERIES_ARE_FREE) || vodInfoArea.playStatus.equals(VodInfoAreaPlayStatus.PLAY_ALL_SERIES_ARE_FREE)) {
                                boolean free = "1".equals(seriesItemTag.isFree);
                                int position = seriesItemTag.position;
                                if (free) {
                                    if (vodInfo != null) {
                                        List list = vodInfo.episodeList;
                                        // The resume time comes from bookmarkList at the episode
                                        // position, guarded by the episodeList size; any exception
                                        // from the lookup is ignored and resumeTime keeps its
                                        // value.
                                        if (list != null && position < list.size()) {
                                            try {
                                                String bookmarkDuration = ((Bookmark) vodInfo.bookmarkList.get(position)).getTime();
                                                if (bookmarkDuration != null)   vodInfo.resumeTime = bookmarkDuration;
                                            } catch (Exception ignored) {}
                                        }
                                        playerActivityVod.updateDuration();
                                        playerActivityVod.updateCurrentTime();
                                    }
                                    // A null vodInfo consumes the click without playing; otherwise
                                    // vodInfo is switched in place to this episode's content id
                                    // and titles with startPosition "0" before playback.
                                    if (vodInfo == null) return true;
                                    vodInfo.contentId = seriesItemTag.contentId;
                                    vodInfo.startPosition = "0";
                                    vodInfo.title = seriesItemTag.title;
                                    vodInfo.subtitle = seriesItemTag.subtitle;
                                    // ready is cleared before play; the Back branch resumes the
                                    // player only when ready and notified are both true.
                                    vodInfoArea.ready = false;
                                    vodInfoArea.viewHolder.play(seriesItemTag.productId, vodInfo.contentId, vodInfo.subtitle, vodInfo.startPosition, vodInfo.title, false, false);
                                    vodInfoArea.volumeLayout.setVisibility(View.INVISIBLE);
                                    return true;
                                }
                            }
                            // Outside the free case a login is required; without it a toast is
                            // shown and the click returns false.
                            if (HamiApi.isLoggedIn(playerActivityVod)) {
                                // A logged-in user on an unpurchased, non-free episode gets the
                                // subscription flow: the list is hidden, the popup takes the title
                                // text and purchaseInfo, and record loading starts with a
                                // BillingInfo from the series, product, content and category ids
                                // plus "BYMONTH", "" and 8, reporting to vodInfoArea.
                                if (vodInfo != null && !vodInfo.purchased && !"1".equals(seriesItemTag.isFree)) {
                                    vodInfoArea.volumeLayout.setVisibility(View.INVISIBLE);
                                    vodInfoArea.subscriptionPopup.setTitle(vodInfoArea.viewHolder.titleText.getText().toString());
                                    vodInfoArea.subscriptionPopup.purchaseInfo = vodInfoArea.viewHolder.purchaseInfo;
                                    HamiApi.loadRecordList(playerActivityVod, vodInfo.productId, new BillingInfo(vodInfo.seriesId, vodInfo.productId, vodInfo.contentId, vodInfo.categoryId, "BYMONTH", "", 8), vodInfoArea);
                                    playerActivityVod.findViewById(R.id.volumeLinear).requestFocus();
                                    FirebaseAnalytics.getInstance(playerActivityVod);
                                    String programName = vodInfo.programName;
                                    HamiApi.postDelayedTracking(playerActivityVod, "TV_Content_Click_Event", programName, "功能點擊", programName);
                                    return true;
                                }
                                // For purchased or free episodes, a bufferStatus other than "1"
                                // plays directly like the free path, while "1" first requests the
                                // content status, passing this listener, the tag and vodInfo in a
                                // TaggedHolder with 29 and false.
                                String nextBufferStatus = seriesItemTag.bufferStatus;
                                int position = seriesItemTag.position;
                                if (!"1".equals(nextBufferStatus)) {
                                    if (vodInfo != null) {
                                        // Here the bookmark index is checked against bookmarkList
                                        // itself, so no exception is expected from the lookup.
                                        if (vodInfo.bookmarkList != null && position < vodInfo.bookmarkList.size()) {
                                            String bookmarkDuration = ((Bookmark) vodInfo.bookmarkList.get(position)).getTime();
                                            if (bookmarkDuration != null)   vodInfo.resumeTime = bookmarkDuration;
                                        }
                                        playerActivityVod.updateDuration();
                                        playerActivityVod.updateCurrentTime();
                                    }
                                    // Unlike the free path, a null vodInfo here returns false
                                    // without playing.
                                    if (vodInfo == null) return false;
                                    vodInfo.contentId = seriesItemTag.contentId;
                                    vodInfo.startPosition = "0";
                                    vodInfo.title = seriesItemTag.title;
                                    vodInfo.subtitle = seriesItemTag.subtitle;
                                    vodInfoArea.ready = false;
                                    vodInfoArea.viewHolder.play(seriesItemTag.productId, vodInfo.contentId, vodInfo.subtitle, vodInfo.startPosition, vodInfo.title, false, false);
                                    vodInfoArea.volumeLayout.setVisibility(View.INVISIBLE);
                                } else {
                                    HamiApi.loadContentStatus(playerActivityVod, seriesItemTag.contentId, new TaggedHolder(this, seriesItemTag, vodInfo, 29, false));
                                }
                            } else {
                                ToastHelper.makeText(0, playerActivityVod, "請先登入，再進行觀看!").show();
                            }
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back resumes the player only when vodInfoArea was notified and is ready,
                        // then clears notified; the list is hidden and focus returns to
                        // volumeLinear, and the key is consumed.
                        if (vodInfoArea != null) {
                            if (vodInfoArea.notified && vodInfoArea.ready) {
                                HamiApi.player.resume();
                                vodInfoArea.notified = false;
                            }
                            vodInfoArea.volumeLayout.setVisibility(View.INVISIBLE);
                        }
                        playerActivityVod.findViewById(R.id.volumeLinear).requestFocus();
                        return true;
                    }
                }
                // Clicks that end in the login toast or the content-status request, key-ups of
                // other keys, and throttled repeats end here with false.
                return false;
            }
        }
    }
}
