/*
 * Callback contract for the destination of an image load. It holds the current ImageRequest and is
 * told when loading starts and when it ends with a ready resource, a failure or a clear.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget extends LifecycleAware {
    void setRequest(ImageRequest imageRequest);

    void onRequestStarted(com.bumptech.glide.request.a callback);

    void onResourceReady(Object resource);

    void onRequestDone(com.bumptech.glide.request.a callback);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    ImageRequest getRequest();

    void onLoadStarted(Drawable drawable);
}
