/*
 * Forwards changes of the default display to a DisplayRateTracker and fetches the current Display
 * from the DisplayManager on each change. Additions, removals and changes to other displays are
 * ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {

    public final DisplayRateTracker listener;
    public final DisplayManager displayManager;

    public DisplayChangeListener(DisplayRateTracker listener, DisplayManager displayManager) {
        this.listener = listener;

        this.displayManager = displayManager;
    }

    @Override
    public void onDisplayAdded(int displayId) {}

    @Override
    public void onDisplayChanged(int displayId) {
        if (displayId == Display.DEFAULT_DISPLAY) {
            // getDisplay returns null if the display no longer exists, and that null is passed on
            // as is.
            Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
            listener.onDefaultDisplayChanged(display);
        }
    }

    @Override
    public void onDisplayRemoved(int displayId) {}
}
