package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.ArrayList;

/**
 * Key listener of the cards and menu rows; kind says what owner is: 1 a LeftMenuController's price
 * card, 2 a QrCodePopup, 7 a BillingPopupController, 8 a LeftMenuAdapter row, 23 a
 * CardAdapter2 grid card, 25 a CardAdapter3 card, 6 a FilterAreaAdapter choice, 28 a
 * SearchResultAdapter chip, 4 a channel of the live player's channel list (ChannelGridState), 24 a
 * programme of its guide (CouponAdapter). Other kinds handle no key here.
 */
public final class FocusKeyListener implements View.OnKeyListener {
    public final Object owner;
    public final int kind;

    public FocusKeyListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                return ((VodBanner) owner).onKey(view, keyCode, event);
            case 1:
                return onPriceKey(view, keyCode, event);
            case 2:
                return onQrCheckKey(keyCode, event);
            case 7:
                return onPayKey(view, keyCode, event);
            case 8:
                return onMenuKey(view, keyCode, event);
            case 23:
                return onGridKey(view, keyCode, event);
            case 25:
                return onCardKey(view, keyCode, event);
            case 6:
                return onFilterKey(view, keyCode, event);
            case 28:
                return onSearchChipKey(view, keyCode, event);
            case 4:
                return onChannelKey(view, keyCode, event);
            case 24:
                return onProgrammeKey(view, keyCode, event);
            case 9:
            case 10:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return onMemberKey(view, keyCode, event);
            default:
                return false;
        }
    }

    private static boolean isOk(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * OK selects the menu entry and loads its page; right leaves the menu for the first row. Down
     * from the last entry goes to the sign-in (or change-account) entry below, up from the first
     * stays in the menu (KeyEventHandler 0 takes up from those entries back to the last one).
     */
    private boolean onMenuKey(View view, int keyCode, KeyEvent event) {
        int position = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && position == 0) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && position == ((LeftMenuAdapter) owner).countItems() - 1) {
            LeftMenuController menu = new LeftMenuController();
            View signIn = (View) menu.signInView;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                (signIn.isShown() ? signIn : (View) menu.changeAccountView).requestFocus();
            }
            return true;
        }
        if (isOk(keyCode)) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                ArrayList items = LeftMenuController.menuItems;
                int index = items == null ? -1 : items.indexOf(view.getTag());
                if (index >= 0) {
                    AppUtils.selectMenuItem(index);
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            HomePageController page = HamiActivity.instance == null ? null : HamiActivity.instance.pageState;
            if (page != null && !page.rowNodes.isEmpty()) {
                LeftMenuController.updateLoginState(3);
                return focusRow(page.rowNodes.get(0));
            }
        }
        return false;
    }

    /** OK opens the card of the "more" grid; down on its last line asks for the next page. */
    private boolean onGridKey(View view, int keyCode, KeyEvent event) {
        CardAdapter2 adapter = (CardAdapter2) owner;
        ContentBean bean = (ContentBean) view.getTag();
        if (bean == null) {
            return false;
        }
        if (isOk(keyCode)) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                adapter.handleClick(bean);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN
                && bean.pos >= adapter.countItems() - adapter.spanCount) {
            adapter.loadMore(bean.pos, bean);
        }
        return false;
    }

    /**
     * OK opens the card (through the parental check on a locked menu). Up and down move to the
     * card last focused in the row above or below, up from the first row to the top menu; left on
     * the first card goes to the left menu.
     */
    private boolean onCardKey(View view, int keyCode, KeyEvent event) {
        CardAdapter3 adapter = (CardAdapter3) owner;
        if (isOk(keyCode)) {
            if (event.getAction() == KeyEvent.ACTION_UP && view.getTag() instanceof ContentBean) {
                HomePageController page = adapter.page;
                if (page != null && HamiApi.adultMenuIds != null && HamiApi.adultMenuIds.contains(page.categoryId)) {
                    adapter.checkParentalAndPlay(view);
                } else {
                    adapter.onCardClick(view);
                }
            }
            return true;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return adapter.getParent() != null ? focusRow(adapter.getParent()) : focusTopMenu(adapter.page, view);
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return focusRow(adapter.getNext());
            case KeyEvent.KEYCODE_DPAD_LEFT:
                ContentBean bean = (ContentBean) view.getTag();
                if (bean != null && bean.pos == 0 && adapter.page != null && adapter.page.isHome) {
                    View menu = adapter.activity.findViewById(LeftMenuAdapter.resolveBaseId());
                    if (menu != null) {
                        menu.requestFocus();
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Up from the first row of a home page that shows its top menu: the selected tab, or the first,
     * takes the focus and the card is kept for down on a tab (KeyListenerDispatcher 6).
     */
    private static boolean focusTopMenu(HomePageController page, View card) {
        if (page == null || !page.isHome || page.recycler == null || !page.recycler.isShown() || page.recycler.getChildCount() == 0) {
            return false;
        }
        View tab = page.recycler.findViewById(page.menuAdapter.selectedId);
        page.focusViewId = card.getId();
        return (tab != null ? tab : page.recycler.getChildAt(0)).requestFocus();
    }

    /** Focuses the row's remembered card, or its first card, and scrolls the page to the row. */
    private static boolean focusRow(CardNode row) {
        if (row == null) {
            return false;
        }
        View rowView = row.getView();
        View card = rowView.findViewById(row.getFocusId());
        if (card == null && rowView instanceof RecyclerView && ((RecyclerView) rowView).getChildCount() > 0) {
            card = ((RecyclerView) rowView).getChildAt(0);
        }
        if (card == null) {
            card = rowView.findViewById(R.id.card_type_1903_first_area_top_area);
        }
        if (card == null) {
            return false;
        }
        card.requestFocus();
        return true;
    }

    // Filter and search screens
    /**
     * A choice of a filter row (kind 6, owner FilterAreaAdapter): OK picks it and reloads the titles;
     * up and down move to the chosen item of the row above or below, down from the last row to the
     * first title found.
     */
    private boolean onFilterKey(View view, int keyCode, KeyEvent event) {
        FilterAreaAdapter adapter = (FilterAreaAdapter) owner;
        if (isOk(keyCode)) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                adapter.onFilterSelected(view);
            }
            return true;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        FilterAreaAdapter next = null;
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            next = adapter.child1;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            next = adapter.child2;
            // A row hidden for the chosen category (the countries) is skipped.
            while (next != null && !next.recyclerView.isShown()) {
                next = next.child2;
            }
            if (next == null) {
                RecyclerView results = adapter.filterState.recyclerMore;
                if (results.getChildCount() > 0) {
                    results.getChildAt(0).requestFocus();
                }
                return true;
            }
        } else {
            return false;
        }
        if (next != null) {
            View target = next.recyclerView.findViewById(next.selectedPosition);
            if (target == null && next.recyclerView.getChildCount() > 0) {
                target = next.recyclerView.getChildAt(0);
            }
            if (target != null) {
                target.requestFocus();
            }
        }
        return true;
    }

    /**
     * A chip of a search row (kind 28, owner SearchResultAdapter). OK on a suggestion, hot word or
     * history entry searches it; on the clear chip the history is deleted; on a source or a sort
     * order that choice is kept and the search is run again. Up and down move between the shown
     * rows; up from the first goes back to the keyword box, down from the last to the results.
     */
    private boolean onSearchChipKey(View view, int keyCode, KeyEvent event) {
        SearchResultAdapter adapter = (SearchResultAdapter) owner;
        SearchPanel panel = adapter.searchData;
        SearchItem item = (SearchItem) view.getTag();
        if (isOk(keyCode)) {
            if (event.getAction() != KeyEvent.ACTION_UP || item == null) {
                return true;
            }
            int row = item.id / 1000 - 77;
            switch (panel.groupTitles[row]) {
                case "清除搜尋紀錄":
                    panel.clearSearchHistory();
                    panel.searchEdit.requestFocus();
                    break;
                case "找到以下結果":
                case "排序":
                    adapter.focusedPosition = item.id;
                    adapter.notifyDataSetChanged();
                    panel.refreshResults(item.id / 1000, 0, 31);
                    break;
                default:
                    panel.searchEdit.setText(item.title);
                    panel.onSearch(true);
                    break;
            }
            return true;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        SearchResultAdapter next;
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            next = adapter.previousAdapter;
            while (next != null && (!next.recyclerView.isShown() || next.recyclerView.getChildCount() == 0)) {
                next = next.previousAdapter;
            }
            if (next == null) {
                panel.searchEdit.requestFocus();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            next = adapter.nextAdapter;
            while (next != null && (!next.recyclerView.isShown() || next.recyclerView.getChildCount() == 0)) {
                next = next.nextAdapter;
            }
            if (next == null) {
                if (panel.recyclerView.isShown() && panel.recyclerView.getChildCount() > 0) {
                    panel.recyclerView.getChildAt(0).requestFocus();
                }
                return true;
            }
        } else {
            return false;
        }
        View target = next.recyclerView.findViewById(next.focusedPosition);
        if (target == null) {
            target = next.recyclerView.getChildAt(0);
        }
        target.requestFocus();
        return true;
    }

    // Live player
    /**
     * Kind 4, a channel of the live player's channel list: OK plays it and closes the list, BACK
     * closes the list (as the player's overlay keys do).
     */
    private boolean onChannelKey(View view, int keyCode, KeyEvent event) {
        ChannelGridState group = (ChannelGridState) owner;
        if (isOk(keyCode)) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                playChannel(group, (ContentRef) view.getTag());
            }
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_BACK && closeList(group.owner);
    }

    /**
     * Kind 24, a programme of the live player's guide: OK watches the channel of the programme on
     * now, plays a past one that can be watched again in PlayerActivityVod (catch-up), or tells
     * that a future one has not started; BACK closes the guide.
     */
    private boolean onProgrammeKey(View view, int keyCode, KeyEvent event) {
        PlayerActivityCh player = ((CouponAdapter) owner).owner;
        if (!isOk(keyCode)) {
            return keyCode == KeyEvent.KEYCODE_BACK && closeList(player);
        }
        ProgramTag programme = (ProgramTag) view.getTag();
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return true;
        }
        if (programme.isLive) {
            for (Object ref : programme.channels.differ.getCurrentList()) {
                if (((ContentRef) ref).contentId.equals(programme.contentId)) {
                    playChannel(programme.channels, (ContentRef) ref);
                }
            }
        } else if (programme.hasPlayback) {
            Intent intent = new Intent(player, PlayerActivityVod.class);
            intent.putExtra("programName", programme.label);
            intent.putExtra("mContentId", programme.tsId);
            intent.putExtra("isVod", false);
            player.startActivityForResult(intent, 1);
        } else if (programme.startTime > System.currentTimeMillis()) {
            ToastHelper.makeText(0, player, "此節目尚未開播，可由行動裝置加入節目提醒喔！").show();
        }
        return true;
    }

    /** Plays a channel of a group of the channel list and closes the list. */
    private static void playChannel(ChannelGridState group, ContentRef ref) {
        PlayerActivityCh player = group.owner;
        player.groupIndex = group.index;
        player.channelIndex = ref.position;
        String category = ((ChannelTag) player.channelState.differ.getCurrentList().get(group.index)).name;
        player.playChannel(ref.contentId, ref.channelName, ref.programName, category, ref.productId, ref.programTime, ref.getProgress());
        closeList(player);
    }

    /** Hides the channel list (or guide) and gives the focus back to the video. */
    private static boolean closeList(PlayerActivityCh player) {
        player.setAllProgramVisible(false);
        player.videoView.requestFocus();
        return true;
    }

    // QR and purchase popups
    /** Kind 2, the QR popup's check button: OK closes the popup. */
    private boolean onQrCheckKey(int keyCode, KeyEvent event) {
        if (!isOk(keyCode)) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            ((QrCodePopup) owner).popupWindow.dismiss();
        }
        return true;
    }

    /**
     * Kind 7, the purchase popup's buttons: OK on pay1 opens the Google Play price cards of the
     * product's sales plans over the popup, OK on pay2 closes the popup.
     */
    private boolean onPayKey(View view, int keyCode, KeyEvent event) {
        if (!isOk(keyCode)) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            BillingPopupController popup = (BillingPopupController) owner;
            if (view.getId() == R.id.pay1) {
                HamiApi.leftMenuController = new LeftMenuController((LifecycleActivity) popup.activity, (ProductOrderInfo) HamiApi.productList.get(0));
            } else {
                ((PopupWindow) popup.popupWindow).dismiss();
            }
        }
        return true;
    }

    /**
     * Kind 1, a price card: OK buys its plan, kept in playerCache. Without a Google account the
     * user adds one first, and the activity's result (100; the VOD player's 200) buys it then.
     */
    private boolean onPriceKey(View view, int keyCode, KeyEvent event) {
        if (!isOk(keyCode)) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            LifecycleActivity activity = (LifecycleActivity) ((LeftMenuController) owner).rootView;
            PriceTag plan = HamiApi.playerCache = (PriceTag) view.getTag();
            if (!AppUtils.hasGoogleAccount(activity)) {
                Intent addAccount = new Intent(Settings.ACTION_ADD_ACCOUNT).putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] {"com.google"});
                activity.startActivityForResult(addAccount, activity instanceof PlayerActivityVod ? 200 : 100);
                return true;
            }
            HamiApi.cachedSessionId = plan.sessionId;
            HamiApi.sendPlaybackLog(activity, plan.orderId, plan.channelId, plan.productId, plan.contentId, plan.playType);
        }
        return true;
    }

    // Member page
    /**
     * The member page (kinds 9 to 22): right on a left-menu item enters its panel, enter on a
     * setting stores it, and left on a card of a panel's first column, or back, returns to the
     * open left-menu item. Keys a case does not take go on to the system's focus search.
     */
    private boolean onMemberKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (kind) {
            case 22: {
                // A key on an item drops the open panel's mark, so the item left up or down loses
                // its grey oval (FocusChangeHandler 20), and so does the marked item when focus
                // came back to another one (left from a lower card lands on another item); right
                // sets the mark again (moveFocusTo).
                MemberActivity activity = ((LeftMenuAdapter2) owner).activity;
                View marked = activity.currentTab > 0 ? activity.findViewById(activity.currentTab) : null;
                if (marked != null && marked != view) {
                    marked.setBackground(null);
                }
                activity.currentTab = 0;
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    ((LeftMenuAdapter2) owner).moveFocusTo(view.getId());
                    return true;
                }
                return false;
            }
            case 9:
                return backToMenu((MemberActivity) ((CouponAdapter) owner).activity, view, keyCode, 3);
            case 10:
                return backToMenu(((FavoriteCardAdapter) owner).activity, view, keyCode, 3);
            case 13:
                return backToMenu(((InfoAdapter) owner).activity, view, keyCode, 1);
            case 14:
                return backToMenu(((MemberMessageAdapter) owner).activity, view, keyCode, 1);
            case 15:
                return onOrderKey((MemberOrderAdapter) owner, view, keyCode);
            case 16:
                return backToMenu(((MemberOrderAdapter2) owner).activity, view, keyCode, 2);
            case 17:
                return backToMenu(((RecordAdapter) owner).activity, view, keyCode, 3);
            case 18:
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    View option = ((MemberSettingMenuAdapter) owner).recyclerView.getChildAt(0);
                    if (option != null) {
                        option.requestFocus();
                    }
                    return true;
                }
                return backToMenu(((MemberSettingMenuAdapter) owner).activity, view, keyCode, 1);
            case 19:
                return applySetting((MemberListAdapter) owner, view, keyCode);
            case 20:
                return backToMenu(((VoucherAdapter) owner).activity, view, keyCode, 2);
            case 21:
                return backToMenu(((VoucherClassAdapter) owner).activity, view, keyCode, 3);
            default:
                return false;
        }
    }

    /**
     * Kind 15, an order card: enter on a monthly order that can still be cancelled online (its
     * onlineOrder is "", the card shows "退租") opens the unsubscribe questionnaire, whose keys
     * MemberOrderAdapter.onQuestionnaireKey takes. A second enter while one runs does nothing.
     * Down and up move along the list's cards. Left on the first column or back returns to the menu.
     */
    private static boolean onOrderKey(MemberOrderAdapter adapter, View view, int keyCode) {
        if (isOk(keyCode)) {
            Object tag = view.getTag();
            if (tag instanceof OrderBean && adapter.orderType == 7 && "".equals(((OrderBean) tag).onlineOrder)
                    && !"0".equals(((OrderBean) tag).onlineCancel) && !adapter.actionPending) {
                adapter.openQuestionnaire((OrderBean) tag, view);
                return true;
            }
        }
        if (!(view.getTag() instanceof OrderBean)) {
            return adapter.reasonPicker != null && adapter.onQuestionnaireKey(view, keyCode);
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // The list brings its next card in and focuses it (the page's ScrollView would only
            // scroll itself: the list lays out no further than the ScrollView's height).
            int next = adapter.recyclerView.getChildAdapterPosition(view)
                    + (keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : -1);
            if (next >= 0 && next < adapter.countItems()) {
                AppUtils.scheduleRecyclerScroll(adapter.recyclerView, next, 0);
                return true;
            }
        }
        return !isOk(keyCode) && backToMenu(adapter.activity, view, keyCode, 3);
    }

    /**
     * Enter on a setting of the member page stores it: a checkbox (type 0) flips its boolean
     * preference, a choice (type 1) stores the front page's menu id or the low-latency switch.
     * Left or back returns to the settings menu.
     */
    private static boolean applySetting(MemberListAdapter adapter, View view, int keyCode) {
        MemberActivity activity = adapter.activity;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_BACK) {
            View menuItem = activity.settingMenuView.findViewById(activity.settingMenuAdapter.selectedId);
            if (menuItem != null) {
                menuItem.requestFocus();
            }
            return true;
        }
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        MemberSettingBean bean = (MemberSettingBean) view.getTag();
        if (!bean.enabled) {
            return true;
        }
        String key = bean.data[0];
        if (bean.type == 0) {
            StateHolder.put(activity, key, !StateHolder.getBoolean(activity, key));
        } else if ("my_frontpage".equals(key)) {
            StateHolder.put(activity, key, LeftMenuController.getMenuIdByName(bean.data[2]));
        } else if ("low_latency".equals(key)) {
            StateHolder.put(activity, key, "\u958b\u555f".equals(bean.data[2]) ? 1 : 0);
        }
        adapter.notifyDataChanged();
        return true;
    }

    /**
     * Back, or left from the first card of a row of columns cards, focuses
     * the member page's open left-menu item.
     */
    private static boolean backToMenu(MemberActivity activity, View view, int keyCode, int columns) {
        boolean firstColumn = false;
        if (view.getParent() instanceof RecyclerView) {
            firstColumn = ((RecyclerView) view.getParent()).getChildAdapterPosition(view) % columns == 0;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_LEFT && firstColumn) {
            View item = activity.findViewById(activity.currentTab);
            if (item != null) {
                item.requestFocus();
                return true;
            }
        }
        return false;
    }
}
