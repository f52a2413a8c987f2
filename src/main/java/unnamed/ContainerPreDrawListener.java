package unnamed;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Gives a bullet screen row the width of its container once it is laid out (and again when it
 * changes), and lets the texts queued until then go.
 */
public final class ContainerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BulletScreenRow row;
    public final FrameLayout container;

    public ContainerPreDrawListener(BulletScreenRow row, FrameLayout container) {
        this.row = row;
        this.container = container;
    }

    @Override
    public final boolean onPreDraw() {
        int width = this.container.getWidth();
        if (width > 0 && width != this.row.width) {
            this.row.width = width;
            this.row.scrollNext();
        }
        return true;
    }
}
