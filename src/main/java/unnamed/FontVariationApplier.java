/*
 * Applies font variation settings to a TextView by deriving a typeface from a base typeface and
 * passing it to a callback. The last applied typeface and settings are stored so that a later call
 * can notice outside changes to the paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

public final class FontVariationApplier {
   public final TextView textView;
   public final FontCallback fontCallback;
   public Typeface originalTypeface;
   public Typeface appliedTypeface;
   public String fontVariationSettings;

   public FontVariationApplier(TextView textView, FontCallback fontCallback) {
      this.textView = textView;
      this.fontCallback = fontCallback;
   }

   public final boolean applyFontVariationSettings(String settings) {
      Typeface baseTypeface = this.originalTypeface;
      TextView textView = this.textView;
      Paint paint = textView.getPaint();
      // If the paint no longer holds the typeface applied last, that typeface becomes the base
      // instead of originalTypeface.
      if(this.appliedTypeface != paint.getTypeface()) {
         Log.w("FontVarSettings", "getPaint().getTypeface() changed unexpectedly. App code should not modify the result of getPaint().");
         baseTypeface = paint.getTypeface();
      }

      int fontWeightAdjustment;
      // Before API 31 the fontWeightAdjustment configuration field does not exist, so no
      // adjustment is used.
      if(Build.VERSION.SDK_INT < 31) {
         fontWeightAdjustment = 0;
      } else {
         fontWeightAdjustment = textView.getContext().getResources().getConfiguration().fontWeightAdjustment;
         // Integer.MAX_VALUE is the undefined value of this field and counts as no adjustment.
         if(fontWeightAdjustment == Integer.MAX_VALUE) {
            fontWeightAdjustment = 0;
         }
      }

      Typeface typeface = TypefaceVariations.withVariations(baseTypeface, settings, fontWeightAdjustment);
      // A null typeface means the settings could not be applied, so stored state stays as it was
      // and false is returned.
      if(typeface != null) {
         this.appliedTypeface = typeface;
         this.fontCallback.accept(typeface);
         this.fontVariationSettings = settings;
         return true;
      } else {
         return false;
      }
   }
}
