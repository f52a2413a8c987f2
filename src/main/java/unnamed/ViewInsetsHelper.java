/*
 * Static wrappers over three View window-insets calls: dispatching insets through a view tree,
 * applying them to one view and requesting a new pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
  public static WindowInsets dispatchInsets(View view, WindowInsets windowInsets) {
    return view.dispatchApplyWindowInsets(windowInsets);
  }

  public static WindowInsets applyInsets(View view, WindowInsets windowInsets) {
    return view.onApplyWindowInsets(windowInsets);
  }
  
  public static void requestInsets(View rootView) {
    rootView.requestApplyInsets();
  }
}
