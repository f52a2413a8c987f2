/*
 * A PopupWindow subclass that only passes the four-argument constructor through to the platform
 * PopupWindow and adds no behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class AnchoredPopup extends PopupWindow {
    public AnchoredPopup(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
