/*
 * Runs a pre-roll ad through the IMA SDK before starting content playback, and separately shows a
 * QR-code popup. loadAds stores the request, appends the device app name to its URL, and then
 * either asks IMA for ads or calls onAdsFinished at once. The error and loaded listeners receive
 * this controller. onAdsFinished hides the ad views, sends a tracking event chosen by mode, works
 * out a start position and passes adRequest to HamiApi.playMedia. The activity, mode, playInfo and
 * channelId fields must be set before loadAds, because onAdsFinished reads them from the fields
 * rather than from parameters.
 */
package unnamed;

import com.galvonex.chttl.Prefs;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import hami.androidtv.R;

import java.net.URLEncoder;

/**
 * Plays a pre-roll IMA ad before starting playback, and shows the
 * subscription QR code popup.
 */
public final class AdsController {
    /**
     * Activity whose layout holds the ad VideoView and its container; loadAds and onAdsFinished
     * both look up views through it.
     */
    public BaseActivity activity;
    /**
     * Set by loadAds and later handed to playMedia, so the client_device suffix that loadAds adds
     * to the same object travels with it.
     */
    public ContentUrl adRequest;

    /**
     * Selects the path in onAdsFinished: 1 sends the channel event, 2 and above take the VOD path
     * (where only 2 honours the bookmark), and any other value goes to the resume branch.
     */
    public int mode;
    /**
     * When non-null, preferred over HamiApi.pendingProduct or HamiApi.selectedProduct as the
     * source of tracking labels.
     */
    public ContentBean playInfo;

    public String label;
    /**
     * Passed to RatingFeedback.recordSeenVideo on the VOD path of onAdsFinished.
     */
    public String channelId;

    /**
     * Kept between calls so showQrCode can tell whether a popup is already on screen.
     */
    public QrCodePopup qrDialog;
    /**
     * Each call builds a new popup unless one is already showing. Its title carries the VOD title only when the activity is a
     * PlayerActivityVod with vodInfo set.
     */
    public final void showQrCode(BaseActivity a, String qrdata) {
        // Nothing new is shown while an earlier popup is still on screen.
        if(null != qrDialog && null != qrDialog.popupWindow && qrDialog.popupWindow.isShowing()) {
            return;
        }
        try {
            // Subscription popup, titled with the current VOD when there is one.
            qrDialog = new QrCodePopup((LifecycleActivity) a, this);
            // Example: a PlayerActivityVod whose vodInfo.title is X gets 訂閱「X」, while any other
            // activity, or one with no vodInfo, gets the plain message.
            if(a instanceof PlayerActivityVod) {
                PlayerActivityVod pa = (PlayerActivityVod) a;
                if(pa.vodInfo == null) {
                    qrDialog.setMessage("訂閱");
                }
                else {
                    qrDialog.setMessage("訂閱「" + pa.vodInfo.title + "」");
                }
            }
            else {
                qrDialog.setMessage("訂閱");
            }
            // The root view becomes the anchor; if it is null, the method returns before show at
            // the check further down.
            qrDialog.anchorView = AppUtils.getRootViewFor((LifecycleActivity) a);
            Bitmap qrbmp = AppUtils.createQrBitmap(qrdata);
            // The same bitmap is stored in popupData.executor and, when the image view exists, set
            // on qrcodeImage.
            qrDialog.popupData.executor = qrbmp;
            if(qrDialog.qrcodeImage != null)
                qrDialog.qrcodeImage.setImageBitmap(qrbmp);
        }
        catch (Exception ex) {
            // the popup is still shown, without a QR image
        }

        // Checks the newly built popup's window, so show is not called on one that is already
        // open.
        if(null != qrDialog.popupWindow && qrDialog.popupWindow.isShowing()) {
            return;
        }

        if(null == qrDialog.anchorView){
            return;
        }

        qrDialog.show(qrDialog.anchorView);
    }

