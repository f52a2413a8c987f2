/*
 * Static pass-throughs to platform text APIs: precomputed text as a CharSequence, locale digit
 * strings, a TextView's metrics parameters and its first-baseline height.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public abstract class TextLayoutCompat {
    public static CharSequence toCharSequence(PrecomputedText text) {
        // PrecomputedText is Spannable, so it is already a CharSequence.
        return text;
    }

    public static String[] toDigitStrings(DecimalFormatSymbols symbols) {
        // Returns the locale's ten digit strings, from zero to nine in order.
        return symbols.getDigitStrings();
    }

    public static PrecomputedText.Params getMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }
    
    public static void setFirstBaselineHeight(TextView textView, int height) {
        // The height is in pixels, from the top of the TextView to its first baseline.
        textView.setFirstBaselineToTopHeight(height);
    }
}
