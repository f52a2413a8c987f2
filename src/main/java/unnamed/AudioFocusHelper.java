/*
 * Gets the system AudioManager and, on API 26 and later, builds one AudioFocusRequest for full
 * focus gain on media music playback with delayed gain turned off. On older versions focusRequest
 * stays null, so callers must check the version or null before using it.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.galvonex.hamivideo.HamiActivity;

public final class AudioFocusHelper {
	public final AudioManager audioManager;

	public AudioFocusRequest focusRequest;

	public AudioFocusHelper(HamiActivity activity) {
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			AudioAttributes.Builder builder = new AudioAttributes.Builder();
			builder.setUsage(AudioAttributes.USAGE_MEDIA);
			builder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
			AudioFocusRequest.Builder requestBuilder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
			requestBuilder.setAudioAttributes(builder.build());
			requestBuilder.setAcceptsDelayedFocusGain(false);
			// Focus changes go to a new AudioFocusListener created for each helper.
			requestBuilder.setOnAudioFocusChangeListener(new AudioFocusListener());
			focusRequest = requestBuilder.build();
		}
	}
}
