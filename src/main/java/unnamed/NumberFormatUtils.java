package unnamed;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

/**
 *  
 *  Provides the number format symbols for different locales.
 *
 */  
public abstract class NumberFormatUtils {

   /**
    * The symbols depend on the locale, such as the decimal separator.
    */
   public static DecimalFormatSymbols getSymbols(Locale locale) {
      return DecimalFormatSymbols.getInstance(locale);
   }
   
}
