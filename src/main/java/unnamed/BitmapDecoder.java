/*
 * Decodes bitmaps in one of two modes chosen by the constructor. Mode 0 turns an
 * ImageDecoder.Source into a bitmap sized through a SizeListener. Mode 1 converts a BitmapSource
 * with toBitmap and wraps the result with the supplied pool. handles and decode both switch on the
 * same mode field, so the object passed in must match the constructor that was used.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;
    public final int mode;

    @Override // unnamed.ResourceDecoder
    public final boolean handles(Object obj, OptionsKey options) {
        // Both branches return true. Mode 0 fails only on a null input via checkNotNull, while the
        // other branch's cast throws if the object is not a BitmapSource.
        switch (this.mode) {
            case 0:
                Checks.checkNotNull(obj);
                return true;
            default:
                BitmapSource source = (BitmapSource) obj;
                return true;
        }
    }

    @Override // unnamed.ResourceDecoder
    public final Resource decode(Object obj, int requestedWidth, int requestedHeight, OptionsKey options) throws IOException {
        switch (this.mode) {
            case 0:
                return decodeSource((ImageDecoder.Source) obj, requestedWidth, requestedHeight, options);
            default:
                Bitmap bitmap = ((BitmapSource) obj).toBitmap();
                return BitmapResource.obtain(this.bitmapPool, bitmap);
        }
    }

    /**
     * Mode 0 creates its own LruBitmapPool with a size argument of 10, which decodeSource casts
     * back to LruBitmapPool.
     */
    public BitmapDecoder() {
        this.mode = 0;
        this.bitmapPool = new LruBitmapPool(10);
    }

    public BitmapDecoder(BitmapPool bitmapPool) {
        this.mode = 1;
        this.bitmapPool = bitmapPool;
    }

    public BitmapResource decodeSource(ImageDecoder.Source source, int requestedWidth, int requestedHeight, OptionsKey options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new SizeListener(requestedWidth, requestedHeight, options));
        // Level 2 is Log.VERBOSE. The message compares the decoded size with the requested one,
        // for example "Decoded [640x360] for [1280x720]".
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            String str = "BitmapImageDecoder";
            StringBuilder sb = new StringBuilder("Decoded [");
            sb.append(bitmap.getWidth());
            sb.append("x");
            sb.append(bitmap.getHeight());
            sb.append("]");
            sb.append(" for [");
            sb.append(requestedWidth);
            Log.v(str, sb.append("x").append(requestedHeight).append("]").toString());
        }
        return new BitmapResource((LruBitmapPool) this.bitmapPool, bitmap);
    }
}
