/*
 * Receives the AdsManager once IMA has loaded the ads, registers for its errors and events, and
 * then steers playback from those events. Starting waits for the LOADED event that follows init,
 * and the manager is destroyed after the last ad.
 */
package unnamed;

import android.view.View;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;

/**
 * Starts the loaded ads in the ad view; when IMA hands the screen back to the content, the ad
 * view is hidden and the content starts.
 */
public final class AdsLoadedHandler implements AdsLoader.AdsLoadedListener, AdEvent.AdEventListener {
    public final AdsController controller;
    public final VideoView videoView;
    public AdsManager adsManager;

    public AdsLoadedHandler(AdsController controller, VideoView videoView) {
        this.controller = controller;
        this.videoView = videoView;
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        this.adsManager = event.getAdsManager();
        // Any ad error ends the ads through the controller, so the content still plays.
        this.adsManager.addAdErrorListener(new AdErrorHandler(this.controller));
        this.adsManager.addAdEventListener(this);
        // init only prepares the ads; playback begins later, when the LOADED event reaches
        // onAdEvent.
        this.adsManager.init();
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            case LOADED:
                this.adsManager.start();
                return;
            case CONTENT_PAUSE_REQUESTED:
                this.videoView.setVisibility(View.VISIBLE);
                return;
            case CONTENT_RESUME_REQUESTED:
                this.controller.onAdsFinished();
                return;
            case ALL_ADS_COMPLETED:
                // The manager is destroyed but its field is not cleared.
                this.adsManager.destroy();
                return;
            // All other event types are ignored.
            default:
        }
    }
}
