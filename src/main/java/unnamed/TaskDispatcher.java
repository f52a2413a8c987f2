/*
 * Routes one asynchronous success result to a UI action chosen by kind, which is fixed at
 * construction. The general constructor takes any kind, and the series-status constructor always
 * sets 4, which falls to the default branch. Owner and payload are cast per branch, so a kind
 * paired with the wrong objects throws ClassCastException. Branches 0, 1 and default swallow their
 * exceptions, while branch 2 does not. Failures reported through onError are dropped.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

import hami.androidtv.R;

import java.util.ArrayList;

/**
 * The result callback of several requests: kind decides how owner and payload are cast (0 and 1
 * the profile icon lists of the profile screens, 2 the liked-titles selection, 4 the series status label).
 */
public final class TaskDispatcher implements ResultCallback4 {

    /**
     * Object the branch acts on: a fragment for kinds 0 and 1, a ClickHandler for kind 2, and a
     * TextView otherwise.
     */
    public final Object owner;

    /**
     * Second object for the branch: the target ImageView for kinds 0 and 1, the LikeListAdapter
     * for kind 2, and the SeriesItemTag otherwise.
     */
    public Object payload;

    public final int kind;

    /**
     * Errors are ignored, so a failed request leaves the UI unchanged for every kind.
     */
    @Override
    public final void onError(Object error) {
    }

    @Override
    public final void onSuccess(Object result) {
        // Loop counter shared by branch 2 and the default branch.
        int i = 0;
        switch (this.kind) {
            case 0:
                UserProfileAddFragment userProfileAddFragment = (UserProfileAddFragment) this.owner;
                try {
                    // Stores the first icon id in the shared static selectedIconId, which case 1 reads
                    // later. An empty icon array throws here and is swallowed by the catch below.
                    UserProfileBaseActivity.selectedIconId =
                            (userProfileAddFragment.iconIds = ((UserProfile) result).getUserProfileIcon())[0];
                    userProfileAddFragment.getContext();
                    String imageUrl =
                            ApiRequests.getImageUrl(UserProfileBaseActivity.selectedIconId);
                    Glide.with(
                            userProfileAddFragment.getContext()).load(
                            imageUrl).signature(AppUtils.startTime).placeholder(R.drawable.empty_icon).into(
                            (ImageView) this.payload);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                UserProfileEditFragment userProfileEditFragment =
                        (UserProfileEditFragment) this.owner;
                try {
                    // Reads selectedIconId as last set elsewhere, so this shows whatever icon was
                    // chosen before.
                    String imageUrl2 =
                            ApiRequests.getImageUrl(UserProfileBaseActivity.selectedIconId);
                    Glide.with(
                            userProfileEditFragment.getContext()).load(
                            imageUrl2).signature(AppUtils.startTime).placeholder(R.drawable.empty_icon).into(
                            (ImageView) this.payload);
                    ToastHelper.makeText(Toast.LENGTH_SHORT, userProfileEditFragment.getContext(),
                            "設定完成").show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                UserProfileLikeFragment userProfileLikeFragment =
                        (UserProfileLikeFragment) ((ClickHandler) this.owner).owner;
                LikeListAdapter selection = (LikeListAdapter) this.payload;
                ArrayList selectedPositions = selection.selectedPositions;
                ArrayList productIds = new ArrayList(3);
                while (true) {
                    if (i < selectedPositions.size()) {
                        // Selected positions are stored as strings. A non-numeric one throws
                        // NumberFormatException, and nothing here catches it.
                        int position = Integer.parseInt((String) selectedPositions.get(i));
                        productIds.add(((Product) selection.products.get(position)).getId());
                        i++;
                    } else {
                        // ArrayList.toString gives a bracketed, comma-separated list. For example,
                        // ids 11 and 33 at positions "0" and "2" become "[11, 33]", which is
                        // passed to UserVodFragment under the key userVod.
                        String idList = productIds.toString();
                        UserVodFragment userVodFragment = new UserVodFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("userVod", idList);
                        userVodFragment.setArguments(bundle);
                        userProfileLikeFragment.showFragment(userVodFragment);
                        return;
                    }
                }
            // Reached by kind 4 and by any kind other than 0 to 2. The result must be a
            // ContentStatusInfo array.
            default:
                TextView textView = (TextView) this.owner;
                try {
                    ContentStatusInfo[] statuses = (ContentStatusInfo[]) result;
                    int length = statuses.length;
                    while (i < length) {
                        ContentStatusInfo contentStatusInfo = statuses[i];
                        // Every status whose content id matches the tag's and whose status is not
                        // "1" prepends the green update label, so duplicate matches prepend it
                        // more than once.
                        if (contentStatusInfo.getContentId().equals(
                                ((SeriesItemTag) this.payload).contentId)) {
                            if (!contentStatusInfo.getStatus().equals("1")) {
                                Config.setHtmlText(textView,
                                        "<font color='#50E3C2'>即將更新</font>   " + textView.getText());
                            }
                        }
                        i++;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }

    public TaskDispatcher(View.OnClickListener owner, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Used for the series status label. Kind 4 selects the default branch.
     */
    public TaskDispatcher(SeriesItemTag seriesItemTag, TextView textView) {
        this.kind = 4;
        this.payload = seriesItemTag;
        this.owner = textView;
    }
}
