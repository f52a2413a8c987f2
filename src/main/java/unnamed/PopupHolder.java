package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectMainActivity;

/**
 * The brand TV promotion that matched this device (TaskDispatcher2 10), once the server time is
 * synced: its two pictures load into the launcher (main picture, terms picture) and, with both
 * there, the promotion's screen opens. A picture that does not load opens the front page instead.
 */
public final class PopupHolder implements ValueCallback2 {
    public final TaskDispatcher2 owner;
    public final TvEventEntry entry;
    public final SonyTvHamiLauncher launcher;

    public PopupHolder(TaskDispatcher2 owner, TvEventEntry entry, SonyTvHamiLauncher launcher) {
        this.owner = owner;
        this.entry = entry;
        this.launcher = launcher;
    }

    @Override
    public final void onValue(Object serverTime) {
        HamiActivity activity = HamiActivity.instance;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        load(activity, entry.getImg(), true);
        load(activity, entry.getTermsImg(), false);
    }

    private void load(HamiActivity activity, String imageId, final boolean main) {
        Glide.with(activity).asBitmap().load(ApiRequests.getImageUrl(imageId)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (main) {
                    launcher.thumbnail = bitmap;
                } else {
                    launcher.cachedBitmap = bitmap;
                }
                if (launcher.thumbnail != null && launcher.cachedBitmap != null && HamiActivity.instance != null) {
                    HamiActivity.instance.startActivity(new Intent(HamiActivity.instance, SonyTvProjectMainActivity.class));
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                TaskDispatcher2.resetFrontpageState();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
