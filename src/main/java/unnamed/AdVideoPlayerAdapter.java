/*
 * Adapts a VideoView to the IMA VideoAdPlayer interface: IMA drives it through loadAd, playAd,
 * pauseAd and stopAd, and each step updates state and notifies the callbacks IMA registered with
 * addCallback. The progress and volume reads are polled by IMA and depend on state and on the
 * view's duration.
 */
package unnamed;

import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;

/**
 * The IMA ad player over the layout's VideoView: IMA hands it each ad's media to load, play,
 * pause and stop, and it reports back to IMA's callbacks. state is 0 idle, 1 loaded, 2 playing
 * and 3 paused.
 */
public final class AdVideoPlayerAdapter implements VideoAdPlayer {
    public final VideoView videoView;
    public final AudioManager audioManager;
    /**
     * Filled only through addCallback and emptied through removeCallback; adding the same callback
     * twice notifies it twice.
     */
    public final ArrayList callbacks = new ArrayList();
    public AdMediaInfo currentAd;
    public int state;

    public AdVideoPlayerAdapter(VideoView videoView, AudioManager audioManager) {
        this.videoView = videoView;
        this.audioManager = audioManager;
        videoView.setOnCompletionListener(new VideoCompletionListener(this, 0));
        // A media error ends the ad for IMA, which then resumes the content.
        videoView.setOnErrorListener((player, what, extra) -> {
            this.state = 0;
            // Iterates over a copy so a callback that removes itself while being notified cannot
            // break the loop.
            for (Object callback : new ArrayList(this.callbacks)) {
                ((VideoAdPlayerCallback) callback).onError(this.currentAd);
            }
            // Returning true marks the error handled, so VideoView does not go on to call the
            // completion listener as well.
            return true;
        });
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        this.currentAd = adMediaInfo;
        this.state = 1;
        this.videoView.setVideoURI(Uri.parse(adMediaInfo.getUrl()));
        for (Object callback : new ArrayList(this.callbacks)) {
            ((VideoAdPlayerCallback) callback).onLoaded(adMediaInfo);
        }
    }

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        // Read before state is overwritten: playing after pauseAd (state 3) sends onResume, while
        // playing from loaded or idle sends onPlay.
        boolean resumed = this.state == 3;
        this.state = 2;
        this.videoView.setVisibility(View.VISIBLE);
        this.videoView.start();
        for (Object callback : new ArrayList(this.callbacks)) {
            if (resumed) {
                ((VideoAdPlayerCallback) callback).onResume(adMediaInfo);
            } else {
                ((VideoAdPlayerCallback) callback).onPlay(adMediaInfo);
            }
        }
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        this.state = 3;
        this.videoView.pause();
        for (Object callback : new ArrayList(this.callbacks)) {
            ((VideoAdPlayerCallback) callback).onPause(adMediaInfo);
        }
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        // Unlike the other steps, stopAd and release notify no callback.
        this.state = 0;
        this.videoView.stopPlayback();
    }

    @Override
    public void release() {
        this.state = 0;
        this.videoView.stopPlayback();
    }

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        this.callbacks.add(callback);
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        this.callbacks.remove(callback);
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        // Before any ad is loaded, or while the view cannot report a positive duration, IMA is
        // told the time is not ready.
        if (this.state == 0 || this.videoView.getDuration() <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(this.videoView.getCurrentPosition(), this.videoView.getDuration());
    }

    @Override
    public int getVolume() {
        int max = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Reports the music stream as a percentage with integer division, for example 7 of a
        // maximum of 15 gives 46; a non-positive maximum returns 0 instead of dividing by zero.
        return max <= 0 ? 0 : this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }
}
