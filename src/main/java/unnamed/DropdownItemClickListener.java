/*
 * Click handler for dropdown or grid items, with two modes chosen by type. Type 1 forwards the
 * clicked position to SmartReminderActivity.toggleReminder. Any other type reads the row's
 * CheckedTextView and toggles the subscription of the message tag at that position in the owning
 * ErrorDialog. The dialog's unsubscribe is called directly, while subscribing goes through HamiApi
 * with a SubscriptionCallback.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.SmartReminderActivity;

import hami.androidtv.R;

import java.util.List;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;

    public DropdownItemClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MessageTag messageTag = null;
        Object target = this.target;
        switch (this.type) {
            case 1:
                // A cell of SmartReminderActivity's grid subscribes or unsubscribes its tag.
                SmartReminderActivity.toggleReminder((SmartReminderActivity) target, position);
                return;
            default:
                // A checked row is unsubscribed at once; an unchecked row goes on to the subscribe
                // path below.
                boolean checked = ((CheckedTextView) view.findViewById(R.id.smart_reminder_button_textView)).isChecked();
                ErrorDialog errorDialog = ((MessageTagListCallback) target).owner;
                if (checked) {
                    int requestCode = ErrorDialog.requestCode;
                    errorDialog.unsubscribe(position);
                    return;
                }
                int requestCode = ErrorDialog.requestCode;
                // Subscribing needs a non-empty session id; with a null or empty id the dialog is
                // dismissed and onNotLoggedIn runs instead. Unsubscribing skips this check.
                String sessionId = LoginPrefs.getSessionId(errorDialog.getContext());
                if (sessionId != null && sessionId.length() > 0) {
                    TagAdapter tagAdapter = errorDialog.tagAdapter;
                    // For a non-negative position, the tag is taken from the adapter's items list
                    // at the clicked position.
                    if (position >= 0) {
                        List list = tagAdapter.items;
                        if (list != null) {
                            messageTag = (MessageTag) list.get(position);
                        }
                    } else {
                        tagAdapter.getClass();
                    }
                    // The callback gets the dialog and the position so the API response can be
                    // tied back to the clicked row.
                    HamiApi.setMessageSubscription(errorDialog.getContext(), messageTag.getMessageTagId(), new SubscriptionCallback(errorDialog, position));
                    return;
                }
                errorDialog.dismiss();
                errorDialog.onNotLoggedIn();
                return;
        }
    }
}
