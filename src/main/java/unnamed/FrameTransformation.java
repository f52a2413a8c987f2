/*
 * Applies a bitmap transformation to an animated frame resource by transforming its first frame.
 * It stores the transformer and the resulting bitmap back in the frame state and returns the same
 * resource. equals, hashCode and the disk cache key all come from the delegate, so two wrappers
 * around equal delegates count as the same transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FrameTransformation implements BitmapTransformer {

    public final BitmapTransformer delegate;

    public FrameTransformation(BitmapTransformer delegate) {
        this.delegate = delegate;
    }

    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        FrameResource frameResource = (FrameResource) resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
        Bitmap currentFrame = frameResource.holder.state.firstFrame;
        BitmapResource original = new BitmapResource(bitmapPool, currentFrame);
        BitmapTransformer delegate = this.delegate;
        Resource transformed = delegate.transform(context, original, outWidth, outHeight);
        // The temporary wrapper is recycled only when the delegate returned a new resource. If the
        // delegate returned the same one, its bitmap is still used as the transformed frame.
        if (original != transformed) {
            original.recycle();
        }
        Bitmap currentFrame2 = (Bitmap) transformed.get();
        frameResource.holder.state.setFrameTransformation(delegate, currentFrame2);
        return resource;
    }

    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
    }

    public final boolean equals(Object obj) {
        boolean sameType = obj instanceof FrameTransformation;
        if (!sameType) {
            return false;
        }
        return this.delegate.equals(((FrameTransformation) obj).delegate);
    }

    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
