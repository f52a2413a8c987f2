/*
 * Both fields start null; the constructor passes rootView only to the base class.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder extends ViewHolderBase {
    public View rootView;
    public ImageView imageView;

    public ImageViewHolder(View rootView) {
        super(rootView);
    }
}
