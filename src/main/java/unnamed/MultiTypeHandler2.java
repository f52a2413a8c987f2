/*
 * One callback object that serves several listener interfaces, with its behaviour picked by the
 * kind fixed at construction. Each callback casts target to the type it expects: an activity, a
 * focus listener chain, or a popup controller. Pairing a kind with the wrong target fails at the
 * cast. onSuccess and onError route server return codes for an activity, or set a banner's lock
 * icon for kind 10. onComplete sets up the channel player's hints and seek bar.
 * onProductDetailsResponse launches a billing flow, and onProgress formats a countdown onto the UI
 * thread.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;


import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.OlympicWebViewActivity;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.google.common.collect.ImmutableList;

import hami.androidtv.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MultiTypeHandler2 implements ResultCallback4, Refreshable, ProgressCallback, ProductDetailsResponseListener {

    /**
     * Chooses which branch each callback takes. It cannot change after construction.
     */
    public final int kind;
    public Object target;
    public static volatile MultiTypeHandler2 instance;

    /**
     * The target type depends on kind: 1 is a map, and
     * unlisted kinds get a set. Kind 25 leaves target null.
     */
    public MultiTypeHandler2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1 -> target = new HashMap<>();
            case 25 -> {
            }
            default -> target = new HashSet<>();
        }
    }

    /**
     * Uses the caller's target as given and skips the default map or set.
     */
    public MultiTypeHandler2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 10 -> {
                // For kind 10 the banner is reached through the FocusKeyListener's owner.
                VodBanner banner = (VodBanner) ((FocusKeyListener) target).owner;
                try {
                    OttResponse response = (OttResponse) result;
                    // Only code "1" sets the lock icon and shows the confirmation toast. Any other
                    // code does nothing. An exception, such as a null code or a result of another
                    // type, is printed and swallowed.
                    if (response.getCode().equals("1")) {
                        banner.parentalLockIcon.setImageResource(R.drawable.userprofile_parental_lock);
                        ToastHelper.makeText(0, banner.activity, "已加入「家長管控片單」").show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            default -> {
                HamiActivity activity = (HamiActivity) target;
                try {
                    ReturnCodeResponse response = (ReturnCodeResponse) result;
                    String returnCode = response.getCode();
                    String returnCodeApp = response.getReturnCodeApp();
                    String countdown = response.getCountdownApp();
                    // If any of the three fields is null, control goes to scheduleInit.
                    if (returnCode != null && returnCodeApp != null && countdown != null) {
                        // Routing by returnCodeApp. "1" goes to scheduleInit. "002" in either code
                        // opens the web view with the response URL. "003" or "005" while logged in
                        // loads region content with a ProductPurchaseCallback that carries the
                        // countdown. "003" while logged out, and "004" while logged in, go to
                        // scheduleInit. "004" or "005" while logged out show the remaining-time
                        // dialog. Anything else goes to scheduleInit. For example, code "0" with
                        // app "005" while logged out shows the dialog.
                        if (returnCodeApp.equals("1")) {
                            HamiActivity current = HamiActivity.instance;
                            activity.scheduleInit();
                        } else if (!returnCodeApp.equals("002") && !returnCode.equals("002")) {
                            if (returnCodeApp.equals("003")) {
                                if (HamiApi.isLoggedIn(activity)) {
                                    HamiApi.loadRegionContent(activity, new ProductPurchaseCallback(this, countdown));
                                } else {
                                    HamiActivity current = HamiActivity.instance;
                                    activity.scheduleInit();
                                }
                            } else if (returnCodeApp.equals("004")) {
                                if (HamiApi.isLoggedIn(activity)) {
                                    HamiActivity current = HamiActivity.instance;
                                    activity.scheduleInit();
                                } else {
                                    HamiActivity current = HamiActivity.instance;
                                    activity.showRemainingTimeDialog(countdown);
                                }
                            } else if (returnCodeApp.equals("005")) {
                                if (HamiApi.isLoggedIn(activity)) {
                                    HamiApi.loadRegionContent(activity, new ProductPurchaseCallback(this, countdown));
                                } else {
                                    HamiActivity current = HamiActivity.instance;
                                    activity.showRemainingTimeDialog(countdown);
                                }
                            } else {
                                HamiActivity current = HamiActivity.instance;
                                activity.scheduleInit();
                            }
                        } else {
                            // The URL travels as the "bk_url" extra, with "is_mod" set to false.
                            String url = response.getUrl();
                            Intent intent = new Intent(activity, OlympicWebViewActivity.class);
                            intent.putExtra("is_mod", false);
                            intent.putExtra("bk_url", url);
                            activity.startActivity(intent);
                        }
                    } else {
                        HamiActivity current = HamiActivity.instance;
                        activity.scheduleInit();
                    }
                } catch (Exception ex) {
                    // Any exception in the routing, including a failed cast, ends in the same
                    // scheduleInit as the default path.
                    HamiVideoPlayer player = HamiApi.player;
                    HamiActivity current = HamiActivity.instance;
                    activity.scheduleInit();
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        // The player is released only when it reports that it is near the end.
        if (HamiApi.player.isNearEnd()) {
            HamiApi.player.releasePlayer();
        }
    }

    @Override
    public void refresh() {
        // Walks from the ClickHandler's owner to the FocusKeyListener's owner, which is the
        // adapter, and moves focus to the header view of its activity.
        MemberMessageAdapter adapter = (MemberMessageAdapter) ((FocusKeyListener) ((ClickHandler) target).owner).owner;
        adapter.activity.findViewById(R.id.header_relative2).requestFocus();
    }

    @Override
    public void onError(Object result) {
        // Kind 10 ignores errors. Every other kind falls back to scheduleInit, as the onSuccess
        // failure paths do.
        switch (kind) {
            case 10 -> {
            }
            default -> {
                HamiActivity activity = (HamiActivity) target;
                HamiActivity current = HamiActivity.instance;
                activity.scheduleInit();
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(long position) {
        PlayerActivityCh activity = (PlayerActivityCh) target;
        Handler epgHandler = activity.epgHandler;
        // Removing every pending callback first leaves the delayed hint posted below as the only
        // queued task.
        epgHandler.removeCallbacksAndMessages(null);
        PlayerController player = HamiApi.player;
        if (player != null) {
            ImageView dpaHintLangHintImg = activity.findViewById(R.id.dpahint_language);
            if (dpaHintLangHintImg != null) {
                if (player.rendererCount > 1) {
                    // The language hint shows only with more than one renderer.
                    dpaHintLangHintImg.setVisibility(View.VISIBLE);
                } else {
                    dpaHintLangHintImg.setVisibility(View.GONE);
                }
            }

            activity.loadWaterMark(activity.contentId);
            String mediaId = activity.contentId;
            // The dispatcher is built every time, but the thread that uses it starts only when
            // contentId is non-empty.
            TaskDispatcher3 dispatcher = new TaskDispatcher3(this, 0);
            if (!TextUtils.isEmpty(mediaId)) {
                (new Thread(new TaskRunnable5(1, activity, mediaId, dispatcher))).start();
            }

            TextView liveEpgChannelNameTv = (TextView) activity.findViewById(R.id.dpahint_channelname);
            TextView liveEpgProgramNameTv = (TextView) activity.findViewById(R.id.dpahint_programname);

            player = HamiApi.player;
            if (player.rendererCount > 1) {
                int trackIndex = player.selectedTrackIndex;
                // The channel and program hint is posted 3 seconds later, only when the selected
                // track index is 0 or less, or exactly 255.
                if (trackIndex <= 0 || trackIndex == 255) {
                    epgHandler.postDelayed(new TaskRunnable4(this, liveEpgChannelNameTv, liveEpgProgramNameTv, 4, false), 3000L);
                }
            }

            activity.setNotSubscribedHint((String) null, (String) null, false);
            // The seek area is set up only for stream type 3, and the player is marked paused
            // first.
            if (3 == HamiApi.player.getStreamType()) {
                HamiApi.player.paused = true;
                MultiTargetHandler ref = HamiApi.playerRef;
                if (ref != null) {
                    // The seek bar lives on the activity held by playerRef, which is not
                    // necessarily this handler's target.
                    activity = (PlayerActivityCh) ref.target;
                    RelativeLayout seekLayout = (RelativeLayout) activity.findViewById(R.id.activity_player_ch_seekbar_area_layout);
                    // Setup runs only while seekAreaHidden is false. It sets the flag to true, so
                    // later calls skip it.
                    if (!activity.seekAreaHidden) {
                        if (!HamiApi.player.paused) {
                            seekLayout.setVisibility(View.GONE);
                            activity.seekAreaHidden = true;
                            return;
                        }

                        // A position of 0 or less hides the seek layout instead.
                        if (position > 0L) {
                            SeekBar seekBar = (SeekBar) activity.findViewById(R.id.activity_player_ch_seekBar);
                            seekLayout.setVisibility(View.VISIBLE);
                            // The argument serves as the bar's length less 10 seconds. A value of
                            // 3,600,000 gives a max of 3,590,000.
                            seekBar.setMax((int) position - 10000);
                            // The bar starts at the player's current position, which is kept in
                            // focusIndex for the key listener.
                            activity.focusIndex = (int) HamiApi.player.getPositionMillis();
                            seekBar.setProgress(activity.focusIndex);
                            seekBar.setOnKeyListener(activity.keyListener);
                            // The bar is stepped one 10-second increment ahead: 60,000 becomes
                            // 70,000, and SeekBar clamps the result at max.
                            seekBar.incrementProgressBy(10000);
                            ImageView seekBarLiveModeIcon = (ImageView) activity.findViewById(R.id.activity_player_ch_seekbar_live_image);
                            seekBarLiveModeIcon.setImageResource(R.drawable.player_activity_ch_seekbar_live_image);
                            if (!activity.listFocusPending) {
                                // mutate keeps the zero alpha off other users of the same thumb
                                // drawable. The thumb stays hidden unless listFocusPending is set.
                                seekBar.getThumb().mutate().setAlpha(0);
                            }

                            activity.seekAreaHidden = true;
                        } else {
                            seekLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProductDetailsResponse(BillingResult dialog, List success) {
        // Code 0 is the billing library's OK. Any other code, or an empty or null list, does
        // nothing.
        if (dialog.getResponseCode() == 0) {
            if (success != null && success.size() > 0) {
                HamiVideoPlayer player = HamiApi.player;
                // Only the first returned product is used.
                ProductDetails details = (ProductDetails) success.get(0);
                BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder();
                params.setProductDetails(details);
                List offers = details.getSubscriptionOfferDetails();

                // Subscriptions use the token of their first offer
                if (details.getProductType().equals("subs") && offers != null && !offers.isEmpty()) {
                    String offerToken = ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getOfferToken();
                    if (TextUtils.isEmpty(offerToken)) {
                        // An empty offer token goes to throwIllegalArgument, and the billing flow
                        // is not launched.
                        ThrowHelper.throwIllegalArgument("offerToken can not be empty");
                        return;
                    }

                    params.setOfferToken(offerToken);
                }

                // The flow carries exactly one product, built from the params above.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(ImmutableList.of(params.build()))
                        .build();
                // target must be a LifecycleActivity here, because the billing flow launches from
                // it.
                LifecycleActivity activity = (LifecycleActivity) target;
                BillingResult response = HamiApi.billingClient.launchBillingFlow(activity, flowParams);
                int responseCode = response.getResponseCode();
                // For a VOD player activity, ActivityTask is posted to the current thread's
                // looper, so it runs after this callback returns.
                if (activity instanceof PlayerActivityVod) {
                    (new Handler()).post(new ActivityTask(activity, 0));
                }
            } else {
                HamiVideoPlayer player = HamiApi.player;
            }
        } else {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    /**
     * A QR code's time left, once a second: the purchase popup's (any kind but 4, PaymentQrTimer
     * ticks it) goes to its time8.
     */
    public void onProgress(int progress, long total) {
        // The time left is a duration, so it is formatted in UTC rather than the device's zone.
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        switch (kind) {
            case 4 -> {
                // Seconds left times 1000 give milliseconds for the formatter. Progress 15 of
                // total 300 leaves 285 s, shown as "04:45". mm wraps at one hour, so 3,600 s shows
                // "00:00".
                String remaining = format.format(new Date(1000L * (total - (long) progress)));
                ((AdsController) target).activity.runOnUiThread(new SwitchRunnable3(0, this, remaining));
            }
            default -> {
                // Every other kind posts a SwitchRunnable3 of kind 14 through the
                // BillingPopupController's activity instead of the AdsController's.
                String remaining = format.format(new Date(1000L * (total - (long) progress)));
                ((LifecycleActivity) ((BillingPopupController) target).activity).runOnUiThread(new SwitchRunnable3(14, this, remaining));
            }
        }
    }
}
