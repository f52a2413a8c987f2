package unnamed;

import com.galvonex.hamivideo.HamiApi;

/**
 * Starts the preview of a card (kind 0) once the delay is over, as a focus on it would.
 */
public final class DelayedAction implements Runnable {
    public final LifecycleActivity activity;
    public final Object target;
    public final int delayMillis;
    public final int kind;

    public DelayedAction(LifecycleActivity activity, Object target, int delayMillis, int kind) {
        this.activity = activity;
        this.target = target;
        this.delayMillis = delayMillis;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            startVodPreview();
            return;
        }
        if (target instanceof ContentBean && HamiApi.isUsable(activity)) {
            HamiApi.schedulePreview(activity, (ContentBean) target, 1, 1, null);
        }
    }

    // player
    /**
     * Kind 8: the VOD page's auto-play preview (VodInfoArea.hideRunnable), posted 3 s after the
     * page opens without a saved position.
     */
    public DelayedAction(VodInfoArea area, int kind) {
        this(area.activity, area, 0, kind);
    }

    /** Plays the title's preview in the banner's video view. */
    private void startVodPreview() {
        VodInfoArea area = (VodInfoArea) target;
        VodInfo2 vodInfo = area.vodInfo;
        if (vodInfo == null || vodInfo.playUrl == null || vodInfo.playUrl.isEmpty() || HamiApi.player == null
                || !HamiApi.isUsable(activity)) {
            return;
        }
        ContentUrl contentUrl = new ContentUrl();
        contentUrl.setEncryptType("ae");
        contentUrl.setUrl(vodInfo.playUrl);
        HamiApi.playMedia(0L, contentUrl);
        area.ready = true;
    }
}
