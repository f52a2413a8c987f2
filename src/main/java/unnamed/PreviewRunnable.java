package unnamed;

import com.galvonex.hamivideo.HamiApi;

/**
 * Starts the preview that schedulePreview decided on (kind 1): the content's play URL is
 * requested and played in the shared player.
 */
public final class PreviewRunnable implements Runnable {
    public final LifecycleActivity activity;
    public final ContentBean content;
    public final Object target;
    public final Object[] extras;
    public final int kind;

    public PreviewRunnable(LifecycleActivity activity, ContentBean content, Object target, Object[] extras, int kind) {
        this.activity = activity;
        this.content = content;
        this.target = target;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (HamiApi.isUsable(activity)) {
            HamiApi.switchChannel(activity, content.thatContentId, 0, content);
        }
    }
}
