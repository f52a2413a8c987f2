package com.galvonex.hamivideo;

import unnamed.ActionListener;

/**
 * Told when the login dialog opened by the smart reminder ends (kind 7): a signed-in member gets
 * the reminder's content back with their subscriptions, a guest leaves the screen.
 */
public final class LoginListener implements ActionListener {
    public final SmartReminderActivity activity;
    public final int kind;

    public LoginListener(SmartReminderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAction(Object value) {
        if (HamiApi.isLoggedIn(activity)) {
            activity.findViewById(R.id.smartreminder_content).setVisibility(android.view.View.VISIBLE);
            SmartReminderActivity.refreshMessageTags(activity);
        } else {
            activity.finish();
        }
    }
}
