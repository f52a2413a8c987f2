package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts: the caller shows what this makes.
 */
public final class ToastHelper {

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static Toast makeText(int duration, Context context, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    private ToastHelper() {
    }
}
