/*
 * Turns a DPAD down press into a focus move to the left menu's recycler, and consumes the key
 * event only when that move happens.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The profile row of the left menu: down goes to the first menu entry. */
public final class UserProfileKeyListener implements View.OnKeyListener {
    public final int kind;

    public UserProfileKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            RecyclerView menu = (RecyclerView) new LeftMenuController().menuRecycler;
            // Child 0 is the first attached child, which is not necessarily the adapter's first
            // item; with no children, the key passes on.
            if (menu != null && menu.getChildCount() > 0) {
                menu.getChildAt(0).requestFocus();
                return true;
            }
        }
        return false;
    }
}
