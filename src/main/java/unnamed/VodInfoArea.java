/*
 * Runs the video detail panel shown over the player. bindVodInfo fills a VodBanner from a VodInfo2
 * and builds up to three horizontal card rows in the right-hand container. updatePlayStatus picks
 * the play button label and playStatus from the free type, login state, authorization and product
 * groups. updateProgress shows how much of the title, or of the last series episode, was watched.
 * The methods share the viewHolder banner, the cardGroups list whose order matches row indices,
 * and one Handler that runs VodInfoTask and VolumeTask jobs. viewHolder is null until bindVodInfo
 * runs, so every method that writes to the banner needs bindVodInfo to have run first.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.bufferadapter.VodInfoAreaPlayStatus;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class VodInfoArea {
    public final PlayerActivityVod activity;
    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, so
     * construction must happen on a looper thread; the posted tasks then run on that same thread
     * after the current message finishes.
     */
    public final Handler handler = new Handler();
    public final VodInfo2 vodInfo;
    public final String vodId;
    public final String contentType;
    public final String category;
    /**
     * Stays null until the first bindVodInfo call, which creates it; later calls rebind the same
     * banner instead of building a new one.
     */
    public VodBanner viewHolder;
    /**
     * Holds the inflated card-group layouts in creation order. createCardGroup uses the list's
     * size as the new row's index, and scrollToCard adds up the heights of its entries, so entries
     * must never be removed or reordered.
     */
    public final ArrayList cardGroups = new ArrayList();
    public List volumeList;
    /**
     * ready and notified together guard releaseOnExit: the player is released only once ready is
     * true, and notified then blocks a second release.
     */
    public boolean ready;
    public boolean notified;
    public List extraList;
    public ScrollView scrollView;
    public LinearLayout cardContainer;
    public int cardDelay = 2000;
    /**
     * Starts as NONE and is overwritten by startPlayback, updatePlayStatus and showLoginPrompt.
     * Paths in updatePlayStatus that set no label leave the previous value in place.
     */
    public VodInfoAreaPlayStatus playStatus = VodInfoAreaPlayStatus.NONE;
    /**
     * Adapters of rows 1 and 2 are kept so that a later bindVodInfo, which finds the rows already
     * built, only notifies them instead of building them again.
     */
    public CardAdapter otherPeopleRow = null;
    public CardAdapter relatedRow = null;
    /**
     * Removed from the handler in releaseOnExit, so any pending run of it is dropped when the
     * panel exits.
     */
    public final TaggedRunnable hideRunnable = new TaggedRunnable(this, 8);
    /**
     * sectionTitles and actionTypes are indexed by row number 0 to 2. createCardGroup reads
     * titles[size] and types[size] with size being the row's index. Row 0's visible title is
     * replaced by "頻道" for the "celeb" content type or the "網紅館" category, but its cards still
     * carry titles[0].
     */
    public final String[] sectionTitles = {"導演與演員", "其他人也看了", "相關影片"};
    public final String[] actionTypes = {"-2", "19", "19"};
    public int index;
    /**
     * Makes runFirstUpdate act on its first call only, even when that call finds no action row to
     * work on.
     */
    public boolean firstUpdate = true;
    public QrPopup qrPopup;
    public RelativeLayout volumeLayout;
    public RecyclerView volumeRecyclerView;
    public int selectedIndex;

    /**
     * Only stores the arguments; no view is looked up or built here, so bindVodInfo must run
     * before anything touches the banner.
     */
    public VodInfoArea(PlayerActivityVod activityVod, VodInfo2 vodInfo, String vodId, String contentType, String category) {
        this.activity = activityVod;
        this.vodInfo = vodInfo;
        this.vodId = vodId;
        this.contentType = contentType;
        this.category = category;
    }

    public final void startPlayback() {
        // The activity's status is set before the banner changes so the activity sees the info
        // area as created while the label is rewritten.
        this.activity.setVodInfoStatus(PlayerActivityVod.VodInfoStatus.VodInfoCreate);
        // Setting authorized means a later updatePlayStatus call reaches the authorized branch and
        // keeps PLAY, unless the free-type or release-time checks return first.
        this.vodInfo.authorized = true;
        VodBanner viewHolder = this.viewHolder;
        viewHolder.playText.setText("播放");
        playStatus = VodInfoAreaPlayStatus.PLAY;
        viewHolder.layoutButtons();
        // If HamiActivity.instance or its pageState is null, the NullPointerException lands in the
        // catch, and only the pending-action resume is skipped; the label and status set above
        // stay.
        try {
            if ("8".equals(HamiActivity.instance.pageState.categoryId)) {
                HomePageController state = HamiActivity.instance.pageState;
                LifecycleActivity stateActivity = state.activity;
                if (HamiApi.isLoggedIn(stateActivity)) {
                    String contentId = state.pendingContentId;
                    String productId = state.pendingProductId;
                    // Only when the home page's categoryId equals "8" and the member is logged in
                    // is the action stored in pendingContentId, pendingProductId and
                    // pendingCategory passed on to resumePendingAction.
                    HamiApi.resumePendingAction(stateActivity, contentId, state.pendingCategory, productId);
                }
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    /**
     * All three tasks are posted with no delay, so they run in posting order (0, 1, 2) on the
     * handler's looper after the current call returns, not inside it.
     */
    public final void postDelayedTasks() {
        this.handler.postDelayed(new VodInfoTask(this, 0), 0L);
        this.handler.postDelayed(new VodInfoTask(this, 1), 0L);
        this.handler.postDelayed(new VodInfoTask(this, 2), 0L);
    }

    public final void updatePlayStatus() {
        // purchaseShift is a fraction of the screen width. It is added to the action button's left
        // margin when a purchase label sits beside the rent label.
        float success = Dimens.purchaseShift;
        VodInfo2 vodInfo = this.vodInfo;
        // With no VodInfo2 nothing changes: playStatus and the labels keep whatever earlier calls
        // set.
        if (vodInfo != null) {
            String result = vodInfo.freeType;
            // not released yet: only the trailer can be played
            if (vodInfo.releaseTime > HamiApi.lastSyncTime) {
                viewHolder.playText.setText("播放預告片");
                viewHolder.playIcon.setVisibility(View.VISIBLE);
                playStatus = VodInfoAreaPlayStatus.PREVIEW;
                return;
            }
            // Routing by freeType: "" requires a login and then goes on to the authorization
            // checks; "0" requires a login and then shows PLAY_PART_OF_SERIES_ARE_FREE; "1" shows
            // PLAY_ALL_SERIES_ARE_FREE with no login check. A null or any other value skips both
            // checks and falls through to the common login check below.
            boolean empty = "".equals(result);
            PlayerActivityVod activity = this.activity;
            if (empty) {
                if (!HamiApi.isLoggedIn(activity)) {
                    showLoginPrompt();
                    return;
                }
            } else {
                if ("0".equals(result)) {
                    if (!HamiApi.isLoggedIn(activity)) {
                        showLoginPrompt();
                        return;
                    }
                    viewHolder.playText.setText("播放");
                    // Left focus from the action button goes to the play control, and the purchase
                    // label is hidden because only one action applies.
                    viewHolder.actionButton.setNextFocusLeftId(R.id.playLinear);
                    viewHolder.purchaseText.setVisibility(View.INVISIBLE);
                    playStatus = VodInfoAreaPlayStatus.PLAY_PART_OF_SERIES_ARE_FREE;
                    return;
                }
                if ("1".equals(result)) {
                    viewHolder.playText.setText("播放");
                    viewHolder.actionButton.setNextFocusLeftId(R.id.playLinear);
                    viewHolder.purchaseText.setVisibility(View.INVISIBLE);
                    playStatus = VodInfoAreaPlayStatus.PLAY_ALL_SERIES_ARE_FREE;
                    return;
                }
            }
            // Every path that is not free ends here, so being logged out always ends with the
            // login prompt before any product logic runs.
            if (!HamiApi.isLoggedIn(activity)) {
                showLoginPrompt();
                return;
            }
            boolean authorized = vodInfo.authorized;
            if (authorized) {
                viewHolder.playText.setText("播放");
                viewHolder.actionButton.setNextFocusLeftId(R.id.playLinear);
                viewHolder.purchaseText.setVisibility(View.INVISIBLE);
                playStatus = VodInfoAreaPlayStatus.PLAY;
                return;
            }
            if (!authorized) {
                // Only charge type "1" with rent products goes through the product-group scan.
                // Every other unauthorized title falls to the plain "購買" label at the end.
                if ("1".equals(vodInfo.chargeType) && VodUtils.hasRentProducts(vodInfo)) {
                    // Product groups are read from the first volume, so this branch needs
                    // vodInfo.volumes to hold at least one entry.
                    List<RelativeSalesGroupInfo> product = ((ContentInfo2) vodInfo.volumes.get(0)).getRelativeProductGroup();
                    String purchaseLabel = null;
                    String s7 = "";
                    // One pass over the groups. BYMONTH groups rebuild monthlyProductIds and may
                    // set purchaseLabel; TVOD groups rebuild rentProductIds and set the rent label
                    // s7. Other group types change nothing.
                    for (int i = 0; i < product.size(); i++) {
                        List<ProductInfo> productGroupInfo = product.get(i).productGroupInfo;
                        if ("BYMONTH".equals(product.get(i).productGroupType)) {
                            if (product.size() > 0) {
                                // Each matching group resets the id list, so when two groups share
                                // a type, the later group's ids replace the earlier ones.
                                vodInfo.monthlyProductIds = "";
                                for (int i1 = 0; i1 < productGroupInfo.size(); i1++) {
                                    // purchaseLabel is set once only, from the first product in
                                    // any BYMONTH group whose lowestPrice is not "NA": its
                                    // productName followed by a line break and "購買".
                                    if (!"NA".equals(productGroupInfo.get(i1).lowestPrice) && purchaseLabel == null) {
                                        purchaseLabel = StringUtils.appendAll(new StringBuilder(),
                                                productGroupInfo.get(i1).productName, "\n購買");
                                    }
                                    // Builds a comma-separated list. For ids P1, P2 and P3 the
                                    // field becomes "P1,P2,P3", with no leading or trailing comma.
                                    if (i1 > 0) {
                                        vodInfo.monthlyProductIds = vodInfo.monthlyProductIds.concat(",");
                                    }
                                    vodInfo.monthlyProductIds = new StringBuilder(vodInfo.monthlyProductIds)
                                            .append(productGroupInfo.get(i1).productId).toString();
                                }
                            }
                        } else if ("TVOD".equals(product.get(i).productGroupType)) {
                            if (product.size() > 0) {
                                vodInfo.rentProductIds = "";
                                for (int i1 = 0; i1 < productGroupInfo.size(); i1++) {
                                    String lowestPrice = productGroupInfo.get(i1).lowestPrice;
                                    if (!"NA".equals(lowestPrice)) {
                                        String ticketEnabled = vodInfo.ticketEnabled;
                                        // s7 is overwritten by each priced product, so the last
                                        // priced product with a non-null ticketEnabled decides the
                                        // label. For example, products A at "NA" and B at "30"
                                        // with ticketEnabled "1" give "用券或租借\n30元起" and
                                        // rentProductIds "A,B". With ticketEnabled null, s7 keeps
                                        // its previous value.
                                        if (ticketEnabled != null) {
                                            s7 = "1".equals(ticketEnabled)
                                                    ? StringUtils.concat("用券或租借\n", lowestPrice, "元起")
                                                    : StringUtils.concat("租借\n", lowestPrice, "元起");
                                        }
                                    }
                                    if (i1 > 0) {
                                        vodInfo.rentProductIds = vodInfo.rentProductIds.concat(",");
                                    }
                                    vodInfo.rentProductIds = new StringBuilder(vodInfo.rentProductIds)
                                            .append(productGroupInfo.get(i1).productId).toString();
                                }
                            }
                        } else {
                            "TVOD_DOWNLOAD".equals(product.get(i).productGroupType);
                        }
                    }
                    // Four outcomes. Without a purchase label the result is TICKET_OR_RENT or
                    // RENT; with one it is PURCHASE_OR_TICKET_OR_RENT or PURCHASE_OR_RENT. The
                    // "用券或租借" test must come first because that text also contains "租借". If s7
                    // stayed empty, no branch matches and status and labels are left unchanged.
                    if (purchaseLabel == null) {
                        if (s7.contains("用券或租借")) {
                            viewHolder.playText.setText(s7);
                            viewHolder.playIcon.setVisibility(View.GONE);
                            viewHolder.actionButton.setNextFocusLeftId(R.id.playLinear);
                            viewHolder.purchaseText.setVisibility(View.INVISIBLE);
                            playStatus = VodInfoAreaPlayStatus.TICKET_OR_RENT;
                            return;
                        }
                        if (s7.contains("租借")) {
                            viewHolder.playText.setText(s7);
                            viewHolder.playIcon.setVisibility(View.GONE);
                            viewHolder.actionButton.setNextFocusLeftId(R.id.playLinear);
                            viewHolder.purchaseText.setVisibility(View.INVISIBLE);
                            playStatus = VodInfoAreaPlayStatus.RENT;
                            return;
                        }
                    } else {
                        if (s7.contains("用券或租借")) {
                            viewHolder.playText.setText(s7);
                            viewHolder.playIcon.setVisibility(View.GONE);
                            viewHolder.purchaseText.setVisibility(View.VISIBLE);
                            viewHolder.purchaseText.setText(purchaseLabel);
                            View sButton2 = viewHolder.actionButton;
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sButton2.getLayoutParams();
                            // The shift is added to the margin's current value rather than set
                            // outright. For example, a width of 1920 px and a shift of 0.1 move
                            // the button 192 px further right on each call that reaches this line.
                            layoutParams.leftMargin += (int) (Dimens.displayMetrics.widthPixels * success);
                            sButton2.setLayoutParams(layoutParams);
                            playStatus = VodInfoAreaPlayStatus.PURCHASE_OR_TICKET_OR_RENT;
                            return;
                        }
                        if (s7.contains("租借")) {
                            viewHolder.playText.setText(s7);
                            viewHolder.playIcon.setVisibility(View.GONE);
                            viewHolder.purchaseText.setVisibility(View.VISIBLE);
                            viewHolder.purchaseText.setText(purchaseLabel);
                            View sButton1 = viewHolder.actionButton;
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sButton1.getLayoutParams();
                            layoutParams.leftMargin += (int) (Dimens.displayMetrics.widthPixels * success);
                            sButton1.setLayoutParams(layoutParams);
                            playStatus = VodInfoAreaPlayStatus.PURCHASE_OR_RENT;
                            return;
                        }
                    }
                } else {
                    viewHolder.playText.setText("購買");
                    viewHolder.playIcon.setVisibility(View.GONE);
                    viewHolder.actionButton.setNextFocusLeftId(R.id.playLinear);
                    viewHolder.purchaseText.setVisibility(View.INVISIBLE);
                    playStatus = VodInfoAreaPlayStatus.PURCHASE;
                }
            }
        }
    }

    /**
     * Each field is filled inside its own try block, so bad data for one field blanks or hides
     * only that field. Any failure outside those blocks ends the whole method in the outer catch.
     */
    public final void bindVodInfo() {
        float titleTextSize = Dimens.titleTextSize;
        ArrayList cardGroups = this.cardGroups;
        PlayerActivityVod activity = this.activity;
        try {
            // The scroll view and card container are looked up again on every call, so
            // scrollToCard and the card rows always use the activity's current views.
            this.scrollView = (ScrollView) activity.findViewById(R.id.scroll00);
            this.cardContainer = (LinearLayout) activity.findViewById(R.id.rightLinear);
            VodBanner currentBanner = this.viewHolder;
            VodInfo2 vodInfo = this.vodInfo;
            if (currentBanner == null) {
                this.viewHolder = new VodBanner(activity, vodInfo, this);
            } else {
                currentBanner.rebind(activity);
            }
            // videoItemHolder and views are aliases of viewHolder under other names, and are
            // refreshed here each time the banner is created or rebound.
            this.videoItemHolder = this.viewHolder;
            this.views = this.viewHolder;
            this.viewHolder.root.setVisibility(View.VISIBLE);
            try {
                if (!"".equals(vodInfo.subtitle)) {
                    this.viewHolder.subtitleText.setText(vodInfo.subtitle);
                } else {
                    this.viewHolder.subtitleText.setText("");
                }
            } catch (Exception e) {
                this.viewHolder.subtitleText.setText("");
            }
            try {
                VodBanner banner = this.viewHolder;
                banner.titleText.setText(vodInfo.title);
                TextView titleText = banner.titleText;
                DisplayMetrics displayMetrics = Dimens.displayMetrics;
                // Text size tracks screen width: widthPixels times the fraction, divided by
                // density, is passed as sp. For example, 1920 px × 0.02 / 2.0 gives 19.2 sp, which
                // is about 38 px at the default font scale.
                titleText.setTextSize(displayMetrics.widthPixels * titleTextSize / displayMetrics.density);
                // The selected state lets a TextView set to marquee ellipsizing scroll text that
                // is too long for it.
                this.viewHolder.titleText.setSelected(true);
                this.viewHolder.subtitleText.setSelected(true);
            } catch (Exception e) {
                VodBanner banner = this.viewHolder;
                banner.titleText.setText("");
                TextView titleText = banner.titleText;
                DisplayMetrics displayMetrics = Dimens.displayMetrics;
                titleText.setTextSize(displayMetrics.widthPixels * titleTextSize / displayMetrics.density);
            }
            try {
                this.viewHolder.genreText.setText(vodInfo.genre);
            } catch (Exception e) {
                this.viewHolder.genreText.setText("");
            }
            try {
                // Any exception in updateEpisodeCount, such as a null vodType or volumes list,
                // hides the episode text and the dot before it.
                updateEpisodeCount();
            } catch (Exception e) {
                this.viewHolder.root.findViewById(R.id.dot1).setVisibility(View.GONE);
                this.viewHolder.episodeText.setVisibility(View.GONE);
            }
            try {
                String ratingLevel = vodInfo.ratingLevel;
                if (ratingLevel != null) {
                    // Only levels 0 to 6 index into ratingLabels. A level outside that range
                    // leaves the previous text in place, and a value that is not a number throws
                    // and blanks the field.
                    int level = Integer.parseInt(ratingLevel);
                    if (level >= 0) {
                        String[] ratingLabels = Dimens.ratingLabels;
                        if (level < 7) {
                            this.viewHolder.ratingLevelText.setText(ratingLabels[level]);
                        }
                    }
                } else {
                    this.viewHolder.ratingLevelText.setText("");
                }
            } catch (Exception e) {
                this.viewHolder.ratingLevelText.setText("");
            }
            try {
                // A null resolution throws inside the try, which hides the 4K marker the same way
                // any non-"4k" value does.
                if (vodInfo.resolution.equalsIgnoreCase("4k")) {
                    this.viewHolder.root.findViewById(R.id.dot3).setVisibility(View.VISIBLE);
                    this.viewHolder.resolutionText.setVisibility(View.VISIBLE);
                } else {
                    this.viewHolder.root.findViewById(R.id.dot3).setVisibility(View.GONE);
                    this.viewHolder.resolutionText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                this.viewHolder.root.findViewById(R.id.dot3).setVisibility(View.GONE);
                this.viewHolder.resolutionText.setVisibility(View.GONE);
            }
            try {
                if ("1".equals(vodInfo.hdrFlag)) {
                    this.viewHolder.root.findViewById(R.id.dot6).setVisibility(View.VISIBLE);
                    this.viewHolder.hdrText.setVisibility(View.VISIBLE);
                } else {
                    this.viewHolder.root.findViewById(R.id.dot6).setVisibility(View.GONE);
                    this.viewHolder.hdrText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                this.viewHolder.root.findViewById(R.id.dot6).setVisibility(View.GONE);
                this.viewHolder.hdrText.setVisibility(View.GONE);
            }
            try {
                // Only the exact value "5.1" shows the audio views. The language label gets the
                // same multi_language string on every path.
                if ("5.1".equals(vodInfo.audioChannel)) {
                    this.viewHolder.audioText.setVisibility(View.VISIBLE);
                    this.viewHolder.audioText.setText(vodInfo.audioChannel);
                    this.viewHolder.audioIcon.setVisibility(View.VISIBLE);
                    this.viewHolder.audioLabel.setVisibility(View.VISIBLE);
                    ((TextView) activity.findViewById(R.id.textLanguage))
                            .setText(activity.getString(R.string.multi_language));
                } else {
                    this.viewHolder.audioText.setVisibility(View.GONE);
                    this.viewHolder.audioIcon.setVisibility(View.GONE);
                    this.viewHolder.audioLabel.setVisibility(View.GONE);
                    ((TextView) activity.findViewById(R.id.textLanguage))
                            .setText(activity.getString(R.string.multi_language));
                }
            } catch (Exception e) {
                this.viewHolder.audioText.setVisibility(View.GONE);
                this.viewHolder.audioIcon.setVisibility(View.GONE);
                this.viewHolder.audioLabel.setVisibility(View.GONE);
                ((TextView) activity.findViewById(R.id.textLanguage))
                        .setText(activity.getString(R.string.multi_language));
            }
            try {
                long serverTime = HamiApi.lastSyncTime;
                // A lastSyncTime of 0 blanks the shelf text, so none of the release or off-shelf
                // checks below run.
                if (serverTime == 0L) {
                    this.viewHolder.shelfText.setText("");
                } else {
                    long releaseTime = vodInfo.releaseTime;
                    String offShelfDate = vodInfo.offShelfDate;
                    if (releaseTime > serverTime) {
                        this.viewHolder.shelfText.setText("即將上架");
                    } else if (!vodInfo.vodType.equals("2")) {
                        if (offShelfDate != null) {
                            // Keeps the part before the first space and turns the first two dashes
                            // into 年 and 月, then appends 日: "Y-M-D hh:mm" becomes "Y年M月D日". A
                            // value with no space makes substring throw, and the catch blanks the
                            // field.
                            String shelfLabel = "下架日期    " + offShelfDate.substring(0, offShelfDate.indexOf(" "))
                                    .replaceFirst("-", "年").replaceFirst("-", "月") + "日";
                            this.viewHolder.shelfText.setText(shelfLabel);
                        }
                    } else {
                        // Series titles (vodType "2") use the contract end of the first volume
                        // rather than offShelfDate. The red color set below is not reset on the
                        // other branch.
                        List volumes = vodInfo.volumes;
                        if (volumes != null && volumes.size() > 0 && ((ContentInfo2) volumes.get(0)).contractEnd != null) {
                            long contractEndTime = DateUtils.parseDateTime(((ContentInfo2) volumes.get(0)).contractEnd).getTime();
                            long currentTimeMillis = System.currentTimeMillis();
                            long remaining = contractEndTime - currentTimeMillis;
                            VodBanner banner = this.viewHolder;
                            // contract ends within two weeks
                            if (remaining <= 1209600000L) {
                                banner.shelfText.setTextColor(Color.rgb(255, 0, 0));
                                this.viewHolder.shelfText.setText("部份集數即將下架");
                            } else {
                                banner.shelfText.setText("下架日期 請見集數資訊");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                this.viewHolder.shelfText.setText("");
                e.printStackTrace();
            }

            try {
                // If the rating cannot be shown, all five stars are hidden and the score text is
                // cleared, so a half-drawn rating never stays on screen.
                this.showRating();
            } catch (Exception e) {
                ImageView[] imageViews = new ImageView[5];
                VodBanner banner = this.viewHolder;
                imageViews[0] = banner.star1;
                imageViews[1] = banner.star2;
                imageViews[2] = banner.star3;
                imageViews[3] = banner.star4;
                imageViews[4] = banner.star5;
                for (int i = 0; i < 5; i++) {
                    imageViews[i].setVisibility(View.GONE);
                }
                this.viewHolder.scoreText.setText("");
            }

            try {
                this.viewHolder.descriptionText.setText(vodInfo.description);
            } catch (Exception e) {
                this.viewHolder.descriptionText.setText("");
            }

            ImageView imageView = this.viewHolder.poster;
            try {
                // Without an imagePath the poster keeps whatever drawable it already had. Only an
                // exception during loading swaps in the sample poster.
                if (vodInfo.imagePath != null) {
                    this.loadPosterImages();
                }
            } catch (Exception e) {
                imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.tv_vod_i_sample_poster));
            }

            // card groups already exist: just show and refresh them
            if (cardContainer.getChildCount() > 0) {
                cardContainer.setVisibility(View.VISIBLE);
                CardAdapter otherPeople = this.otherPeopleRow;
                // Only rows with data are notified; rows built empty were hidden in
                // createCardGroup and stay that way.
                if (otherPeople != null && otherPeople.getDataCount() > 0) {
                    this.otherPeopleRow.notifyDataChanged();
                }
                CardAdapter related = this.relatedRow;
                if (related != null && related.getDataCount() > 0) {
                    this.relatedRow.notifyDataChanged();
                }
                return;
            }

            String contentType = this.contentType;
            String[] titles = this.sectionTitles;
            CardAdapter firstRow;
            // Row 0 is titled "頻道" for the "celeb" content type or the "網紅館" category, and
            // otherwise uses sectionTitles[0]. Its cards are built from cast names either way.
            if (contentType == null || !contentType.equals("celeb")) {
                String categoryName = this.category;
                if (categoryName == null || !categoryName.equals("網紅館")) {
                    firstRow = createCardGroup(this.cardContainer, null, titles[0]);
                } else {
                    firstRow = createCardGroup(this.cardContainer, null, "頻道");
                }
            } else {
                firstRow = createCardGroup(this.cardContainer, null, "頻道");
            }
            // Rows are chained as they are created: createCardGroup links each new adapter to the
            // previous one as left and right neighbours, so focus can move across rows in order 0,
            // 1, 2.
            CardAdapter secondRow = this.otherPeopleRow = createCardGroup(this.cardContainer, firstRow, titles[1]);
            this.relatedRow = createCardGroup(this.cardContainer, secondRow, titles[2]);
            // The last group gets 60 px of top padding and 500 px of bottom padding, in raw
            // pixels, which leaves scroll room below the final row.
            if (cardGroups.size() > 0) {
                ((LinearLayout) cardGroups.get(cardGroups.size() - 1)).setPadding(0, 60, 0, 500);
            }

            this.volumeLayout = (RelativeLayout) activity.findViewById(R.id.allVolume);
            RecyclerView recyclerView = activity.findViewById(R.id.recyclerViewVolume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one card group, styles its title, appends it to layout, and builds the adapter for
     * the row whose index is the current size of cardGroups. Only the first three calls build an
     * adapter. The group is always added to cardGroups, so the list's indices stay equal to row
     * numbers.
     */
    public final CardAdapter createCardGroup(LinearLayout layout, CardAdapter previous, String title) {
        PlayerActivityVod activity = this.activity;
        View unitCardGroup = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.unit_card_group, null);
        TextView titleCard = unitCardGroup.findViewById(R.id.title);
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleCard.getLayoutParams();
        float width = Dimens.displayMetrics.widthPixels;
        float titleMargin = Dimens.cardTitleMargin;
        float contentMargin = Dimens.contentMargin;
        // The title's left margin is (cardTitleMargin + contentMargin) × screen width. For
        // example, (0.01 + 0.04) × 1920 gives a margin of 96 px.
        titleParams.leftMargin = (int) ((titleMargin + contentMargin) * width);
        titleCard.setLayoutParams(titleParams);
        DisplayMetrics metrics = Dimens.displayMetrics;
        titleCard.setTextSize(metrics.widthPixels * Dimens.cardTitleTextSize / metrics.density);
        titleCard.setText(title);
        titleCard.setTextColor(Color.WHITE);
        titleCard.setTypeface(null, Typeface.NORMAL);
        // Every group after the first gets 20 px of top padding to separate it from the row above.
        if (layout.getChildCount() > 0) {
            unitCardGroup.setPadding(0, 20, 0, 0);
        }
        layout.addView(unitCardGroup);
        ArrayList cardGroups = this.cardGroups;
        int size = cardGroups.size();
        CardAdapter adapter;
        if (size >= 0 && size < 3) {
            RecyclerView recyclerView = unitCardGroup.findViewById(R.id.recyclerView1);
            // a row of cards, as the home page's rows
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            ArrayList items = new ArrayList<>();
            ArrayList names = new ArrayList<>();
            // Row 0 gets ids from 2000, row 1 from 3000, row 2 from 4000. Card ids baseId + itemIndex stay
            // distinct across rows while a row holds fewer than 1000 items.
            int baseId = (size + 2) * 1000;
            VodInfo2 vodInfo = this.vodInfo;
            int count;
            // Row 0 shows names in a fixed order: directors, then actors, then other cast; null
            // lists are skipped. Rows 1 and 2 take their cards straight from alsoWatched and
            // related.
            if (size == 0) {
                List directors = vodInfo.directors;
                if (directors != null) {
                    names.addAll(directors);
                }
                List actors = vodInfo.actors;
                if (actors != null) {
                    names.addAll(actors);
                }
                List otherCast = vodInfo.otherCast;
                if (otherCast != null) {
                    names.addAll(otherCast);
                }
                count = names.size();
            } else if (size == 1) {
                count = vodInfo.alsoWatched.size();
            } else if (size == 2) {
                count = vodInfo.related.size();
            } else {
                count = 0;
            }
            ProductInfo2 productInfo2 = null;
            String[] titles = this.sectionTitles;
            String[] types = this.actionTypes;
            for (int itemIndex = 0; itemIndex < count; itemIndex++) {
                if (size == 0) {
                    // A cast card is a ProductInfo2 built here with empty ids, action type "-2",
                    // and the page's content type and category.
                    productInfo2 = new ProductInfo2();
                    productInfo2.setTitle((String) names.get(itemIndex));
                    productInfo2.setSubTitle("");
                    productInfo2.setLink("");
                    productInfo2.setProductId("");
                    productInfo2.setAuthDevice("");
                    productInfo2.setActionType("-2");
                    productInfo2.setImageId("");
                    productInfo2.setVodType(contentType);
                    productInfo2.setCategory(category);
                } else if (size == 1) {
                    productInfo2 = (ProductInfo2) vodInfo.alsoWatched.get(itemIndex);
                } else if (size == 2) {
                    productInfo2 = (ProductInfo2) vodInfo.related.get(itemIndex);
                }
                if (productInfo2 != null) {
                    // Each ContentBean gets the id baseId + itemIndex plus the row's action type
                    // and section title. For example, the third card of row 1 gets id 3002.
                    items.add(new ContentBean(types[size], productInfo2, productInfo2.getTitle(),
                            productInfo2.getSubTitle(), productInfo2.getContentId(), productInfo2.getProductId(),
                            productInfo2.getAuthDevice(), productInfo2.getActionType(), productInfo2.getImageId(),
                            baseId + itemIndex, itemIndex, titles[size]));
                }
            }
            String actionType = types[size];
            String sectionTitle = titles[size];
            // The adapter points to itself as its centre, has no neighbours until the linking step
            // below, and gets this object as its detail host. It also reads contentInfo from the
            // home page state, so that state must exist when rows are built.
            adapter = new CardAdapter(ContentBean.DIFF_CALLBACK);
            adapter.columnCount = 1;
            adapter.leftAdapter = null;
            adapter.rightAdapter = null;
            new Handler();
            adapter.focusListener = new FocusDispatcher(adapter, 5);
            adapter.keyListener = new KeyListenerDispatcher(adapter, 7);
            adapter.timestamp = 0L;
            adapter.activity = activity;
            adapter.recyclerView = recyclerView;
            adapter.cardType = actionType;
            adapter.rowIndex = size;
            adapter.baseId = baseId;
            adapter.centerAdapter = adapter;
            adapter.detailHost = this;
            adapter.contentInfo = HamiActivity.instance.pageState.vodInfo;
            adapter.submitList(items);
            recyclerView.setAdapter(adapter);
            // The left padding aligns the cards with the content margin, and the right padding
            // grows by 35 px beyond its current value.
            recyclerView.setPadding((int) (Dimens.displayMetrics.widthPixels * contentMargin), recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight() + 35, recyclerView.getPaddingBottom());
            // An empty row is hidden but still linked and added to cardGroups, so later rows keep
            // their indices and scroll offsets.
            if (count == 0) {
                unitCardGroup.setVisibility(View.GONE);
            }
        } else {
            adapter = null;
        }
        // Linking runs for every row: the new adapter's left neighbour is the previous row, and
        // the previous row's right neighbour becomes this row.
        adapter.leftAdapter = previous;
        if (previous != null) {
            previous.rightAdapter = adapter;
        }
        cardGroups.add(unitCardGroup);
        return adapter;
    }

    /**
     * firstUpdate is cleared before the action row is checked. If the row is missing on the first
     * call, neither task is ever posted by later calls.
     */
    public final void runFirstUpdate(boolean focusFirst) {
        if (firstUpdate) {
            firstUpdate = false;
            if (viewHolder.actionRow != null) {
                Handler handler = this.handler;
                if (focusFirst) {
                    // Which VodInfoTask is posted depends on focusFirst; either way it runs after
                    // the current message rather than inside this call.
                    handler.post(new VodInfoTask(this, 3));
                    return;
                }
                handler.post(new VodInfoTask(this, 4));
            }
        }
    }

    public final void showPurchasePopup() {
        PlayerActivityVod activity;
        // A new QrPopup replaces any earlier one in qrPopup, and the episode and authorization
        // fields are copied into its info before it is used.
        QrPopup popup = qrPopup = new QrPopup(activity = this.activity, this);
        VodInfo2 vodInfo = this.vodInfo;
        if (vodInfo != null) {
            String episodeTitle = vodInfo.episodeTitle;
            PurchaseInfo info = popup.info;
            info.episodeTitle = episodeTitle;
            info.contentId = vodInfo.contentId;
            info.contentKind = vodInfo.contentKind;
            info.hdrFlag = vodInfo.hdrFlag;
            info.subtitleFlag = vodInfo.subtitleFlag;
            info.authorized = vodInfo.authorized;
        }
        if (vodInfo != null) {
            List volumes = vodInfo.volumes;
            List relativeProductGroup;
            // Product groups come from the first volume when a volumes list exists, and otherwise
            // from the title's own relativeProductGroup.
            if (volumes != null) {
                ((ContentInfo2) volumes.get(0)).getId();
                relativeProductGroup = ((ContentInfo2) volumes.get(0)).getRelativeProductGroup();
            } else {
                relativeProductGroup = vodInfo.relativeProductGroup;
            }
            if ("1".equals(vodInfo.chargeType) && relativeProductGroup.size() > 1) {
                String productGroupType = ((RelativeSalesGroupInfo) relativeProductGroup.get(0)).productGroupType;
            }
            // Joins every non-empty productId across all groups with commas. Ids "A", "" and "B"
            // give "A,B", and a null or empty id is skipped without leaving an extra comma.
            Iterator iterator = relativeProductGroup.iterator();
            String productIds = null;
            while (iterator.hasNext()) {
                for (ProductInfo productInfo : ((RelativeSalesGroupInfo) iterator.next()).productGroupInfo) {
                    String productId = productInfo.productId;
                    if (productId != null && !"".equals(productId)) {
                        if (productIds != null && !"".equals(productIds)) {
                            productIds = productIds + "," + productInfo.productId;
                            continue;
                        }
                        productIds = productInfo.productId;
                    }
                }
            }
        }
        // The subscription popup is stored in a field so that other code can reach it, and every
        // part of its layout is sized below as a fraction of screen width.
        SubscriptionPopup subscriptionPopup = this.subscriptionPopup = new SubscriptionPopup();
        FocusScaleListener focusListener = new FocusScaleListener(6);
        subscriptionPopup.activity = activity;
        subscriptionPopup.popupWindow = VodUtils.createPopupWindow(activity);
        View view = (ConstraintLayout) activity.getLayoutInflater().inflate(R.layout.popup_mod_subscription, null);
        view.setBackgroundResource(R.drawable.background2v);
        WebView webView = (WebView) view.findViewById(R.id.webView);
        subscriptionPopup.webView = webView;
        webView.setWebViewClient(new SubscriptionWebViewClient(subscriptionPopup));
        HamiApi.buildSubscriptionUrl(activity, null);
        ((WebView) subscriptionPopup.webView).loadUrl(null);
        WebSettings settings = ((WebView) subscriptionPopup.webView).getSettings();
        // JavaScript is turned on for the page. Wide viewport together with overview mode zooms
        // the page out so its full width fits the WebView.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        ((WebView) subscriptionPopup.webView).setWebChromeClient(
                new SubscriptionChromeClient(new PopupCallback(subscriptionPopup, 23)));
        subscriptionPopup.explanation = (LinearLayout) view.findViewById(R.id.explanation);
        View partA = (TextView) view.findViewById(R.id.partA);
        subscriptionPopup.partA = partA;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) partA.getLayoutParams();
        int widthPixels = Dimens.displayMetrics.widthPixels;
        // partA's width and height both scale with screen width, so the popup keeps its
        // proportions on any display.
        layoutParams.width = (int) (widthPixels * Dimens.partAWidth);
        layoutParams.height = (int) (widthPixels * Dimens.partAHeight);
        ((TextView) subscriptionPopup.partA).setLayoutParams(layoutParams);
        TextView partAText = (TextView) subscriptionPopup.partA;
        DisplayMetrics metrics = Dimens.displayMetrics;
        partAText.setTextSize(metrics.widthPixels * Dimens.partATextSize / metrics.density);
        View partB = (RelativeLayout) view.findViewById(R.id.partB);
        subscriptionPopup.partB = partB;
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) partB.getLayoutParams();
        int widthPixels1 = Dimens.displayMetrics.widthPixels;
        layoutParams1.width = (int) (widthPixels1 * Dimens.partBWidth);
        layoutParams1.topMargin = (int) (widthPixels1 * Dimens.partBTopMargin);
        layoutParams1.leftMargin = 0;
        ((RelativeLayout) subscriptionPopup.partB).setLayoutParams(layoutParams1);
        // The auth-device title is sized and placed from authTitle* fractions. Those same values
        // are reused for the sub line below so the two lines share width, height, left edge and
        // text size.
        TextView authTitle = (TextView) ((RelativeLayout) subscriptionPopup.partB).findViewById(R.id.explanationAuthDeviceTitle);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) authTitle.getLayoutParams();
        int widthPixels2 = Dimens.displayMetrics.widthPixels;
        float titleWidth = Dimens.authTitleWidth;
        layoutParams2.width = (int) (widthPixels2 * titleWidth);
        float titleHeight = Dimens.authTitleHeight;
        layoutParams2.height = (int) (widthPixels2 * titleHeight);
        layoutParams2.topMargin = 0;
        float titleLeftMargin = Dimens.authTitleLeftMargin;
        layoutParams2.leftMargin = (int) (widthPixels2 * titleLeftMargin);
        authTitle.setLayoutParams(layoutParams2);
        DisplayMetrics metrics2 = Dimens.displayMetrics;
        float screenWidth = metrics2.widthPixels;
        float titleTextSize = Dimens.authTitleTextSize;
        authTitle.setTextSize(screenWidth * titleTextSize / metrics2.density);
        View authDesc = (TextView) ((RelativeLayout) subscriptionPopup.partB).findViewById(R.id.explanationAuthDeviceDesc);
        subscriptionPopup.authDeviceDesc = authDesc;
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) authDesc.getLayoutParams();
        int widthPixels3 = Dimens.displayMetrics.widthPixels;
        layoutParams3.width = (int) (widthPixels3 * Dimens.authDescWidth);
        layoutParams3.height = (int) (widthPixels3 * Dimens.authDescHeight);
        layoutParams3.topMargin = (int) (widthPixels3 * Dimens.authDescTopMargin);
        layoutParams3.leftMargin = 0;
        ((TextView) subscriptionPopup.authDeviceDesc).setLayoutParams(layoutParams3);
        TextView authDescText = (TextView) subscriptionPopup.authDeviceDesc;
        int widthPixels4 = Dimens.displayMetrics.widthPixels;
        // All four padding sides scale with screen width, like the sizes and margins around them.
        authDescText.setPadding((int) (widthPixels4 * Dimens.authDescPaddingLeft),
                (int) (widthPixels4 * Dimens.authDescPaddingTop), (int) (widthPixels4 * Dimens.authDescPaddingRight),
                (int) (widthPixels4 * Dimens.authDescPaddingBottom));
        TextView authDescText2 = (TextView) subscriptionPopup.authDeviceDesc;
        DisplayMetrics metrics3 = Dimens.displayMetrics;
        authDescText2.setTextSize(metrics3.widthPixels * Dimens.authDescTextSize / metrics3.density);
        View tick = (ImageView) ((RelativeLayout) subscriptionPopup.partB).findViewById(R.id.explanationAuthDeviceTick);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) tick.getLayoutParams();
        int widthPixels5 = Dimens.displayMetrics.widthPixels;
        layoutParams4.width = (int) (widthPixels5 * Dimens.tickWidth);
        layoutParams4.height = (int) (widthPixels5 * Dimens.tickHeight);
        layoutParams4.topMargin = (int) (widthPixels5 * Dimens.tickTopMargin);
        layoutParams4.leftMargin = (int) (widthPixels5 * Dimens.tickLeftMargin);
        tick.setLayoutParams(layoutParams4);
        TextView authSub = (TextView) ((RelativeLayout) subscriptionPopup.partB).findViewById(R.id.explanationAuthDeviceSub);
        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) authSub.getLayoutParams();
        int widthPixels6 = Dimens.displayMetrics.widthPixels;
        float subWidth = widthPixels6;
        // Reuses the title's width, height and left-margin fractions captured above; only the top
        // margin has a value of its own.
        layoutParams5.width = (int) (titleWidth * subWidth);
        layoutParams5.height = (int) (titleHeight * subWidth);
        layoutParams5.topMargin = (int) (subWidth * Dimens.authSubTopMargin);
        layoutParams5.leftMargin = (int) (widthPixels6 * titleLeftMargin);
        authSub.setLayoutParams(layoutParams5);
        DisplayMetrics metrics4 = Dimens.displayMetrics;
        authSub.setTextSize(metrics4.widthPixels * titleTextSize / metrics4.density);
        View partC = (TextView) view.findViewById(R.id.partC);
        subscriptionPopup.partC = partC;
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) partC.getLayoutParams();
        int widthPixels7 = Dimens.displayMetrics.widthPixels;
        layoutParams6.width = (int) (widthPixels7 * Dimens.partCWidth);
        layoutParams6.leftMargin = (int) (widthPixels7 * Dimens.partCLeftMargin);
        layoutParams6.topMargin = (int) (widthPixels7 * Dimens.partCTopMargin);
        ((TextView) subscriptionPopup.partC).setLayoutParams(layoutParams6);
        TextView partCText = (TextView) subscriptionPopup.partC;
        DisplayMetrics metrics5 = Dimens.displayMetrics;
        partCText.setTextSize(metrics5.widthPixels * Dimens.partCTextSize / metrics5.density);
        View button1 = (TextView) view.findViewById(R.id.mod_subscription_bt1);
        button1.setOnClickListener(new SubscriptionClickListener());
        // Both buttons share one FocusScaleListener, so they react to focus changes the same way.
        button1.setOnFocusChangeListener(focusListener);
        View button2 = (TextView) view.findViewById(R.id.mod_subscription_bt2);
        button2.setOnClickListener(new PopupClickListener(activity, subscriptionPopup.popupWindow, 0));
        button2.setOnFocusChangeListener(focusListener);
        // The second button takes focus when the popup is built, so it is the one a remote's
        // centre press first activates.
        button2.requestFocus();
    }

    /**
     * Loads the same image URL twice with Glide: fitCenter for the poster, so the whole image
     * shows, and centerCrop for the background, so it fills the view. Each load reports to its own
     * PosterLoadListener, tagged 0 or 1.
     */
    public final void loadPosterImages() {
        VodBanner banner = this.viewHolder;
        ImageView poster = banner.poster;
        ImageView background = banner.background;
        String url = ApiRequests.getImageUrl(this.vodInfo.imagePath);
        PlayerActivityVod activity = this.activity;
        com.bumptech.glide.Glide.with(activity).asBitmap().load(url).fitCenter().placeholder(2131231000).into(new PosterLoadListener(this, poster, 0));
        com.bumptech.glide.Glide.with(activity).asBitmap().load(url).centerCrop().placeholder(2131231000).into(new PosterLoadListener(this, background, 1));
    }

    /**
     * A non-empty score takes precedence: the stars are hidden and "評分" plus the score is shown.
     * Only when there is no score is rating drawn as text in parentheses plus five star images.
     * Rent titles get gold text and rent-style stars; others get grey text and plain stars.
     */
    public final void showRating() {
        ImageView[] stars = new ImageView[5];
        VodBanner banner = this.viewHolder;
        stars[0] = banner.star1;
        stars[1] = banner.star2;
        stars[2] = banner.star3;
        stars[3] = banner.star4;
        stars[4] = banner.star5;
        VodInfo2 vodInfo = this.vodInfo;
        String score = vodInfo.score;
        String rating = vodInfo.rating;
        int i = 0;
        if (score != null && !score.equals("")) {
            for (; i < 5; i++) {
                stars[i].setVisibility(View.GONE);
            }
            this.viewHolder.scoreText.setText("評分" + vodInfo.score);
            if ("1".equals(vodInfo.chargeType) && VodUtils.hasRentProducts(vodInfo)) {
                this.viewHolder.scoreText.setTextColor(Color.rgb(255, 225, 148));
                return;
            }
            this.viewHolder.scoreText.setTextColor(Color.rgb(153, 153, 153));
            return;
        }
        if (rating != null && !"".equals(rating)) {
            this.viewHolder.scoreText.setText(" (" + rating + ")");
            if (vodInfo.chargeType.equals("1") && VodUtils.hasRentProducts(vodInfo)) {
                this.viewHolder.scoreText.setTextColor(Color.rgb(255, 225, 148));
            } else {
                this.viewHolder.scoreText.setTextColor(Color.rgb(153, 153, 153));
            }
            try {
                // A rating that is not a number throws here after the text and color are already
                // set, so the stars keep their previous images.
                float value = Float.parseFloat(rating);
                int fullStars = (int) value;
                // The first digit of the decimal part decides the half star. For 3.7, fullStars is
                // 3 and round(70) / 10 is 7, giving three full stars, a half star at index 3 and
                // an empty star at index 4. For 3.04, the value is round(4) / 10 = 0, so no half
                // star is drawn.
                int fraction = Math.round((value - fullStars) * 100) / 10;
                for (int starIndex = 0; starIndex < 5; starIndex++) {
                    if (vodInfo.chargeType.equals("1") && VodUtils.hasRentProducts(vodInfo)) {
                        stars[starIndex].setImageResource(R.drawable.star_rent_empty);
                    } else {
                        stars[starIndex].setImageResource(R.drawable.star_empty);
                    }
                }
                // A whole part outside 1 to 5 leaves all five stars at the empty image set just
                // above; for example, a rating of 0.5 shows no filled star.
                if (fullStars > 0 && fullStars <= 5) {
                    for (; i < fullStars; i++) {
                        if (vodInfo.chargeType.equals("1") && VodUtils.hasRentProducts(vodInfo)) {
                            stars[i].setImageResource(R.drawable.star_rent_full);
                        } else {
                            stars[i].setImageResource(R.drawable.star_full);
                        }
                    }
                    if (fraction > 0) {
                        if (vodInfo.chargeType.equals("1") && VodUtils.hasRentProducts(vodInfo)) {
                            stars[fullStars].setImageResource(R.drawable.star_rent_half);
                        } else {
                            stars[fullStars].setImageResource(R.drawable.star_half);
                        }
                        while (++fullStars < 5) {
                            if (vodInfo.chargeType.equals("1") && VodUtils.hasRentProducts(vodInfo)) {
                                stars[fullStars].setImageResource(R.drawable.star_rent_empty);
                                continue;
                            }
                            stars[fullStars].setImageResource(R.drawable.star_empty);
                        }
                    } else {
                        // With no fraction, every star after the full ones is set to empty. A
                        // rating of 5.0 therefore fills all five stars and skips this loop.
                        for (; fullStars < 5; fullStars++) {
                            if (vodInfo.chargeType.equals("1") && VodUtils.hasRentProducts(vodInfo)) {
                                stars[fullStars].setImageResource(R.drawable.star_rent_empty);
                            } else {
                                stars[fullStars].setImageResource(R.drawable.star_empty);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                HamiVideoPlayer player = HamiApi.player;
            }
        }
    }

    /**
     * Titles not in the "celeb" content type, the "網紅館" category or a category containing "電影"
     * show episode information. The others fall to the duration branch at the end. A null category
     * counts as not matching, so it takes the episode path.
     */
    public final void updateEpisodeCount() {
        VodInfo2 vodInfo = this.vodInfo;
        String contentType = this.contentType;
        if (contentType == null || !contentType.equals("celeb")) {
            String category = this.category;
            if ((category == null || !category.equals("網紅館")) && (category == null || !category.contains("電影"))) {
                String vodType = vodInfo.vodType;
                String episodeNote = vodInfo.episodeNote;
                String totalEpisodes = vodInfo.totalEpisodes;
                String latestEpisode = vodInfo.latestEpisode;
                // vodType "1" hides episode information entirely and returns before the volume
                // scan below.
                if (vodType.equals("1")) {
                    this.viewHolder.root.findViewById(R.id.dot1).setVisibility(View.GONE);
                    this.viewHolder.episodeText.setVisibility(View.GONE);
                    return;
                }
                String updating = vodInfo.updating;
                // A non-empty updating value shows "更新至第N集" from latestEpisode; otherwise "全N集"
                // from totalEpisodes is shown. An empty count blanks the text and hides the dot.
                if (updating != null && !updating.equals("")) {
                    this.viewHolder.setUpdateToText("更新至第" + latestEpisode + "集");
                    if (latestEpisode.isEmpty()) {
                        this.viewHolder.root.findViewById(R.id.dot1).setVisibility(View.GONE);
                        this.viewHolder.setUpdateToText("");
                    }
                } else {
                    this.viewHolder.setUpdateToText("全" + totalEpisodes + "集");
                    if (totalEpisodes.isEmpty()) {
                        this.viewHolder.root.findViewById(R.id.dot1).setVisibility(View.GONE);
                        this.viewHolder.setUpdateToText("");
                    }
                }
                // Later checks overwrite the text chosen above: an unreleased title blanks it, the
                // upcoming flag "1" replaces it, and otherwise an episode note is appended in
                // parentheses.
                if (vodInfo.releaseTime > HamiApi.lastSyncTime) {
                    this.viewHolder.root.findViewById(R.id.dot1).setVisibility(View.GONE);
                    this.viewHolder.setUpdateToText("");
                } else if (vodInfo.upcomingFlag.equals("1")) {
                    this.viewHolder.setUpdateToText("新集數即將更新");
                } else if (episodeNote != null && !episodeNote.isEmpty()) {
                    try {
                        // The cast fails if the TextView holds styled text rather than a String;
                        // the catch then keeps the text without the note.
                        String text = (String) this.viewHolder.episodeText.getText();
                        this.viewHolder.setUpdateToText(text + "(" + episodeNote + ")");
                    } catch (Exception e) {
                    }
                }
                // A null volumes list throws here. When called from bindVodInfo, that caller's
                // catch then hides the episode text even though it was already set.
                List volumes = vodInfo.volumes;
                LinkedList speedupVolumes = new LinkedList<>();
                for (ContentInfo2 volume : (List<ContentInfo2>) volumes) {
                    if ("1".equals(((VodMetaData) volume.getMetaDataObject()).getIsSpeedup())) {
                        speedupVolumes.add(volume);
                    }
                }
                // Each volume flagged as speedup gets its own VolumeTask, posted 50 ms later on
                // the shared handler.
                if (speedupVolumes.size() != 0) {
                    for (ContentInfo2 volume : (LinkedList<ContentInfo2>) speedupVolumes) {
                        VolumeTask task = new VolumeTask(14, this, volume);
                        handler.postDelayed(task, 50L);
                    }
                }
                return;
            }
        }
        // celebrity, channel and movie pages show the duration instead of episodes
        try {
            if (vodInfo.duration.isEmpty()) {
                this.viewHolder.root.findViewById(R.id.dot1).setVisibility(View.GONE);
                this.viewHolder.setUpdateToText("");
                return;
            }
            // Duration is in seconds and is cut down to whole minutes: "5400" shows "90分鐘" and
            // "59" shows "0分鐘". A negative result leaves the text unchanged, and a value that is
            // not a number hides the field.
            int minutes = Integer.parseInt(vodInfo.duration) / 60;
            if (minutes >= 0) {
                this.viewHolder.setUpdateToText(minutes + "分鐘");
                return;
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
            this.viewHolder.root.findViewById(R.id.dot1).setVisibility(View.GONE);
            this.viewHolder.setUpdateToText("");
        }
    }

    /**
     * Scrolls the panel to the top, or to the top edge of a card row. The offset is the banner
     * height plus the content margin plus the heights of every group before cardIndex.
     */
    public final void scrollToCard(int cardIndex, boolean toTop) {
        ScrollView scrollView = this.scrollView;
        if (scrollView != null) {
            if (toTop) {
                scrollView.smoothScrollTo(0, 0);
                return;
            }

            // Trace with three groups of heights h0, h1 and h2. cardIndex 1 adds only h0.
            // cardIndex 2 adds h0 and h1, then stops. An index of 0 or past the end never matches,
            // so the loop adds h0 and h1 and lands on the same spot as index 2.
            int y = this.viewHolder.root.getHeight() + ((int) (Dimens.displayMetrics.widthPixels * Dimens.contentMargin));
            int position = 1;
            while (position < this.cardGroups.size()) {
                y += ((LinearLayout) this.cardGroups.get(position - 1)).getHeight();
                if (position == cardIndex) {
                    break;
                }

                ++position;
            }

            scrollView.smoothScrollTo(0, y);
        }
    }

    /**
     * The pending hide task is dropped first, so it cannot run on a panel that is exiting. The
     * player is then released at most once, and only after ready was set.
     */
    public final void releaseOnExit() {
        this.handler.removeCallbacks(this.hideRunnable);

        if (!this.notified && this.ready) {
            HamiApi.player.release();
            this.notified = true;
        }
    }

    /**
     * position is a count of seconds. For a duration of "3600" and a position of "1500", the text
     * reads "25分鐘/60分鐘" and the bar is 25/60 of widthPixels × progressWidth. A position that is
     * not a number counts as 0, which leaves the resume label off.
     */
    public final void updateProgress(String position) {
        float progressWidth = Dimens.progressWidth;
        VodInfo2 vodInfo = this.vodInfo;
        try {
            String duration = vodInfo.duration;
            VodBanner viewHolder = this.viewHolder;
            TextView progressText = viewHolder.progressText;
            float ratio;
            if (duration != null && !duration.isEmpty()) {
                int totalMinutes = Integer.parseInt(duration) / 60;
                int seconds = 0;
                try {
                    seconds = Integer.parseInt(position);
                } catch (Exception e) {
                }
                if (seconds > 0) {
                    viewHolder.root.findViewById(R.id.vodProgressLinear).setVisibility(View.VISIBLE);
                    viewHolder.playText.setText("接續播放");
                }
                int watchedMinutes = seconds / 60;
                // A duration under 60 seconds gives 0 total minutes, and the ratio is then forced
                // to 1, so the bar is drawn full rather than dividing by zero.
                ratio = totalMinutes != 0 ? watchedMinutes * 1.0F / totalMinutes : 1.0F;
                progressText.setText(watchedMinutes + "分鐘/" + totalMinutes + "分鐘");
                // For a series whose playing record has the same productId, the volume list is
                // scanned from the end. The last volume with the record's display volume supplies
                // the episode, its bookmark time and its length.
                if (vodInfo.vodType.equals("2") && HamiActivity.instance.pageState != null) {
                    PlayingRecord record = vodInfo.playingRecord;
                    if (record != null) {
                        String displayVolume = record.getDisplayVolume();
                        if (vodInfo.productId.equals(record.getProductId())) {
                            List volumes = this.volumeList;
                            if (volumes != null) {
                                for (int volumeIndex = volumes.size() - 1; volumeIndex >= 0; volumeIndex--) {
                                    ContentInfo2 volume = (ContentInfo2) this.volumeList.get(volumeIndex);
                                    if (displayVolume.equals(volume.getDisplayVolume())) {
                                        String id = volume.getId();
                                        String title = volume.getTitle();
                                        volume.getIfFree();
                                        // bookmarkList is read at the same index as the volume, so
                                        // it must line up with volumeList, or with volumes on the
                                        // other branch, entry for entry.
                                        String time = ((Bookmark) vodInfo.bookmarkList.get(volumeIndex)).getTime();
                                        long totalSeconds = volume.getTotalTime() / 1000L;
                                        int volumeMinutes = (int) (totalSeconds / 60L);
                                        int playedSeconds = Integer.parseInt(time);
                                        int playedMinutes = playedSeconds / 60;
                                        if (playedSeconds > 0) {
                                            viewHolder.playText.setText("接續播放第" + displayVolume + "集");
                                        }
                                        vodInfo.episodeId = id;
                                        vodInfo.episodeTitle = title;
                                        vodInfo.displayVolume = displayVolume;
                                        if (time != null) {
                                            vodInfo.lastPosition = time;
                                        }
                                        // The title's duration is replaced with this episode's
                                        // length in seconds, so later calls measure progress
                                        // against the episode rather than the whole title.
                                        vodInfo.duration = String.valueOf(totalSeconds);
                                        progressText.setText(playedMinutes + "分鐘/" + volumeMinutes + "分鐘");
                                        ratio = volumeMinutes != 0 ? playedMinutes * 1.0F / volumeMinutes : 1.0F;
                                        break;
                                    }
                                }
                            } else {
                                List vodVolumes = vodInfo.volumes;
                                if (vodVolumes != null) {
                                    for (int volumeIndex = vodVolumes.size() - 1; volumeIndex >= 0; volumeIndex--) {
                                        ContentInfo2 volume = (ContentInfo2) vodVolumes.get(volumeIndex);
                                        if (displayVolume.equals(volume.getDisplayVolume())) {
                                            String id = volume.getId();
                                            String title = volume.getTitle();
                                            volume.getIfFree();
                                            String time = ((Bookmark) vodInfo.bookmarkList.get(volumeIndex)).getTime();
                                            long totalSeconds = volume.getTotalTime() / 1000L;
                                            int volumeMinutes = (int) (totalSeconds / 60L);
                                            int playedSeconds = Integer.parseInt(time);
                                            int playedMinutes = playedSeconds / 60;
                                            if (playedSeconds > 0) {
                                                viewHolder.playText.setText("接續播放第" + displayVolume + "集");
                                            }
                                            vodInfo.episodeId = id;
                                            vodInfo.episodeTitle = title;
                                            vodInfo.displayVolume = displayVolume;
                                            if (time != null) {
                                                vodInfo.lastPosition = time;
                                            }
                                            vodInfo.duration = String.valueOf(totalSeconds);
                                            progressText.setText(playedMinutes + "分鐘/" + volumeMinutes + "分鐘");
                                            ratio = volumeMinutes != 0 ? playedMinutes * 1.0F / volumeMinutes : 1.0F;
                                            View bar = viewHolder.progressBar;
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bar.getLayoutParams();
                                            layoutParams.width = (int) (Dimens.displayMetrics.widthPixels * progressWidth * ratio);
                                            bar.setLayoutParams(layoutParams);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The banner's buttons are laid out again after the play label may have changed to
                // a resume label. An empty duration skips this step.
                viewHolder.layoutButtons();
            } else {
                // An empty or null duration gives a zero-width bar, and the label is left
                // unchanged.
                ratio = 0.0F;
            }
            View bar = viewHolder.progressBar;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bar.getLayoutParams();
            layoutParams.width = (int) (Dimens.displayMetrics.widthPixels * progressWidth * ratio);
            bar.setLayoutParams(layoutParams);
            // Rent titles get the rent gradient on the progress bar; other titles keep whatever
            // background the bar already had.
            if (vodInfo.chargeType.equals("1") && VodUtils.hasRentProducts(vodInfo)) {
                bar.setBackgroundResource(R.drawable.gradient_progress_rent_vodinfo);
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    /**
     * The view is hidden first and is never hidden again inside the loop. Any rule that passes for
     * a tag at this position shows it, and a later passing tag replaces the text. If tags is null
     * or a rule field is null, the catch leaves the view hidden.
     */
    public final void showTagsByPosition(TextView view, String position) {
        VodInfo2 vodInfo = this.vodInfo;
        try {
            view.setVisibility(View.GONE);
            int i = 0;
            while (true) {
                List tags = vodInfo.tags;
                List tagList = vodInfo.tags;
                if (i >= tags.size()) {
                    return;
                }
                if (((VodTag) tagList.get(i)).getPosition().equals(position)) {
                    // A tag with no visibility rules is shown to everyone, logged in or not.
                    if (((VodTag) tagList.get(i)).getVisibleRule().size() == 0) {
                        Log.d("VodInfoArea", "visibleRule==[] VISIBLE");
                        view.setVisibility(View.VISIBLE);
                        view.setText(((VodTag) tagList.get(i)).getContent());
                    } else if (!HamiApi.isLoggedIn(activity)) {
                        for (int i1 = 0; i1 < ((VodTag) tagList.get(i)).getVisibleRule().size(); i1++) {
                            // Logged out, a rule passes only for loginType "0" or "2" with both
                            // product lists empty.
                            if ((((VisibleRule) ((VodTag) tagList.get(i)).getVisibleRule().get(i1)).getLoginType().equals("0")
                                    || ((VisibleRule) ((VodTag) tagList.get(i)).getVisibleRule().get(i1)).getLoginType().equals("2"))
                                    && ((VisibleRule) ((VodTag) tagList.get(i)).getVisibleRule().get(i1)).getAuthProductIdList().size()
                                    == 0 && ((VisibleRule) ((VodTag) tagList.get(i)).getVisibleRule().get(i1)).getUnauthProductIdList()
                                    .size() == 0) {
                                Log.d("VodInfoArea", "NoLogin AuthProductIdList==[] UnauthProductIdList==[] VISIBLE");
                                view.setVisibility(View.VISIBLE);
                                view.setText(((VodTag) tagList.get(i)).getContent());
                            }
                        }
                    } else {
                        for (int i1 = 0; i1 < ((VodTag) tagList.get(i)).getVisibleRule().size(); i1++) {
                            // Logged in, rules with loginType "1" or "2" apply. When both lists
                            // are empty the tag shows. Otherwise owning any listed auth product
                            // shows it. The unauth check then runs on its own and also shows it
                            // when none of the unauth products is owned.
                            if (((VisibleRule) ((VodTag) tagList.get(i)).getVisibleRule().get(i1)).getLoginType().equals("1")
                                    || ((VisibleRule) ((VodTag) tagList.get(i)).getVisibleRule().get(i1)).getLoginType().equals("2")) {
                                if (((VisibleRule) ((VodTag) tagList.get(i)).getVisibleRule().get(i1)).getAuthProductIdList().size()
                                        == 0 && ((VisibleRule) ((VodTag) tagList.get(i)).getVisibleRule().get(i1))
                                        .getUnauthProductIdList().size() == 0) {
                                    Log.d("VodInfoArea", "Login AuthProductIdList==[] UnauthProductIdList==[] VISIBLE");
                                    view.setVisibility(View.VISIBLE);
                                    view.setText(((VodTag) tagList.get(i)).getContent());
                                } else {
                                    for (int i2 = 0; i2 < ((VisibleRule) ((VodTag) tagList.get(i)).getVisibleRule().get(i1))
                                            .getAuthProductIdList().size(); i2++) {
                                        // Ownership means a product id equal to the id of some
                                        // entry in HamiApi.purchases, compared exactly as strings.
                                        for (int i3 = 0; i3 < HamiApi.purchases.size(); i3++) {
                                            if (((String) ((VisibleRule) ((VodTag) tagList.get(i)).getVisibleRule().get(i1))
                                                    .getAuthProductIdList().get(i2))
                                                    .equals(((ProductAuthorization) HamiApi.purchases.get(i3)).getProduct().getId())) {
                                                Log.d("VodInfoArea", "Login AuthProductIdList has VISIBLE");
                                                view.setVisibility(View.VISIBLE);
                                                view.setText(((VodTag) tagList.get(i)).getContent());
                                            }
                                        }
                                    }
                                    // visible only if none of the excluded products is owned
                                    int visible = 1;
                                    for (int i3 = 0; i3 < ((VisibleRule) ((VodTag) tagList.get(i)).getVisibleRule().get(i1))
                                            .getUnauthProductIdList().size(); i3++) {
                                        for (int i4 = 0; i4 < HamiApi.purchases.size(); i4++) {
                                            if (((String) ((VisibleRule) ((VodTag) tagList.get(i)).getVisibleRule().get(i1))
                                                    .getUnauthProductIdList().get(i3))
                                                    .equals(((ProductAuthorization) HamiApi.purchases.get(i4)).getProduct().getId())) {
                                                visible = 0;
                                            }
                                        }
                                    }
                                    if (visible == 1) {
                                        Log.d("VodInfoArea", "Login UnauthProductIdList nohas VISIBLE");
                                        view.setVisibility(View.VISIBLE);
                                        view.setText(((VodTag) tagList.get(i)).getContent());
                                    }
                                }
                            }
                        }
                    }
                }
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the login label and the NOT_LOGIN status and hides the play icon. Needs viewHolder to
     * exist, like the other label writers.
     */
    public final void showLoginPrompt() {
        this.viewHolder.playText.setText("請先登入");
        this.viewHolder.playIcon.setVisibility(View.GONE);
        this.playStatus = VodInfoAreaPlayStatus.NOT_LOGIN;
    }

    /** The banner under the name PlayerActivityVod reads it by (the same as viewHolder). */
    public VodBanner videoItemHolder;
    /** The MOD subscription popup that showPurchasePopup builds (VodBanner shows it). */
    public SubscriptionPopup subscriptionPopup;
    /** The episode grid over the playing title and its adapter (PlayerActivityTask fills them). */
    public RecyclerView volumeSelectList;
    public VolumeGrid1Adapter volumeSelectAdapter;

    /** The banner under the play URL handler's name (the same as viewHolder). */
    public VodBanner views;
    /** Whether the detail page is on screen over the player (PlayerActivityVod.showInfoArea). */
    public boolean shown;
    /** The banner view that had focus before the card rows (the rows' up key returns there). */
    public int lastFocusId;
    /** The card that up left, so that down from the banner comes back to it. */
    public int returnFocusId;

    /** Binds the title again after it was bought (its play status is asked for anew). */
    public final void reload() {
        bindVodInfo();
        // Play status is worked out after rebinding, so it writes to the banner that bindVodInfo
        // just refreshed; the delayed tasks are posted last.
        updatePlayStatus();
        postDelayedTasks();
    }

    /** Shows whether the title is among the member's favourites (the banner's heart). */
    public final void showFavouriteState(boolean favourite) {
        VodBanner banner = this.viewHolder;
        // Before the first bindVodInfo, or when the banner has no heart icon, the call does
        // nothing.
        if (banner != null && banner.heartIcon != null) {
            int icon = favourite ? R.drawable.heart_green : R.drawable.heart_white;
            banner.heartIcon.setImageResource(icon);
            // The drawable's resource id is stored as the view's tag, which lets the current icon
            // be read back from the view later.
            banner.heartIcon.setTag(icon);
        }
    }
}
