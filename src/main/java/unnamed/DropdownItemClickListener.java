package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.SmartReminderActivity;

import hami.androidtv.R;

import java.util.List;

/**
 * One listener for three dropdowns, chosen by type: 0 is a popup menu host, 1 a spinner, and any
 * other value a message tag list.
 */
public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;

    public DropdownItemClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.type;
        MessageTag messageTag = null;
        Object obj = this.target;
        switch (i2) {
            case 0:
                PopupMenuHost popupMenuHost = (PopupMenuHost) obj;
                AdapterView dropDownListView = popupMenuHost.listView;
                dropDownListView.setSelection(i);
                // The click is forwarded only when the list has a listener. The popup is dismissed
                // either way.
                if (dropDownListView.getOnItemClickListener() != null) {
                    dropDownListView.performItemClick(view, i, popupMenuHost.adapter.getItemId(i));
                }
                popupMenuHost.dismiss();
                return;
            case 1:
                DropdownSpinner dropdownSpinner = (DropdownSpinner) obj;
                DropdownPopup dropdownPopup = dropdownSpinner.popup;
                // A negative position means no row was clicked, so the shown item falls back to
                // the popup's current selection, or null when the popup is hidden.
                dropdownSpinner.setDisplayItem(i >= 0 ? dropdownSpinner.getAdapter().getItem(i) : !dropdownPopup.popupWindow.isShowing() ? null : dropdownPopup.dropDownList.getSelectedItem());
                AdapterView.OnItemClickListener onItemClickListener = dropdownSpinner.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // With no view or no valid position, the popup's selected view, position and
                    // id are passed on instead. When hidden, these are null, -1 and
                    // Long.MIN_VALUE.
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
            case 1:
                // billing-ads: a cell of SmartReminderActivity's grid subscribes or unsubscribes its tag.
                SmartReminderActivity.toggleReminder((SmartReminderActivity) obj, i);
                return;
            default:
                boolean z = ((CheckedTextView) view.findViewById(R.id.smart_reminder_button_textView)).isChecked();
                ErrorDialog errorDialog = ((MessageTagListCallback) obj).owner;
                // A checked row is unsubscribed. An unchecked row subscribes only with a non-empty
                // session id; otherwise the dialog closes and reports not logged in.
                if (z) {
                    int i3 = ErrorDialog.requestCode;
                    errorDialog.unsubscribe(i);
                    return;
                }
                int i3 = ErrorDialog.requestCode;
                String sessionId2 = LoginPrefs.getSessionId(errorDialog.getContext());
                if (sessionId2 != null && sessionId2.length() > 0) {
                    TagAdapter tagAdapter = errorDialog.tagAdapter;
                    if (i >= 0) {
                        List list = tagAdapter.items;
                        if (list != null) {
                            messageTag = (MessageTag) list.get(i);
                        }
                    } else {
                        tagAdapter.getClass();
                    }
                    HamiApi.setMessageSubscription(errorDialog.getContext(), messageTag.getMessageTagId(), new SubscriptionCallback(errorDialog, i));
                    return;
                }
                errorDialog.dismiss();
                errorDialog.onNotLoggedIn();
                return;
        }
    }
}
