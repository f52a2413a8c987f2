/*
 * Applies a delivered Typeface to its view according to the type chosen at construction: 0 treats
 * the view as a CustomTextView, 1 as a CustomButton, and any other value as a CustomEditText, then
 * calls that class's static applyTypeface. The view must be of the matching class, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceConsumer implements FontCallback {

    public final int type;
    public final TextView view;

    public TypefaceConsumer(TextView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void accept(Object result) {
        switch (this.type) {
            case 0:
                CustomTextView.applyTypeface((CustomTextView) this.view, (Typeface) result);
                break;
            case 1:
                CustomButton.applyTypeface((CustomButton) this.view, (Typeface) result);
                break;
            default:
                CustomEditText.applyTypeface((CustomEditText) this.view, (Typeface) result);
                break;
        }
    }
}
