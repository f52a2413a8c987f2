package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * WarnPopupController's window: once dismissed it runs dismissAction, when the popup's type gives
 * one (restart or leave the app).
 */
public final class WarnPopupWindow extends PopupWindow {
    public Runnable dismissAction;

    public WarnPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (this.dismissAction != null) {
            this.dismissAction.run();
        }
    }
}
