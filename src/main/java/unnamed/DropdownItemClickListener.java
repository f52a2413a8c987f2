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
