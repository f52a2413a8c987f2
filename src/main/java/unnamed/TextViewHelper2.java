/*
 * Static helper that sets a TextView's line height in the given unit with the platform
 * setLineHeight(int, float) overload.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewHelper2 {
    public static void setLineHeightCompat(TextView textView, int unit, float lineHeight) {
        textView.setLineHeight(unit, lineHeight);
    }
}
