/*
 * Handles a successful menu-info response. It stores the filter tag and product ids in static
 * HamiApi fields and builds the left-menu item list, adding two fixed entries first when logged
 * in. It collects ids flagged isLust "1" into HamiApi.adultMenuIds, focuses one item and passes
 * the list to LeftMenuController. Logged-in users then get the history page. Otherwise the front
 * page state is reset and the selected menu is loaded. Failures go to onError, which shows a
 * toast.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import java.util.ArrayList;
import java.util.List;

public final class ResolutionMenuCallback extends ApiCallback {

    public final Context context;

    public ResolutionMenuCallback(Context context, Context callbackContext) {
        // Only the second constructor argument is stored, and it is the context used for login
        // checks, page loads and the toast.
        this.context = callbackContext;
    }

    @Override
    public final void onSuccess(Object result) {
        MenuInfo.MenuInfoResponse menuInfoResponse = (MenuInfo.MenuInfoResponse) result;
        Context activity = this.context;
        // Any exception aborts the rest and is reported through onError. The static fields assigned before the failure
        // keep their new values.
        try {
            HamiApi.filterTagImage = menuInfoResponse.getFilterTagRDImgV2();
            HamiApi.filterTagProductId = menuInfoResponse.getFilterTagRDProductIdV2();
            HamiApi.allProductIds = menuInfoResponse.getAllProductIds();
            ArrayList<RemindItem> menuItemList = new ArrayList<>();
            // selectedIndex is the item to focus. It stays 0 when logged out, the first server
            // menu, and becomes 2 when logged in, the first server menu after the two fixed
            // entries.
            int selectedIndex = 0;
            if (HamiApi.isLoggedIn(activity)) {
                MenuInfo membershipInfo = new MenuInfo();
                membershipInfo.setName("我的專區");
                membershipInfo.setMenuId("-97");
                // Both fixed entries use negative menu ids and display sequences.
                membershipInfo.setDisplaySequence("-2");
                menuItemList.add(new RemindItem(membershipInfo));

                MenuInfo searchMenu = new MenuInfo();
                searchMenu.setName("搜尋");
                searchMenu.setMenuId("-99");
                searchMenu.setDisplaySequence("-1");
                menuItemList.add(new RemindItem(searchMenu));

                selectedIndex = 2;
            }

            // The list is replaced on each success, so ids from an earlier response do not carry
            // over.
            HamiApi.adultMenuIds = new ArrayList<>();
            for (int i = 0; i < menuInfoResponse.getMenuInfoList().size(); i++) {
                MenuInfo menuInfo = menuInfoResponse.getMenuInfoList().get(i);
                List<MenuCategory> categoryList = menuInfo.getCategoryInfo();

                // equals is called on the getIsLust value, so a null flag throws
                // NullPointerException and the catch sends it to onError. A flagged top-level menu
                // still has its categories scanned.
                if (menuInfo.getIsLust().equals("1")) {
                    HamiApi.adultMenuIds.add(menuInfo.getMenuId());
                }

                if (categoryList != null && !categoryList.isEmpty()) {
                    for (MenuCategory category : categoryList) {
                        // A flagged category is added without checking its subcategories. Only
                        // unflagged categories are searched one level deeper.
                        if (category.getIsLust().equals("1")) {
                            HamiApi.adultMenuIds.add(category.getMenuId());
                        } else {
                            List<MenuCategory> subCategoryList = category.getCategoryInfo();
                            if (subCategoryList != null && !subCategoryList.isEmpty()) {
                                for (MenuCategory subCategory : subCategoryList) {
                                    if (subCategory.getIsLust().equals("1")) {
                                        HamiApi.adultMenuIds.add(subCategory.getMenuId());
                                    }
                                }
                            }
                        }
                    }
                }
                RemindItem menuItem = new RemindItem(menuInfo);
                menuItemList.add(menuItem);
            }

            // At most one item is focused, and only that item's id becomes LeftMenuAdapter.baseId.
            // If the list is shorter than selectedIndex + 1, no item is focused.
            for (int i = 0; i < menuItemList.size(); i++) {
                if (i == selectedIndex) {
                    menuItemList.get(selectedIndex).focused = true;
                    LeftMenuAdapter.baseId = menuItemList.get(selectedIndex).id;
                } else {
                    menuItemList.get(i).focused = false;
                }
            }

            LeftMenuController.setMenuItems(menuItemList);
            LeftMenuController.updateLoginState(3);

            if (HamiApi.isLoggedIn(activity)) {
                HamiApi.loadHistoryPage(activity);
            } else {
                HamiActivity.instance.pageState.clearPage();
                HamiActivity.instance.pageState.needsFrontPage = new ArrayList<>();
                LeftMenuController leftMenuFragment = new LeftMenuController();
                // When logged out with an empty server list, get(0) throws
                // IndexOutOfBoundsException, and the catch reports it through onError.
                leftMenuFragment.setMembershipStatus(menuItemList.get(selectedIndex).name, menuItemList.get(selectedIndex).subscribed);
                // The item's name is passed for both of the last two parameters.
                HamiApi.loadChildProfile(
                        activity, 
                        menuItemList.get(selectedIndex).menuId, 
                        menuItemList.get(selectedIndex).name, 
                        menuItemList.get(selectedIndex).name
                );
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public final void onError(Throwable error) {
        // The parent handler runs first, then the error message is shown as a toast in the stored
        // context.
        super.onError(error);
        HamiVideoPlayer player = HamiApi.player;
        String errorMessage = error.getMessage();
        ToastHelper.makeText(0, this.context, errorMessage).show();
    }
}
