/*
 * Decides whether two locales count as the same: equal locales match, different languages never
 * do, and the two pseudo-locales en-XA and ar-XB match only themselves. Otherwise the script
 * derived through LocaleSupport decides, with the country used instead when locale1 yields no
 * script.
 */
package unnamed;

import java.util.Locale;

abstract public class LocaleUtils {

    public static final Locale[] PSEUDO_LOCALES =
            new Locale[]{
                new Locale("en", "XA"),
                new Locale("ar", "XB")
            };

    public static boolean isSameLocale(Locale locale1, Locale locale2) {
        if (locale1.equals(locale2)) {
            return true;
        }

        if (!locale1.getLanguage().equals(locale2.getLanguage())) {
            return false;
        }

        // Pseudo-locales only match themselves.
        for (Locale locale : PSEUDO_LOCALES) {
            if (locale.equals(locale1)) {
                return false;
            }
        }

        for (Locale locale : PSEUDO_LOCALES) {
            if (locale.equals(locale2)) {
                return false;
            }
        }

        // The country fallback looks only at locale1: when its derived script is empty, a locale1
        // without a country matches any locale2 of the same language, so the result can change
        // when the arguments swap.
        String script = LocaleSupport.getScript(LocaleSupport.minimize(LocaleSupport.addLikelySubtags(locale1)));
        if (script.isEmpty()) {
            String country = locale1.getCountry();
            return country.isEmpty() || country.equals(locale2.getCountry());
        }
        return script.equals(LocaleSupport.getScript(LocaleSupport.minimize(LocaleSupport.addLikelySubtags(locale2))));
    }

    public static Locale parseLocale(String str) {
        // Parses a BCP 47 language tag such as "en-US" with Locale.forLanguageTag.
        return Locale.forLanguageTag(str);
    }
}
