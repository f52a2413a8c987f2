package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

/**
 * Loads the seek bar's preview picture (kind 3) of the VOD player into thumbnailImage. It runs on
 * the preview's executor and hands the load to the UI thread.
 */
public final class ThumbnailLoader implements Runnable {
    public final int kind;
    public final PlayerActivityVod activity;
    public final String url;

    public ThumbnailLoader(int kind, PlayerActivityVod activity, String url) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        final PlayerActivityVod activity = this.activity;
        final String url = this.url;
        activity.runOnUiThread(() -> {
            ImageView image = activity.findViewById(R.id.thumbnailImage);
            if (image != null && !activity.isFinishing()) {
                Glide.with(activity).load(url).into(image);
            }
        });
    }
}
