/*
 * Translates media-session button presses and transport callbacks into pause, resume, relative
 * seeks and episode switches on the shared player and the VOD player activity. Each handler reads
 * and writes state held by the activity, such as paused, the play/pause button image and the saved
 * position. The activity and the shared player must therefore exist before callbacks arrive. Pause
 * and skip handlers leave out position saving and episode switching for content whose category
 * contains one of three listed strings.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

/**
 * Media-key and session callbacks for the VOD player. Every action is ignored once the restart
 * popup was shown (restartPopupShown), and acts only when isFullWidth() holds and the playback
 * state is 3.
 */
public final class PlayerMediaKeyCallback extends MediaSessionCompat.Callback {
    public final PlayerActivityVod activity;

    public PlayerMediaKeyCallback(PlayerActivityVod playerActivityVod) {
        this.activity = playerActivityVod;
    }

    @Override
    public boolean onMediaButtonEvent(Intent intent) {
        // Any media-button intent returns true, marking the event consumed even when no branch
        // acts; other intents return false so default handling can proceed.
        if ("android.intent.action.MEDIA_BUTTON".equals(intent.getAction())) {
            KeyEvent keyEvent = intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            int keyCode = keyEvent.getKeyCode();
            // Only the pause and play key codes do anything; other keys fall through to the true
            // return without touching the player.
            if (!this.activity.restartPopupShown && HamiApi.player != null) {
                if (keyCode != KeyEvent.KEYCODE_MEDIA_PLAY) {
                    if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE && HamiVideoPlayer.isFullWidth() && HamiApi.player.getPlaybackState() == 3) {
                        // Failures while checking the category or recording the position are
                        // swallowed, so the pause below still runs.
                        try {
                            // the position is not stored for these categories
                            if (!this.activity.vodInfo.category.contains("網紅館")
                                    && !this.activity.vodInfo.category.contains("CPBLTV")
                                    && !this.activity.vodInfo.category.contains("運動")) {
                                // Stores the paused position for this content, program and series
                                // before the player is paused.
                                HamiApi.recordPausedPosition(this.activity, this.activity.vodInfo.contentId,
                                        this.activity.programName, this.activity.vodInfo.seriesId);
                            }
                        } catch (Exception e) {
                            // ignored
                        }

                        HamiApi.player.pause();
                        this.activity.playPauseButton.setImageResource(R.drawable.play_unfocused);
                        Handler handler = AppUtils.uiHandler;
                        // When the content is not VOD, work queued on the UI handler is dropped
                        // while playback is paused.
                        if (handler != null && !this.activity.isVod) {
                            handler.removeCallbacks(AppUtils.workerQueue);
                        }

                        // Returning here reports the pause as handled; the play branch instead
                        // reaches the shared true return below.
                        this.activity.paused = true;
                        return true;
                    }
                } else if (HamiVideoPlayer.isFullWidth() && HamiApi.player.getPlaybackState() == 3 && !this.activity.initFlagB) {
                    this.activity.showControls();
                    HamiApi.player.resume();
                    this.activity.playPauseButton.setImageResource(R.drawable.pause_unfocused);
                    this.activity.paused = false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        // Same steps as the pause key in onMediaButtonEvent; keep the two paths in step.
        if (!this.activity.restartPopupShown && HamiApi.player != null && HamiVideoPlayer.isFullWidth()
                && 3 == HamiApi.player.getPlaybackState()) {
            try {
                // the position is not stored for these categories
                if (!this.activity.vodInfo.category.contains("網紅館")
                        && !this.activity.vodInfo.category.contains("CPBLTV")
                        && !this.activity.vodInfo.category.contains("運動")) {
                    HamiApi.recordPausedPosition(this.activity, this.activity.vodInfo.contentId,
                            this.activity.programName, this.activity.vodInfo.seriesId);
                }
            } catch (Exception e) {
                // ignored
            }

            HamiApi.player.pause();
            this.activity.playPauseButton.setImageResource(R.drawable.play_unfocused);
            Handler handler = AppUtils.uiHandler;
            if (handler != null && !this.activity.isVod) {
                handler.removeCallbacks(AppUtils.workerQueue);
            }

            // The paused flag changes only when every condition above held; otherwise this
            // callback does nothing.
            this.activity.paused = true;
        }
    }

    @Override
    public void onPlay() {
        // Uses the same conditions and steps as the play-key branch of onMediaButtonEvent.
        if (!this.activity.restartPopupShown) {
            if (HamiVideoPlayer.isFullWidth() && HamiApi.player.getPlaybackState() == 3 && !this.activity.initFlagB) {
                this.activity.showControls();
                HamiApi.player.resume();
                this.activity.playPauseButton.setImageResource(R.drawable.pause_unfocused);
                this.activity.paused = false;
            }
        }
    }

    @Override
    public void onSeekTo(long newPosition) {
        // newPosition is an offset, not a target: zero rewinds 30 seconds, a positive value skips
        // forward that many milliseconds, and a negative value does nothing.
        if (!this.activity.restartPopupShown) {
            if (HamiVideoPlayer.isFullWidth() && HamiApi.player.getPlaybackState() == 3) {
                // a zero offset jumps back 30 seconds
                if (0L == newPosition) {
                    this.activity.showControls();
                    // The rewind is clamped at zero: at 20000 ms the target is -10000, so the else
                    // branch seeks to 0; a target of exactly 0 also takes the else branch, with
                    // the same result.
                    long position = HamiApi.player.getPositionMillis() - 30000L;
                    if (position > 0L) {
                        HamiApi.player.seekTo(position);
                        this.activity.updateSeekBarTime(position);
                        // Both seek branches show the pause icon and clear paused, whatever the
                        // playback state was before the seek.
                        this.activity.playPauseButton.setImageResource(R.drawable.pause_unfocused);
                        this.activity.paused = false;
                    } else {
                        this.activity.showControls();
                        HamiApi.player.seekTo(0L);
                        this.activity.updateSeekBarTime(0L);
                        this.activity.playPauseButton.setImageResource(R.drawable.pause_unfocused);
                        this.activity.paused = false;
                    }
                }

                // This check also runs after the zero branch, but zero never passes it, so only
                // one branch acts per call.
                if (newPosition > 0L) {
                    this.activity.showControls();
                    long position = HamiApi.player.getPositionMillis() + newPosition;
                    // The forward target is capped 5000 ms before the end: with durationMs 600000
                    // and position 590000, a 10000 ms skip gives 600000, so the seek goes to
                    // 595000.
                    if (position < this.activity.durationMs - 5000L) {
                        HamiApi.player.seekTo(position);
                        this.activity.updateSeekBarTime(position);
                        this.activity.playPauseButton.setImageResource(R.drawable.pause_unfocused);
                        this.activity.paused = false;
                        return;
                    }
                    this.activity.showControls();
                    HamiApi.player.seekTo(this.activity.durationMs - 5000L);
                    this.activity.updateSeekBarTime(this.activity.durationMs - 5000L);
                    this.activity.playPauseButton.setImageResource(R.drawable.pause_unfocused);
                    this.activity.paused = false;
                }
            }
        }
    }

    @Override
    public void onSkipToNext() {
        if (!this.activity.restartPopupShown) {
            if (HamiVideoPlayer.isFullWidth() && HamiApi.player.getPlaybackState() == 3) {
                // Exceptions from the category check, saving or switching are swallowed, leaving
                // the player wherever the failure stopped it.
                try {
                    if (!this.activity.vodInfo.category.contains("網紅館")
                            && !this.activity.vodInfo.category.contains("CPBLTV")
                            && !this.activity.vodInfo.category.contains("運動")) {
                        // The current position is saved before the next episode starts; for the
                        // three listed categories neither step runs.
                        this.activity.saveCurrentPosition();
                        this.activity.playNextVodEpisode();
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

    @Override
    public void onSkipToPrevious() {
        if (!this.activity.restartPopupShown) {
            if (HamiVideoPlayer.isFullWidth() && HamiApi.player.getPlaybackState() == 3) {
                try {
                    if (!this.activity.vodInfo.category.contains("網紅館")
                            && !this.activity.vodInfo.category.contains("CPBLTV")
                            && !this.activity.vodInfo.category.contains("運動")) {
                        this.activity.saveCurrentPosition();
                        // Same sequence as onSkipToNext, but it moves to the previous episode.
                        this.activity.playPreviousEpisode();
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }
}
