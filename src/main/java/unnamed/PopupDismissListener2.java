/*
 * On dismissal, reads the anchor view's ViewTreeObserver and unregisters the stored LayoutListener
 * from it, so later global layout passes no longer call that listener for a popup that is gone.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

// Removes the global layout listener when the popup is dismissed.
public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    public final SpinnerPopup popup;
    public final LayoutListener layoutListener;

    public PopupDismissListener2(SpinnerPopup popup, LayoutListener layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.popup.anchorView.getViewTreeObserver();
        // If the anchor has no observer, nothing is removed and the listener stays registered.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
