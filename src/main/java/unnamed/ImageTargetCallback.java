/*
 * Two callbacks for an image target: a reset, and a Bitmap arriving together with an um value.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageTargetCallback {
    void onReset();

    void onBitmapReady(um source, Bitmap bitmap);
}
