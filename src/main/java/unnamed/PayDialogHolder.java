package unnamed;

import android.widget.PopupWindow;

/**
 * A payment popup on screen: its window and whether it was only hidden (then the running notifier
 * is left on when it closes, DismissListener 1).
 */
public final class PayDialogHolder {
    public PopupWindow popupWindow;
    public boolean hidden;
}
