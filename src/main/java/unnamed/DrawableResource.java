/*
 * Wraps a Drawable as a sized, recyclable resource, with the type code choosing between two paths:
 * 0 treats it as an AnimatedFrameDrawable, and any other value as a plain drawable. initialize
 * warms the bitmap that will be drawn by calling prepareToDraw. getSize estimates the bytes held.
 * recycle tears down an animated drawable's frame loader and decoder, handing bitmaps and buffers
 * back to their pools. get hands out a fresh drawable from the constant state when one exists, so
 * callers do not share this instance's mutable drawing state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResource
        implements Resource, Initializable {
    public final Drawable drawable;
    // 0: the drawable is an AnimatedFrameDrawable; any other value: a plain drawable
    public final int type;

    /**
     * The null check runs before the field is assigned, so drawable is set only from an argument
     * that has passed it.
     */
    public DrawableResource(Drawable fakeRadioScanRing, int i) {
        type = i;
        Chronology.checkNotNull(fakeRadioScanRing, "Argument must not be null");
        drawable = fakeRadioScanRing;
    }

    private void clearState() {
    }

    @Override
    public void initialize() {
        // Both branches reach the same frame bitmap for animated drawables. Type 0 casts directly,
        // while the default branch checks the runtime class first and does nothing for drawables
        // that are neither BitmapDrawable nor AnimatedFrameDrawable.
        switch (type) {
            case 0:
                AnimatedFrameDrawable animatedDrawable = (AnimatedFrameDrawable) drawable;
                animatedDrawable.state.frameLoader.frameBitmap.prepareToDraw();
                break;
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    bitmapDrawable.getBitmap().prepareToDraw();
                    break;
                } else if (drawable instanceof AnimatedFrameDrawable) {
                    AnimatedFrameDrawable frameDrawable = (AnimatedFrameDrawable) drawable;
                    frameDrawable.state.frameLoader.frameBitmap.prepareToDraw();
                    break;
                }
                break;
        }
    }

    @Override
    public final void recycle() {
        // Only type 0 releases anything; plain drawables keep their bitmaps here.
        switch (type) {
            case 0:
                AnimatedFrameDrawable animatedDrawable = (AnimatedFrameDrawable) drawable;
                // The animation is stopped and marked recycled before its buffers are released
                // below.
                animatedDrawable.stop();
                animatedDrawable.recycled = true;
                FrameLoader frameLoader = animatedDrawable.state.frameLoader;
                Subscriber subscriber = frameLoader.subscriber;
                // Listeners are dropped before the frame targets are cleared.
                frameLoader.listeners.clear();
                Bitmap bitmap = frameLoader.frameBitmap;
                if (bitmap != null) {
                    // Each bitmap or array is handed to its pool first and the field nulled after,
                    // so this loader no longer holds a reference once the pool may reuse it.
                    frameLoader.bitmapPool.put(bitmap);
                    frameLoader.frameBitmap = null;
                }
                frameLoader.running = false;
                FrameTarget currentFrame = frameLoader.currentFrame;
                if (currentFrame != null) {
                    // Each of the three frame targets is cleared through the same subscriber and
                    // then nulled; a null target is skipped.
                    subscriber.clear(currentFrame);
                    frameLoader.currentFrame = null;
                }
                FrameTarget nextFrame = frameLoader.nextFrame;
                if (nextFrame != null) {
                    subscriber.clear(nextFrame);
                    frameLoader.nextFrame = null;
                }
                FrameTarget pendingFrame = frameLoader.pendingFrame;
                if (pendingFrame != null) {
                    subscriber.clear(pendingFrame);
                    frameLoader.pendingFrame = null;
                }
                FrameDecoder decoder = frameLoader.decoder;
                PopupHolder popupHolder = decoder.provider;
                decoder.header = null;
                byte[] blockBytes = decoder.blockBytes;
                // Decoder arrays go back to the provider's buffer pool only when both the array
                // and the pool are non-null; otherwise the array is just left behind.
                if (blockBytes != null) {
                    BufferPool bufferPool = (BufferPool) popupHolder.bufferPool;
                    if (bufferPool != null) {
                        bufferPool.release(blockBytes);
                    }
                }
                int[] pixels = decoder.pixels;
                if (pixels != null) {
                    BufferPool pixelPool = (BufferPool) popupHolder.bufferPool;
                    if (pixelPool != null) {
                        pixelPool.release(pixels);
                    }
                }
                Bitmap previousFrame = decoder.previousFrame;
                if (previousFrame != null) {
                    ((BitmapPool) popupHolder.bitmapPool).put(previousFrame);
                }
                decoder.previousFrame = null;
                decoder.data = null;
                decoder.frameState = null;
                byte[] pixelIndices = decoder.pixelIndices;
                if (pixelIndices != null) {
                    BufferPool indexPool = (BufferPool) popupHolder.bufferPool;
                    if (indexPool != null) {
                        indexPool.release(pixelIndices);
                    }
                }
                // Precondition for getSize: call it before this point, because recycle nulls
                // decoder.data and getSize reads it.
                frameLoader.cleared = true;
                break;
            default:
        }
    }

    @Override
    public final int getSize() {
        int i;
        int minSize = 1;
        switch (type) {
            case 0:
                // For animated drawables the size is the data buffer limit, plus the block byte
                // count, plus four bytes per pixel int, plus the frame bitmap size. For example,
                // 1000 + 256 + 100 ints × 4 + 40000 gives 41656.
                FrameLoader frameLoader = ((AnimatedFrameDrawable) drawable).state.frameLoader;
                FrameDecoder decoder = frameLoader.decoder;
                int dataLimit = decoder.data.limit();
                byte[] blockBytes = decoder.blockBytes;
                int length = dataLimit + blockBytes.length;
                int[] pixels = decoder.pixels;
                int withPixels = (pixels.length * 4) + length;
                length = frameLoader.frameBitmapSize;
                i = withPixels + length;
                return i;
            default:
                // Plain drawables are sized as width × height × 4 bytes, e.g. 10 × 20 gives 800.
                // If exactly one dimension is -1 (no intrinsic size), the product goes negative
                // and Math.max clamps it to 1.
                i = drawable.getIntrinsicWidth();
                int byteCount = drawable.getIntrinsicHeight() * i * 4;
                return Math.max(minSize, byteCount);
        }
    }

    @Override
    public final Class getResourceClass() {
        // Type 0 reports the fixed AnimatedFrameDrawable class, while other types report the
        // wrapped drawable's runtime class.
        switch (type) {
            case 0:
                return AnimatedFrameDrawable.class;
            default:
                return drawable.getClass();
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state no copy can be made, so the wrapped instance itself is
        // returned.
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }
}
