/*
 * Runs one of two updates on a ListPopup, chosen by kind. Kind 0 hides the drop-down list's
 * selection and requests a layout. Any other kind shows the popup again when the list is attached
 * and has more items than it displays, up to maxExpandedItems children. Both kinds do nothing
 * while dropDownList is null.
 */
package unnamed;

import android.view.View;

public final class PopupUpdateTask implements Runnable
{
    public final int kind;
    public final ListPopup target;

    public PopupUpdateTask(ListPopup listPopup, int i)
    {
        this.kind = i;
        this.target = listPopup;
    }

    @Override // java.lang.Runnable
    public final void run()
    {
        int i = this.kind;
        ListPopup listPopup = this.target;
        switch (i) {
            case 0:
                ListHostView listHostView = listPopup.dropDownList;
                if (listHostView != null) {
                    listHostView.setListSelectionHidden(true);
                    listHostView.requestLayout();
                    return;
                }
                return;
            default:
                View listHostView2 = listPopup.dropDownList;
                // All four conditions must hold. For example, 20 items with 5 visible children and
                // maxExpandedItems 8 pass, while 9 visible children fail the last check.
                if (listHostView2 != null && listHostView2.isAttachedToWindow() && listPopup.dropDownList.getCount() > listPopup.dropDownList.getChildCount() && listPopup.dropDownList.getChildCount() <= listPopup.maxExpandedItems) {
                    // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, set before show so the
                    // reshown popup does not bring up the keyboard.
                    listPopup.popupWindow.setInputMethodMode(2);
                    listPopup.show();
                    return;
                }
                return;
        }
    }
}
