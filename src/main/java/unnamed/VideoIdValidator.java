/*
 * Holds a pattern matching the whole input only when it is an 'A' followed by exactly 38 word
 * characters or hyphens; the constructor ignores its argument.
 */
package unnamed;

import java.util.regex.Pattern;

public final class VideoIdValidator
{
    public static final Pattern idPattern = Pattern.compile("\\AA[\\w-]{38}\\z");
	public static VideoIdValidator instance = null;

	public VideoIdValidator(AppHelpers appHelpers){}
}
