package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * D-pad key handling for the left menu, chosen by mode.
 */
public final class DpadKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Any non-zero mode consumes every key.
        if (this.mode != 0) {
            return true;
        }
        // 0 is ACTION_DOWN; key-up and other actions pass through.
        if (event.getAction() != 0) {
            return false;
        }
        // 19 is KEYCODE_DPAD_UP, consumed with no action; 22 is KEYCODE_DPAD_RIGHT.
        if (keyCode != 19) {
            if (keyCode == 22) {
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
            return false;
        }
        return true;
    }

    public final int mode;

    public DpadKeyListener(int value) {
        mode = value;
    }
}
