/*
 * Turns the menu-info response into the left-menu list and then continues start-up. onSuccess
 * stores filter tags and product ids on HamiApi and resets loadingCount. It builds the list from a
 * personal entry (logged-in users only), a search entry, every server menu except id "128", which
 * goes to HamiApi.hollywoodItem, and a feedback entry for logged-in users who pass a device check.
 * While walking the server menus, it collects ids flagged with isLust "1" into
 * HamiApi.adultMenuIds. After handing the list to LeftMenuController, it branches on login and
 * subscription state. Network errors show the expired dialog, and other errors call checkAppInit
 * again while loadingCount allows.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MenuLoadSubscriber extends ApiCallback
{
    public final LifecycleActivity activity;
    public final int position;
    public final ResultListener2 callback;
    
    public MenuLoadSubscriber(final Context context, final LifecycleActivity activity, final int position, final ResultListener2 callback) {
        this.activity = activity;
        this.position = position;
        this.callback = callback;
    }
    
    @Override
    public final void onSuccess(final Object value) {
        final MenuInfo.MenuInfoResponse menuInfoResponse = (MenuInfo.MenuInfoResponse)value;
        final LifecycleActivity activity = this.activity;
        final HamiVideoPlayer player = HamiApi.player;
        try {
            HamiApi.filterTagImage = menuInfoResponse.getFilterTagRDImgV2();
            HamiApi.filterTagProductId = menuInfoResponse.getFilterTagRDProductIdV2();
            HamiApi.allProductIds = menuInfoResponse.getAllProductIds();
            // Resetting to 0 gives later failures the full allowance that onError measures against
            // 3.
            HamiApi.loadingCount = 0;
            final ArrayList list = new ArrayList();
            if (HamiApi.isLoggedIn(activity)) {
                final MenuInfo personalMenu = new MenuInfo();
                personalMenu.setName("我的專區");
                personalMenu.setMenuId("-97");
                personalMenu.setDisplaySequence("-2");
                final HamiActivity instance = HamiActivity.instance;
                list.add(new RemindItem(personalMenu));
            }
            final MenuInfo searchMenu = new MenuInfo();
            searchMenu.setName("搜尋");
            searchMenu.setMenuId("-99");
            searchMenu.setDisplaySequence("-1");
            final HamiActivity instance2 = HamiActivity.instance;
            list.add(new RemindItem(searchMenu));
            final List<MenuInfo> menuInfoList = menuInfoResponse.getMenuInfoList();
            // A new list replaces the old one on each success, so ids from an earlier load do not
            // carry over.
            HamiApi.adultMenuIds = new ArrayList();
            for (int i = 0; i < menuInfoList.size(); ++i) {
                final MenuInfo serverMenu = menuInfoList.get(i);
                // A null isLust flag throws here and sends the whole load to the catch, which
                // shows the expired dialog.
                if (serverMenu.getIsLust().equals("1")) {
                    HamiApi.adultMenuIds.add(serverMenu.getMenuId());
                }
                if (serverMenu.getCategoryInfo() != null && !serverMenu.getCategoryInfo().isEmpty()) {
                    final Iterator<MenuCategory> iterator = serverMenu.getCategoryInfo().iterator();
                    while (iterator.hasNext()) {
                        final MenuCategory menuCategory = iterator.next();
                        // Only two category levels are checked: a flagged category adds its own id
                        // and skips its children, while an unflagged one has its direct children
                        // checked, not deeper ones.
                        if (menuCategory.getIsLust().equals("1")) {
                            HamiApi.adultMenuIds.add(menuCategory.getMenuId());
                        }
                        else {
                            if (menuCategory.getCategoryInfo() == null || menuCategory.getCategoryInfo().isEmpty()) {
                                continue;
                            }
                            for (final MenuCategory childCategory : menuCategory.getCategoryInfo()) {
                                if (childCategory.getIsLust().equals("1")) {
                                    HamiApi.adultMenuIds.add(childCategory.getMenuId());
                                }
                            }
                        }
                    }
                }
                serverMenu.getMenuId();
                // Menu "128" stays out of the left menu and is kept on HamiApi instead; a later
                // "128" replaces an earlier one.
                if (serverMenu.getMenuId().equals("128")) {
                    HamiApi.hollywoodItem = serverMenu;
                }
                else {
                    final HamiActivity instance3 = HamiActivity.instance;
                    list.add(new RemindItem(serverMenu));
                }
            }
            if (HamiApi.isLoggedIn(activity) && !AppUtils.isAmazonDevice(activity)) {
                final MenuInfo feedbackMenu = new MenuInfo();
                feedbackMenu.setName("用戶回饋");
                feedbackMenu.setMenuId("10000");
                feedbackMenu.setDisplaySequence("10000");
                final HamiActivity instance4 = HamiActivity.instance;
                list.add(new RemindItem(feedbackMenu));
            }
            LeftMenuController.setMenuItems(list);
            final HomePageController pageState = HamiActivity.instance.pageState;
            if (pageState != null) {
                final List menuItems = pageState.menuItems;
                if (menuItems != null) {
                    pageState.renderMenu(menuItems, true);
                }
            }
            // Logged-in users go on to watch history, which gets the position and callback, and to
            // the rate-app config, returning before refreshUserProfile; the other two paths both
            // refresh the profile.
            if (HamiApi.isLoggedIn(activity)) {
                HamiApi.loadWatchHistory(activity, this.position, this.callback);
                HamiApi.loadRateAppConfig(activity);
                return;
            }
            else if (HamiActivity.isSubscribed) {
                AppUtils.selectMenuItem(-1);
                HamiActivity.billingHelper.dispatchAction();
            }
            else {
                AppUtils.handleLaunchIntent(activity);
                HamiApi.loadWidgetAd(activity);
            }
            LeftMenuController.refreshUserProfile(activity);
        }
        catch (Exception ex) {
            final HamiVideoPlayer player2 = HamiApi.player;
            HamiApi.showExpiredDialog(activity);
        }
    }
    
    @Override
    public final void onError(final Throwable error) {
        super.onError(error);
        final HamiVideoPlayer player = HamiApi.player;
        // These three network failures show the dialog at once, with no retry.
        if (error instanceof SocketTimeoutException || error instanceof ConnectException || error instanceof UnknownHostException) {
            HamiApi.showExpiredDialog(this.activity);
        }
        else if (HamiApi.loadingCount <= 3) {
            // retry the app init a limited number of times before giving up
            HamiApi.checkAppInit(this.activity, this.position, this.callback);
        }
        else {
            // Reached once loadingCount exceeds 3, e.g. at 4; at 3 the retry above still runs.
            HamiApi.showExpiredDialog(this.activity);
        }
    }
}
