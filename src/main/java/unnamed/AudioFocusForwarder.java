package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Forwards audio focus change to a wrapped audio focus change listener, handing onAudioFocusChange calls to a
 * handler on the looper of the specified handler.
 */
public final class AudioFocusForwarder implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager.OnAudioFocusChangeListener focusListener;
    public final Handler handler;

    public AudioFocusForwarder(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler) {
        this.focusListener = onAudioFocusChangeListener;
        Looper looper = handler.getLooper();
        int sdkInt = PlatformUtil.SDK_INT;
        // Only the looper of the given handler is kept; callbacks go to a new handler on that
        // looper with no Callback, so the caller's handler callback is never used.
        this.handler = new Handler(looper, null);
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        AudioFocusEvent event = new AudioFocusEvent(this, i, 0);
        // The focus change code is passed on unchanged, and delivery goes through this.handler.
        PlatformUtil.postOrRun(this.handler, event);
    }
}