    /** Do an Ads request. */
    public final void loadAds(ContentUrl request) {

        // A local copy of the field, used for view lookups and IMA initialisation.
        final BaseActivity activity = this.activity;
        // Stored before any branch, so that onAdsFinished plays this same request whether it runs
        // directly below or later from a listener.
        this.adRequest = request;

        // Example: an app name "my tv" is URL-encoded to "my+tv" and appended as
        // &client_device=my+tv; an encoding failure leaves the URL unchanged.
        if (ViewDragCallback.defaultAppName != null && !ViewDragCallback
                .defaultAppName.equals("")) {
            try {
                String encodedAppName = URLEncoder.encode(ViewDragCallback
                        .defaultAppName, "UTF-8");
                request.setUrl(request.getUrl() + "&client_device=" +
                        encodedAppName);
            } catch (Exception e) { }
        }

        try {
            // A null or empty adDisable skips ads entirely. Only the value "0" can yield an ad
            // URL; any other non-empty value leaves fetchAdUrl empty, which also ends in
            // onAdsFinished.
            String adMode = AppConfig.adDisable;
            if (adMode == null || adMode.isEmpty()) {
                onAdsFinished();
            } else {
                String fetchAdUrl = "";
                // Only the first ad group is examined, and only when its position is preroll; its
                // content is used as the ad tag URL.
                if (adMode.equals("0") &&
                        this.adRequest.getAdGroupInfo().size() > 0 &&
                        this.adRequest.getAdGroupInfo().get(0)
                                .getPosition().equals("preroll")) {
                    fetchAdUrl = this.adRequest.getAdGroupInfo()
                            .get(0).getContent();
                }

                final VideoView videoPlayer = activity.findViewById(R.id.gamVideoView);
                // Ads are requested only when the layout has the ad VideoView and an ad URL was
                // found; otherwise content playback starts at once.
                if (videoPlayer != null && fetchAdUrl != null && !fetchAdUrl.isEmpty()) {
                    // Create the ads loader
                    final ImaSdkFactory imaFactory = ImaSdkFactory.getInstance();
                    final ImaSdkSettings sdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
                    imaFactory.initialize(activity, sdkSettings);

                    AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                    // Wraps the ad VideoView and the audio manager, so IMA can drive ad playback
                    // through it.
                    final AdVideoPlayerAdapter videoPlayerAdapter = new AdVideoPlayerAdapter(videoPlayer, audioManager);

                    // UI component where the media will be placed
                    ViewGroup adContainer = activity.findViewById(R.id.gamVideoViewContainer);
                    AdDisplayContainer adSdkContainer = ImaSdkFactory.createAdDisplayContainer(adContainer, videoPlayerAdapter);

                    // The loader is bound to the display container built above, which IMA uses to
                    // place the ad UI.
                    final AdsLoader adsLoader = imaFactory.createAdsLoader(activity, sdkSettings, adSdkContainer);

                    // Handle adsError
                    adsLoader.addAdErrorListener(new AdErrorHandler(this));
                    // will handle adsResponse.
                    adsLoader.addAdsLoadedListener(new AdsLoadedHandler(this, videoPlayer));

                    // Request video ads
                    AdsRequest adsRequest = imaFactory.createAdsRequest();
                    adsRequest.setAdTagUrl(fetchAdUrl);
                    // Reports the ad VideoView's own progress. Until the view has a positive
                    // duration, IMA is told that the time is not ready.
                    adsRequest.setContentProgressProvider(new ContentProgressProvider() {
                        @Override
                        public VideoProgressUpdate getContentProgress() {
                            if (videoPlayer.getDuration() <= 0) {
                                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                            }
                            return new VideoProgressUpdate(videoPlayer.getCurrentPosition(), videoPlayer.getDuration());
                        }
                    });
                    // The request is asynchronous; what happens next depends on the listeners
                    // registered above.
                    adsLoader.requestAds(adsRequest);
                } else {
                    onAdsFinished();
                }
            }
        }
        catch (Exception ex) {
            // Any failure while preparing the ad falls back to starting playback, so content still
            // plays without an ad.
            onAdsFinished();
        }
    }


   /**
    * Builds the channel-play tracking event from playInfo, or from HamiApi.pendingProduct when
    * playInfo is null, and sends nothing if both are null. Each label prefers the element's field
    * and falls back to the bean's title fields; for example, a null category with thatTitle1
    * "News" gives mainLabel "News".
    */
   public final void sendPlayChannelEvent(BaseActivity activity) {
       ContentBean pendingTarget = this.playInfo;
       if(null == pendingTarget) {
           pendingTarget = HamiApi.pendingProduct;
           if(null==pendingTarget)
               return;
       }

       String mainLabel = "";
       String secondLabel = "";
       String eventCategory = "播放頻道";
       String nextPageName = "";
       ProductInfo2 currentProduct = pendingTarget.element;
       if (null != currentProduct) {
           mainLabel = currentProduct.getCategory() != null ?
                   pendingTarget.element.getCategory() : pendingTarget.thatTitle1;
           secondLabel = (null != pendingTarget.element.getSubCategory()) ?
                   pendingTarget.element.getSubCategory() : pendingTarget.thatSubTitle;
           nextPageName =
               null != pendingTarget.element.getProductName() ? pendingTarget.element.getProductName() :
                   pendingTarget.thatSubTitle;
       } else {
           mainLabel = pendingTarget.thatTitle1;
           secondLabel = pendingTarget.thatSubTitle;
           nextPageName = secondLabel;
       }

       // The label is sent as "main|second", built from the two labels with a pipe between them.
       HamiApi.postDelayedTracking(activity,
               "EVENT_PLAYCHANNEL",
               StringUtils.concat(mainLabel, "|", secondLabel), eventCategory,
               nextPageName);

       // Cleared after posting, even when playInfo was the source.
       HamiApi.pendingProduct = null;
   }

