package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * Keeps the playing license of a stream alive. While active, renewTask asks
 * renewPlayingLicense.php to renew the license; each answer brings the next license and its
 * timing, and releasing the player sends "release" for the last license. Other code calls the
 * same object RenewController, SubscriptionRenewal or ProgressTimer.
 */
public final class LicenseRenewer {
    public final LifecycleActivity activity;
    public final Context context;
    public boolean active;
    /** The playing license that the next renewal or release names. */
    public String license;
    public PlayingLicenseInfo licenseInfo;
    /** Milliseconds from one renewal to the next: the license info's renewDelay, in seconds. */
    public long interval;
    public final Runnable renewTask = new SwitchRunnable(this, 19);
    /** Takes the renewal's answer (or its error) and schedules the next renewal. */
    public final MultiListener resultCallback = new MultiListener(this, 21);

    public LicenseRenewer(LifecycleActivity activity, ContentUrl info) {
        this.activity = activity;
        this.context = activity;
        this.license = info.getPlayingLicense();
        this.licenseInfo = info.getPlayingLicenseInfo();
        this.interval = delayOf(this.licenseInfo);
    }

    /**
     * renewDelay in whole seconds as milliseconds; 0 when the info or its value is missing or not
     * a number.
     */
    public static long delayOf(PlayingLicenseInfo info) {
        try {
            return Long.parseLong(info.getRenewDelay().trim()) * 1000L;
        } catch (Exception e) {
            return 0L;
        }
    }

    /** Stops renewing: a pending renewal is dropped and no further one is scheduled. */
    public final void cancel() {
        this.active = false;
        HamiApi.mainHandler.removeCallbacks(this.renewTask);
    }
}
