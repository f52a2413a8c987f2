/*
 * Handles the result of one of several asynchronous requests, picked by taskType. Type 11 decides
 * whether hints stay on before continueLoad runs. Type 10 matches the device against a list of TV
 * events before the front page loads. Every other type refreshes the cards already on screen. All
 * state touched is static on the activity class and its helpers, and on the type 10 path every
 * outcome except a matched event ends in resetFrontpageState, so the page still loads.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.HamiActivity;

import hami.androidtv.R;

import java.util.Iterator;

public final class TaskDispatcher2 implements ResultCallback4 {

    /**
     * Fixed at construction. Values 10 and 11 have their own branches in both callbacks; every
     * other value shares the card refresh on success and does nothing on error.
     */
    public final int taskType;

    public TaskDispatcher2(int taskType) {
        this.taskType = taskType;
    }

    /**
     * When the saved my_frontpage preference, read with an empty default, equals "-98", hints are
     * turned back on. The current page is then loaded in either case.
     */
    public static void resetFrontpageState() {
        if (StateHolder.getString(HamiActivity.instance, "my_frontpage", "").equals("-98")) {
            ChannelNavigator.hintsEnabled = true;
        }
        HamiActivity.loadCurrentPage();
    }

    @Override
    public void onSuccess(Object result) {
        int currentTask = this.taskType;
        // For type 11, a result equal to "show" turns hints off, while any other result sets
        // isLoading, just as onError does; continueLoad runs in both cases. A null result throws
        // here, because equals is called on it.
        if (currentTask == 11) {
            if (result.equals("show")) {
                ChannelNavigator.hintsEnabled = false;
            } else {
                HamiActivity.isLoading = true;
            }
            HamiActivity.continueLoad();
        } else if (currentTask != 10) {
            try {
                // Each group layout is searched for recyclerView1; a null view or a view of
                // another class matches neither branch, and the group is skipped. The try wraps
                // the whole loop, so an exception in one group ends the refresh for every group
                // after it.
                for (int i = 0; i < HamiActivity.instance.pageState.groupLayouts.size(); i++) {
                    View view = ((LinearLayout) HamiActivity.instance.pageState.groupLayouts.get(i)).findViewById(R.id.recyclerView1);

                    if (view instanceof RecyclerView) {
                        RecyclerView recyclerView = (RecyclerView) view;
                        CardAdapter3 cardAdapter3 = (CardAdapter3) recyclerView.getAdapter();

                        String cardType = cardAdapter3.cardType;

                        if (cardType.equals("-1")) {
                            continue;
                        }

                        // Card type "14" is reloaded through the API into the same adapter, while
                        // other types only redraw the data they already hold.
                        if (cardType.equals("14")) {
                            HamiApi.loadContentList(HamiActivity.instance, null, cardAdapter3);
                        } else {
                            if (recyclerView.hasFocus()) {
                                // Only the focused card is redrawn, at position lastFocusedId
                                // modulo 1000; an id of 2005 redraws position 5.
                                int position = cardAdapter3.lastFocusedId % 1000;
                                cardAdapter3.notifyItemRangeChanged(position, 1);
                            } else {
                                cardAdapter3.notifyDataChanged();
                            }
                        }
                    } else if (view instanceof ConstraintLayout) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;

                        // A constraint layout is handled only when it contains the 1903 top area
                        // and that area's tag is a ContentBean whose thatType is "1903". A tag of
                        // any other class throws ClassCastException, which ends the refresh loop.
                        ConstraintLayout constraintLayout2 =
                                (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_first_area_top_area);
                        if (constraintLayout2 != null) {
                            Object itemObject = constraintLayout2.getTag();
                            ContentBean contentBean = (ContentBean)itemObject;
                            if (contentBean != null && contentBean.thatType != null && contentBean.thatType.equals("1903")) {
                                ImageView maskImageView2 = (ImageView) constraintLayout2.findViewById(R.id.parentalLockMaskImageView0);
                                // The top item and second-area items 01 to 10 each pass their tag
                                // and the mask image with the matching index, 0 to 10, to
                                // setOwnedBadgeForItem.
                                CardAdapter3.setOwnedBadgeForItem(contentBean, maskImageView2);

                                ConstraintLayout constraintLayout3 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_01);

                                // The second-area layouts are used without a null check, so a
                                // layout lacking one of them throws and the refresh stops there. A
                                // null tag is passed on as is.
                                Object itemObject1 = constraintLayout3.getTag();
                                ContentBean contentBean1 = (ContentBean)itemObject1;

                                ImageView maskImageView3 = (ImageView) constraintLayout3.findViewById(R.id.parentalLockMaskImageView1);
                                CardAdapter3.setOwnedBadgeForItem(contentBean1, maskImageView3);

                                constraintLayout3 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_02);

                                itemObject1 = constraintLayout3.getTag();
                                contentBean1 = (ContentBean)itemObject1;

                                ImageView maskImageView4 = (ImageView) constraintLayout3.findViewById(R.id.parentalLockMaskImageView2);
                                CardAdapter3.setOwnedBadgeForItem(contentBean1, maskImageView4);

                                ConstraintLayout constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_03);

                                Object itemObject2 = constraintLayout4.getTag();
                                ContentBean contentBean2 = (ContentBean)itemObject2;
                                ImageView maskImageView5 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView3);

                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView5);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_04);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean)itemObject2;

                                ImageView maskImageView6 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView4);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView6);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_05);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean)itemObject2;

                                ImageView maskImageView7 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView5);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView7);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_06);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean)itemObject2;

                                ImageView maskImageView8 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView6);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView8);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_07);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean)itemObject2;

                                ImageView maskImageView9 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView7);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView9);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_08);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean)itemObject2;

                                ImageView maskImageView10 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView8);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView10);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_09);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean) itemObject2;

                                ImageView maskImageView11 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView9);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView11);

                                constraintLayout4 =
                                        (ConstraintLayout) constraintLayout.findViewById(R.id.card_type_1903_second_area_item_10);

                                itemObject2 = constraintLayout4.getTag();
                                contentBean2 = (ContentBean) itemObject2;

                                ImageView maskImageView12 = (ImageView) constraintLayout4.findViewById(R.id.parentalLockMaskImageView10);
                                CardAdapter3.setOwnedBadgeForItem(contentBean2, maskImageView12);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                HamiVideoPlayer apiState = HamiApi.player;
            }
        } else {
            try {
                // For type 10, once the launcher's static launched flag is set, matching is
                // skipped and the page loads directly.
                if (SonyTvHamiLauncher.launched) {
                    resetFrontpageState();
                } else {
                    // A result that is not a TvEventResponse throws ClassCastException, which the
                    // catch below turns into a page load.
                    TvEventResponse response = (TvEventResponse) result;
                    TvEventEntry matched = null;
                    SonyTvHamiLauncher launcher = null;
                    // Find the first TV event entry that matches this device
                    if (Build.BRAND.equalsIgnoreCase("SONY")) {
                        // Devices whose Build.BRAND equals the brand literal, ignoring case, scan
                        // only the brand-specific list and match on device name alone; all other
                        // devices scan the general list.
                        Iterator<TvEventEntry> it = response.getTvEventInfo().getSonyTVEventInfo().iterator();
                        while (it.hasNext()) {
                            TvEventEntry candidate = it.next();
                            // This is a substring test, so an entry whose device string lists
                            // several names matches any of them, and the first such entry decides
                            // the outcome.
                            if (candidate.getDevice().contains(Build.DEVICE)) {
                                String eventGroupNo = candidate.getEventGroupNo();
                                // A matching entry with an empty group number ends the path with
                                // an ordinary page load, without looking at later entries.
                                if (eventGroupNo.isEmpty()) {
                                    resetFrontpageState();
                                    return;
                                }
                                launcher = SonyTvHamiLauncher.newLauncher();
                                launcher.eventGroupNo = eventGroupNo;
                                // A true value stored under this group number in the private
                                // preference file also ends the path with a page load.
                                if (HamiActivity.instance.getSharedPreferences("sony_tv_project", Context.MODE_PRIVATE).getBoolean(eventGroupNo, false)) {
                                    resetFrontpageState();
                                    return;
                                }
                                matched = candidate;
                                break;
                            }
                        }
                    } else {
                        Iterator<TvEventEntry> it = response.getTvEventInfo().getAllTVEventInfo().iterator();
                        while (it.hasNext()) {
                            TvEventEntry candidate = it.next();
                            // This test runs on each entry before the match test. On a device
                            // reporting either listed device code, an entry of the excluded brand
                            // stops the whole scan with no match unless an earlier entry already
                            // matched. For example, entries [match, excluded] give the first
                            // entry, while [excluded, match] give none.
                            if (candidate.getBrand().equalsIgnoreCase("PANASONIC") && (Build.DEVICE.equals("R3") || Build.DEVICE.equals("R4"))) {
                                break;
                            }
                            // Entries of the left-hand brand literal match when their device
                            // string contains Build.MODEL. Any other entry needs its brand to
                            // equal Build.BRAND, ignoring case, and its device string to contain
                            // Build.DEVICE.
                            if ((candidate.getBrand().equalsIgnoreCase("Amazon") && candidate.getDevice().contains(Build.MODEL)) || (candidate.getBrand().equalsIgnoreCase(Build.BRAND) && candidate.getDevice().contains(Build.DEVICE))) {
                                String eventGroupNo = candidate.getEventGroupNo();
                                if (eventGroupNo.isEmpty()) {
                                    resetFrontpageState();
                                    return;
                                }
                                launcher = SonyTvHamiLauncher.newLauncher();
                                launcher.eventGroupNo = eventGroupNo;
                                if (HamiActivity.instance.getSharedPreferences("sony_tv_project", Context.MODE_PRIVATE).getBoolean(eventGroupNo, false)) {
                                    resetFrontpageState();
                                    return;
                                }
                                matched = candidate;
                                break;
                            }
                        }
                    }
                    // Reached with no match after a full scan or an early break, so the page loads
                    // normally.
                    if (matched == null) {
                        resetFrontpageState();
                        return;
                    }
                    // The system time is synced first, and the PopupHolder callback receives this
                    // dispatcher, the matched entry and the launcher carrying its group number.
                    // resetFrontpageState is not called on this path.
                    HamiApi.syncSystemTime(HamiActivity.instance, new PopupHolder(this, matched, launcher));
                }
            } catch (Exception e) {
                // Any failure during matching, such as a null list, still leads to a page load.
                resetFrontpageState();
            }
        }
    }

    @Override
    public void onError(Object error) {
        int currentTask = this.taskType;
        // Type 11 on failure behaves like a result other than "show": loading continues with
        // isLoading set.
        if (currentTask == 11) {
            HamiActivity.isLoading = true;
            HamiActivity.continueLoad();
        } else if (currentTask != 10) {
        } else {
            // Type 10 on failure skips event matching and loads the page, while the remaining
            // types ignore errors.
            resetFrontpageState();
        }
    }
}
