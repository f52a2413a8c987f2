package unnamed;

import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Timer;

/**
 * A player popup with a countdown: its window, the label that the countdown writes and the timer
 * that drives it (cancelled when the popup is dismissed, DismissListener 3).
 */
public final class PopupWindow2 {
    public PopupWindow window;
    public TextView label;
    public Timer timer;
}
