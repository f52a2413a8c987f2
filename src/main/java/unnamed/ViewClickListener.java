/*
 * A single click listener routes taps to different screens, choosing its behaviour from the kind
 * code given at construction and casting the stored target to the holder, adapter or fragment that
 * kind expects. Favourite and watch-history cards either start the channel player with extras or
 * open a purchase dialog. Search results start the channel or program player. Other kinds log
 * tracking and show an error dialog, open a Type26Dialog, start a coupon-code fetch, or submit a
 * UserProfileLikeFragment. If the kind and the target's type do not match, the cast throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectTermsOfServiceFragment;

import java.util.Iterator;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; it is fixed at construction.
     */
    public final int kind;
    /**
     * The object that onClick casts to the type its kind requires.
     */
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (this.kind) {
            case 5: {
                // Kind 5 handles a favourite card whose view tag is a FavoriteBean; nothing
                // happens when its contentId is null.
                FavoriteCardAdapter favoriteCardAdapter = (FavoriteCardAdapter) target;
                MemberActivity memberActivity = favoriteCardAdapter.activity;
                FavoriteBean favorite = (FavoriteBean) v.getTag();
                String contentId = favorite.contentIdFavorite;
                String title1 = favorite.title1Favorite;
                if (contentId != null) {
                    // Tracking is posted before the routing decision, so it fires even when the
                    // switch below returns without acting.
                    HamiApi.postDelayedTracking(memberActivity, "TV_我的收藏", favorite.subCategoryFavorite, "卡片點擊", title1);
                    String categoryId = favorite.categoryId;
                    // getClass throws NullPointerException for a null categoryId before the string
                    // switch runs.
                    categoryId.getClass();
                    // Decides between opening the channel player and the purchase flow
                    boolean openPlayer;
                    switch (categoryId) {
                        case "/新版UX/Hami電視":
                            openPlayer = true;
                            break;
                        case "/新版UX/影劇/電影2":
                            openPlayer = false;
                            break;
                        default:
                            // title2Favorite decides only when the category path matches neither
                            // literal: "1" or "2" buys, "3" or "4" plays, and anything else
                            // returns. For example, category "/x" with title2Favorite "3" opens
                            // the player.
                            switch (favorite.title2Favorite) {
                                case "1":
                                case "2":
                                    openPlayer = false;
                                    break;
                                case "3":
                                case "4":
                                    openPlayer = true;
                                    break;
                                default:
                                    return;
                            }
                    }
                    if (!openPlayer) {
                        // The purchase dialog reads pageState from the static activity instance.
                        // Without that instance the member activity is closed through
                        // onBackPressed instead, and with neither present nothing happens.
                        if (HamiActivity.instance != null) {
                            long currentTimeMillis = System.currentTimeMillis();
                            if (currentTimeMillis - favoriteCardAdapter.lastClickTime < 3000) {
                                favoriteCardAdapter.lastClickTime = currentTimeMillis;
                            } else {
                                favoriteCardAdapter.lastClickTime = currentTimeMillis;
                            }
                            HamiApi.startPurchaseDialog(favoriteCardAdapter.activity, null, favorite.productIdFavorite, favorite.categoryStyle, null, favoriteCardAdapter.title, HamiActivity.instance.pageState);
                            return;
                        }
                        if (memberActivity != null) {
                            memberActivity.onBackPressed();
                            return;
                        }
                        return;
                    }
                    // On the player path the extras identify the product and content, and request
                    // code 1 routes the result back to memberActivity's onActivityResult.
                    Intent intent = new Intent(memberActivity, PlayerActivityCh.class);
                    intent.putExtra("productId", favorite.productIdFavorite);
                    intent.putExtra("contentId", favorite.contentIdFavorite);
                    intent.putExtra("from", memberActivity.getClass().getSimpleName());
                    intent.putExtra("type", "18");
                    // categoryId is taken from the adapter's title, not from the favourite's own
                    // categoryId.
                    intent.putExtra("categoryId", favoriteCardAdapter.title);
                    intent.putExtra("menuId", "");
                    intent.putExtra("typeTitle", "收藏");
                    intent.putExtra("title1", title1);
                    memberActivity.startActivityForResult(intent, 1);
                    return;
                }
                return;
            }
            case 6: 
                // Kind 6 handles a watch-history card; the tracking label joins name and title1
                // with no separator, so "A" and "B" give "AB".
                HistoryTag history = (HistoryTag) v.getTag();
                RecordAdapter recordAdapter = (RecordAdapter) target;
                Activity activity = recordAdapter.activity;
                String titlePrefix = history.name;
                String title1 = history.title1;
                HamiApi.postDelayedTracking(activity, "TV_觀看歷史", "觀看歷史", "卡片點擊", titlePrefix + title1);
                String type = history.type;
                // Type "1" or "2" leads to the purchase dialog, or to nothing when the static
                // instance is null. A null type throws NullPointerException here.
                if (type.equals("1") || type.equals("2")) {
                    if (HamiActivity.instance != null) {
                        long now = System.currentTimeMillis();
                        if (now - recordAdapter.lastClickTime < 3000) {
                            recordAdapter.lastClickTime = now;
                        } else {
                            recordAdapter.lastClickTime = now;
                        }
                        HamiApi.startPurchaseDialog(recordAdapter.activity, null, history.productId, history.categoryId, null, "", HamiActivity.instance.pageState);
                        return;
                    }
                    return;
                }
                Intent playerIntent = new Intent(activity, PlayerActivityCh.class);
                playerIntent.putExtra("productId", history.productId);
                playerIntent.putExtra("contentId", history.contentId);
                playerIntent.putExtra("from", activity.getClass().getSimpleName());
                // Scans the tags until one contains the marker string: a match sets type "18", and
                // reaching the end sets an empty type. For example, tags ["news", one containing
                // the marker] stop at the second and give "18".
                Iterator it = history.tags.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        playerIntent.putExtra("type", "");
                        break;
                    } else if (((String) it.next()).contains("CPBLTV")) {
                        playerIntent.putExtra("type", "18");
                        break;
                    }
                }
                playerIntent.putExtra("categoryId", "");
                playerIntent.putExtra("menuId", "");
                playerIntent.putExtra("typeTitle", "最近觀看");
                playerIntent.putExtra("title1", title1);
                activity.startActivityForResult(playerIntent, 1);
                return;
            case 8: 
                // Kind 8 takes a ProgramViewHolder whose adapter supplies the activity, page and
                // card data for a tracking label built as categoryId/title|38 plus |titleType.
                CardAdapter3 programRow = ((ProgramViewHolder) target).adapter;
                try {
                    HamiApi.postDelayedTracking(programRow.activity, "TV_Content_Click_Event", programRow.page.categoryId + "/" + programRow.cardData.getTitle() + "|" + "38", "卡片點擊", "|" + programRow.cardData.getTitleType());
                    // After tracking, this kind shows an ErrorDialog; an exception in either step
                    // is caught and ends the click silently.
                    new ErrorDialog(programRow.activity).show();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 9: 
                // Kind 9 reads a ContentBean from the view's tag and passes its thatTitle1 and
                // link to a Type26Dialog hosted by the CardRow's activity.
                ContentBean content = (ContentBean) v.getTag();
                new Type26Dialog(((CardRow) target).activityHost, content.thatTitle1, content.link, 1).show();
                return;
            case 10: 
                ListHolder listHolder = (ListHolder) target;
                SearchPanel searchPanel = listHolder.searchPanel;
                try {
                    // getClass throws NullPointerException when the RecyclerView is null, and the
                    // catch below absorbs it.
                    listHolder.recyclerView.getClass();
                    // Kind 10 uses the clicked child's adapter position to pick the Product; any
                    // exception from the lookup or the launch is caught and the click is dropped.
                    int position = listHolder.recyclerView.getChildAdapterPosition(v);
                    Intent channelIntent = new Intent(searchPanel.activity, PlayerActivityCh.class);
                    channelIntent.putExtra("contentId", ((Product) listHolder.getItem(position)).getContentId());
                    // Search results open the channel player with a fixed category path and menuId
                    // "99", and carry no productId.
                    channelIntent.putExtra("categoryId", "/新版UX/Hami電視");
                    channelIntent.putExtra("from", searchPanel.activity.getClass().getSimpleName());
                    channelIntent.putExtra("menuId", "99");
                    searchPanel.activity.startActivityForResult(channelIntent, 1);
                } catch (Exception ignored) {
                }
                return;
            case 11: 
                NowEpgHolder nowEpgHolder = (NowEpgHolder) target;
                SearchPanel epgSearchPanel = nowEpgHolder.searchPanel;
                try {
                    nowEpgHolder.recyclerView.getClass();
                    int position = nowEpgHolder.recyclerView.getChildAdapterPosition(v);
                    // Kind 11 uses only the first entry of the product's program list; an empty
                    // list throws IndexOutOfBoundsException, which the catch absorbs.
                    String tsId = ((Program)((Product) nowEpgHolder.getItem(position)).getProgramInfo().get(0)).getTsId();
                    String programName = ((Program)((Product) nowEpgHolder.getItem(position)).getProgramInfo().get(0)).getProgramName();
                    // The program's tsId is passed to the VOD player as mContentId, along with
                    // programName.
                    Intent vodIntent = new Intent(epgSearchPanel.activity, PlayerActivityVod.class);
                    vodIntent.putExtra("mContentId", tsId);
                    vodIntent.putExtra("programName", programName);
                    epgSearchPanel.activity.startActivityForResult(vodIntent, 1);
                } catch (Exception ignored) {
                }
                return;
            case 12: 
                SonyTvProjectTermsOfServiceFragment sonyTvProjectTermsOfServiceFragment = (SonyTvProjectTermsOfServiceFragment) target;
                // The progress bar shows before the asynchronous fetch starts.
                sonyTvProjectTermsOfServiceFragment.loadingProgressBar.setVisibility(View.VISIBLE);
                SonyTvHamiLauncher sonyTvHamiLauncher = sonyTvProjectTermsOfServiceFragment.presenter;
                Fragment fragment = sonyTvProjectTermsOfServiceFragment.owner;
                ResultCallback4 callback = sonyTvProjectTermsOfServiceFragment.couponCodeCallback;
                // getClass throws NullPointerException when the presenter is null.
                sonyTvHamiLauncher.getClass();
                // Kind 12 starts the coupon-code fetch with the presenter's eventGroupNo and
                // reports to the fragment's couponCodeCallback. The owner fragment's activity is
                // cast to LifecycleActivity, so it must be one.
                HamiApi.fetchCouponCode((LifecycleActivity) fragment.getActivity(), sonyTvHamiLauncher.eventGroupNo, callback);
                return;
            default:
                ((UserProfileLikeFragment) target).submit();
                return;
        }
    }
}
