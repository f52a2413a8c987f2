/*
 * Creates appcompat-styled versions of common widgets and instantiates other views by class name
 * through reflection. createView looks up a (Context, AttributeSet) constructor and caches it in a
 * static map shared by all instances. It then invokes that constructor with this instance's
 * constructorArgs array.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;

import java.lang.reflect.Constructor;

public class ViewInflater {
   public static final Class[] constructorSignature = new Class[]{Context.class, AttributeSet.class};
   public static final int[] onClickAttrs = new int[]{android.R.attr.onClick};
   public static final int[] headingAttrs = new int[]{android.R.attr.accessibilityHeading};
   public static final int[] paneTitleAttrs = new int[]{android.R.attr.accessibilityPaneTitle};
   public static final int[] screenReaderAttrs = new int[]{android.R.attr.screenReaderFocusable};
   public static final String[] viewPackagePrefixes = new String[]{"android.widget.", "android.view.", "android.webkit."};
   /**
    * Keys are view names without prefix, so a name resolved once with one prefix reuses that
    * constructor for later calls with any prefix.
    */
   public static final MapAccessor constructorCache = new MapAccessor(0);
   /**
    * createView passes this array as the constructor arguments, so it must hold the context and
    * attribute set when that method runs.
    */
   public final Object[] constructorArgs = new Object[2];

   public AutoCompleteTextInput createAutoCompleteTextView(Context context, AttributeSet attrs) {
      return new AutoCompleteTextInput(context, attrs, R.attr.autoCompleteTextViewStyle);
   }

   public ButtonWidget createButton(Context context, AttributeSet attrs) {
      return new ButtonWidget(context, attrs, R.attr.buttonStyle);
   }

   public CheckBoxWidget createCheckBox(Context context, AttributeSet attrs) {
      return new CheckBoxWidget(context, attrs, R.attr.checkboxStyle);
   }

   public RadioButtonWidget createRadioButton(Context context, AttributeSet attrs) {
      return new RadioButtonWidget(context, attrs, R.attr.radioButtonStyle);
   }

   public TextWidget createTextView(Context context, AttributeSet attrs) {
      return new TextWidget(context, attrs);
   }

   public final View createView(Context context, String name, String prefix) {
      MapAccessor cache = constructorCache;
      // Constructors are cached under the unprefixed view name.
      Constructor constructor = (Constructor)cache.get(name);
      try {
         if(constructor == null) {
            constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader()).asSubclass(View.class).getConstructor(constructorSignature);
            cache.put(name, constructor);
         }
         constructor.setAccessible(true);
         return (View)constructor.newInstance(this.constructorArgs);
      } catch (Exception e) {
         // Any failure, such as an unknown class, a non-View class or a throwing constructor,
         // yields null instead of an exception.
         return null;
      }
   }
}
