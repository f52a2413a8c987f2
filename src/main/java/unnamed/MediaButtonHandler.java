/*
 * Turns media-button intents into play, pause and skip-to-next callbacks that subclasses override,
 * with double-tap detection for the headset-hook and play/pause keys below API level 27. A first
 * press sets doubleTapPending and posts message 1 on handler for the system double-tap timeout. A
 * second press before then cancels that message and skips. Any other key or a repeat settles the
 * pending press through handlePendingPress, which toggles play or pause from the session's
 * playback state. callbackRef must be assigned before intents arrive; while handler is null, every
 * intent goes unhandled.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

public abstract class MediaButtonHandler {
    public AsyncHandler handler;
    public WeakReference callbackRef;
    public boolean doubleTapPending;
    public final CallbackBridge sessionHelper;

    public MediaButtonHandler() {
        this.handler = null;
        this.sessionHelper = new CallbackBridge(new AdapterSpec(this));
    }

    public boolean handleMediaButton(Intent mediaButtonEvent) {
        // From API level 27 on, no intent is handled here.
        if (Build.VERSION.SDK_INT >= 27) {
            return false;
        } else {
            MediaSessionHolder session = (MediaSessionHolder)this.callbackRef.get();
            if (session == null) {
                return false;
            } else if (this.handler == null) {
                return false;
            } else {
                KeyEvent keyEvent = (KeyEvent)mediaButtonEvent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                // Only key-down events (action 0) are acted on; a missing key event or a key-up
                // returns false.
                if (keyEvent != null && keyEvent.getAction() == 0) {
                    KeyHolder controller = session.getMediaController();
                    int keyCode = keyEvent.getKeyCode();
                    // 79 = headset hook, 85 = play/pause
                    if (keyCode != 79 && keyCode != 85) {
                        // Other keys first settle any pending single press, then report the key as
                        // unhandled.
                        this.handlePendingPress(controller);
                        return false;
                    } else if (keyEvent.getRepeatCount() > 0) {
                        // A held key settles the pending press but is still consumed.
                        this.handlePendingPress(controller);
                        return true;
                    } else if (this.doubleTapPending) {
                        this.handler.removeMessages(1);
                        this.doubleTapPending = false;
                        PlaybackStateCompat state = session.playbackState;
                        long actions = state == null ? 0L : state.l;
                        // Double tap skips to the next item when that action is supported.
                        if ((actions & 32L) != 0L) {
                            this.onSkipToNext();
                        }

                        return true;
                    } else {
                        // First press: mark it pending and post message 1, carrying the
                        // controller, delayed by the double-tap timeout; a second press before it
                        // is delivered takes the branch above.
                        this.doubleTapPending = true;
                        Handler handler = this.handler;
                        handler.sendMessageDelayed(handler.obtainMessage(1, controller), (long)ViewConfiguration.getDoubleTapTimeout());
                        return true;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Does nothing unless a press is pending; otherwise it clears the flag, cancels message 1 and
     * toggles playback. Example: state h of 3 with actions sharing a bit with 514 calls onPause;
     * any other state with actions sharing a bit with 516 calls onPlay; otherwise no callback
     * runs.
     */
    public final void handlePendingPress(KeyHolder controller) {
        if (this.doubleTapPending) {
            this.doubleTapPending = false;
            this.handler.removeMessages(1);
            MediaSessionHolder session = (MediaSessionHolder)this.callbackRef.get();
            if (session != null) {
                PlaybackStateCompat state = session.playbackState;
                long actions = state == null ? 0L : state.l;
                boolean isPlaying = state != null && state.h == 3;
                boolean canPlay = (actions & 516L) != 0L;
                boolean canPause = (actions & 514L) != 0L;
                if (isPlaying && canPause) {
                    this.onPause();
                } else if (!isPlaying && canPlay) {
                    this.onPlay();
                }
            }

        }
    }

    /**
     * Empty hooks for subclasses; onSkipToPrevious and onSeekTo are never called from this class.
     */
    public void onPlay() {
    }

    public void onPause() {
    }

    public void onSkipToNext() {
    }

    public void onSkipToPrevious() {
    }

    public void onSeekTo(long position) {
    }
}
