package unnamed;

import android.view.Display;

/**
 * Told by DisplayChangeListener when the default display changes (null when it is gone).
 */
public interface DisplayRateTracker {
    void onDefaultDisplayChanged(Display display);
}
