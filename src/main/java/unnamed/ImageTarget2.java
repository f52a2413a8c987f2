/*
 * Glide view target that shows loaded images in an ImageView and keeps the request as a view tag.
 * Sizes go through a ViewSizeResolver: onRequestDone reports the size at once when the view is
 * measured, or parks the callback behind one pre-draw listener until it is. onRequestStarted and
 * onLoadCleared drop parked callbacks. Load start, failure and clear reset the resource and show
 * the given drawable, while an Animatable resource is started and then paused and resumed by
 * onStop and onStart.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.R$id;

import java.util.ArrayList;

public final class ImageTarget2 implements ImageTarget {
    /**
     * Glide's own tag id, so the request tag does not collide with a plain setTag value on the
     * view.
     */
    public static final int tagKey;

    static {
        tagKey = R$id.glide_custom_view_target_tag;
    }

    public final ImageView imageView;
    public final ViewSizeResolver sizeDetector;
    public Animatable animatable;
    /**
     * 0 means resources are Bitmaps; any other value means Drawables, as setResource shows.
     */
    public final int targetType;

    public ImageTarget2(ImageView view, int targetType) {
        this.targetType = targetType;
        this.imageView = view;
        this.sizeDetector = new ViewSizeResolver(view);
    }

    @Override
    public final void setRequest(ImageRequest request) {
        this.imageView.setTag(ImageTarget2.tagKey, request);
    }

    @Override
    public final void onRequestStarted(com.bumptech.glide.request.a cb) {
        // Removes a callback parked while waiting for layout, so it is not called once the size
        // resolves.
        this.sizeDetector.callbacks.remove(cb);
    }

    @Override
    public final void onResourceReady(Object resource) {
        this.setResource(resource);
        // Only Animatable resources are kept, so onStop and onStart can pause and resume them.
        if ((resource instanceof Animatable)) {
            this.animatable = (Animatable) resource;
            animatable.start();
        } else {
            this.animatable = null;
        }
    }

    @Override
    public final void onStop() {
        Animatable current = this.animatable;
        if (current != null) {
            current.stop();
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onRequestDone(com.bumptech.glide.request.a cb) {
        ViewSizeResolver resolver = this.sizeDetector;
        ArrayList callbacks = resolver.callbacks;
        View view = resolver.view;
        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
        int layoutHeight = 0;
        // Missing layout params count as a layout size of 0 on both axes.
        int layoutWidth = view.getLayoutParams() != null ? view.getLayoutParams().width : 0;
        int width = resolver.getTargetDimension(view.getWidth(), layoutWidth, horizontalPadding);
        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
        if (view.getLayoutParams() != null) {
            layoutHeight = view.getLayoutParams().height;
        }
        int height = resolver.getTargetDimension(view.getHeight(), layoutHeight, verticalPadding);
        // Size not known yet: wait for the next pre-draw pass
        if ((width <= 0) && (width != Integer.MIN_VALUE) || (height <= 0 && height != Integer.MIN_VALUE)) {
            // A dimension that is zero or negative, other than Integer.MIN_VALUE, defers the
            // callback: width 300 with height 0 waits. A callback already queued is not added
            // twice.
            if (!callbacks.contains(cb)) {
                callbacks.add(cb);
            }

            // Only one pre-draw listener is registered per resolver, however many callbacks wait;
            // onLoadCleared removes it and resets the field.
            if (resolver.preDrawListener == null) {
                ViewTreeObserver observer = view.getViewTreeObserver();
                observer.addOnPreDrawListener(resolver.preDrawListener = new SizeResolverPreDrawListener(resolver));
                return;
            }

            return;
        }

        cb.l(width, height);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        this.setResource(null);
        this.animatable = null;
        this.imageView.setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        this.setResource(null);
        this.animatable = null;
        this.imageView.setImageDrawable(placeholder);
    }

    @Override
    public final ImageRequest getRequest() {
        // Any other object under this tag id is reported through ThrowHelper.fail; an absent tag
        // yields null.
        Object tag = this.imageView.getTag(ImageTarget2.tagKey);
        ImageRequest request = null;
        if (tag != null) {
            if ((tag instanceof ImageRequest)) {
                request = (ImageRequest) tag;
            } else {
                ThrowHelper.fail("You must not call setTag() on a view Glide is targeting");
            }
        }
        return request;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        ViewSizeResolver resolver = this.sizeDetector;
        ViewTreeObserver observer = resolver.view.getViewTreeObserver();
        // A ViewTreeObserver that is no longer alive must not be used, so removal is skipped then;
        // the field and callbacks are reset either way.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(resolver.preDrawListener);
        }

        resolver.preDrawListener = null;
        resolver.callbacks.clear();
        Animatable current = this.animatable;
        if (current != null) {
            current.stop();
        }

        this.setResource(null);
        this.animatable = null;
        this.imageView.setImageDrawable(placeholder);
    }

    @Override
    public final void onStart() {
        Animatable current = this.animatable;
        if (current != null) {
            current.start();
        }
    }

    /**
     * The cast follows targetType, so a resource of the other class throws ClassCastException;
     * null passes either cast and clears the image.
     */
    public final void setResource(Object resource) {
        int type = this.targetType;
        ImageView view = this.imageView;
        switch (type) {
            case 0:
                view.setImageBitmap(((Bitmap) resource));
                return;
            default:
                view.setImageDrawable(((Drawable) resource));
                return;
        }
    }

    @Override
    public final String toString() {
        return "Target for: " + this.imageView;
    }
}
