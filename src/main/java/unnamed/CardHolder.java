package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * A home-page banner's preview views: its poster, play icon, portrait mask and the frame that the
 * preview video plays in.
 */
public final class CardHolder {
    public ImageView poster;
    public ImageView playIcon;
    public View portraitMask;
    public View previewFrame;
}
