/*
 * Loads the app's default SharedPreferences once, while a PolicyScope is open, and exposes them as
 * a constant.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public abstract class PreferenceHolder {
    public static final SharedPreferences defaultPreferences;

    static {
        PolicyScope scope = PolicyScope.open();
        SharedPreferences sharedPreferences;
        try {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.context);
        } catch (Throwable th) {
            // Closes the scope on failure too; any close error is attached as suppressed, so the
            // original throwable still propagates.
            try {
                scope.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        scope.close();
        defaultPreferences = sharedPreferences;
    }
}
