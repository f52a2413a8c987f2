package com.galvonex.hamivideo;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listens to a screen's image load; kind 0 is the medal page's last flag. Both outcomes are left
 * to Glide (false): the image or nothing is shown.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final Object target;
    public final int kind;

    public ImageLoadListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 1: the home page message's icon (SwitchRunnable 6): its frame shows once the icon is there. */
    public ImageLoadListener(Object target) {
        this(target, 1);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (kind == 1) {
            ((unnamed.HomePageController) ((unnamed.SwitchRunnable) this.target).target).iconContainer.setVisibility(android.view.View.GONE);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        if (kind == 1) {
            ((unnamed.HomePageController) ((unnamed.SwitchRunnable) this.target).target).iconContainer.setVisibility(android.view.View.VISIBLE);
        }
        return false;
    }
}
