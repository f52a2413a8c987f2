/*
 * Layout parameters that add a span flag and a span index to each child, built through either
 * platform constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends ViewGroup.LayoutParams {
    public boolean isSpanned;
    public int spanIndex;

    public ExtendedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }
}
