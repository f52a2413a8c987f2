/*
 * Gets the bitmap that Glide loads for the VOD banner and puts it into the view; when Glide clears
 * the load, the view gets the placeholder instead, so it stops showing a bitmap that Glide may
 * reuse.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The poster (mode 0) and the backdrop (mode 1) of the VOD page's banner, loaded by Glide.
 */
public final class PosterLoadListener extends CustomTarget<Bitmap> {
    public final VodInfoArea area;
    public final ImageView imageView;
    public final int mode;

    public PosterLoadListener(VodInfoArea area, ImageView imageView, int mode) {
        this.area = area;
        this.imageView = imageView;
        this.mode = mode;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // With a null view both callbacks do nothing, so the load still finishes without touching
        // any view.
        if (this.imageView != null) {
            this.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        if (this.imageView != null) {
            this.imageView.setImageDrawable(placeholder);
        }
    }
}
