/*
 * Serves as one shared callback object for several screens: the constructor stores a target and a
 * kind, and each interface method casts target to the type its handler needs, so a dispatcher
 * works only when its target matches the method that is called. onAction and onValue(Object)
 * branch on kind, while execute2, reloadBanner and the timed onValue use target directly.
 * onValue(Object) reacts to backend results by reloading VOD state, blanking a WebView or
 * preparing playback of a bought episode. The timed onValue runs on each playback progress tick
 * and drives the player screen: seek bar time, speed label, skip-opening and skip-ending prompts,
 * auto-skip seeks and end-of-title handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Shared callback implementation; kind selects which handler a multi-purpose callback runs.
public final class CallbackDispatcher implements ActionListener, Callback2, ValueCallback2, TimedValueListener {

    /**
     * Read only by onAction and onValue(Object); the other callbacks ignore it.
     */
    public final int kind;

    /**
     * Cast to a different type in each callback, so a target of the wrong type fails with
     * ClassCastException when that callback fires.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAction(Object obj) {
        // Kind 1 fetches the favourite categories. Every other kind expects target to be a MemberActivity.
        switch (this.kind) {
            case 1:
                HamiApi.fetchFavoriteCategories((Activity) this.target, null);
                return;

            default:

                HamiApi.loadCouponHistory((MemberActivity) this.target);
        }
    }

    /**
     * Every kind other than 7 takes the default branch, even though it is written first. Every
     * path in that branch returns, so it never falls into case 7.
     */
    @Override
    public final void onValue(Object obj) {
        switch (this.kind) {
            default:
                // In this branch the loader's sdkVersion field holds the activity and
                // installationUuid holds a WebView.
                CachedSettingsLoader cachedSettingsLoader = (CachedSettingsLoader) this.target;
                LifecycleActivity baseActivity = (LifecycleActivity) cachedSettingsLoader.sdkVersion;
                if (!(obj instanceof OttResponse)) {
                    return;
                }
                // Switching on a String throws NullPointerException when the code is null. "-1"
                // and "0" go straight to blanking the WebView, "1" first reloads VOD data, and any
                // other code returns without touching the WebView.
                String code = ((OttResponse) obj).getCode();
                switch (code) {
                    case "-1":
                    case "0":
                        break;
                    case "1":
                        // On a VOD player the info controller is reloaded in place; any other
                        // activity reloads watch history instead.
                        if (baseActivity instanceof PlayerActivityVod) {
                            VodInfoArea vodController = ((PlayerActivityVod) baseActivity).vodController;
                            if (vodController != null) {
                                vodController.reload();
                            }
                            break;
                        } else {
                            HamiApi.loadWatchHistory(baseActivity, 2, null);
                            break;
                        }
                    default:
                        return;
                }
                ((WebView) cachedSettingsLoader.installationUuid).loadUrl("about:blank");
                if (baseActivity instanceof PlayerActivityVod) {
                    VodInfoArea detailState = ((PlayerActivityVod) baseActivity).vodController;
                    if (detailState == null) {
                        return;
                    }
                    VodBanner viewHolder = detailState.viewHolder;
                    if (viewHolder == null) {
                        return;
                    } else {
                        viewHolder.refresh();
                        return;
                    }
                } else {
                    return;
                }

            // Kind 7 expects a BillingPopupController whose popupWindow and categoryStyle fields
            // hold Strings. It writes the built product info into the shared HamiActivity.instance
            // page state, which the later lines read back.
            case 7:
                BillingPopupController billingPopupController = (BillingPopupController) this.target;
                VodInfo vodInfo = (VodInfo) obj;
                HamiActivity hamiActivity = (HamiActivity) billingPopupController.activity;
                HamiActivity.instance.pageState.episodeInfo = AppUtils.buildProductInfo(vodInfo, null, (String) billingPopupController.popupWindow);
                String str = (String) billingPopupController.categoryStyle;
                // A null or empty style keeps whatever buildProductInfo produced.
                if (str != null && !str.equals("")) {
                    HamiActivity.instance.pageState.episodeInfo.categoryStyle = (String) billingPopupController.categoryStyle;
                }
                Intent intent = new Intent(hamiActivity, PlayerActivityVod.class);
                intent.putExtra("from", "VOD_INFO");
                intent.putExtra("where", "CONTINUE");
                intent.putExtra("vodType", "");
                VodInfo2 episodeInfo = HamiActivity.instance.pageState.episodeInfo;
                // The intent is not started here; it is handed to the BackendRequest together with
                // the episode info for use once the product list arrives.
                HamiApi.loadProductList(hamiActivity, episodeInfo.productId, new BackendRequest(billingPopupController, intent, episodeInfo, 20, false));


        }
    }

    /**
     * Closes the target only when it is a channel or VOD player; any other BaseActivity is left
     * open.
     */
    @Override
    public final void execute2() {
        Activity activity = (BaseActivity) this.target;
        if (!(activity instanceof PlayerActivityCh) && !(activity instanceof PlayerActivityVod)) {
            return;
        }
        activity.finish();
    }

    /**
     * Expects a FocusKeyListener whose owner is a VodBanner. It shows the progress overlay first,
     * then asks HamiApi to fetch and play the banner's episode again using its content id, type
     * and source tag.
     */
    public final void reloadBanner() {
        VodBanner vodBanner = (VodBanner) ((FocusKeyListener) this.target).owner;
        vodBanner.activity.findViewById(R.id.progressRelative).setVisibility(View.VISIBLE);
        LifecycleActivity baseActivity = (LifecycleActivity) vodBanner.activity;
        VodInfo2 episodeInfo = vodBanner.vodInfo;
        HamiApi.fetchAndPlayVod(baseActivity, episodeInfo.contentId, episodeInfo.contentType, HamiActivity.instance.pageState, "reload banner", episodeInfo.sourceTag);
    }

    /**
     * Takes a playback position in milliseconds and a throughput in Mbps for a PlayerActivityVod
     * target. Any exception in the body is caught and dropped, so one failing tick does not reach
     * the caller.
     */
    @Override
    public final void onValue(long positionMs, double speedMbps) {
        boolean fromVodInfo;
        PlayerActivityVod playerActivityVod = (PlayerActivityVod) this.target;
        boolean foreground = PlayerActivityVod.isForeground;
        int episodeIndex;
        try {
            // seekedFlag is set once a program ends with nothing after it, so every later tick
            // stops here.
            if (playerActivityVod.seekedFlag) {
                return;
            }
            playerActivityVod.updateSeekBarTime(positionMs);
            String fromSource = playerActivityVod.fromSource;
            boolean nearEnd = true;
            if (fromSource != null && "VOD_INFO".equals(fromSource)) {
                fromVodInfo = true;
            } else {
                fromVodInfo = false;
            }
            // Shows the controls once on the first tick, except when playback came from the VOD
            // info page.
            if (!fromVodInfo && playerActivityVod.initFlagA) {
                playerActivityVod.initFlagA = false;
                playerActivityVod.showControls();
            }
            TextView speedInfo = playerActivityVod.findViewById(R.id.speedInfo);
            // Updated only while the label is shown and an encrypt type is known; for example
            // 3.456 Mbps with type X gives "3.46 mbps (X)".
            if (speedInfo.isShown()) {
                ContentUrl contentUrl = playerActivityVod.hotPointInfo;
                if (contentUrl != null && contentUrl.getEncryptType() != null && !playerActivityVod.hotPointInfo.getEncryptType().isEmpty()) {
                    speedInfo.setText(String.format(Locale.getDefault(), "%.2f mbps", Double.valueOf(speedMbps)) + " (" + playerActivityVod.hotPointInfo.getEncryptType() + ")");
                }
            }
            // While no duration text exists, the player is nudged by its state: state 5 is
            // started, and state 1 is paused and restarted.
            if (playerActivityVod.durationString == null) {
                int state = HamiApi.player.getState();
                if (state == 5) {
                    HamiApi.player.start();
                } else if (state == 1) {
                    HamiApi.player.pause();
                    HamiApi.player.start();
                }
            }
            // Integer division truncates, so 90,500 ms gives 90 s.
            long positionSec = positionMs / 1000;
            boolean autoSkip = StateHolder.getBoolean(playerActivityVod, "auto_skip");
            VodInfoArea vodController = playerActivityVod.vodController;
            // With no controller, or a ready one, only the non-VOD program flow below runs and the
            // method returns; a controller that is not yet ready leads to the episode skip logic
            // further down.
            if (vodController == null || vodController.ready) {
                if (!playerActivityVod.isVod) {
                    // nextStartFlag makes this scheduling happen once. startTimeMs is parsed as
                    // epoch milliseconds, formatted as a date, and a task is posted after 50 ms; a
                    // non-numeric value throws and is swallowed by the catch.
                    if (!playerActivityVod.nextStartFlag) {
                        if (playerActivityVod.startTimeMs != null) {
                            String startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(Long.parseLong(playerActivityVod.startTimeMs)));
                            String channelContentId = playerActivityVod.channelContentId;
                            HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
                            if (AtomicHelper3.isReady(playerActivityVod)) {
                                HamiApi.mainHandler.postDelayed(new TaskRunnable(playerActivityVod, startDate, channelContentId, false), 50L);
                            }
                        }
                        playerActivityVod.nextStartFlag = true;
                    }
                    // The last 15 seconds show the next-program prompt. With durationMs 3,600,000
                    // the prompt appears from 3586 s, and from 3598 s the next program plays or,
                    // with none, playback pauses and the no-more-channel layout appears.
                    if (playerActivityVod.durationMs > 0 && positionSec > (playerActivityVod.durationMs / 1000) - 15) {
                        if (playerActivityVod.nextEpisode != null && playerActivityVod.skipEndingText.getVisibility() != View.VISIBLE) {
                            playerActivityVod.skipEndingText.setText("接續觀看下個時段");
                            playerActivityVod.skipEndingText.setVisibility(View.VISIBLE);
                            playerActivityVod.skipEndingText.requestFocus();
                        }
                        if (positionSec >= (playerActivityVod.durationMs / 1000) - 2) {
                            if (playerActivityVod.nextEpisode != null) {
                                playerActivityVod.playNextFlag = false;
                                playerActivityVod.playNextProgram();
                                return;
                            }
                            HamiApi.player.pause();
                            playerActivityVod.playPauseButton.setImageResource(R.drawable.play_unfocused);
                            Handler handler = AppUtils.handler;
                            if (handler != null && !playerActivityVod.isVod) {
                                handler.removeCallbacks(AppUtils.hideRunnable);
                            }
                            playerActivityVod.paused = true;
                            // These flags stop later ticks from repeating the end handling.
                            playerActivityVod.seekedFlag = true;
                            playerActivityVod.playNextFlag = true;
                            if (playerActivityVod.noMoreChannelLayout.getVisibility() == View.INVISIBLE) {
                                playerActivityVod.noMoreChannelLayout.setVisibility(View.VISIBLE);
                                playerActivityVod.backButton.requestFocus();
                            }
                        }
                    }
                }
                return;
            }
            playerActivityVod.updateDuration();
            // The array holds opening start, opening end, ending start and ending end in seconds,
            // with -1 meaning not set.
            int[] openingEndingSeconds = playerActivityVod.getOpeningEndingSeconds();
            int openingStart = openingEndingSeconds[0];
            int openingEnd = openingEndingSeconds[1];
            int endingStart = openingEndingSeconds[2];
            int endingEnd = openingEndingSeconds[3];
            // Without auto-skip the viewer is shown prompts; with it the player seeks by itself.
            if (!autoSkip) {
                if (openingStart != -1 && openingEnd != -1) {
                    // The opening prompt stays visible only while openingStart <= positionSec < openingEnd.
                    if (((long) openingStart) > positionSec || positionSec >= ((long) openingEnd)) {
                        playerActivityVod.skipOpeningText.setVisibility(View.INVISIBLE);
                    } else if (playerActivityVod.skipOpeningText.getVisibility() != View.VISIBLE) {
                        playerActivityVod.skipOpeningText.setVisibility(View.VISIBLE);
                        playerActivityVod.skipOpeningText.requestFocus();
                    }
                }
                // -1 means no next episode; otherwise the entry at episodeIndex + 1 supplies the
                // episode number for the label.
                episodeIndex = playerActivityVod.findNextEpisodeIndex();
                // With no ending markers the same last-15-seconds window is used: nearEnd stays
                // true only when durationMs is positive and positionSec is past duration minus 15.
                if (endingStart == -1 || endingEnd == -1) {
                    if (playerActivityVod.durationMs <= 0 || positionSec <= (playerActivityVod.durationMs / 1000) - 15) {
                        nearEnd = false;
                    }
                    if (nearEnd && playerActivityVod.skipEndingText.getVisibility() != View.VISIBLE) {
                        if (episodeIndex != -1) {
                            VodMetaData vodMetaData = (VodMetaData) ((ContentInfo2) playerActivityVod.vodInfo.episodeList.get(episodeIndex + 1)).getMetaDataObject();
                            playerActivityVod.skipEndingText.setText("接續播放第" + vodMetaData.getSeriesNumber() + "集");
                            playerActivityVod.skipEndingText.setVisibility(View.VISIBLE);
                            playerActivityVod.skipEndingText.requestFocus();
                        } else {
                            playerActivityVod.skipEndingText.setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (positionSec > ((long) endingStart)) {
                    if (playerActivityVod.skipEndingText.getVisibility() != View.VISIBLE) {
                        if (episodeIndex != -1) {
                            VodMetaData vodMetaData = (VodMetaData) ((ContentInfo2) playerActivityVod.vodInfo.episodeList.get(episodeIndex + 1)).getMetaDataObject();
                            playerActivityVod.skipEndingText.setText("接續播放第" + vodMetaData.getSeriesNumber() + "集");
                            if (playerActivityVod.vodInfo.contentType.equals("2")) {
                                playerActivityVod.findViewById(R.id.seekBar).setTag(playerActivityVod.vodInfo.seriesId);
                            }
                        } else {
                            playerActivityVod.skipEndingText.setText("略過片尾");
                        }
                        playerActivityVod.skipEndingText.setVisibility(View.VISIBLE);
                        playerActivityVod.skipEndingText.requestFocus();
                    }
                } else {
                    playerActivityVod.skipEndingText.setVisibility(View.INVISIBLE);
                }
            } else {
                // sendBookmarkFlag limits the opening skip to one attempt. With openingEnd 90 and
                // position 10 the seek bar goes to 90,000 and the player seeks to 90,000 ms.
                if (!playerActivityVod.sendBookmarkFlag) {
                    playerActivityVod.sendBookmarkFlag = true;
                    playerActivityVod.skipOpeningText.setVisibility(View.INVISIBLE);
                    if (openingEnd != -1 && positionSec < ((long) openingEnd)) {
                        ((SeekBar) playerActivityVod.findViewById(R.id.seekBar)).setProgress(openingEnd * 1000);
                        HamiApi.playbackStarted = true;
                        HamiApi.player.seekTo(((long) openingEnd) * 1000L);
                    }
                }
                // Past endingStart the player jumps to its full duration, and playbackStarted is
                // raised before each seek as in the opening skip.
                if (endingStart != -1 && positionSec > ((long) endingStart)) {
                    SeekBar seekBar = playerActivityVod.findViewById(R.id.seekBar);
                    long duration = HamiApi.player.getDuration();
                    if (duration > 0) {
                        seekBar.setProgress((int) duration);
                        HamiApi.playbackStarted = true;
                        HamiApi.player.seekTo(duration);
                    }
                }
            }
            // Seconds are truncated, so a callback within the final second ends the title (onDismiss).
            if (playerActivityVod.durationMs > 0 && positionSec == playerActivityVod.durationMs / 1000) {
                ProgressCallback playbackCallback = playerActivityVod.playbackCallback;
                if (playbackCallback != null) {
                    playbackCallback.onDismiss();
                }
            }
        } catch (Exception e) {
            HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
        }
    }
}
