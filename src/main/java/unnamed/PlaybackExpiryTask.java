/*
 * Runnable scheduled against a license deadline. It reads the activity, license id and result
 * callback from the shared LicenseRenewer it was built with. It then either asks the API to renew,
 * passing the literal "renew", or ends a VOD or channel player and shows an expiry toast.
 */
package unnamed;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;

public final class PlaybackExpiryTask implements Runnable {

    public final LicenseRenewer owner;

    /**
     * Epoch milliseconds compared with System.currentTimeMillis; a time exactly equal to it counts
     * as not yet expired.
     */
    public final long expiryMillis;

    public PlaybackExpiryTask(LicenseRenewer renewController, long expiryMillis) {
        this.owner = renewController;
        this.expiryMillis = expiryMillis;
    }

    @Override
    public final void run() {
        LicenseRenewer renewController = this.owner;
        LifecycleActivity lifecycleActivity = renewController.activity;
        // Past the deadline the license is renewed; otherwise a running player is closed.
        if (System.currentTimeMillis() > this.expiryMillis) {
            String playbackId = renewController.license;
            HamiApi.consumeRenewal(renewController, renewController.resultCallback, lifecycleActivity, playbackId, "renew");
            return;
        }
        // Any other activity type stays open and gets no toast.
        if (!(lifecycleActivity instanceof PlayerActivityVod) && !(lifecycleActivity instanceof PlayerActivityCh)) {
            return;
        }
        lifecycleActivity.finish();
        ToastHelper.makeText(1, lifecycleActivity, "播放憑證已到期，請重新播放此影片").show();
    }
}
