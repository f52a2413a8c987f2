package com.galvonex.hamivideo;

import android.widget.Toast;

import unnamed.MessageTag;
import unnamed.ResultCallback4;
import unnamed.ToastHelper;

/**
 * The answer to subscribing or unsubscribing the tag at position (kind 1): the cell's check follows
 * it, and the screen says "設定完成" when it closes.
 */
public final class MessageTagCallback implements ResultCallback4 {
    public final SmartReminderActivity activity;
    public final int position;
    public final int kind;

    public MessageTagCallback(SmartReminderActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        String tagId = ((MessageTag) activity.adapter.messages.get(position)).getMessageTagId();
        if (!activity.adapter.selectedItems.remove(tagId)) {
            activity.adapter.selectedItems.add(tagId);
        }
        activity.adapter.notifyDataSetChanged();
        activity.showSettingsToast = true;
    }

    @Override
    public void onError(Object error) {
        ToastHelper.makeText(Toast.LENGTH_LONG, activity, "設定失敗，請稍後再試").show();
    }
}
