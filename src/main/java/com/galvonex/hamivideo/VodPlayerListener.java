/*
 * Reacts to progress events from the shared HamiApi.player for one PlayerActivityVod, reading and
 * changing that activity's fields directly. onComplete reapplies the chosen speed and decides
 * whether the language row is shown. It also records the watch start and updates the time and
 * preview views. onDismiss handles reaching the end of playback: it leaves preview mode, plays the
 * next episode, shows the series-end dialog, leaves the player, or saves a bookmark and calls
 * loadCompleteVod. onStart and onFinish only reset single fields.
 */
package com.galvonex.hamivideo;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import hami.androidtv.R;

import unnamed.HamiVideoPlayer;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;
import unnamed.ProgressCallback;
import unnamed.SwitchRunnable;
import unnamed.TaskDispatcher3;
import unnamed.VodBanner;

public final class VodPlayerListener implements ProgressCallback {
    public final PlayerActivityVod activity;

    public VodPlayerListener(PlayerActivityVod activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        PlayerActivityVod activity = this.activity;
        // Only a controller that exists but is not ready turns auto-play off; with no controller
        // the flag is left alone.
        if (activity.vodController != null && !activity.vodController.ready) {
            activity.autoPlayMode = false;
        }
    }

    @Override
    public final void onDismiss() {
        PlayerActivityVod activity = this.activity;
        activity.seekedFlag = true;
        
        // A duration of zero or less leaves lastPositionMs unchanged.
        long durationMs = HamiApi.player.getDurationMs();
        if (durationMs > 0L) {
            activity.lastPositionMs = durationMs;
        }
        
        if (HamiApi.player != null) {
            HamiApi.player.progressStop();
        }
        
        try {
            // The whole end-of-playback handling runs only when the player reports it is near the
            // end.
            if (HamiApi.player.isNearEnd()) {
                HamiApi.player.releasePlayer();
                
                // A ready controller means preview playback. The preview image and card are shown
                // again over the hidden video, and ready is cleared so this path is taken once.
                if (activity.vodController != null && activity.vodController.ready) {
                    activity.vodController.ready = false;
                    VodBanner banner = activity.vodController.viewHolder;
                    ImageView previewBackImage = banner.previewBackImage;
                    View previewCardView = banner.previewCardView;
                    previewBackImage.setVisibility(View.VISIBLE);
                    previewCardView.setVisibility(View.VISIBLE);
                    HamiApi.player.videoView.setVisibility(View.INVISIBLE);
                    return;
                }
                
                // Order matters: a next episode wins over the series-end dialog, which wins over
                // leaving or loading.
                if (activity.isVod) {
                    int nextEpisodeIndex = activity.findNextEpisodeIndex();
                    if (nextEpisodeIndex != -1) {
                        activity.playNextVodEpisode();
                        return;
                    }
                    if (activity.isNearEndOfVod()) {
                        activity.showSeriesEndDialog();
                        return;
                    }
                    // Not being logged in, having no vodInfo, a typeCode of "4" or menu mode all
                    // end playback here. The seek bar is filled to 1000, and with no ready
                    // controller onBackPressed leaves the activity.
                    if (!HamiApi.isLoggedIn(activity) || 
                              activity.vodInfo == null || 
                              activity.vodInfo.typeCode.equals("4") || 
                              HamiActivity.isMenuMode) {
                        activity.autoPlayMode = true;
                        activity.seekBar.setProgress(1000);
                        if (activity.vodController == null || 
                            !activity.vodController.ready) {
                            activity.onBackPressed();
                        }
                    } else {
                        // The bookmark is saved from the seek bar's current progress before
                        // loadCompleteVod is asked for the product, with TaskDispatcher3 as its
                        // callback.
                        activity.saveBookmark(PlayerActivityVod.VodBookMarkPosition.SET_CURRENT_SEEK_BAR_PROGRESS);
                        HamiApi.loadCompleteVod(activity, activity.vodInfo.productId, new TaskDispatcher3(this, 2));
                    }
                }
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }
        
        // Reached unless one of the early returns above was taken; any exception from the end
        // handling has already been swallowed, so a visible skip-ending label is still hidden.
        View skipEndingText = activity.skipEndingText;
        if (skipEndingText != null && skipEndingText.getVisibility() == View.VISIBLE) {
            activity.skipEndingText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onComplete(long duration) {
        PlayerActivityVod activity = this.activity;
        Handler handler = activity.playbackHandler;
        activity.lastPositionMs = 0L;
        
        if (HamiApi.player != null) {
            if (HamiApi.player.speedOptions != null) {
                // The selected speedOptions entry is parsed as a float and applied only when an
                // ExoPlayer exists; for example, "1.5" gives 1.5f. This parse sits outside the
                // try, so a non-numeric entry throws out of the method.
                String currentSpeed = HamiApi.player.speedOptions[HamiApi.player.speedIndex];
                float speed = Float.parseFloat(currentSpeed);
                PlaybackParameters playbackParameters = new PlaybackParameters(speed);
                ExoPlayer player = HamiApi.player.exoPlayer;
                if (player != null) {
                    player.setPlaybackParameters(playbackParameters);
                }
            }
            
            HamiVideoPlayer player = HamiApi.player;
            
            LinearLayout linearLanguage = activity.findViewById(R.id.linearLanguage);
            LinearLayout focusSpeed = activity.findViewById(R.id.focusSpeed);
            boolean showLanguageRow = false;
            
            // More than one renderer always shows the language row. Otherwise it is shown only
            // with an audio track and a first subtitle language. When the row is shown, the speed
            // control's right neighbour is -1, so there is no explicit target. When the row is
            // gone, the neighbour points back at the speed control, so focus cannot move right.
            if (player.rendererCount > 1) {
                showLanguageRow = true;
                linearLanguage.setVisibility(View.VISIBLE);
                focusSpeed.setNextFocusRightId(-1);
            } else {
                boolean hasSubtitleLanguage = player.audioTrackCount > 0 && 
                                 player.subtitleLanguages != null && 
                                 player.subtitleLanguages[0] != null;
                if (hasSubtitleLanguage) {
                    showLanguageRow = true;
                }
                
                if (showLanguageRow) {
                    linearLanguage.setVisibility(View.VISIBLE);
                    focusSpeed.setNextFocusRightId(-1);
                } else {
                    linearLanguage.setVisibility(View.GONE);
                    focusSpeed.setNextFocusRightId(R.id.focusSpeed);
                }
            }
            
            // Stored in whole seconds.
            HamiApi.player.watchStartTime = System.currentTimeMillis() / 1000L;
        }
        
        try {
            boolean isVodInfo;
            activity.seekedFlag = false;
            View progressRelative = activity.findViewById(R.id.progressRelative);
            progressRelative.setVisibility(View.INVISIBLE);
            
            // Controls are scheduled to hide only when the player was opened from "VOD_INFO". A
            // set infoReady flag there also causes one current-time update and is then cleared.
            if (activity.fromSource != null && activity.fromSource.equals("VOD_INFO")) {
                isVodInfo = true;
            } else {
                isVodInfo = false;
            }
            
            if (isVodInfo) {
                activity.scheduleHideControls();
                if (activity.infoReady) {
                    activity.infoReady = false;
                    activity.updateCurrentTime();
                }
            }
            
            activity.updateDuration();
            
            if (activity.vodController != null) {
                VodBanner banner = activity.vodController.viewHolder;
                ImageView previewBackImage = banner.previewBackImage;
                View previewCardView = banner.previewCardView;
                
                if (activity.vodController.ready) {
                    previewBackImage.setVisibility(View.INVISIBLE);
                    previewCardView.setVisibility(View.INVISIBLE);
                } else {
                    // All pending playbackHandler work is dropped first. Then, with more than one
                    // renderer and a selectedTrackIndex of 0 or less or exactly 255, a
                    // SwitchRunnable is posted to run after 3000 ms.
                    handler.removeCallbacksAndMessages(null);
                    HamiVideoPlayer player2 = HamiApi.player;
                    if (player2.rendererCount > 1) {
                        int resolutionIndex = player2.selectedTrackIndex;
                        if (resolutionIndex <= 0 || resolutionIndex == 255) {
                            handler.postDelayed(new SwitchRunnable(this, 23), 3000L);
                        }
                    }
                }
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
            Log.w("VodPlayerListener", "Post-start setup failed", e);
        }
    }

    @Override
    public final void onFinish() {
        // Clears the saved position, as onComplete does; onDismiss is what sets it to the
        // duration.
        activity.lastPositionMs = 0L;
    }
}
