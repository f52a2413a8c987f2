/*
 * Builds and drives the detail banner at the top of the VOD player screen. initBanner inflates the
 * banner layout into the scroll list, caches its views and wires one shared key listener and one
 * shared focus listener onto the buttons; bindInfoViews then copies those views into a second set
 * of alias fields. layoutButtons sizes and places the play, volume and heart buttons from label
 * lengths and the display width. onKey dispatches on the pressed view and on the play status held
 * by the VodInfoArea: to playVodInfo (direct URL), to playContent (by content id, with bookmark
 * and restart handling), to purchase, to favourites or to the parental lock. Both play paths call
 * showBanner, which turns the screen from banner to full-screen playback. getPurchaseState is
 * static and reads the page's current VOD info, not this banner's.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

import java.util.List;

public final class VodBanner {

    public final Handler handler;
    /**
     * Shared focus-change listener, created with kind 0 and attached in initBanner to every
     * focusable banner button.
     */
    public final FocusChangeHandler focusListener;
    /**
     * Shared key listener, created with kind 0, set on the banner buttons and on the
     * full-description confirm button so their keys reach onKey.
     */
    public final FocusKeyListener keyListener;
    public final LifecycleActivity activity;
    /**
     * Title the banner shows. initBanner, layoutButtons, onKey and playContent read it, and
     * playContent can overwrite its bookmarkTime from a matching bookmark.
     */
    public VodInfo2 vodInfo;
    /**
     * State shared with VodInfoArea: ready, notified, playStatus, subscriptionPopup and
     * volumeLayout are read and written here.
     */
    public VodInfoArea playerState;
    /**
     * Set true when either play path begins.
     */
    public boolean hasStarted;
    /**
     * Whether the play button is shown. initBanner computes it, layoutButtons reads it and
     * bindInfoViews copies it into firstFrameVisible.
     */
    public boolean playVisible;
    /**
     * Root of the inflated banner. initBanner replaces it on each call and keeps it at index 0 of
     * scrollLayout.
     */
    public ViewGroup bannerView;

    public long bannerTimestamp;

    public CardView previewCardView;
    public ImageView previewImage;
    public ImageView previewBackImage;
    public VideoView bannerVideoView;
    public View overlapBottomView;
    public View overlapTopView;
    public View overlapLeftView;
    public View vodProgressTotalView;
    public View vodProgressBookmarkView;
    public TextView bannerInfoCuTextView;
    public TextView bannerInfoCrTextView;
    public TextView titleTextView; //電影名
    public TextView titleEnTextView; //英文名

    public TextView playTextView;
    public LinearLayout playLayout;
    public ImageView playIcon;
    public TextView volumeTextView;
    public LinearLayout volumeLayout;
    public ImageView volumeIcon;
    public RelativeLayout heartLayout;
    public ImageView heartIcon;
    public RelativeLayout parentalLockLayout;
    public ImageView parentalLockIcon;

    public TextView ratingTextView;
    public TextView speedUpTextView;
    public TextView scoreTextView;
    public TextView offShelfTextView;

    public TextView updateToTextView;
    public TextView publishYearTextView;
    public CardView descriptionCardView;
    public TextView descriptionTextView; //故事描述
    /**
     * Container that holds the banner. The constructor looks it up once, so every rebind removes
     * the old banner from and adds the new one to the same container.
     */
    public final LinearLayout scrollLayout;
    public RelativeLayout detailDescriptionLayout;
    public ScrollView detailDescriptionScroll;
    public TextView detailDescriptionConfirm;

    public TextView bymonthTextView;
    public ImageView label4kIcon;
    public ImageView hollywoodTagIcon;
    public TextView dot5TextView;

    public TextView dot7TextView;
    public TextView audioTrackTextView;

    public LinearLayout audioHintLayout;

    public ImageView star1Icon;

    public ImageView star2Icon;

    public ImageView star3Icon;

    public ImageView star4Icon;

    public ImageView star5Icon;

    public TextView vodProgressTextView;

    /**
     * Returns 1 when only a BYMONTH product is priced, 2 when only a TVOD product is priced,
     * 3 when both are, otherwise 0.
     */
    public static int getPurchaseState() {
        int hasMonthly = 0;
        int hasTvod = 0;
        int state;
        List<RelativeSalesGroupInfo> relativeSalesGroupInfos;
        // With no current VOD info, both flags stay 0 and the result is 0.
        if (HamiActivity.instance.pageState.vodInfo != null) {

            // Only the product groups of the first content entry are examined.
            relativeSalesGroupInfos = ((ContentInfo2) HamiActivity.instance.pageState.vodInfo.contents.get(0)).getRelativeProductGroup();

            for (int i = 0; i < relativeSalesGroupInfos.size(); i++) {
                List<ProductInfo> productGroupInfo = relativeSalesGroupInfos.get(i).productGroupInfo;
                // A BYMONTH group counts as monthly when at least one product's lowest price is
                // not "NA". For example, prices "NA" and "99" give a count of 1 and set
                // hasMonthly.
                if (relativeSalesGroupInfos.get(i).productGroupType.equals("BYMONTH")) {
                    String[] productName = new String[productGroupInfo.size()];
                    String[] lowestPrice = new String[productGroupInfo.size()];
                    String[] productId = new String[productGroupInfo.size()];
                    // productIds becomes the ids joined by commas, for example A and B give "A,B".
                    // No comma follows the last id.
                    String productIds = "";
                    int sumOfLowestPrice = 0;
                    for (int j = 0; j < productGroupInfo.size(); j++) {
                        productName[j] = productGroupInfo.get(j).productName;
                        lowestPrice[j] = productGroupInfo.get(j).lowestPrice;
                        productId[j] = productGroupInfo.get(j).productId;
                        String appended = productIds + productId[j];
                        productIds = appended;
                        if (j != productGroupInfo.size() - 1) {
                            productIds = appended + ",";
                        }
                        if (!lowestPrice[j].equals("NA")) {
                            sumOfLowestPrice++;
                        }
                    }
                    if (sumOfLowestPrice == 1) {
                        hasMonthly = 1;
                    } else if (sumOfLowestPrice >= 2) {
                        hasMonthly = 1;
                    }
                } else if (relativeSalesGroupInfos.get(i).productGroupType.equals("TVOD")) {

                    // In a TVOD group only the first product decides. It counts when its price is
                    // not "NA" and the page VOD info has a non-null purchaseType; an empty group
                    // changes nothing.
                    if (productGroupInfo.size() > 0) {
                        String firstLowestPrice = productGroupInfo.get(0).lowestPrice;
                        String firstProductId = productGroupInfo.get(0).productId;
                        String firstProductName = productGroupInfo.get(0).productName;
                        if (!firstLowestPrice.equals("NA")) {
                            if (HamiActivity.instance.pageState.vodInfo.purchaseType != null) {
                                HamiActivity.instance.pageState.vodInfo.purchaseType.equals("1");
                                hasTvod = 1;
                            }

                        } else {
                            hasTvod = 0;
                        }
                    }

                } else if (relativeSalesGroupInfos.get(i).productGroupType.equals("TVOD_DOWNLOAD")) {
                }
            }
        }
        // Groups are read in order: a monthly group can only set hasMonthly, while a later TVOD
        // group whose first price is "NA" resets hasTvod to 0. For example, a priced monthly group
        // followed by a priced TVOD group gives 3.
        if (hasMonthly == 1 && hasTvod == 0) {
            state = 1;
        } else if (hasMonthly == 0 && hasTvod == 1) {
            state = 2;
        } else if (hasMonthly == 1 && hasTvod == 1) {
            state = 3;
        } else {
            state = 0;
        }
        return state;
    }

    /**
     * Stores the collaborators and creates both listeners with this banner. It finds the scroll
     * container before calling initBanner, because initBanner removes the banner from that
     * container and adds the new one to it.
     */
    public VodBanner(final PlayerActivityVod activity, VodInfo2 vodInfo, VodInfoArea vodInfoArea) {
        this.handler = new Handler();
        this.focusListener = new FocusChangeHandler(this, 0);
        this.keyListener = new FocusKeyListener(this, 0);
        this.activity = activity;
        this.vodInfo = vodInfo;
        this.playerState = vodInfoArea;
        scrollLayout = activity.findViewById(hami.androidtv.R.id.scroll00Linear);
        initBanner(activity);
    }

    public final void playVodInfo(VodInfo2 vodInfo) {
        // The constructor accepts only a PlayerActivityVod, so this cast and the ones below hold.
        PlayerActivityVod playerActivityVod = (PlayerActivityVod) this.activity;

        // A null or empty playUrl makes the whole call do nothing, including the banner switch.
        if (vodInfo.playUrl != null && !"".equals(vodInfo.playUrl)) {
            playerActivityVod.durationString = null;
            playerActivityVod.updateCurrentTime();
            // A ready preview is stopped before the new stream: its images are hidden and the
            // player is released. Clearing ready first means stopPreview will not resume it later.
            if (playerState.ready) {
                playerState.ready = false;
                previewImage.setVisibility(View.INVISIBLE);
                previewBackImage.setVisibility(View.INVISIBLE);
                previewCardView.setVisibility(View.INVISIBLE);

                HamiVideoPlayer player = HamiApi.player;
                if (player != null) {
                    player.releasePlayer();
                }
            }

            playerActivityVod.playbackCompleted = false;
            hasStarted = true;
            activity.findViewById(hami.androidtv.R.id.progressRelative).setVisibility(View.VISIBLE);
            showBanner(vodInfo.title, "");
            playerActivityVod.paused = false;
            playerActivityVod.playPauseButton.setImageResource(
                    hami.androidtv.R.drawable.pause_unfocused);
            // The stream starts only when a player exists; the banner has already switched to
            // player mode either way. The URL is wrapped in a ContentUrl and handed to playMedia
            // with position argument 0L.
            if (HamiApi.player != null) {
                HamiApi.currentChannelId = null;

                HamiApi.player.releasePlayer();
                HamiApi.playbackStarted = true;
                ContentUrl contentUrl = new ContentUrl();
                contentUrl.setEncryptType("ae");
                contentUrl.setUrl(vodInfo.playUrl);
                HamiApi.playMedia(0L, contentUrl);
                playerActivityVod.scheduleHideControls();


                playerActivityVod.scheduleHideControls();
            }
        }
    }

    /**
     * Plays a title or episode by content id. Without right "4", the subscription popup opens over
     * the play button and nothing else happens. A duration that does not parse shows an error
     * toast and stops. Otherwise the seek bar is sized and the screen switches to player mode.
     * restart plays through switchChannel mode 0. Otherwise the player is released: a resumeFlag
     * of "1" asks about continuing from the bookmark or plays, and any other flag searches the
     * bookmarks and may ask about restarting.
     */
    public final void playContent(String title, String contentId, String duration, String resumeFlag, String volume, boolean restart, boolean tryAgain) {
        if (!vodInfo.rights.contains("4")) {
            playerState.subscriptionPopup.show(playLayout);
            return;
        }
        final LifecycleActivity activity = this.activity;
        final PlayerActivityVod playerActivityVod = (PlayerActivityVod) activity;
        playerActivityVod.playbackCompleted = false;
        hasStarted = true;
        int seconds;
        try {
            // Integer.parseInt rejects null, empty and decimal text such as "5400.5", so such
            // durations stop here before the banner switches to player mode.
            seconds = Integer.parseInt(duration);
        } catch (Exception e) {
            ToastHelper.makeText(1, activity, "影片資料錯誤").show();
            return;
        }
        ((SeekBar) activity.findViewById(hami.androidtv.R.id.seekBar)).setMax(seconds * 1000);
        activity.findViewById(hami.androidtv.R.id.progressRelative).setVisibility(View.VISIBLE);
        showBanner(title, contentId);
        playerActivityVod.paused = false;

        playerActivityVod.playPauseButton.setImageResource(
                hami.androidtv.R.drawable.pause_unfocused);

        if (HamiApi.player != null) {

            // restart passes the product and mode 0 to switchChannel; the other branches pass mode
            // 2.
            if (restart) {
                HamiApi.playbackStarted = true;
                HamiApi.switchChannel(activity, contentId, 0, vodInfo.product);
                playerActivityVod.scheduleHideControls();

                if (activity.findViewById(hami.androidtv.R.id.seekBar) != null) {
                    activity.findViewById(hami.androidtv.R.id.seekBar).requestFocus();
                }
            } else {
                // The current player is released and its channel id cleared before any popup or
                // new switchChannel.
                HamiApi.currentChannelId = null;
                HamiApi.player.releasePlayer();
                if ("1".equals(resumeFlag)) {
                    if (this.hasStarted) {
                        if (vodInfo != null) {
                            // A bookmark that is not null, empty or "0" shows the continue popup
                            // on a first try and returns without starting playback here. tryAgain
                            // skips the popup, so a retry plays directly with mode 2.
                            if (vodInfo.bookmarkTime != null && !"".equals(vodInfo.bookmarkTime) && !"0".equals(vodInfo.bookmarkTime) && !tryAgain) {
                                AppUtils.showContinuePopup(activity);
                                return;
                            }
                            HamiApi.playbackStarted = true;
                            HamiApi.switchChannel(activity, this.vodInfo.contentId, 2, null);
                            activity.findViewById(hami.androidtv.R.id.seekBar).requestFocus();
                        }
                    } else {
                        HamiApi.player.resume();
                        playerActivityVod.scheduleHideControls();
                        activity.findViewById(hami.androidtv.R.id.seekBar).requestFocus();
                    }
                } else
                    if (playerActivityVod.seekCount >= 20) {
                        playerActivityVod.seekCount = 0;

                        AppUtils.setPendingContext(activity, contentId, title, title);
                        HamiApi.currentChannelId = contentId;
                        AppUtils.uiHandler.removeCallbacks(AppUtils.workerQueue);
                        AppUtils.uiHandler.postDelayed(AppUtils.workerQueue, 0L);
                    } else {
                        // The start offset defaults to the title's bookmark. The selected product
                        // gets the volume label and is published in HamiApi.selectedProduct.
                        String startOffset = this.vodInfo.bookmarkTime;
                        ContentBean selectedProduct = this.vodInfo.product;
                        if (selectedProduct != null) {
                            selectedProduct.displayVolume = volume;
                            HamiApi.selectedProduct = selectedProduct;
                        }

                        List<Bookmark> bookmarkList = this.vodInfo.bookmarkList;
                        if (bookmarkList != null) {
                            // A bookmark for this content whose time is not "0" or "1" overrides
                            // the offset and is written back into vodInfo.bookmarkTime. With
                            // several matches the last one wins. A bookmark with a null content id
                            // throws at equals.
                            for (final Bookmark bookmark : bookmarkList) {
                                if (bookmark.getContentId().equals(contentId) && (!"0".equals(bookmark.getTime())) && (!"1".equals(bookmark.getTime()))) {

                                    if (vodInfo != null) {
                                        if (bookmark.getTime() != null) {
                                            vodInfo.bookmarkTime = bookmark.getTime();
                                        }
                                    }

                                    startOffset = bookmark.getTime();
                                }
                            }
                        }
                        // Offsets of null, "", "0" or "1" count as no bookmark. Otherwise, unless
                        // tryAgain is set, the restart popup asks. If showing it throws, playback
                        // starts directly with mode 2.
                        if (startOffset != null && !"".equals(startOffset) && !"0".equals(startOffset) && !"1".equals(startOffset) && !tryAgain) {
                            try {
                                AppUtils.showRestartPopup(activity);
                            } catch (Exception e) {
                                HamiApi.playbackStarted = true;
                                HamiApi.switchChannel(activity, contentId, 2, this.vodInfo.product);
                                playerActivityVod.scheduleHideControls();

                                if (activity.findViewById(hami.androidtv.R.id.seekBar) != null) {
                                    activity.findViewById(hami.androidtv.R.id.seekBar).requestFocus();
                                }
                            }
                            return;
                        }

                        // With no usable bookmark, play with mode 2 and the product, schedule the
                        // controls to hide, and focus the seek bar if it exists.
                        HamiApi.playbackStarted = true;
                        HamiApi.switchChannel(activity, contentId, 2, this.vodInfo.product);
                        playerActivityVod.scheduleHideControls();

                        if (activity.findViewById(hami.androidtv.R.id.seekBar) != null) {
                            activity.findViewById(hami.androidtv.R.id.seekBar).requestFocus();
                        }
                    }
            }
        }
    }

    /**
     * Switches the screen from banner to playback. It records the title and content id on the
     * player activity, hides the preview and the banner's pieces, shows the control and settings
     * layers, sets the volume selector by volumeType, and resizes the video view to the full
     * display.
     */
    public final void showBanner(String title, String contentId) {
        LifecycleActivity activity = this.activity;
        // Sets the pending context and cancels any queued worker run without posting a new one;
        // playContent's seek path posts the queue itself.
        AppUtils.setPendingContext(activity, contentId, title, title);
        AppUtils.uiHandler.removeCallbacks(AppUtils.workerQueue);
        ((PlayerActivityVod) activity).programName = title;
        TextView programNameView = ((PlayerActivityVod) activity).programNameText;
        if (programNameView != null) {
            programNameView.setText(title);
        }
        ((PlayerActivityVod) this.activity).volumeSelectLayout.findViewById(hami.androidtv.R.id.title).setVisibility(View.VISIBLE);
        ((PlayerActivityVod) this.activity).contentId = contentId;
        this.previewBackImage.setVisibility(View.INVISIBLE);
        this.previewCardView.setVisibility(View.INVISIBLE);

        // These lookups search under the activity's scroll0Relative, not under bannerView, so they
        // hide whichever views with these ids sit in that container.
        activity.findViewById(hami.androidtv.R.id.scroll0Relative).findViewById(hami.androidtv.R.id.overlap_bottom).setVisibility(View.INVISIBLE);
        activity.findViewById(hami.androidtv.R.id.scroll0Relative).findViewById(hami.androidtv.R.id.overlap_left).setVisibility(View.INVISIBLE);
        activity.findViewById(hami.androidtv.R.id.scroll0Relative).findViewById(hami.androidtv.R.id.overlap_top).setVisibility(View.INVISIBLE);
        activity.findViewById(hami.androidtv.R.id.scroll0Relative).findViewById(hami.androidtv.R.id.bannerLeft).setVisibility(View.INVISIBLE);
        activity.findViewById(hami.androidtv.R.id.scroll0Relative).findViewById(hami.androidtv.R.id.rightLinear).setVisibility(View.INVISIBLE);
        activity.findViewById(hami.androidtv.R.id.controlRelative).setVisibility(View.VISIBLE);
        activity.findViewById(hami.androidtv.R.id.rootOfSettingVod).setVisibility(View.VISIBLE);
        // volumeType "2" shows the volume selector and tags the seek bar with the volume tag. "1"
        // hides the selector. Any other value leaves it as it was.
        if ("2".equals(vodInfo.volumeType)) {
            activity.findViewById(hami.androidtv.R.id.volumeSelectRelative).setVisibility(View.VISIBLE);
            activity.findViewById(hami.androidtv.R.id.volumeSelectRelative).findViewById(hami.androidtv.R.id.gradientV2).setVisibility(View.INVISIBLE);
            activity.findViewById(hami.androidtv.R.id.volumeSelect).setVisibility(View.VISIBLE);
            activity.findViewById(hami.androidtv.R.id.seekBar).setTag(vodInfo.volumeTag);
        } else if ("1".equals(vodInfo.volumeType)) {
            activity.findViewById(hami.androidtv.R.id.volumeSelectRelative).setVisibility(View.INVISIBLE);
            activity.findViewById(hami.androidtv.R.id.volumeSelect).setVisibility(View.INVISIBLE);
        }
        // The banner and the three ancestors of the video view wrap their content, so the video
        // view, sized to the full display in pixels, sets the size. The banner's parent must be a
        // LinearLayout, and the video view must have at least three ancestors.
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) this.bannerView.getLayoutParams();
        bannerParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        bannerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bannerParams.leftMargin = 0;
        this.bannerView.setLayoutParams(bannerParams);
        ViewGroup.LayoutParams greatGrandparentParams = ((View) this.bannerVideoView.getParent().getParent().getParent()).getLayoutParams();
        greatGrandparentParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        greatGrandparentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((View) this.bannerVideoView.getParent().getParent().getParent()).setLayoutParams(greatGrandparentParams);
        ViewGroup.LayoutParams grandparentParams = ((View) this.bannerVideoView.getParent().getParent()).getLayoutParams();
        grandparentParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        grandparentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((View) this.bannerVideoView.getParent().getParent()).setLayoutParams(grandparentParams);
        ViewGroup.LayoutParams parentParams = ((View) this.bannerVideoView.getParent()).getLayoutParams();
        parentParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        parentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((View) this.bannerVideoView.getParent()).setLayoutParams(parentParams);
        ViewGroup.LayoutParams videoParams = this.bannerVideoView.getLayoutParams();

        videoParams.width = Dimens.displayMetrics.widthPixels;
        videoParams.height = Dimens.displayMetrics.heightPixels;

        this.bannerVideoView.setLayoutParams(videoParams);
    }

    /**
     * Replaces the banner view: it removes the previous banner from the scroll container, inflates
     * a new one at index 0, looks up its views and attaches the shared listeners. Any exception
     * during setup is printed and swallowed, so the remaining fields keep their old values (or
     * stay null on the first call). bindInfoViews still runs, so the alias fields match whatever
     * was set.
     */
    public final void initBanner(final LifecycleActivity activity) {
        final LinearLayout scroll = this.scrollLayout;
        final FocusChangeHandler focusChange = this.focusListener;
        final FocusKeyListener keyHandler = this.keyListener;

        try {
            // Play is hidden only for a title released after the last sync that has no play URL.
            // For example, a newer releaseTime with an empty playUrl gives false, and any title
            // released at or before the sync gives true.
            if (vodInfo.releaseTime > HamiApi.lastSyncTime) {
                if (vodInfo.playUrl == null || vodInfo.playUrl.isEmpty()) {
                    playVisible = false;
                } else {
                    playVisible = true;
                }
            } else {
                playVisible = true;
            }

            // Removing before adding keeps exactly one banner at index 0 when rebind runs again.
            scroll.removeView(this.bannerView);
            LayoutInflater inflater = activity.getLayoutInflater();
            // The layout is inflated with a null root, so addView gives it default params from the
            // container. showBanner later casts them to LinearLayout.LayoutParams, which holds
            // while scrollLayout is a LinearLayout.
            ViewGroup banner = (ViewGroup) inflater.inflate(hami.androidtv.R.layout.banner_vod, null);
            bannerView = banner;
            scroll.addView(banner, 0);
            RelativeLayout preRelative = this.bannerView.findViewById(hami.androidtv.R.id.preRelative);
            this.previewImage = this.bannerView.findViewById(hami.androidtv.R.id.preView);
            this.previewCardView = this.bannerView.findViewById(hami.androidtv.R.id.preViewCardView);
            this.previewBackImage = this.bannerView.findViewById(hami.androidtv.R.id.preViewBack);
            this.bannerVideoView = this.bannerView.findViewById(hami.androidtv.R.id.BannerVodVideoView);
            ConstraintLayout preContainer = this.bannerView.findViewById(hami.androidtv.R.id.preContainer);
            ConstraintLayout preDescription = this.bannerView.findViewById(hami.androidtv.R.id.preDescription);
            this.overlapBottomView = this.bannerView.findViewById(hami.androidtv.R.id.overlap_bottom);
            this.overlapLeftView = this.bannerView.findViewById(hami.androidtv.R.id.overlap_left);
            this.overlapTopView = this.bannerView.findViewById(hami.androidtv.R.id.overlap_top);
            this.bannerInfoCuTextView = this.bannerView.findViewById(hami.androidtv.R.id.banner_info_cu_text_view);
            this.bannerInfoCrTextView = this.bannerView.findViewById(hami.androidtv.R.id.banner_info_cr_text_view);
            this.titleEnTextView = this.bannerView.findViewById(hami.androidtv.R.id.titleEn);
            this.titleTextView = this.bannerView.findViewById(hami.androidtv.R.id.title);
            LinearLayout publishYearLayout = this.bannerView.findViewById(hami.androidtv.R.id.publishYearLinear);
            this.publishYearTextView = this.bannerView.findViewById(hami.androidtv.R.id.publishYear);
            this.updateToTextView = this.bannerView.findViewById(hami.androidtv.R.id.updateTo);
            this.ratingTextView = this.bannerView.findViewById(hami.androidtv.R.id.rating);
            this.label4kIcon = this.bannerView.findViewById(hami.androidtv.R.id.label4K);
            this.hollywoodTagIcon = this.bannerView.findViewById(hami.androidtv.R.id.hollywoodTag);
            this.speedUpTextView = this.bannerView.findViewById(hami.androidtv.R.id.banner_vod_speed_up_text_view);

            this.star1Icon = this.bannerView.findViewById(hami.androidtv.R.id.star1);
            this.star2Icon = this.bannerView.findViewById(hami.androidtv.R.id.star2);
            this.star3Icon = this.bannerView.findViewById(hami.androidtv.R.id.star3);
            this.star4Icon = this.bannerView.findViewById(hami.androidtv.R.id.star4);
            this.star5Icon = this.bannerView.findViewById(hami.androidtv.R.id.star5);

            this.audioTrackTextView = this.bannerView.findViewById(hami.androidtv.R.id.audio_sound_track);
            this.dot5TextView = this.bannerView.findViewById(hami.androidtv.R.id.dot5);
            this.dot7TextView = this.bannerView.findViewById(hami.androidtv.R.id.dot7);
            this.audioHintLayout = this.bannerView.findViewById(hami.androidtv.R.id.hint_audio_sound_track_linear_layout);

            this.scoreTextView = this.bannerView.findViewById(hami.androidtv.R.id.score);
            this.offShelfTextView = this.bannerView.findViewById(hami.androidtv.R.id.offShelf);
            this.descriptionCardView = this.bannerView.findViewById(hami.androidtv.R.id.descriptionCardView);
            this.descriptionTextView = this.bannerView.findViewById(hami.androidtv.R.id.description);

            // Devices whose model string contains "ba101" get 1.2x line spacing in the
            // description; all others get 1.0x.
            if (Build.MODEL.contains("ba101"))
                this.descriptionTextView.setLineSpacing(0, 1.2f);
            else
                this.descriptionTextView.setLineSpacing(0, 1.0f);
            this.descriptionCardView.setOnFocusChangeListener(focusChange);
            this.descriptionCardView.setOnKeyListener(keyHandler);

            // The full-description overlay is part of the activity layout, not the banner, so
            // re-inflation does not replace it. Its confirm button shares the key listener so
            // onKey can close the overlay.
            this.detailDescriptionLayout = activity.findViewById(hami.androidtv.R.id.detailDescriptionAll);
            this.detailDescriptionScroll = activity.findViewById(hami.androidtv.R.id.detailDescriptionScroll);
            ((TextView) activity.findViewById(hami.androidtv.R.id.detailDescriptionBody)).setLetterSpacing(0.07f);
            this.detailDescriptionConfirm = activity.findViewById(hami.androidtv.R.id.detailDescriptionConfirm);
            this.detailDescriptionConfirm.setOnKeyListener(keyHandler);

            this.playLayout = this.bannerView.findViewById(hami.androidtv.R.id.playLinear);
            this.playLayout.setOnKeyListener(keyHandler);
            this.playLayout.setOnFocusChangeListener(focusChange);
            this.playIcon = this.bannerView.findViewById(hami.androidtv.R.id.playIcon);
            this.playTextView = this.bannerView.findViewById(hami.androidtv.R.id.playText);

            this.bymonthTextView = this.bannerView.findViewById(hami.androidtv.R.id.bymonth);
            this.bymonthTextView.setOnKeyListener(keyHandler);
            this.bymonthTextView.setOnFocusChangeListener(focusChange);

            TextView mdPaymentHint = this.bannerView.findViewById(hami.androidtv.R.id.mdPaymentHint);
            // The payment hint shows only for login type "5" on an unpurchased title; in every
            // other case it is blanked.
            if ("5".equals(LoginPrefs.getLoginType(activity))) {
                if (vodInfo.purchased) {
                    mdPaymentHint.setText("");
                } else {
                    mdPaymentHint.setText(vodInfo.paymentHint);
                }
            } else {
                mdPaymentHint.setText("");
            }

            this.volumeLayout = this.bannerView.findViewById(hami.androidtv.R.id.volumeLinear);
            this.volumeLayout.setOnKeyListener(keyHandler);
            this.volumeLayout.setOnFocusChangeListener(focusChange);
            this.volumeIcon = this.bannerView.findViewById(hami.androidtv.R.id.volumeIcon);
            this.volumeTextView = this.bannerView.findViewById(hami.androidtv.R.id.volumeText);
            this.heartLayout = this.bannerView.findViewById(hami.androidtv.R.id.heartRelative);
            this.heartLayout.setOnKeyListener(keyHandler);
            this.heartLayout.setOnFocusChangeListener(focusChange);
            this.heartIcon = this.bannerView.findViewById(hami.androidtv.R.id.heartVodInfo);
            this.parentalLockLayout = this.bannerView.findViewById(hami.androidtv.R.id.parentalLockRelative);
            this.parentalLockLayout.setOnKeyListener(keyHandler);
            this.parentalLockLayout.setOnFocusChangeListener(focusChange);
            this.parentalLockIcon = this.bannerView.findViewById(hami.androidtv.R.id.parentalLockVodInfo);
            // In menu mode, right from the heart uses default focus search and the parental lock
            // is shown. Otherwise right from the heart stays on the heart, so focus cannot move
            // onto the invisible lock.
            if (HamiActivity.isMenuMode) {
                this.heartLayout.setNextFocusRightId(View.NO_ID);
                this.parentalLockLayout.setVisibility(View.VISIBLE);
            } else {
                this.heartLayout.setNextFocusRightId(hami.androidtv.R.id.heartRelative);
                this.parentalLockLayout.setVisibility(View.INVISIBLE);
            }
            LinearLayout progressLayout = this.bannerView.findViewById(hami.androidtv.R.id.vodProgressLinear);
            this.vodProgressTotalView = this.bannerView.findViewById(hami.androidtv.R.id.vodProgressTotal);
            this.vodProgressBookmarkView = this.bannerView.findViewById(hami.androidtv.R.id.vodProgressBookmark);
            this.vodProgressTextView = this.bannerView.findViewById(hami.androidtv.R.id.vodProgressText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindInfoViews();
    }

    /**
     * Prefers the monthly purchase button when it is visible, otherwise the play button. The null
     * checks let this run after a failed initBanner.
     */
    public final void requestDefaultFocus() {
        if (bymonthTextView != null && bymonthTextView.getVisibility() == View.VISIBLE) {
            bymonthTextView.requestFocus();
        } else {
            if (this.playLayout != null) {
                this.playLayout.requestFocus();
            }
        }
    }

    /**
     * Resumes the shared player only while a preview is ready, and clears notified, the flag
     * onKey's volume branch sets when it pauses the preview.
     */
    public final void stopPreview() {
        if (playerState.ready) {
            HamiApi.player.resume();
            playerState.notified = false;
        }
    }

    public final void setUpdateToText(String updateToText) {
        updateToTextView.setText(updateToText);
    }

    /**
     * Places the buttons by hand inside a RelativeLayout. Each width is the icon width plus a
     * per-character width times the label length, and each next left margin is the previous margin
     * plus width plus a gap. Dimens fractions are multiplied by the display width in pixels and
     * truncated separately. Icon widths come from getWidth, which is 0 before layout, so this must
     * run after the banner has been laid out.
     */
    public final void layoutButtons() {
        float buttonPadding = Dimens.buttonPadding;
        float buttonGap = Dimens.buttonGap;
        float charWidth = Dimens.buttonCharWidth;

        View playView = playLayout;
        if (playVisible)
            playView.setVisibility(View.VISIBLE);
        else
            playView.setVisibility(View.GONE);
        ImageView playIconView = playIcon;
        TextView playTextLabel = playTextView;
        RelativeLayout.LayoutParams playLp = (RelativeLayout.LayoutParams) playView.getLayoutParams();
        int playWidth;
        int playMargin;

        // With the monthly button visible, play gets only the compact per-character width, with no
        // gap or padding. For example, a 40 px icon with compactCharWidth 0.01 on a 1920 px
        // display gives 19 px per character, so a 2-character label gives 40 + 38 = 78 px.
        if (bymonthTextView.getVisibility() == View.VISIBLE) {
            playWidth = playIconView.getWidth() + ((int) (Dimens.compactCharWidth * Dimens.displayMetrics.widthPixels) * playTextLabel.getText().length());
            playLp.width = playWidth;
        } else {
            // Otherwise one gap and padding on both sides are added to the icon and label widths.
            playWidth = playIconView.getWidth() + ((int) (charWidth * Dimens.displayMetrics.widthPixels) * playTextLabel.getText().length())
                    + (int) (buttonGap * Dimens.displayMetrics.widthPixels) + (int) (buttonPadding * Dimens.displayMetrics.widthPixels * 2.0F);
            playLp.width = playWidth;
        }
        playMargin = playLp.leftMargin;
        playView.setLayoutParams(playLp);

        View volumeView = volumeLayout;
        volumeView.setVisibility(View.VISIBLE);
        ImageView volumeIconView = volumeIcon;
        TextView volumeTextLabel = volumeTextView;
        RelativeLayout.LayoutParams volLp = (RelativeLayout.LayoutParams) volumeView.getLayoutParams();
        int volumeWidth = volumeIconView.getWidth() + ((int) (charWidth * Dimens.displayMetrics.widthPixels) * volumeTextLabel.getText().length())
                + (int) (buttonGap * Dimens.displayMetrics.widthPixels) + (int) (buttonPadding * Dimens.displayMetrics.widthPixels * 2.0F);
        volLp.width = volumeWidth;
        // Volume sits one gap to the right of play. For example, margin 0, play width 200 and a 19
        // px gap give a left margin of 219.
        volLp.leftMargin = playMargin + playWidth + (int) (buttonGap * Dimens.displayMetrics.widthPixels);
        volumeView.setLayoutParams(volLp);

        View heartView = heartLayout;
        heartView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams heartLp = (RelativeLayout.LayoutParams) heartView.getLayoutParams();
        // For a title released after the last sync, volume is hidden. The heart follows play when
        // play shows, otherwise it starts one gap from the left, and left/right focus between play
        // and heart is linked only when play shows.
        if (vodInfo.releaseTime > HamiApi.lastSyncTime) {
            volumeView.setVisibility(View.GONE);
            if (playVisible) {
                playView.setNextFocusRightId(hami.androidtv.R.id.heartRelative);
                heartView.setNextFocusLeftId(hami.androidtv.R.id.playLinear);
                heartLp.leftMargin = playMargin + playWidth + (int) (buttonGap * Dimens.displayMetrics.widthPixels);
            } else {
                heartLp.leftMargin = (int) (buttonGap * Dimens.displayMetrics.widthPixels);
            }
        } else {
            // volumeType must not be null here. "1" hides volume and puts the heart after play;
            // any other type keeps volume and puts the heart after it.
            if (vodInfo.volumeType.equals("1")) {
                volumeView.setVisibility(View.GONE);
                heartLp.leftMargin = playMargin + playWidth + (int) (buttonGap * Dimens.displayMetrics.widthPixels);
                playView.setNextFocusRightId(hami.androidtv.R.id.heartRelative);
                heartView.setNextFocusLeftId(hami.androidtv.R.id.playLinear);
            } else {
                heartLp.leftMargin = playMargin + playWidth + (int) (buttonGap * Dimens.displayMetrics.widthPixels)
                        + volumeWidth + (int) (buttonGap * Dimens.displayMetrics.widthPixels);
            }
        }
        heartView.setLayoutParams(heartLp);

        // Focus goes to monthly or play when play shows, otherwise to the heart, which this method
        // always makes visible.
        if (playVisible) {
            requestDefaultFocus();
        } else {
            this.heartLayout.requestFocus();
        }
    }

    // VodInfoArea, PlayerActivityVod and the key handlers name the banner's views otherwise; these
    // are the same views (bindInfoViews sets them after each initBanner).
    public View root;
    public TextView playText;
    public TextView purchaseText;
    public View actionButton;
    public View actionRow;
    public TextView titleText;
    public TextView subtitleText;
    public TextView genreText;
    public TextView episodeText;
    public TextView ratingLevelText;
    public View resolutionText;
    public TextView hdrText;
    public TextView audioText;
    public View audioLabel;
    public View audioIcon;
    public TextView scoreText;
    public TextView shelfText;
    public TextView descriptionText;
    public View progressBar;
    public TextView progressText;
    public ImageView poster;
    public ImageView background;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    public VideoView videoView;
    public View favoriteSlot;
    /** The heart's icon under the favourite answer's name (DynamicHolder 1). */
    public ImageView iconView;
    /**
     * Copy of playVisible taken when bindInfoViews runs.
     */
    public boolean firstFrameVisible;
    // The play URL handler's names (StateHolder 2): the play label, its icon, the play button and
    // the monthly button; and the card rows' names for the button that up returns to.
    public TextView actionText;
    public View trialView;
    public View focusView;
    public View badgeView;
    public View mainFocusView;
    public View upperFocusView;
    /** What the purchase popups say about this title. */
    public final PurchaseInfo purchaseInfo = new PurchaseInfo();

    /**
     * Copies the primary view fields into the alias fields, and several aliases share one view:
     * playLayout is actionButton, focusView, mainFocusView and upperFocusView. It marks the heart
     * green when the product id is found in HamiApi.favoriteIds, and looks up the genre and hdr
     * views, which have no primary field.
     */
    public final void bindInfoViews() {
        ViewGroup banner = this.bannerView;
        this.root = banner;
        this.playText = this.playTextView;
        this.purchaseText = this.bymonthTextView;
        this.actionButton = this.playLayout;
        // actionRow is the play button's parent, or null if play was not found.
        this.actionRow = this.playLayout == null ? null : (View) this.playLayout.getParent();
        this.titleText = this.titleTextView;
        this.subtitleText = this.titleEnTextView;
        this.episodeText = this.updateToTextView;
        this.ratingLevelText = this.ratingTextView;
        this.resolutionText = this.label4kIcon;
        this.audioText = this.audioTrackTextView;
        this.audioLabel = this.dot7TextView;
        this.audioIcon = this.audioHintLayout;
        this.scoreText = this.scoreTextView;
        this.shelfText = this.offShelfTextView;
        this.descriptionText = this.descriptionTextView;
        this.progressBar = this.vodProgressBookmarkView;
        this.progressText = this.vodProgressTextView;
        this.poster = this.previewImage;
        this.background = this.previewBackImage;
        this.star1 = this.star1Icon;
        this.star2 = this.star2Icon;
        this.star3 = this.star3Icon;
        this.star4 = this.star4Icon;
        this.star5 = this.star5Icon;
        this.videoView = this.bannerVideoView;
        this.favoriteSlot = this.heartLayout;
        this.iconView = this.heartIcon;
        this.firstFrameVisible = this.playVisible;
        this.actionText = this.playTextView;
        this.trialView = this.playIcon;
        this.focusView = this.playLayout;
        this.badgeView = this.bymonthTextView;
        this.mainFocusView = this.playLayout;
        this.upperFocusView = this.playLayout;
        // This only ever sets green and tags the icon with the drawable id. A non-favourite keeps
        // the layout's icon and a null tag, which onKey treats as "add".
        if (this.heartIcon != null && this.vodInfo != null && this.vodInfo.productId != null
                && HamiApi.favoriteIds.get(this.vodInfo.productId) != null) {
            this.heartIcon.setImageResource(hami.androidtv.R.drawable.heart_green);
            this.heartIcon.setTag(hami.androidtv.R.drawable.heart_green);
        }
        if (banner != null) {
            this.genreText = banner.findViewById(hami.androidtv.R.id.genre);
            this.hdrText = banner.findViewById(hami.androidtv.R.id.hdr);
        }
    }

    /** Inflates the banner again for the activity (VodInfoArea's rebind). */
    public final void rebind(PlayerActivityVod activity) {
        initBanner(activity);
    }

    /** Focuses the play slot (the default button). */
    public final void focusPlaySlot() {
        requestDefaultFocus();
    }

    /**
     * The banner's keys (FocusKeyListener kind 0). OK on the play button acts on the play status
     * that VodInfoArea.updatePlayStatus decided: a preview plays the trailer, a playable title
     * plays from the start or offers to continue from its bookmark, a guest signs in, a paid title
     * opens its purchase (the monthly button does so too). OK on the episode button opens the
     * episode list, on the heart adds or removes the favourite, on the description shows it whole.
     */
    public final boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
        PlayerActivityVod activity = (PlayerActivityVod) this.activity;
        VodInfoArea area = this.playerState;
        boolean ok = keyCode == android.view.KeyEvent.KEYCODE_DPAD_CENTER || keyCode == android.view.KeyEvent.KEYCODE_ENTER;
        // The overlay's confirm button closes on OK or BACK at key-up and returns focus to the
        // description card. The key-down is consumed too, so the press does not move focus first.
        if (view == this.detailDescriptionConfirm && (ok || keyCode == android.view.KeyEvent.KEYCODE_BACK)) {
            if (event.getAction() == android.view.KeyEvent.ACTION_UP) {
                this.detailDescriptionLayout.setVisibility(View.INVISIBLE);
                this.descriptionCardView.requestFocus();
            }
            return true;
        }
        // Other keys pass through for normal focus movement. OK key-downs are consumed and handled
        // at key-up, so one press acts once.
        if (!ok) {
            return false;
        }
        if (event.getAction() != android.view.KeyEvent.ACTION_UP) {
            return true;
        }
        VodInfo2 vodInfo = this.vodInfo;
        if (view == this.playLayout) {
            com.galvonex.hamivideo.bufferadapter.VodInfoAreaPlayStatus status = area.playStatus;
            switch (status) {
                case PREVIEW:
                    playVodInfo(vodInfo);
                    break;
                case NOT_LOGIN:
                    // After sign-in, the area recomputes the play status. The listener is a static
                    // field, so each press replaces it.
                    LoginDialog.listener = session -> area.updatePlayStatus();
                    new LoginDialog(activity).show();
                    break;
                case PLAY:
                case PLAY_PART_OF_SERIES_ARE_FREE:
                case PLAY_ALL_SERIES_ARE_FREE:
                case PLAY_ALL_SERIES_ARE_FREE_NEED_LOGIN:
                    // A missing length becomes "0", so playContent sets a seek bar max of 0
                    // instead of failing to parse.
                    String length = vodInfo.lengthSeconds == null || vodInfo.lengthSeconds.isEmpty() ? "0" : vodInfo.lengthSeconds;
                    // resumeFlag "1" with restart and tryAgain false means a stored bookmark opens
                    // the continue popup.
                    playContent(vodInfo.title, vodInfo.contentId, length, "1", vodInfo.displayVolume, false, false);
                    break;
                case PURCHASE:
                    purchase(activity, area, "BYMONTH");
                    break;
                case NONE:
                    break;
                // Any status not listed above opens the TVOD purchase.
                default:
                    purchase(activity, area, "TVOD");
            }
            return true;
        }
        if (view == this.bymonthTextView) {
            purchase(activity, area, "BYMONTH");
            return true;
        }
        if (view == this.volumeLayout) {
            if (area.volumeLayout != null) {
                // A playing preview is paused once and notified is set, so stopPreview can resume
                // it later.
                if (area.ready && !area.notified && HamiApi.player != null) {
                    HamiApi.player.pause();
                    area.notified = true;
                }
                area.volumeLayout.setVisibility(View.VISIBLE);
                androidx.recyclerview.widget.RecyclerView list = activity.findViewById(hami.androidtv.R.id.recyclerViewVolume);
                // Focus moves to the first volume row only if the list already has children.
                if (list != null && list.getChildCount() > 0) {
                    list.getChildAt(0).requestFocus();
                }
            }
            return true;
        }
        if (view == this.heartLayout) {
            // The icon tag, not the drawable, records the state: no tag, or a tag other than
            // heart_green, means add. The icon changes only in onSuccess, so a failed request
            // leaves it as it was.
            final boolean add = this.heartIcon.getTag() == null || !this.heartIcon.getTag().equals(hami.androidtv.R.drawable.heart_green);
            ResultCallback4 callback = new ResultCallback4() {
                @Override
                public void onSuccess(Object result) {
                    int icon = add ? hami.androidtv.R.drawable.heart_green : hami.androidtv.R.drawable.heart_white;
                    VodBanner.this.heartIcon.setImageResource(icon);
                    VodBanner.this.heartIcon.setTag(icon);
                }

                @Override
                public void onError(Object error) {
                }
            };
            if (add) {
                HamiApi.addFavorite(activity, vodInfo.productId, callback);
            } else {
                HamiApi.removeFavorite(activity, vodInfo.productId, callback);
            }
            return true;
        }
        if (view == this.parentalLockLayout) {
            // Kids mode: the lock puts the title on the parental list; a locked one comes off it
            // with the parental PIN (MultiListener 7).
            if (this.parentalLockIcon.getDrawable() != null && this.parentalLockIcon.getDrawable().getConstantState()
                    == activity.getResources().getDrawable(hami.androidtv.R.drawable.userprofile_parental_lock).getConstantState()) {
                PasswordDialog dialog = new PasswordDialog(activity, 4);
                dialog.password = com.galvonex.chttl.Prefs.getString(activity, "userProfileId");
                dialog.listener = new MultiListener(this.keyListener, 7);
                dialog.show();
            } else {
                HamiApi.setParentalProduct(activity, vodInfo.productId, new MultiTypeHandler2(this.keyListener, 10));
            }
            return true;
        }
        if (view == this.descriptionCardView) {
            ((TextView) activity.findViewById(hami.androidtv.R.id.detailDescriptionBody)).setText(vodInfo.description);
            this.detailDescriptionLayout.setVisibility(View.VISIBLE);
            this.detailDescriptionConfirm.requestFocus();
            return true;
        }
        return false;
    }

    /** Opens the purchase of the title's product of the given group type (BYMONTH or TVOD). */
    private void purchase(PlayerActivityVod activity, VodInfoArea area, String productGroupType) {
        // When not logged in, it shows the login dialog and returns, so no purchase starts.
        if (!HamiApi.isLoggedIn(activity)) {
            new LoginDialog(activity).show();
            return;
        }
        VodInfo2 vodInfo = this.vodInfo;
        // The subscription popup gets the banner title and the shared purchaseInfo before the
        // record list loads; area is passed as the handler of that load.
        if (area.subscriptionPopup != null) {
            area.subscriptionPopup.setTitle(this.titleTextView.getText().toString());
            area.subscriptionPopup.purchaseInfo = this.purchaseInfo;
        }
        // BillingInfo carries the series, product, content and category ids plus the group type,
        // for example "BYMONTH" from the monthly button.
        HamiApi.loadRecordList(activity, vodInfo.productId, new BillingInfo(vodInfo.seriesId, vodInfo.productId,
                vodInfo.contentId, vodInfo.categoryId, productGroupType, "", 8), area);
    }

    /**
     * Plays an episode picked in the episode list: its length, content, volume label, start
     * position and title, in the episode list's order of arguments.
     */
    public final void play(String length, String contentId, String volume, String startPosition, String title,
            boolean restart, boolean tryAgain) {
        // Reorders the episode list's arguments for playContent. startPosition becomes resumeFlag,
        // so only "1" leads to the bookmark-continue path.
        playContent(title, contentId, length, startPosition, volume, restart, tryAgain);
    }

    /** Focuses the banner again (after the purchase page closed over it). */
    public final void refresh() {
        requestDefaultFocus();
    }
}
