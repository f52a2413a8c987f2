package unnamed;

/**
 * Focus state shared by the home page: while suppressed, HamiActivity does not reload the visible
 * page on refresh.
 */
public final class FocusUtils {
    public static boolean suppressed;

    private FocusUtils() {
    }

    /** A focus-styled card (types 1004/10041): selected with the focused frame, or plain. */
    public static void setFocused(android.view.View card, boolean focused) {
        card.setSelected(focused);
        if (focused) {
            card.setBackgroundResource(hami.androidtv.R.drawable.back);
        } else {
            card.setBackground(null);
        }
    }
}
