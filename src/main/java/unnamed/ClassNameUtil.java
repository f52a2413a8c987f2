/*
 * String helpers for dotted names: one finds the next dot from a given position, the other takes
 * the part after the last dot.
 */
package unnamed;

public abstract class ClassNameUtil extends StringUtilsBase {
    // Index of the first '.' at or after the given start index, or -1.
    public static final int indexOfDot(CharSequence sequence, int i) {
        // A String goes straight to String.indexOf. Any other sequence is scanned one character at
        // a time from the start index, which is first raised to 0 if negative.
        if (!(sequence instanceof String)) {
            int length = sequence.length();
            if (i < 0) {
                i = 0;
            }
            int length2 = sequence.length();
            IndexProgression progression = new IndexProgression(i, length > length2 ? length2 : length, 1);
            boolean isString = sequence instanceof String;
            int last = progression.last;
            if (isString) {
                if (i <= last) {
                    for (; !".".regionMatches(0, (String) sequence, i, 1); i++) {
                        if (i == last) {
                            return -1;
                        }
                    }
                    return i;
                }
            } else if (i <= last) {
                // Each index is compared with '.', and reaching the progression's last index
                // without a match returns -1.
                for (; i < 0 || i > sequence.length() - 1 || ".".charAt(0) != sequence.charAt(i); i++) {
                    if (i == last) {
                        return -1;
                    }
                }
                return i;
            }
            return -1;
        }
        return ((String) sequence).indexOf(".", i);
    }

    /**
     * Returns the text after the last dot: "a.b.C" gives "C", "a." gives an empty string, and a
     * string with no dot comes back unchanged. A null argument throws.
     */
    public static String getLastSegment(String str) {
        int index = str.lastIndexOf('.', str.length() - 1);
        if (index != -1) {
            String substring = str.substring(index + 1, str.length());
            return substring;
        }
        return str;
    }
}
