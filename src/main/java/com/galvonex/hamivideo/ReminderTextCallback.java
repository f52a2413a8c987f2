/*
 * Stores the response's textInfo on the activity, then passes the whole response to
 * bindReminderInfo to fill the header.
 */
package com.galvonex.hamivideo;

import com.galvonex.hamivideoframework.model.ReminderResponse;

import unnamed.ResultCallback4;

/**
 * The reminder's texts (kind 3) go into the screen's header.
 */
public final class ReminderTextCallback implements ResultCallback4 {
    public final SmartReminderActivity activity;
    public final int kind;

    public ReminderTextCallback(SmartReminderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ReminderResponse response = (ReminderResponse) result;
        activity.reminder = response.getTextInfo();
        SmartReminderActivity.bindReminderInfo(activity, response);
    }

    /**
     * On failure the header and the stored reminder texts stay as they were.
     */
    @Override
    public void onError(Object error) {
    }
}
