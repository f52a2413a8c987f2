/*
 * Opens live TV playback, either through HamiApi.loadLiveChannel or by starting PlayerActivityCh
 * with an Intent. channelMenuType is shared static state. openDefaultChannel sets it from
 * whichever left-menu item is focused, and both launch methods read it afterwards to choose the
 * menuId extra, so that scan affects later launches.
 */
package unnamed;

import android.content.Intent;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

import hami.androidtv.R;

import java.util.List;

public abstract class ChannelNavigator {
    /**
     * The default 3 selects the default branch in openDefaultChannel, while 1 and 2 are set when
     * menu "99" or "128" is focused. The value is never reset here, so it keeps the last match
     * across calls.
     */
    public static int channelMenuType = 3;
    public static boolean hintsEnabled = true;

    public static void openDefaultChannel(LifecycleActivity activity) {
        // Runs on every call, even when the user is not logged in and nothing is loaded.
        LeftMenuController.updateLoginState(3);

        boolean hasLoggedIn = HamiApi.isLoggedIn(activity);
        if (hasLoggedIn) {
            try {
                // Later items overwrite earlier ones, so if both "99" and "128" are focused,
                // whichever comes last in menuItems wins. Any failure, such as an entry that is
                // not a RemindItem, abandons the scan but keeps the value already set.
                if (LeftMenuController.menuItems != null && LeftMenuController.menuItems.size() > 0) {
                    for (Object o : LeftMenuController.menuItems) {
                        RemindItem item = (RemindItem) o;
                        if ("99".equals(item.menuId)) {
                            if (item.focused) {
                                channelMenuType = 1;
                            }
                        } else if ("128".equals(item.menuId)) {
                            if (item.focused) {
                                channelMenuType = 2;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                //empty
            }
            // Type 3, or any value other than 1 and 2, loads channel "35" with the flag true.
            // Types 1 and 2 load "143" and "128sportTV" with the flag false, each under its own
            // category path.
            switch (channelMenuType) {
                default:
                    HamiApi.loadLiveChannel(activity, "/新版UX/Hami電視", true, "35", "gotochannel");
                    break;
                case 1:
                    HamiApi.loadLiveChannel(activity, "/新版UX/Hami電視", false, "143", "gotochannel");
                    break;
                case 2:
                    HamiApi.loadLiveChannel(activity, "/新版UX/運動", false, "128sportTV", "gotochannel");
                    break;

            }
        }
    }

    public static void launchPlayer(LifecycleActivity activity, PlayingRecord record) {
        // Does nothing while UserProfileBaseActivity reports resumed.
        if (!UserProfileBaseActivity.resumed) {
            Intent intent = new Intent(activity, PlayerActivityCh.class);
            intent.putExtra("productId", record.getProductId());
            intent.putExtra("contentId", record.getContentId());
            intent.putExtra("title1", "");
            intent.putExtra("programName", "");
            intent.putExtra("typeTitle", "");
            intent.putExtra("categoryId", "/新版UX/Hami電視");
            intent.putExtra("topRightHint", activity.getString(R.string.go_to_channel_hint_title_1) + "\n" + activity.getString(R.string.go_to_channel_hint_welcome_text));

            // The from extra is the same in both branches; only menuId differs, with "128" for
            // type 2 and "99" for anything else.
            if (channelMenuType == 2) {
                intent.putExtra("from", "HamiActivity");
                intent.putExtra("menuId", "128");
            } else {
                intent.putExtra("from", "HamiActivity");
                intent.putExtra("menuId", "99");
            }
            intent.putExtra("type", "10");
            activity.startActivity(intent);
        }
    }

    public static void launchPlayerFromList(LifecycleActivity lifecycleActivity, UiInfo.UiInfoResponse uiInfoResponse) {
        if (!UserProfileBaseActivity.resumed) {

            // Uses only the first UiInfo and its first element. An empty list throws
            // IndexOutOfBoundsException, which is not caught here.
            UiInfo uiInfo = uiInfoResponse.getUiInfoList().get(0);

            List<ProductInfo2> elements = uiInfo.getElements();
            ProductInfo2 firstElement = elements.get(0);
            ContentBean contentBean = new ContentBean(uiInfo, firstElement, 0, 0);

            Intent intent = new Intent(lifecycleActivity, PlayerActivityCh.class);

            intent.putExtra("productId", contentBean.thatProductId);
            intent.putExtra("contentId", contentBean.thatContentId);
            intent.putExtra("title1", contentBean.thatTitle1);
            intent.putExtra("typeTitle", contentBean.typeTitle);
            intent.putExtra("programName", contentBean.thatSubTitle);
            intent.putExtra("categoryId", "/新版UX/Hami電視");
            intent.putExtra("topRightHint", lifecycleActivity.getString(R.string.go_to_channel_hint_title_1) + "\n" + lifecycleActivity.getString(R.string.go_to_channel_hint_welcome_text));
            if (channelMenuType == 2) {
                intent.putExtra("from", "HamiActivity");
                intent.putExtra("menuId", "128");
            } else {
                intent.putExtra("from", "HamiActivity");
                intent.putExtra("menuId", "99");
            }
            intent.putExtra("type", contentBean.thatType);
            // The ContentBean is stored in HamiApi.pendingProduct before startActivity, so it is
            // already set when the activity is launched.
            HamiApi.pendingProduct = contentBean;
            lifecycleActivity.startActivity(intent);
        }
    }
}
