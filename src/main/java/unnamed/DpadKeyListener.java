/*
 * Handles D-pad keys for one screen. A non-zero mode swallows every key. In mode 0, only key-down
 * events are handled: up is consumed, right moves focus and updates login state, and all other
 * keys pass through.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class DpadKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (this.mode != 0) {
            return true;
        }
        // Key-up and other actions pass through.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Up is consumed with no action.
        if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
            // The target id comes from the activity's intent under "exitId2", with 2000 as the
            // default. The key is consumed and the login state is set to 3 even when no activity
            // or view is found.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                LifecycleActivity activity = LeftMenuController.getActivity();
                if (activity != null) {
                    View item =
                            activity.findViewById(activity.getIntent().getIntExtra("exitId2", 2000));
                    if (item != null) {
                        item.requestFocus();
                    }
                }
                LeftMenuController.updateLoginState(3);
                return true;
            }
            // Every other key goes on to the view's default handling.
            return false;
        }
        return true;
    }

    public final int mode;

    public DpadKeyListener(int mode) {
        this.mode = mode;
    }
}
