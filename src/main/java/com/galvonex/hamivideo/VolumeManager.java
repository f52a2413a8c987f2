/*
 * Controls the media (music) stream through the system AudioManager: it can request audio focus so
 * other playback is asked to yield, save and restore a level around muting, and step or set the
 * level within bounds. Both constructors fetch the AudioManager and, on Android 8.0 and later,
 * build a focus request through newVolumeManager. One saved level, mOriginVolume, is shared by
 * every setter: mute, setVolume, volumeUp and volumeDown all overwrite it, and resume writes back
 * whichever value the latest of them stored.
 */
package com.galvonex.hamivideo;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.galvonex.hamivideoframework.util.LOG;

public class VolumeManager {

    private AudioManager mAudioManager;
    /**
     * Level treated as muted, both when muting and when isMuted checks the stream.
     */
    private static int MUTE_VOLUME = 0;
    /**
     * When true, changes pass FLAG_VIBRATE instead of FLAG_SHOW_UI, so the system volume panel is
     * not requested; the one-argument constructor keeps it true.
     */
    private boolean mEnhanceMode = true;
    /**
     * Starts at 0, so calling resume before any setter sets the stream to 0.
     */
    private int mOriginVolume;
    /**
     * Built only on Android 8.0 and later and null below that, where stopExternalAudio uses the
     * older overload.
     */
    private AudioFocusRequest audioFocusVoice;

    public VolumeManager(Context context) {
        newVolumeManager(context);
    }

    public VolumeManager(Context context, boolean enhanceMode) {
        newVolumeManager(context);
        mEnhanceMode = enhanceMode;
    }

    public AudioManager getmAudioManager() {
        return mAudioManager;
    }

    /**
     * The focus listener is empty, so focus changes after the request are ignored by this class.
     */
    public void newVolumeManager(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            audioFocusVoice = new AudioFocusRequest.Builder(
                    AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(false)
                    .setOnAudioFocusChangeListener(focusChange -> {
                    })
                    .build();
        }
    }

    public void stopExternalAudio() {
        if (mAudioManager == null) {
            return;
        }

        // Requests lasting focus (AUDIOFOCUS_GAIN) so other apps' audio is asked to stop; the
        // grant result is not checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAudioManager.requestAudioFocus(audioFocusVoice);
        } else {
            mAudioManager.requestAudioFocus(
                    (focusChange) -> { },
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public void mute() {
        // Saves the current level first so resume can restore it; no flags are passed when muting.
        mOriginVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        LOG.d("volume: " + mOriginVolume);
        try {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, MUTE_VOLUME, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void resume() {
        try {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mOriginVolume, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isMuted() {
        // True whenever the media stream is at 0, whether or not mute was called.
        return MUTE_VOLUME == mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }


    public int getMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMinVolume() {
        int minVolume = 0;
        // getStreamMinVolume exists only from Android 9; earlier versions report 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            minVolume = mAudioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
        }
        return minVolume;
    }

    public int getVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }


    /**
     * Clamps an absolute level to 0..max, applies it and returns it as a truncated whole percent
     * of max: with max 15, value 7 gives 46.67 then 46, value 20 clamps to 15 and gives 100, and
     * any value at or below 0 gives 0.
     */
    public int setVolume(int value) {
        LOG.d("setVolume()");
        mOriginVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int minVolume = mAudioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
        }
        mOriginVolume = value;

        int percent = 0;
        if (mOriginVolume > maxVolume)
            mOriginVolume = maxVolume;
        else if (mOriginVolume < 0)
            mOriginVolume = 0;

        LOG.d("volume: " + mOriginVolume);
        try {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mOriginVolume,
                    mEnhanceMode ? AudioManager.FLAG_VIBRATE : AudioManager.FLAG_SHOW_UI );
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mOriginVolume > 0) {
            percent = Float.valueOf(((float) mOriginVolume / maxVolume * 1.0f) * 100.0f).intValue();
        }
        return percent;
    }


    /**
     * Steps up from the live stream level, not the saved one, and stops at max; returns the new
     * level in steps, not a percent.
     */
    public int volumeUp() {
        LOG.d("volumeUp()");
        mOriginVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        mOriginVolume++;
        if (mOriginVolume > maxVolume)
            mOriginVolume = maxVolume;

        LOG.d("volume: " + mOriginVolume);
        try {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mOriginVolume,
                    mEnhanceMode ? AudioManager.FLAG_VIBRATE : AudioManager.FLAG_SHOW_UI );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mOriginVolume;
    }


    public int volumeDown() {
        LOG.d("volumeDown()");
        mOriginVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int minVolume = mAudioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
        }

        // Floors at 0, so at 0 the level stays 0.
        mOriginVolume--;
        if (mOriginVolume < 0)
            mOriginVolume = 0;

        LOG.d("volume: " + mOriginVolume);
        try {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mOriginVolume,
                    mEnhanceMode ? AudioManager.FLAG_VIBRATE : AudioManager.FLAG_SHOW_UI );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mOriginVolume;
    }


    /**
     * Callback carrying the direction of a change and the stream's maximum level.
     */
    public interface VolumeChangeListener {
        void onChanged(boolean volumeIncreased, int maxVolume);
    }

}
