/*
 * Media player completion callback whose callbackType picks the event it forwards to every
 * VideoAdPlayerCallback in its owner's callbacks list. Type 0 resets the owner's state to 0 and
 * reports onEnded with the current ad, and any other type reports onContentComplete.
 */
package unnamed;

import android.media.MediaPlayer;

import com.galvonex.hamivideo.HamiApi;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int callbackType;
    public final AdVideoPlayerAdapter owner;

    public VideoCompletionListener(AdVideoPlayerAdapter adVideoPlayerAdapter, int callbackType) {
        this.callbackType = callbackType;
        this.owner = adVideoPlayerAdapter;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int type = this.callbackType;
        AdVideoPlayerAdapter adVideoPlayerAdapter = this.owner;

        int i = 0;
        switch (type)
        {
            case 0:
            {
                adVideoPlayerAdapter.state = 0;
                HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
                adVideoPlayerAdapter.state = 0;
                ArrayList callbacks = adVideoPlayerAdapter.callbacks;
                // Size is read once, so callbacks added during notification are not called this
                // time.
                int size = callbacks.size();
                while (i < size) {
                    // Each entry must be a VideoAdPlayerCallback, or the cast fails.
                    final Object callback = callbacks.get(i);
                    ++i;
                    ((VideoAdPlayer.VideoAdPlayerCallback)callback).onEnded(adVideoPlayerAdapter.currentAd);
                }
                return;
            }
            // Any value other than 0 lands here, and the owner's state is left unchanged.
            default:
            {
                HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
                ArrayList callbacks = adVideoPlayerAdapter.callbacks;
                int size = callbacks.size();
                while (i < size) {
                    final Object callback = callbacks.get(i);
                    ++i;
                    ((VideoAdPlayer.VideoAdPlayerCallback)callback).onContentComplete();
                }
                return;
            }
        }
    }
}
