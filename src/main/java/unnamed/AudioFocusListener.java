package unnamed;

import android.media.AudioManager;

import com.galvonex.hamivideo.HamiApi;

/** When another app takes the audio for good, the player pauses. */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && HamiApi.player != null) {
            HamiApi.player.pause();
        }
    }
}
