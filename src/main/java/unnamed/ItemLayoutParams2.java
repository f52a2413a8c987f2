/*
 * Layout params for item views that add an ItemInfo field to ItemLayoutParams; each constructor
 * only forwards its argument to the matching superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ItemLayoutParams2 extends ItemLayoutParams {
    public ItemInfo itemInfo;

    public ItemLayoutParams2(int width, int height) {
        super(width, height);
    }

    public ItemLayoutParams2(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ItemLayoutParams2(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ItemLayoutParams2(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
