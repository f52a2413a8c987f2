package unnamed;

import android.widget.PopupWindow;

/**
 * When the QR popup closes, focus goes back to the screen it covered. variant is 0 when the popup
 * showed a QR code and 1 when it showed text only.
 */
public final class QrCodePopupDismissListener implements PopupWindow.OnDismissListener {
    public final QrCodePopup popup;
    public final int variant;

    public QrCodePopupDismissListener(QrCodePopup popup, int variant) {
        this.popup = popup;
        this.variant = variant;
    }

    @Override
    public final void onDismiss() {
        if (this.popup.anchorView != null) {
            this.popup.anchorView.requestFocus();
        }
    }
}
