/*
 * Handles the answer to a content page request and hands it to the screen that asked for it.
 * onSuccess first serves a PlayerActivitySp destination. There the first section's type picks a
 * header layout, an image page or a fullscreen dialog, and the image page and dialog cases return
 * early. Otherwise onSuccess zeroes the shared HamiApi.retryCount and fills the payload, which is
 * either a HomePageController page or a ChannelGridState channel group. onError counts failures in
 * that same counter and asks HamiApi.loadMenuPage again with the stored values up to three times.
 * Network errors and a fourth failure go to HamiApi.showExpiredDialog unless the destination is a
 * PlayerActivityCh.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivitySp;

import hami.androidtv.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class ContentLoadCallback extends ApiCallback {
    public final String title;
    public final String moreId;
    /**
     * The payload's type picks what onSuccess fills: a HomePageController gets page sections, a
     * ChannelGridState gets channel items, and any other object is left untouched.
     */
    public final Object payload;
    public final LifecycleActivity activity;
    public final String categoryId;

    /**
     * The four strings and the payload are kept so that onError can repeat the same request
     * through HamiApi.loadMenuPage; typeValue is stored as categoryId.
     */
    public ContentLoadCallback(Context context, LifecycleActivity destination, String titleOuter, String typeValue, String moreIdOuter, Object payload) {
        activity = destination;
        title = titleOuter;
        categoryId = typeValue;
        moreId = moreIdOuter;
        this.payload = payload;
    }


    @Override
    public void onSuccess(Object data) {
        // The cast runs before the try, so a data object of another type throws out of onSuccess
        // instead of reaching the catch block.
        UiInfo.UiInfoResponse uiInfoResponse = (UiInfo.UiInfoResponse) data;
        LifecycleActivity currentActivity = activity;
        HamiVideoPlayer currentPlayer = HamiApi.player;
        // Any exception from here on ends the update: it is logged and the progress view is
        // hidden, and the screen keeps whatever state it had reached. onError is not called: this
        // method has already reset the retry count, so its reload would fail the same way forever.
        try {
            boolean isSpActivity = currentActivity instanceof PlayerActivitySp;
            String currentTitle = title;
            String currentTypeValue = categoryId;
            String currentMoreId = moreId;
            if (isSpActivity) {
                final PlayerActivitySp activity = (PlayerActivitySp) currentActivity;
                activity.findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
                TextView textView = activity.findViewById(R.id.sp_title_textView);

                // Only a tvShowTime of exactly "1" shows the title, the clock and the background
                // image; null or any other value hides them and clears the background.
                if (uiInfoResponse.getTvShowTime() != null && uiInfoResponse.getTvShowTime().equals("1")) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(currentTitle);
                    activity.findViewById(R.id.sp_time_textClock).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.full_frame).setBackgroundResource(R.drawable.asia_games_bg);
                } else {
                    textView.setVisibility(View.GONE);
                    activity.findViewById(R.id.sp_time_textClock).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.full_frame).setBackground(null);
                }
                // A null list throws here and ends in the catch block. An empty list shows the
                // toast, logs a click event with an empty title and still falls through to the
                // shared code below.
                if (uiInfoResponse.getUiInfoList().isEmpty()) {
                    textView.setVisibility(View.GONE);
                    ToastHelper.makeText(Toast.LENGTH_LONG, activity, "無資料").show();
                    // With pageState.categoryId "A", categoryId "2701" and moreId "3", the event
                    // gets "A/|2701" and "|3|"; the non-empty branch differs only by putting the
                    // title before the first bar, as in "News|3|".
                    HamiApi.postDelayedTracking(activity, "TV_Content_Click_Event", HamiActivity.instance.pageState.categoryId + "/|" + currentTypeValue, "卡片點擊", "|" + currentMoreId + "|");
                } else {
                    // The first section's type chooses the layout. The tests run in order, so
                    // exact "206" is handled before the prefix tests. A type that matches none of
                    // them keeps the header as set above and falls through to the shared code.
                    String pageId = uiInfoResponse.getUiInfoList().get(0).getType();
                    HamiApi.postDelayedTracking(activity, "TV_Content_Click_Event", HamiActivity.instance.pageState.categoryId + "/|" + currentTypeValue, "卡片點擊", currentTitle + "|" + currentMoreId + "|");
                    if (pageId.equals("206")) {
                        activity.findViewById(R.id.areaSp1).setVisibility(View.INVISIBLE);
                        ImageView type206ImageView = activity.findViewById(R.id.type206ImageView);
                        // Uses the first element of the first section; a section with no elements
                        // throws and ends in the catch block.
                        String imageId = ApiRequests.getImageUrl(uiInfoResponse.getUiInfoList().get(0).getElements().get(0).getImageId());
                        // The Glide signature ties the cached image to AppUtils.startTime, so a
                        // changed value makes Glide load the image again instead of reusing the
                        // cached copy.
                        com.bumptech.glide.Glide.with(activity).load(imageId).signature(AppUtils.startTime).into(type206ImageView);
                        activity.findViewById(R.id.type206Relative).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.type206Relative).requestFocus();
                        activity.findViewById(R.id.type206Relative).setOnClickListener(new ImageLoadClickListener(activity, imageId));
                        // Returning here skips the retry reset and all payload handling, so the
                        // payload stays as it was.
                        return;
                    } else if (pageId.startsWith("1001") || pageId.startsWith("3304")) {
                        textView.setVisibility(View.GONE);
                        activity.findViewById(R.id.sp_time_textClock).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.full_frame).setBackground(null);
                    } else if (pageId.startsWith("26") || pageId.equals("21")) {
                        Type26Dialog dialog = new Type26Dialog(activity, currentTitle, currentMoreId, 0);
                        // Each dialog branch returns right after show(), and the dismiss listener
                        // receives the activity.
                        dialog.setOnDismissListener(new DismissFinisher(activity));
                        dialog.show();
                        return;
                    } else if (pageId.equals("3409")) {
                        // The frame behind the fullscreen dialog is hidden before the dialog is
                        // shown.
                        activity.findViewById(R.id.full_frame).setVisibility(View.INVISIBLE);
                        final dialogActivityMedal34 dialog = new dialogActivityMedal34(activity, uiInfoResponse);
                        dialog.setOnDismissListener(new DismissFinisher(activity));
                        dialog.show();
                        return;
                    } else if (pageId.equals("340201")) {
                        activity.findViewById(R.id.full_frame).setVisibility(View.INVISIBLE);
                        String title = uiInfoResponse.getUiInfoList().get(0).getTitle();
                        String tvShowTime = uiInfoResponse.getTvShowTime();
                        // This dialog takes its title from the first section and its status from
                        // the response's tvShowTime, and its dismissal goes to DismissFinisher2
                        // rather than DismissFinisher.
                        final MedalInfoDialog dialog = new MedalInfoDialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
                        dialog.title = title;
                        dialog.status = tvShowTime;
                        dialog.setOnDismissListener(new DismissFinisher2(activity));
                        dialog.show();
                        return;
                    } else if (pageId.equals("341202")) {
                        activity.findViewById(R.id.full_frame).setVisibility(View.INVISIBLE);
                        final RowContext dialog = new RowContext(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
                        dialog.response = uiInfoResponse;
                        dialog.setOnDismissListener(new DismissFinisher(activity));
                        dialog.show();
                        return;
                    }
                }
            }
            // Reached only by destinations that are not a PlayerActivitySp and by SP types that
            // did not return above; zeroing the shared counter gives a later failure a fresh run
            // of three retries in onError.
            HamiApi.retryCount = 0;
            Object payloadReference = payload;

            if (payloadReference instanceof HomePageController) {
                final HomePageController controller = (HomePageController) payloadReference;
                // Type "2701" renders only the first record, after giving it maxRecCount and
                // moreId. An empty list, or a first record with no elements, renders nothing. Both
                // paths return before the progress view is hidden below.
                if (currentTypeValue.equals("2701"))
                {
                    String maxCount = uiInfoResponse.getMaxRecCount();
                    List<UiInfo> records = uiInfoResponse.getUiInfoList();
                    if (!records.isEmpty()) {
                        UiInfo newestRecord = records.get(0);
                        if (newestRecord.getElements().size() == 0) {
                            return;
                        }
                        newestRecord.setmaxCount(maxCount);
                        controller.currentPage = newestRecord;
                        newestRecord.setMoreId(currentMoreId);
                        controller.renderMainCards();
                    }
                    return;
                } else {
                    List<UiInfo> uiInfoList = uiInfoResponse.getUiInfoList();
                    if (uiInfoList != null) {
                        // A null list becomes an empty one, so renderPage and the group checks
                        // below never see null sections.
                        controller.sections = uiInfoList;
                    } else {
                        controller.sections = new ArrayList<>();
                    }
                    controller.renderPage(currentMoreId, currentTypeValue, currentTitle);
                    // Only these eight moreId values show the top menu and its mask, rebuilt from
                    // controller.menuItems; any other moreId hides both.
                    if (currentMoreId.equals("3") || currentMoreId.equals("163") || currentMoreId.equals("30") || currentMoreId.equals("13")
                            || currentMoreId.equals("12") || currentMoreId.equals("11") || currentMoreId.equals("757") || currentMoreId.equals("638")) {
                        controller.renderMenu(controller.menuItems, false);
                        activity.findViewById(R.id.recyclerViewTopMenu).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.recyclerViewTopMenuMask).setVisibility(View.VISIBLE);
                    } else {
                        activity.findViewById(R.id.recyclerViewTopMenu).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.recyclerViewTopMenuMask).setVisibility(View.INVISIBLE);
                    }
                    if ((!controller.groupLayouts.isEmpty())) {
                        // After rendering, focus goes to the first group's list through
                        // SwitchRunnable2, posted 100 ms later. With no groups, focus goes to the
                        // left menu button, if that view exists.
                        RecyclerView recyclerView1 = (controller.groupLayouts.get(0)).findViewById(R.id.recyclerView1);
                        recyclerView1.postDelayed(new SwitchRunnable2(recyclerView1, 3), 100);
                    } else {
                        View buttonView = activity.findViewById(LeftMenuAdapter.resolveBaseId());
                        if (buttonView != null) {
                            buttonView.requestFocus();
                        }
                    }
                    // A second request follows the render: moreId "3" or "163" loads the content
                    // list into the controller, and "8" loads the single VOD list for
                    // controller.subCategoryId into controller.selectedAdapter.
                    if (currentMoreId.equals("3") || currentMoreId.equals("163")) {
                        HamiApi.loadContentList(currentActivity, controller, null);
                    } else if (currentMoreId.equals("8")) {
                        HamiApi.loadSingleVodList(currentActivity, controller.subCategoryId, controller.selectedAdapter);
                    }
                }
                // Only a HamiActivity hides its progress view here.
                if (currentActivity instanceof HamiActivity) {
                    currentActivity.findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
                }
            } else if (payloadReference instanceof ChannelGridState) {
                final ChannelGridState callback = (ChannelGridState) payloadReference;
                // This list reaches setItems at the end even when it stays empty, as with a null
                // response, no sections, or a destination that is not a PlayerActivityCh.
                ArrayList<ContentRef> items = new ArrayList<>();

                if (uiInfoResponse != null) {
                    List<UiInfo> uiInfoList = uiInfoResponse.getUiInfoList();
                    if (uiInfoList != null && uiInfoList.size() > 0 && currentActivity instanceof PlayerActivityCh) {
                        PlayerActivityCh parent = (PlayerActivityCh) currentActivity;
                        UiInfo uiInfo = null;
                        // For a parent typeValue of "1001" or "10", the group is the first section
                        // whose title equals parent.typeTitle; no match or a null typeTitle yields
                        // no items. Any other typeValue takes the first section.
                        if (parent.typeValue != null && (parent.typeValue.equals("1001") || parent.typeValue.equals("10"))) {
                            if (parent.typeTitle != null) {
                                for (int i = 0; i < uiInfoList.size(); ++i) {
                                    UiInfo tempUiInfo = uiInfoList.get(i);
                                    if (parent.typeTitle.equals(tempUiInfo.getTitle())) {
                                        uiInfo = uiInfoList.get(i);
                                        break;
                                    }
                                }
                            }
                        } else {
                            uiInfo = uiInfoList.get(0);
                        }
                        if (uiInfo != null) {
                            List<ProductInfo2> productInfoList = uiInfo.getElements();
                            final int numProducts = productInfoList.size();
                            for (int i = 0; i < numProducts; ++i) {
                                ProductInfo2 productInfo = productInfoList.get(i);
                                String imageId = productInfo.getImageId();
                                String actionType = productInfo.getActionType();
                                String title = productInfo.getTitle();
                                String productId = productInfo.getProductId();
                                // Action types "3" and "6" use the product's link as the
                                // ContentRef's id and all others use its contentId. From here on
                                // actionType holds that id and is compared with channel ids below.
                                if ((actionType.equals("3")) || (actionType.equals("6"))) {
                                    actionType = productInfo.getLink();
                                } else {
                                    actionType = productInfo.getContentId();
                                }
                                List<Program> list = productInfo.getProgramInfo();
                                // playImmediately turns true as soon as one program with a
                                // non-empty tsId started before loadAt. Example: with loadAt 1000
                                // and start times "1500" then "900", it turns true on the second
                                // program; start times all after 1000 leave it false.
                                final long loadAt = System.currentTimeMillis();
                                boolean playImmediately = false;
                                for (Program item : list) {
                                    try {
                                        final String tsId = item.getTsId();
                                        if ("".equals(tsId)) {
                                            continue;
                                        }
                                        long startTime = Long.parseLong(item.getStartTime());
                                        if (loadAt > startTime) {
                                            playImmediately = true; // Start now
                                            break;
                                        }
                                    } catch (Exception e) {
                                        // Skip programs whose start time cannot be parsed
                                    }
                                }
                                parent = (PlayerActivityCh) currentActivity;
                                // The third argument is a 1-based running number across groups and
                                // the fourth is the index within this group: baseIndex 10 and i 0
                                // give 11 and 0.
                                ContentRef content = new ContentRef(parent, title, callback.baseIndex + i + 1, i, actionType, imageId, null,
                                        productId, callback.groupIndex, playImmediately);
                                content.setProduct(productInfo);
                                items.add(content);
                                // Products that MapUpdateTask stored in HamiApi.favoriteIds
                                // are flagged pending.
                                if (HamiApi.favoriteIds.get(productId) != null) {
                                    content.pending = true;
                                }
                                // The playing channel's place, where the heart and the channel keys
                                // act before the channel list is opened: the first group found holding it.
                                ContentRef current = parent.getCurrentChannel();
                                // If several products in one group match, the last one's index is
                                // kept, because the loop keeps overwriting channelIndex.
                                if (actionType.equals(parent.contentId) && (current == null || !actionType.equals(current.contentId))) {
                                    parent.groupIndex = callback.index;
                                    parent.channelIndex = i;
                                }
                            }
                        }
                    }
                }
                callback.setItems(items);
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
            e.printStackTrace();
            // The progress view is hidden only if this activity's layout has one.
            if (currentActivity.findViewById(R.id.progressRelative) != null)
                currentActivity.findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(Throwable error) {
        // super.onError runs before the shared counter changes.
        super.onError(error);
        final LifecycleActivity currentActivity = activity;
        // Pre-increment on the shared counter, so the first failure after a reset gives 1.
        int retries = ++HamiApi.retryCount;
        String title = this.title;
        Object payloadReference = payload;
        String currentMoreId = moreId;
        String currentTypeValue = categoryId;
        // Network errors never retry. A PlayerActivityCh shows nothing, other destinations get the
        // expired dialog, and the counter stays raised.
        if ((error instanceof SocketTimeoutException) | (error instanceof ConnectException) | (error instanceof UnknownHostException)) {
            if (currentActivity instanceof PlayerActivityCh) {
            } else {
                HamiApi.showExpiredDialog(currentActivity);
            }
        } else if (retries <= 3) {
            HamiApi.loadMenuPage(currentActivity, currentMoreId, currentTypeValue, title, payloadReference);
        } else {
            HamiApi.retryCount = 0;
            if (currentActivity.findViewById(R.id.progressRelative) != null)
                currentActivity.findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
            if (currentActivity instanceof PlayerActivityCh) {
            } else {
                HamiApi.showExpiredDialog(currentActivity);
            }
        }
    }
}
