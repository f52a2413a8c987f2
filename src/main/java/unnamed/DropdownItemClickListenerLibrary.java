/*
 * Handles an item click in two dropdown lists, chosen by case. Case 0 selects the clicked row in a
 * popup menu's list, forwards the click to that list's own listener when one is set, then
 * dismisses the popup. Case 1 updates a spinner's displayed item, passes the click to the
 * spinner's listener, then dismisses its popup.
 */
package unnamed;

/**
 * DropdownItemClickListener's library branches (AppCompat's popup menu list and spinner popup:
 * kinds 0 and 1 of the merged class; only library copies build them): not built, kept as they
 * stood (fragments). The app's kind 1 (SmartReminderActivity) stays in the class.
 */
final class DropdownItemClickListenerLibrary {
            case 0:
                PopupMenuHost popupMenuHost = (PopupMenuHost) obj;
                AdapterView dropDownListView = popupMenuHost.listView;
                dropDownListView.setSelection(i);
                /**
                 * performItemClick runs only when the list has a listener; it passes the adapter's
                 * id for row i.
                 */
                if (dropDownListView.getOnItemClickListener() != null) {
                    dropDownListView.performItemClick(view, i, popupMenuHost.adapter.getItemId(i));
                }
                popupMenuHost.dismiss();
                return;
            case 1:
                DropdownSpinner dropdownSpinner = (DropdownSpinner) obj;
                DropdownPopup dropdownPopup = dropdownSpinner.popup;
                /**
                 * A negative position falls back to the popup list's current selection, or to null
                 * when the popup is not showing.
                 */
                dropdownSpinner.setDisplayItem(i >= 0 ? dropdownSpinner.getAdapter().getItem(i) : !dropdownPopup.popupWindow.isShowing() ? null : dropdownPopup.dropDownList.getSelectedItem());
                AdapterView.OnItemClickListener onItemClickListener = dropdownSpinner.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // With no view or a negative position, the view, position and id are all
                    // refilled from the popup's selection. When the popup is not showing they
                    // become null, -1 and Long.MIN_VALUE.
                    if (view == null || i < 0) {
                        View selectedView = !dropdownPopup.popupWindow.isShowing() ? null : dropdownPopup.dropDownList.getSelectedView();
                        i = !dropdownPopup.popupWindow.isShowing() ? -1 : dropdownPopup.dropDownList.getSelectedItemPosition();
                        long selectedItemId = !dropdownPopup.popupWindow.isShowing() ? Long.MIN_VALUE : dropdownPopup.dropDownList.getSelectedItemId();
                        view = selectedView;
                        j = selectedItemId;
                    }
                    onItemClickListener.onItemClick(dropdownPopup.dropDownList, view, i, j);
                }
                dropdownPopup.dismiss();
                return;
}
