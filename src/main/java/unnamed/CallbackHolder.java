package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Keyboard watcher of a window: register observer on the decor view's ViewTreeObserver and add
 * VisibilityToggle listeners; active tells whether the keyboard is shown.
 */
public final class CallbackHolder {
    public final Activity activity;
    public final GlobalLayoutObserver observer;
    public final ArrayList listeners = new ArrayList();
    public boolean active;

    public CallbackHolder(Activity activity) {
        this.activity = activity;
        this.observer = new GlobalLayoutObserver(this);
    }
}
