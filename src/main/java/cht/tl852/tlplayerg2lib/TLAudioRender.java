/*
 * Wraps an Android AudioTrack in streaming mode together with one byte buffer that callers fetch
 * with GetAudioBuffer, fill, and push with WriteBuffer. InitAudio must run first to create both;
 * pause, resume, rate changes and writes are skipped or return -1 until it has. DeInitAudio stops
 * and releases the track and clears both fields, so a later InitAudio builds them again.
 */
package cht.tl852.tlplayerg2lib;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class TLAudioRender {
	private AudioTrack mAudioTrack = null;
	private byte []mAudioBuffer = null;
	
	public TLAudioRender() {
		mAudioTrack = null;
		mAudioBuffer = null;
		TLPlayerInitAudioJNI();
	}
	
	/**
	 * Always writes the whole buffer, however much of it was filled, and returns 0 whether or not
	 * anything was written.
	 */
	public int WriteBuffer()
	{
		if (mAudioTrack != null && mAudioBuffer != null) {
			mAudioTrack.write(mAudioBuffer,
					0, mAudioBuffer.length);
		}
		return 0;
	}
	/**
	 * A channel of 1 gives mono and anything else stereo; a bitx of 1 gives 16-bit PCM and
	 * anything else 8-bit. The buffer size is the larger of the platform minimum and asize, e.g.
	 * minimum 3528 with asize 8192 gives 8192. Once a track exists, later calls ignore their
	 * arguments and just return the current buffer length.
	 */
	public int InitAudio(int sample_rate, int channel, int bitx, int asize)
	{
		if (mAudioTrack == null) {
			int channel_config = AudioFormat.CHANNEL_OUT_MONO;
			if (channel != 1)
				channel_config = AudioFormat.CHANNEL_OUT_STEREO;
			int audio_format = AudioFormat.ENCODING_PCM_16BIT;
			if (bitx != 1)
				audio_format = AudioFormat.ENCODING_PCM_8BIT;
			int m_track_buff_len = AudioTrack.getMinBufferSize(
					sample_rate,
					channel_config,
					audio_format);
			if (m_track_buff_len <= asize)
				m_track_buff_len = asize;
			mAudioBuffer = new byte[m_track_buff_len];
			mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
					sample_rate, channel_config, audio_format, 
					m_track_buff_len, AudioTrack.MODE_STREAM);
			mAudioTrack.play();
		}
		if (mAudioBuffer != null)
			return mAudioBuffer.length;
		return 0;
	}
	
	public byte[] GetAudioBuffer()
	{
		return mAudioBuffer;
	}
	
	public void DeInitAudio()
	{
		// The track is stopped before release, and both fields are nulled so the other methods see
		// the uninitialised state.
		if (mAudioTrack != null) {
			mAudioTrack.stop();
			mAudioTrack.release();
		}
		mAudioTrack = null;
		mAudioBuffer = null;
	}
	
	/**
	 * Raises the calling thread, not a new one, to maximum priority and always returns 1.
	 */
	public int InitAudioThread()
	{
		int audio_done = 1;
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
		return audio_done;
	}
	
	public int PauseAudioPlayback()
	{
		if (mAudioTrack != null) {
			mAudioTrack.pause();
			return 0;
		}
		return -1;
	}
	
	public int ResumeAudioPlayback()
	{
		if (mAudioTrack != null) {
			mAudioTrack.play();
			return 0;
		}
		return -1;
	}
	
	public int SetAudioSampleRate(int sample_rate)
	{
		if (mAudioTrack != null) {
			mAudioTrack.setPlaybackRate(sample_rate);
			return 0;
		}
		return -1;
	}
	
	/**
	 * Reads the track directly, so this may only be called between InitAudio and DeInitAudio.
	 */
	public int GetPlayState()
	{
		return mAudioTrack.getPlayState();
	}
	
	private native void TLPlayerInitAudioJNI();
}
