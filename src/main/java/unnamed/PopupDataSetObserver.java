/*
 * Keeps a ListPopup in step with its adapter data: a change re-shows the popup only while its
 * window is showing, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataSetObserver extends DataSetObserver
{
    public final ListPopup popup;
    
    public PopupDataSetObserver(final ListPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public final void onChanged() {
        final ListPopup popup = this.popup;
        if (popup.popupWindow.isShowing()) {
            popup.show();
        }
    }
    
    @Override
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}
