/*
 * Fills a fixed home-page card layout with up to eleven content items: one top area and ten
 * numbered second-area slots, plus an optional more button. Rows are chained through the parent
 * and next references that the CardNode methods read and write, and each row exposes a focus id
 * and its position. bindItems stores the list, takes a trailing more entry off it, and then binds
 * slots 0 to 10 in order. Each slot has its own try blocks, so one failing slot does not stop the
 * rest. startPlayback hands a single item to HamiApi together with the activity-wide page state.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.ArrayList;

public final class CardRow implements CardNode {
    public String title;
    public final CardRow self;
    public final HomePageController pageController;
    public final LifecycleActivity activityHost;
    public final View rootView;
    public final String cardId;
    public final int index;
    public final String subtitle;
    public final String tagPrimary;
    public final String tagSecondary;
    
    /**
     * Starts as (index + 2) * 1000 and is replaced by the top area's view id when the constructor
     * can find that view.
     */
    public int focusId;
    public static int lastFocusedViewId;
    /**
     * Set by bindItems from a lookup in rootView. The null and catch branches of each slot act on
     * whatever layout these fields hold when the branch runs.
     */
    public ConstraintLayout topAreaLayout;
    public ConstraintLayout moreButtonLayout;
    /**
     * Slot layouts 01 to 10 are assigned one to one by the matching bindItems blocks. Each is null
     * until its slot has bound once.
     */
    public ConstraintLayout secondAreaLayout01;
    public ConstraintLayout secondAreaLayout02;
    public ConstraintLayout secondAreaLayout03;
    public ConstraintLayout secondAreaLayout04;
    public ConstraintLayout secondAreaLayout05;
    public ConstraintLayout secondAreaLayout06;
    public ConstraintLayout secondAreaLayout07;
    public ConstraintLayout secondAreaLayout08;
    public ConstraintLayout secondAreaLayout09;
    public ConstraintLayout secondAreaLayout10;
    public long lastClickTime;
    /**
     * Neighbour links for the CardNode chain. They are only changed through setParent and setNext.
     */
    public CardNode parent = null;
    public final ViewClickListener clickListener = new ViewClickListener(this, 9);
    public final CardFocusListener focusListener = new CardFocusListener(this);
    public CardNode next = null;
    public ConstraintLayout extraLayout1;
    public TextView extraLabel1;
    public ConstraintLayout extraLayout2;
    public TextView extraLabel2;
    public ConstraintLayout extraLayout3;
    public TextView extraLabel3;
    public ConstraintLayout extraLayout4;
    public TextView extraLabel4;
    public ConstraintLayout extraLayout5;
    public TextView extraLabel5;
    public ConstraintLayout extraLayout6;
    public TextView extraLabel6;
    public ConstraintLayout extraLayout7;
    public TextView extraLabel7;
    public ConstraintLayout extraLayout8;
    public TextView extraLabel8;
    public ConstraintLayout extraLayout9;
    public TextView extraLabel9;
    public ConstraintLayout extraLayout10;
    public TextView extraLabel10;
    public ConstraintLayout extraLayout11;
    public TextView extraLabel11;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this row.
     */
    public final Handler mainHandler = new Handler();
    public long lastUpdateTime = 0;
    public final FocusKeyListener refreshTask = new FocusKeyListener(this, 26);
    /**
     * The same list object that was last passed to bindItems. The more entry removed there is
     * therefore missing here as well.
     */
    public ArrayList items = null;
    /**
     * Holds the resource identifier of R.integer.isUpdate_success, not the integer value that
     * identifier resolves to.
     */
    public final int updateSuccessCode = R.integer.isUpdate_success;
    /**
     * Empty until the constructor copies pageController.categoryId into it.
     */
    public String sourceId = "";

    @Override
    public final View getView() {
        return this.rootView;
    }

    // CardNode interface implementation
    @Override
    public final void setParent(CardNode parent) {
        this.parent = parent;
    }

    @Override
    public final CardNode getParent() {
        return this.parent;
    }

    @Override
    public final int getFocusId() {
        return this.focusId;
    }

    @Override
    public final int getPosition() {
        return this.index;
    }

    @Override
    public final CardNode getNext() {
        return this.next;
    }

    /**
     * Returns the resource id as stored. Callers must resolve it through Resources to get the
     * configured number.
     */
    public final int getUpdateSuccessCode() {
        return this.updateSuccessCode;
    }

    /**
     * Null and empty lists both give 0. Example: binding twelve items whose last is a more entry
     * leaves 11 in items, so this returns 11.
     */
    public final int getItemCount() {
        return (this.items != null && !this.items.isEmpty()) ? this.items.size() : 0;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getCardId() {
        return this.cardId;
    }

    @Override
    public final void setNext(CardNode next) {
        this.next = next;
    }

    /**
     * Stores the collaborators first and then derives the focus id. The order matters because
     * focusId needs index and the view lookup needs rootView.
     */
    public CardRow(LifecycleActivity activityHost, View rootView, String cardId, int index, HomePageController pageController, String subtitle, String tagPrimary, String tagSecondary) {
        this.activityHost = activityHost;
        this.rootView = rootView;
        this.cardId = cardId;
        this.index = index;
        // Example: index 3 gives (3 + 2) * 1000 = 5000, which is kept only if the lookup below
        // fails.
        this.focusId = (index + 2) * 1000;
        this.self = this;
        this.pageController = pageController;
        this.subtitle = subtitle;
        this.tagPrimary = tagPrimary;
        this.tagSecondary = tagSecondary;
        // If the top area is missing, findViewById returns null and getId throws. The catch then
        // leaves the computed value in place.
        try {
            focusId = rootView.findViewById(R.id.card_type_1903_first_area_top_area).getId();
        } catch (Exception e) {
            // suppressed
        }
        // This runs outside the try, so a null pageController makes the constructor throw.
        this.sourceId = pageController.categoryId;
    }

    /**
     * Copies the product id, category style, VOD type and category out of the item and passes
     * them, with no extra arguments, to HamiApi.startPurchaseDialog. A null contentBean throws
     * before that call.
     */
    public final void startPlayback(ContentBean contentBean) {
        String id = contentBean.thatProductId;
        String style = contentBean.categoryStyle;
        String platform = contentBean.vodType;
        String source = contentBean.category;
        // Uses the page state held by the HamiActivity.instance singleton, not this row's
        // pageController.
        HomePageController stateInfo = HamiActivity.instance.pageState;
        String[] extras = new String[0];
        HamiApi.startPurchaseDialog(activityHost, contentBean, id, style, platform, source, stateInfo, extras);
    }


    /**
     * Binds list positions 0 to 10 to the top area and slots 01 to 10 after any more entry has
     * been taken off. Each slot finds its area in rootView, tags it with its item, links the item
     * back to it, loads the image and then the badges. Positions past the end throw inside the
     * slot's try, and that catch hides the slot.
     */
    public final void bindItems(ArrayList<ContentBean> list) {
        final LifecycleActivity activity = activityHost;
        final View view = rootView;
        // Stores the same reference, so the removal below also shrinks items and changes
        // getItemCount.
        items = list;
        try {
            // A trailing entry counts as a more link only if its title equals the literal 看更多 and
            // its link is non-empty. An empty list skips straight to hiding the button.
            if (!list.isEmpty() && "看更多".equals(list.get(list.size() - 1).thatTitle1) && !TextUtils.isEmpty(list.get(list.size() - 1).link)) {
                moreButtonLayout.setVisibility(View.VISIBLE);
                // The button carries the more entry as its tag, so the entry can still be reached
                // after it leaves the list.
                moreButtonLayout.setTag(list.get(list.size() - 1));
                // Removing the entry before slot binding keeps it out of the content slots. A list
                // of five items ending in a more entry binds only positions 0 to 3.
                list.remove(list.size() - 1);
            } else {
                moreButtonLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // Any exception from the check falls back to a hidden button.
            moreButtonLayout.setVisibility(View.INVISIBLE);
        }
        // The labelled block lets the binding step jump past the label step while the method goes
        // on to slot 01.
        bindTop: {
            ContentBean data;
            try {
                ConstraintLayout topArea;
                // A null first item skips the top area without changing its visibility, unlike the
                // numbered slots, which hide themselves.
                if (list.get(0) == null) {
                    break bindTop;
                }
                data = list.get(0);
                topArea = view.findViewById(R.id.card_type_1903_first_area_top_area);
                topAreaLayout = topArea;
                topArea.setTag(data);
                // Links the item back to the view it is shown in, next to the view tag that links
                // the view to the item.
                data.view = topAreaLayout;
                ImageView img = topAreaLayout.findViewById(R.id.card_type_1903_first_area_top_area_image_view);
                // The Glide signature keys cached images to AppUtils.startTime, so a cached image
                // stored under another startTime value is not reused. centerCrop fills the frame,
                // and the placeholder shows until the load finishes.
                com.bumptech.glide.Glide.with(activity).load(data.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231001).into(img);
                // The top area uses mask image 0. Each numbered slot uses the mask with its own
                // number.
                CardAdapter3.setOwnedBadgeForItem(data, topAreaLayout.findViewById(R.id.parentalLockMaskImageView0));
            } catch (Exception e) {
                // An empty list makes list.get(0) throw here, which hides the top area and skips
                // its labels.
                topAreaLayout.setVisibility(View.INVISIBLE);
                break bindTop;
            }
            // Label binding is separate, so a failure here leaves the image and tag already set
            // and only drops the score, series, new, purchase and free markers.
            try {
                ImageView newVideoLabel = topAreaLayout.findViewById(R.id.card_type_1903_first_area_top_area_new_video_image);
                TextView scoreLabel = topAreaLayout.findViewById(R.id.card_type_1903_first_area_top_area_score_text);
                TextView seriesLabel = topAreaLayout.findViewById(R.id.card_type_1903_first_area_top_area_series_text);
                ImageView purchaseLabel = topAreaLayout.findViewById(R.id.card_type_1903_first_area_top_area_purchase_image);
                ImageView freeLabel = topAreaLayout.findViewById(R.id.card_type_1903_first_area_top_area_free_image);
                AppUtils.bindProductViews(activityHost, data, tagPrimary, tagSecondary, scoreLabel, newVideoLabel, purchaseLabel, freeLabel, seriesLabel);
            } catch (Exception e) {
                // suppressed
            }
        }
        // Slot 01 shows list position 1. Every later block follows the same plan, with position n
        // going to slot n and its ids.
        bindItem01: {
            ContentBean item;
            try {
                ConstraintLayout area;
                // A null element hides this slot and skips the label step, but later slots are
                // still bound.
                if (list.get(1) == null) {
                    secondAreaLayout01.setVisibility(View.INVISIBLE);
                    break bindItem01;
                }
                item = list.get(1);
                area = view.findViewById(R.id.card_type_1903_second_area_item_01);
                secondAreaLayout01 = area;
                area.setTag(item);
                item.view = secondAreaLayout01;
                ImageView img = secondAreaLayout01.findViewById(R.id.card_type_1903_second_area_item_01_image_view);
                com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231001).into(img);
                CardAdapter3.setOwnedBadgeForItem(item, secondAreaLayout01.findViewById(R.id.parentalLockMaskImageView1));
            } catch (Exception e) {
                // With a one-item list, list.get(1) throws and ends up here, so every numbered
                // slot is hidden by its catch.
                secondAreaLayout01.setVisibility(View.INVISIBLE);
                break bindItem01;
            }
            // The five label views are looked up inside the slot just bound, because the ids are
            // distinct per slot.
            try {
                ImageView newVideoLabel = secondAreaLayout01.findViewById(R.id.card_type_1903_second_area_item_01_new_video_image);
                TextView scoreLabel = secondAreaLayout01.findViewById(R.id.card_type_1903_second_area_item_01_score_text);
                TextView seriesLabel = secondAreaLayout01.findViewById(R.id.card_type_1903_second_area_item_01_series_text);
                ImageView purchaseLabel = secondAreaLayout01.findViewById(R.id.card_type_1903_second_area_item_01_purchase_image);
                ImageView freeLabel = secondAreaLayout01.findViewById(R.id.card_type_1903_second_area_item_01_free_image);
                AppUtils.bindProductViews(activityHost, item, tagPrimary, tagSecondary, scoreLabel, newVideoLabel, purchaseLabel, freeLabel, seriesLabel);
            } catch (Exception e) {
                // suppressed
            }
        }
        // Position 2 goes to slot 02. A two-item list hides this slot through the catch below.
        bindItem02: {
            ContentBean item;
            try {
                ConstraintLayout area;
                if (list.get(2) == null) {
                    secondAreaLayout02.setVisibility(View.INVISIBLE);
                    break bindItem02;
                }
                item = list.get(2);
                area = view.findViewById(R.id.card_type_1903_second_area_item_02);
                secondAreaLayout02 = area;
                area.setTag(item);
                item.view = secondAreaLayout02;
                ImageView img = secondAreaLayout02.findViewById(R.id.card_type_1903_second_area_item_02_image_view);
                com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231001).into(img);
                CardAdapter3.setOwnedBadgeForItem(item, secondAreaLayout02.findViewById(R.id.parentalLockMaskImageView2));
            } catch (Exception e) {
                secondAreaLayout02.setVisibility(View.INVISIBLE);
                break bindItem02;
            }
            try {
                ImageView newVideoLabel = secondAreaLayout02.findViewById(R.id.card_type_1903_second_area_item_02_new_video_image);
                TextView scoreLabel = secondAreaLayout02.findViewById(R.id.card_type_1903_second_area_item_02_score_text);
                TextView seriesLabel = secondAreaLayout02.findViewById(R.id.card_type_1903_second_area_item_02_series_text);
                ImageView purchaseLabel = secondAreaLayout02.findViewById(R.id.card_type_1903_second_area_item_02_purchase_image);
                ImageView freeLabel = secondAreaLayout02.findViewById(R.id.card_type_1903_second_area_item_02_free_image);
                AppUtils.bindProductViews(activityHost, item, tagPrimary, tagSecondary, scoreLabel, newVideoLabel, purchaseLabel, freeLabel, seriesLabel);
            } catch (Exception e) {
                // suppressed
            }
        }
        // Position 3 goes to slot 03. The index counts only after the more entry has been removed.
        bindItem03: {
            ContentBean item;
            try {
                ConstraintLayout area;
                if (list.get(3) == null) {
                    secondAreaLayout03.setVisibility(View.INVISIBLE);
                    break bindItem03;
                }
                item = list.get(3);
                area = view.findViewById(R.id.card_type_1903_second_area_item_03);
                secondAreaLayout03 = area;
                area.setTag(item);
                item.view = secondAreaLayout03;
                ImageView img = secondAreaLayout03.findViewById(R.id.card_type_1903_second_area_item_03_image_view);
                com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231001).into(img);
                CardAdapter3.setOwnedBadgeForItem(item, secondAreaLayout03.findViewById(R.id.parentalLockMaskImageView3));
            } catch (Exception e) {
                secondAreaLayout03.setVisibility(View.INVISIBLE);
                break bindItem03;
            }
            try {
                ImageView newVideoLabel = secondAreaLayout03.findViewById(R.id.card_type_1903_second_area_item_03_new_video_image);
                TextView scoreLabel = secondAreaLayout03.findViewById(R.id.card_type_1903_second_area_item_03_score_text);
                TextView seriesLabel = secondAreaLayout03.findViewById(R.id.card_type_1903_second_area_item_03_series_text);
                ImageView purchaseLabel = secondAreaLayout03.findViewById(R.id.card_type_1903_second_area_item_03_purchase_image);
                ImageView freeLabel = secondAreaLayout03.findViewById(R.id.card_type_1903_second_area_item_03_free_image);
                AppUtils.bindProductViews(activityHost, item, tagPrimary, tagSecondary, scoreLabel, newVideoLabel, purchaseLabel, freeLabel, seriesLabel);
            } catch (Exception e) {
                // suppressed
            }
        }
        // Example: a list of four content items has positions 0 to 3, so list.get(4) throws and
        // this slot is hidden.
        bindItem04: {
            ContentBean item;
            try {
                ConstraintLayout area;
                if (list.get(4) == null) {
                    secondAreaLayout04.setVisibility(View.INVISIBLE);
                    break bindItem04;
                }
                item = list.get(4);
                area = view.findViewById(R.id.card_type_1903_second_area_item_04);
                secondAreaLayout04 = area;
                area.setTag(item);
                item.view = secondAreaLayout04;
                ImageView img = secondAreaLayout04.findViewById(R.id.card_type_1903_second_area_item_04_image_view);
                com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231001).into(img);
                CardAdapter3.setOwnedBadgeForItem(item, secondAreaLayout04.findViewById(R.id.parentalLockMaskImageView4));
            } catch (Exception e) {
                secondAreaLayout04.setVisibility(View.INVISIBLE);
                break bindItem04;
            }
            try {
                ImageView newVideoLabel = secondAreaLayout04.findViewById(R.id.card_type_1903_second_area_item_04_new_video_image);
                TextView scoreLabel = secondAreaLayout04.findViewById(R.id.card_type_1903_second_area_item_04_score_text);
                TextView seriesLabel = secondAreaLayout04.findViewById(R.id.card_type_1903_second_area_item_04_series_text);
                ImageView purchaseLabel = secondAreaLayout04.findViewById(R.id.card_type_1903_second_area_item_04_purchase_image);
                ImageView freeLabel = secondAreaLayout04.findViewById(R.id.card_type_1903_second_area_item_04_free_image);
                AppUtils.bindProductViews(activityHost, item, tagPrimary, tagSecondary, scoreLabel, newVideoLabel, purchaseLabel, freeLabel, seriesLabel);
            } catch (Exception e) {
                // suppressed
            }
        }
        // Position 5 goes to slot 05. Even when an earlier slot failed, its own catch has already
        // run, so this block starts fresh.
        bindItem05: {
            ContentBean item;
            try {
                ConstraintLayout area;
                if (list.get(5) == null) {
                    secondAreaLayout05.setVisibility(View.INVISIBLE);
                    break bindItem05;
                }
                item = list.get(5);
                area = view.findViewById(R.id.card_type_1903_second_area_item_05);
                secondAreaLayout05 = area;
                area.setTag(item);
                item.view = secondAreaLayout05;
                ImageView img = secondAreaLayout05.findViewById(R.id.card_type_1903_second_area_item_05_image_view);
                com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231001).into(img);
                CardAdapter3.setOwnedBadgeForItem(item, secondAreaLayout05.findViewById(R.id.parentalLockMaskImageView5));
            } catch (Exception e) {
                secondAreaLayout05.setVisibility(View.INVISIBLE);
                break bindItem05;
            }
            try {
                ImageView newVideoLabel = secondAreaLayout05.findViewById(R.id.card_type_1903_second_area_item_05_new_video_image);
                TextView scoreLabel = secondAreaLayout05.findViewById(R.id.card_type_1903_second_area_item_05_score_text);
                TextView seriesLabel = secondAreaLayout05.findViewById(R.id.card_type_1903_second_area_item_05_series_text);
                ImageView purchaseLabel = secondAreaLayout05.findViewById(R.id.card_type_1903_second_area_item_05_purchase_image);
                ImageView freeLabel = secondAreaLayout05.findViewById(R.id.card_type_1903_second_area_item_05_free_image);
                AppUtils.bindProductViews(activityHost, item, tagPrimary, tagSecondary, scoreLabel, newVideoLabel, purchaseLabel, freeLabel, seriesLabel);
            } catch (Exception e) {
                // suppressed
            }
        }
        // Position 6 goes to slot 06 and mask image 6.
        bindItem06: {
            ContentBean item;
            try {
                ConstraintLayout area;
                if (list.get(6) == null) {
                    secondAreaLayout06.setVisibility(View.INVISIBLE);
                    break bindItem06;
                }
                item = list.get(6);
                area = view.findViewById(R.id.card_type_1903_second_area_item_06);
                secondAreaLayout06 = area;
                area.setTag(item);
                item.view = secondAreaLayout06;
                ImageView img = secondAreaLayout06.findViewById(R.id.card_type_1903_second_area_item_06_image_view);
                com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231001).into(img);
                CardAdapter3.setOwnedBadgeForItem(item, secondAreaLayout06.findViewById(R.id.parentalLockMaskImageView6));
            } catch (Exception e) {
                secondAreaLayout06.setVisibility(View.INVISIBLE);
                break bindItem06;
            }
            try {
                ImageView newVideoLabel = secondAreaLayout06.findViewById(R.id.card_type_1903_second_area_item_06_new_video_image);
                TextView scoreLabel = secondAreaLayout06.findViewById(R.id.card_type_1903_second_area_item_06_score_text);
                TextView seriesLabel = secondAreaLayout06.findViewById(R.id.card_type_1903_second_area_item_06_series_text);
                ImageView purchaseLabel = secondAreaLayout06.findViewById(R.id.card_type_1903_second_area_item_06_purchase_image);
                ImageView freeLabel = secondAreaLayout06.findViewById(R.id.card_type_1903_second_area_item_06_free_image);
                AppUtils.bindProductViews(activityHost, item, tagPrimary, tagSecondary, scoreLabel, newVideoLabel, purchaseLabel, freeLabel, seriesLabel);
            } catch (Exception e) {
                // suppressed
            }
        }
        // Position 7 goes to slot 07. A null element and a missing element both end with the slot
        // hidden, through different branches.
        bindItem07: {
            ContentBean item;
            try {
                ConstraintLayout area;
                if (list.get(7) == null) {
                    secondAreaLayout07.setVisibility(View.INVISIBLE);
                    break bindItem07;
                }
                item = list.get(7);
                area = view.findViewById(R.id.card_type_1903_second_area_item_07);
                secondAreaLayout07 = area;
                area.setTag(item);
                item.view = secondAreaLayout07;
                ImageView img = secondAreaLayout07.findViewById(R.id.card_type_1903_second_area_item_07_image_view);
                com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231001).into(img);
                CardAdapter3.setOwnedBadgeForItem(item, secondAreaLayout07.findViewById(R.id.parentalLockMaskImageView7));
            } catch (Exception e) {
                secondAreaLayout07.setVisibility(View.INVISIBLE);
                break bindItem07;
            }
            try {
                ImageView newVideoLabel = secondAreaLayout07.findViewById(R.id.card_type_1903_second_area_item_07_new_video_image);
                TextView scoreLabel = secondAreaLayout07.findViewById(R.id.card_type_1903_second_area_item_07_score_text);
                TextView seriesLabel = secondAreaLayout07.findViewById(R.id.card_type_1903_second_area_item_07_series_text);
                ImageView purchaseLabel = secondAreaLayout07.findViewById(R.id.card_type_1903_second_area_item_07_purchase_image);
                ImageView freeLabel = secondAreaLayout07.findViewById(R.id.card_type_1903_second_area_item_07_free_image);
                AppUtils.bindProductViews(activityHost, item, tagPrimary, tagSecondary, scoreLabel, newVideoLabel, purchaseLabel, freeLabel, seriesLabel);
            } catch (Exception e) {
                // suppressed
            }
        }
        // Position 8 goes to slot 08. Elements after position 10 are never read, so extra items
        // stay in the list without being shown.
        bindItem08: {
            ContentBean item;
            try {
                ConstraintLayout area;
                if (list.get(8) == null) {
                    secondAreaLayout08.setVisibility(View.INVISIBLE);
                    break bindItem08;
                }
                item = list.get(8);
                area = view.findViewById(R.id.card_type_1903_second_area_item_08);
                secondAreaLayout08 = area;
                area.setTag(item);
                item.view = secondAreaLayout08;
                ImageView img = secondAreaLayout08.findViewById(R.id.card_type_1903_second_area_item_08_image_view);
                com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231001).into(img);
                CardAdapter3.setOwnedBadgeForItem(item, secondAreaLayout08.findViewById(R.id.parentalLockMaskImageView8));
            } catch (Exception e) {
                secondAreaLayout08.setVisibility(View.INVISIBLE);
                break bindItem08;
            }
            try {
                ImageView newVideoLabel = secondAreaLayout08.findViewById(R.id.card_type_1903_second_area_item_08_new_video_image);
                TextView scoreLabel = secondAreaLayout08.findViewById(R.id.card_type_1903_second_area_item_08_score_text);
                TextView seriesLabel = secondAreaLayout08.findViewById(R.id.card_type_1903_second_area_item_08_series_text);
                ImageView purchaseLabel = secondAreaLayout08.findViewById(R.id.card_type_1903_second_area_item_08_purchase_image);
                ImageView freeLabel = secondAreaLayout08.findViewById(R.id.card_type_1903_second_area_item_08_free_image);
                AppUtils.bindProductViews(activityHost, item, tagPrimary, tagSecondary, scoreLabel, newVideoLabel, purchaseLabel, freeLabel, seriesLabel);
            } catch (Exception e) {
                // suppressed
            }
        }
        // Position 9 goes to slot 09, which is the last slot written as a labelled block.
        bindItem09: {
            ContentBean item;
            try {
                ConstraintLayout area;
                if (list.get(9) == null) {
                    secondAreaLayout09.setVisibility(View.INVISIBLE);
                    break bindItem09;
                }
                item = list.get(9);
                area = view.findViewById(R.id.card_type_1903_second_area_item_09);
                secondAreaLayout09 = area;
                area.setTag(item);
                item.view = secondAreaLayout09;
                ImageView img = secondAreaLayout09.findViewById(R.id.card_type_1903_second_area_item_09_image_view);
                com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231001).into(img);
                CardAdapter3.setOwnedBadgeForItem(item, secondAreaLayout09.findViewById(R.id.parentalLockMaskImageView9));
            } catch (Exception e) {
                secondAreaLayout09.setVisibility(View.INVISIBLE);
                break bindItem09;
            }
            try {
                ImageView newVideoLabel = secondAreaLayout09.findViewById(R.id.card_type_1903_second_area_item_09_new_video_image);
                TextView scoreLabel = secondAreaLayout09.findViewById(R.id.card_type_1903_second_area_item_09_score_text);
                TextView seriesLabel = secondAreaLayout09.findViewById(R.id.card_type_1903_second_area_item_09_series_text);
                ImageView purchaseLabel = secondAreaLayout09.findViewById(R.id.card_type_1903_second_area_item_09_purchase_image);
                ImageView freeLabel = secondAreaLayout09.findViewById(R.id.card_type_1903_second_area_item_09_free_image);
                AppUtils.bindProductViews(activityHost, item, tagPrimary, tagSecondary, scoreLabel, newVideoLabel, purchaseLabel, freeLabel, seriesLabel);
            } catch (Exception e) {
                // suppressed
            }
        }
        // Slot 10 shows position 10. It is the final step, so return stands in for the labelled
        // break used above.
        ContentBean item;
        try {
            ConstraintLayout area;
            // Returning here ends bindItems, since no slot follows this one.
            if (list.get(10) == null) {
                secondAreaLayout10.setVisibility(View.INVISIBLE);
                return;
            }
            item = list.get(10);
            area = view.findViewById(R.id.card_type_1903_second_area_item_10);
            secondAreaLayout10 = area;
            area.setTag(item);
            item.view = secondAreaLayout10;
            ImageView img = secondAreaLayout10.findViewById(R.id.card_type_1903_second_area_item_10_image_view);
            com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231001).into(img);
            CardAdapter3.setOwnedBadgeForItem(item, secondAreaLayout10.findViewById(R.id.parentalLockMaskImageView10));
        } catch (Exception e) {
            // A list with ten or fewer content items reaches this catch, and slot 10 is hidden.
            secondAreaLayout10.setVisibility(View.INVISIBLE);
            return;
        }
        // Failures in the label lookups for slot 10 are ignored, and the image binding already
        // done stays in place.
        try {
            ImageView newVideoLabel = secondAreaLayout10.findViewById(R.id.card_type_1903_second_area_item_10_new_video_image);
            TextView scoreLabel = secondAreaLayout10.findViewById(R.id.card_type_1903_second_area_item_10_score_text);
            TextView seriesLabel = secondAreaLayout10.findViewById(R.id.card_type_1903_second_area_item_10_series_text);
            ImageView purchaseLabel = secondAreaLayout10.findViewById(R.id.card_type_1903_second_area_item_10_purchase_image);
            ImageView freeLabel = secondAreaLayout10.findViewById(R.id.card_type_1903_second_area_item_10_free_image);
            AppUtils.bindProductViews(activityHost, item, tagPrimary, tagSecondary, scoreLabel, newVideoLabel, purchaseLabel, freeLabel, seriesLabel);
        } catch (Exception e) {
            // suppressed
        }
    }
}
