/*
 * Callback that receives a view's window insets and returns the insets to pass on.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {
    WindowInsetsCompatHolder onApplyWindowInsets(View v, WindowInsetsCompatHolder insets);
}
