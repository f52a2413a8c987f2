/*
 * Routes results of member-page requests into MemberActivity, with mode choosing favorites
 * handling (0) or viewing-record handling (any other value). Every branch catches and drops its
 * exceptions, so a failure stops processing quietly instead of propagating.
 */
package unnamed;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;

import java.util.List;

public final class MemberListCallback implements ResultCallback4 {
    public final MemberActivity activity;
    public final int mode;

    private final void onResultIgnored(Object info) {
    }

    @Override
    public final void onError(Object error) {
        switch (this.mode) {
            // Mode 0 errors are ignored.
            case 0: {
                break;
            }
            default:
                try {
                    // Only while tab 2 is current, SwitchRunnable2 with 28 is posted on
                    // recordView after 600 ms.
                    if (this.activity.currentTab == 2) {
                        this.activity.recordView.postDelayed(new SwitchRunnable2(this, 28), 600L);
                    }
                } catch (Exception e) {
                }
        }

    }

    @Override
    public final void onSuccess(Object info) {
        switch (this.mode) {
            case 0:
                try {
                    // The unchecked cast assumes a list of FavoriteCategory; anything else throws
                    // into the catch below.
                    List<FavoriteCategory> list = (List<FavoriteCategory>) info;
                    this.activity.updateFavoriteList(list);
                    for (FavoriteCategory category : list) {
                        // A category whose id matches this fixed path also has its products pushed
                        // into the shared page state under keys "18" and "1002".
                        if (category.getCategoryId().equals("/新版UX/Hami電視")) {
                            HamiActivity hamiActivity = HamiActivity.instance;
                            // The static activity instance and its page state may not exist yet,
                            // so both are checked before use.
                            if (hamiActivity != null && hamiActivity.pageState != null) {
                                List<FavoriteProduct> favoriteProductList = category.getFavoriteProductList();
                                HamiActivity.instance.pageState.updateFavoriteProducts("18", favoriteProductList);
                                HamiActivity.instance.pageState.updateFavoriteProducts("1002", favoriteProductList);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                try {
                    // Any other mode passes the result straight to the record list.
                    this.activity.updateRecordList((List) info);
                    break;
                } catch (Exception e) {
                    HamiVideoPlayer player = HamiApi.player;
                }
        }

    }

    public MemberListCallback(MemberActivity memberActivity, int mode) {
        this.mode = mode;
        this.activity = memberActivity;
    }
}
