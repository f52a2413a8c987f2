/*
 * A Glide CustomTarget for a view. A loaded drawable becomes the view's background, and a cleared
 * load puts back the placeholder Glide passes, which can be null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Sets a loaded picture as a view's background (the focused row's page background). */
public final class GlideTargetCallback extends CustomTarget<Drawable> {
    public final View view;
    public final int kind;

    public GlideTargetCallback(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        view.setBackground(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Glide calls this when the request is cleared, so the old drawable must no longer be
        // shown.
        view.setBackground(placeholder);
    }
}
