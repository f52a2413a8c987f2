package unnamed;

import android.view.View;

import com.galvonex.hamivideo.HamiApi;

/**
 * Kind 14: a speed-up episode of the VOD page. Its content status is asked for, and an episode
 * already playable shows the banner's speed-up label.
 */
public final class VolumeTask implements Runnable, ResultCallback4 {
    public final int kind;
    public final VodInfoArea area;
    public final ContentInfo2 volume;

    public VolumeTask(int kind, VodInfoArea area, ContentInfo2 volume) {
        this.kind = kind;
        this.area = area;
        this.volume = volume;
    }

    @Override
    public final void run() {
        HamiApi.loadContentStatus(this.area.activity, this.volume.getId(), this);
    }

    @Override
    public void onSuccess(Object result) {
        ContentStatusInfo[] statuses = (ContentStatusInfo[]) result;
        VodBanner banner = this.area.viewHolder;
        if (statuses == null || banner == null || banner.speedUpTextView == null) {
            return;
        }
        for (ContentStatusInfo status : statuses) {
            if (this.volume.getId().equals(status.getContentId()) && "1".equals(status.getStatus())) {
                banner.speedUpTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(Object error) {
    }
}