   /**
    * Same pattern for VOD, with HamiApi.selectedProduct as the fallback. Labels come from element,
    * or else from product, and stay empty when both are null.
    */
   public final void sendPlayVodEvent(BaseActivity activity, HomePageController pageState) {
       String mainLabel = "";
       String secondLabel = "";
       String eventCategory = "播放VOD";
       String nextPageName = "";

       ContentBean pendingTarget = this.playInfo;
       if(null == pendingTarget)
           pendingTarget = HamiApi.selectedProduct;

       if(null == pendingTarget)
           return;

       if (null != pendingTarget.element) {
           mainLabel = pendingTarget.element.getCategory();
           secondLabel = pendingTarget.element.getSubCategory();
           nextPageName = pendingTarget.element.getProductName();
       } else if (null != pendingTarget.product) {
           mainLabel = pendingTarget.product.getCategory();
           secondLabel = pendingTarget.product.getSubcategory();
           nextPageName = pendingTarget.product.getName();
       }

       String volume = "";
       // The episode number comes from the page's playing record when one exists, and otherwise
       // from the bean's displayVolume. Example: a volume of 3 appends 第3集 to nextPageName, and an
       // empty volume appends nothing.
       if (null != pageState && null != pageState.vodInfo
               && null != pageState.vodInfo.playingRecord) {
           volume = pageState.vodInfo.playingRecord.getDisplayVolume();
       }
       else {
           if (null != pendingTarget.displayVolume && !pendingTarget.displayVolume.equals("")) {
               volume = pendingTarget.displayVolume;
           }
       }
       nextPageName += (null != volume && !volume.equals("")) ?
               StringUtils.concat("第", volume, "集") : "";

       HamiApi.postDelayedTracking(activity,
               "EVENT_PLAY_VOD",
               StringUtils.concat(mainLabel, "|", secondLabel), eventCategory,
               nextPageName);

       // Cleared after posting, even when playInfo supplied the labels.
       HamiApi.selectedProduct = null;
   }

    public final void onAdsFinished() {

        final int playMode = this.mode;
        final BaseActivity activity = this.activity;

        try {
            // Both ad views are hidden rather than removed, so a later loadAds can find them again
            // by id.
            View adContainer = activity.findViewById(R.id.gamVideoViewContainer);
            if (null != adContainer)
                adContainer.setVisibility(View.INVISIBLE);

            View adView = activity.findViewById(R.id.gamVideoView);
            if (null != adView)
                adView.setVisibility(View.INVISIBLE);
            // Apply ads parameters to internal fields

            ContentUrl contentUrl = this.adRequest;

            HamiVideoPlayer player = HamiApi.player;
            // Only a PlayerActivityVod receives the request's parameters.
            if(activity instanceof PlayerActivityVod)
                ((PlayerActivityVod) activity).applyAdRequest(contentUrl);

            long startPosition = 0;

            // Reset before every start, whichever mode branch runs.
            HamiApi.sessionCount = 0;

            if (playMode == 1) {
                sendPlayChannelEvent(activity);

                HamiApi.playMedia(startPosition, adRequest);
            }
            // some kind of VOD case
            else if (playMode >= 2) {
                try {
                    // The VOD bookkeeping has its own try, so a failure here (for example, a
                    // missing pageState) still lets playback start below.
                    RatingFeedback.recordSeenVideo(activity, this.channelId);

                    sendPlayVodEvent(activity, HamiActivity.instance.pageState);
                    VodInfo2 vodInfo = HamiActivity.instance.pageState.vodInfo;
                    vodInfo.contentUrl = contentUrl;
                    {
                        // A paidFlag of "1" stores seen_paid_video in Prefs.
                        if (vodInfo.paidFlag.equals("1"))
                            Prefs.set(activity, "seen_paid_video",
                                    "1");
                    }
                } catch (Exception ex) {
                }


                // Extract bookmark time from internal
                String bookmark = contentUrl.getBookmark();

                // Only mode 2 uses the bookmark. Example: bookmark "90" gives startPosition 90000
                // ms, while zero, negative or non-numeric values keep 0.
                if (playMode == 2 && null != bookmark && bookmark.length() > 0) {
                    try {
                        // bookmark is in seconds
                        int bookmarkSeconds = Integer.parseInt(bookmark);
                        if (bookmarkSeconds > 0) {
                            startPosition = bookmarkSeconds * 1000;
                        }
                    } catch (Exception ex) {
                    }
                }

                // a hot-point start time overrides the bookmark
                if (activity instanceof PlayerActivityVod) {
                    PlayerActivityVod vodActivity = ((PlayerActivityVod) activity);
                    try {
                        // For a hot-point VOD, startTimeMs is used as-is as the start position and
                        // replaces the bookmark value; a value that fails to parse is ignored.
                        if (vodActivity.hotPointVod && vodActivity.startTimeMs != null && vodActivity.startTimeMs.length()
                                > 0) {
                            startPosition = Long.parseLong(vodActivity.startTimeMs);
                        }
                    } catch (Exception ex) {
                    }
                }

                HamiApi.playMedia(startPosition, adRequest);
                // The watch timer starts only on the VOD path, after playMedia.
                RatingFeedback.startWatchTimer(activity);


            } else {
                // resume the player before restarting playback
                if (5 == player.getState()) {
                    player.resume();
                }


                // Modes below 1 start from position 0 and send no tracking event.
                HamiApi.playMedia(startPosition, adRequest);
            }
        } catch (Exception ex) {
        }

    }
}
