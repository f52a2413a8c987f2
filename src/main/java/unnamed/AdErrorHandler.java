package unnamed;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

/**
 * An ad that fails to load or play is skipped: the content starts as if the ad had ended.
 */
public final class AdErrorHandler implements AdErrorEvent.AdErrorListener {
    public final AdsController controller;

    public AdErrorHandler(AdsController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        this.controller.onAdsFinished();
    }
}
