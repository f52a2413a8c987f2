package unnamed;

/**
 * Focus state shared by the home page: while suppressed, HamiActivity does not reload the visible
 * page on refresh.
 */
public final class FocusUtils {
    public static boolean suppressed;

    private FocusUtils() {
    }
}
