package unnamed;

import android.widget.TextView;

public abstract class TextViewHelper2 {
    public static void setLineHeightCompat(TextView textView, int i, float f) {
        textView.setLineHeight(i, f);
    }
}
