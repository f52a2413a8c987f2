package unnamed;

import android.widget.TextView;

/**
 * Small text helpers: a view's text checks and the string joins of the screens' labels.
 */
public final class StringUtils {

    /** Whether the view shows exactly text (the star row's check, as textMatches). */
    public static boolean hasText(TextView view, String text) {
        return textMatches(view, text);
    }

    /** Whether the view shows exactly text. */
    public static boolean textMatches(TextView view, String text) {
        return view != null && String.valueOf(view.getText()).equals(text);
    }

    /** prefix before value: withPrefix(7, "0") gives "07". */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** The parts one after another, null written as "null". */
    public static String concat(Object... parts) {
        return concatBuilder(parts).toString();
    }

    /** A builder that holds the parts, for the caller to append more. */
    public static StringBuilder concatBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends the parts to builder and gives its whole text. */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    private StringUtils() {
    }
}
