/*
 * WindowManager that forwards each shown call to the wrapped window manager. Only addView is
 * guarded: it logs every call and swallows BadTokenException and any other Throwable after logging
 * them, so a failed add leaves the view unadded without reaching the caller. The other methods
 * pass calls straight through, so their exceptions propagate.
 */
package unnamed;

import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class WindowManagerWrapper implements WindowManager
{
    public final WindowManager windowManager;
    
    public WindowManagerWrapper(final ApplicationContextWrapper applicationContextWrapper, final WindowManager windowManager) {
        this.windowManager = windowManager;
    }
    
    @Override
    public final void addView(final View view, final ViewGroup.LayoutParams layoutParams) {
        try {
            Log.d("WindowManagerWrapper", "WindowManager's addView(view, params) has been hooked.");
            this.windowManager.addView(view, layoutParams);
        }
        catch (WindowManager.BadTokenException ex) {
            Log.i("WindowManagerWrapper", ex.getMessage());
        }
        catch (Throwable t) {
            // Catching Throwable also hides runtime exceptions and Errors, which are logged at
            // error level with their stack trace.
            Log.e("WindowManagerWrapper", "[addView]", t);
        }
    }
    
    @Override
    public final Display getDefaultDisplay() {
        return this.windowManager.getDefaultDisplay();
    }
    
    @Override
    public final void removeView(final View view) {
        // Removal is unguarded, so exceptions from the wrapped manager reach the caller.
        this.windowManager.removeView(view);
    }
    
    @Override
    public final void removeViewImmediate(final View view) {
        this.windowManager.removeViewImmediate(view);
    }
    
    @Override
    public final void updateViewLayout(final View view, final ViewGroup.LayoutParams layoutParams) {
        this.windowManager.updateViewLayout(view, layoutParams);
    }
}
