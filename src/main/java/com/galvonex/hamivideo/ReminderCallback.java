/*
 * Kind 0 stores the tag list, attaches the grid's listeners and calls refreshMessageTags. Any
 * other kind replaces selectedItems with the subscriptions' target ids. Errors are ignored.
 */
package com.galvonex.hamivideo;

import java.util.List;

import unnamed.MessageSubscription;
import unnamed.MessageTag;
import unnamed.ResultCallback4;

/**
 * Kind 0: the message tags fill the reminder's grid, then the member's subscriptions are asked
 * for. Kind 1: the subscriptions check their tags' cells.
 */
public final class ReminderCallback implements ResultCallback4 {
    public final SmartReminderActivity activity;
    public final int kind;

    public ReminderCallback(SmartReminderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        SmartReminderAdapter adapter = activity.adapter;
        // Any kind other than 0 is treated as the subscription answer.
        if (kind == 0) {
            adapter.messages = ((MessageTag.Result) result).getMessageTagList();
            adapter.notifyDataSetChanged();
            // The click and scroll listeners are attached only after the tags are in the adapter
            // and the adapter has been told.
            activity.gridView.setOnItemClickListener(activity.gridViewOnItemClickListener);
            activity.gridView.setOnScrollListener(activity.smartReminderAdapterListener);
            activity.gridView.requestFocus();
            SmartReminderActivity.refreshMessageTags(activity);
            return;
        }
        // Cleared first so that a tag missing from the new answer loses its check. A null list
        // leaves every cell unchecked.
        adapter.selectedItems.clear();
        List subscriptions = ((MessageSubscription.MessageSubscriptionResponse) result).getMessageSubscriptionList();
        if (subscriptions != null) {
            for (Object subscription : subscriptions) {
                // getView matches these ids against each tag's getMessageTagId.
                adapter.selectedItems.add(((MessageSubscription) subscription).getTargetId());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Object error) {
    }
}
