/*
 * Passes list results to a MemberActivity, with mode choosing the path. Mode 0 treats the result
 * as favorite categories, updates the activity, and copies the products of one fixed category id
 * into the shared page state. Other modes hand the list to updateRecords.
 */
package unnamed;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.membersetting.MemberActivity;

import java.util.List;

public final class MemberListObserver implements ResultCallback4 {

    public final int mode;
    public final MemberActivity activity;

    public MemberListObserver(MemberActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onNext(Object o) {
        switch (mode) {
            case 0: {
                try {
                    // A wrong result type, or any failure while updating, is caught and silently
                    // dropped.
                    List<FavoriteCategory> favoriteCategories = (List<FavoriteCategory>) o;
                    activity.updateFavorites(favoriteCategories);

                    for (FavoriteCategory category : favoriteCategories) {
                        // The loop does not stop at a match, so every category with this id
                        // updates the page state and the last one wins.
                        if (category.getCategoryId().equals("/新版UX/Hami電視")) {
                            if (HamiActivity.instance != null && HamiActivity.instance.pageState != null) {
                                List<FavoriteProduct> products = category.getFavoriteProductList();
                                // Both keys receive the same product list object.
                                HamiActivity.instance.pageState.updateProducts("18", products);
                                HamiActivity.instance.pageState.updateProducts("1002", products);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            }
            default: {
                try {
                    // Errors from a wrong type or from the update are swallowed here too.
                    activity.updateRecords((List) o);
                } catch (Exception ignore) {
                }
                break;
            }
        }
    }

    @Override
    public final void onSubscribe(Object o) {
    }
}
