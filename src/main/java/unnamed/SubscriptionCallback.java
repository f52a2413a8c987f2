/*
 * Keeps a smart-reminder dialog's set of subscribed tag ids in step with a subscription answer,
 * then redraws the dialog's tag list. A negative position rebuilds the set from the member's
 * subscriptions, and any other position adds or removes the id of the tag at that position. Errors
 * change nothing.
 */
package unnamed;

import java.util.List;

/**
 * A smart-reminder dialog's subscription answer. position -1: the member's subscriptions, whose
 * tags get checked; otherwise the tag at position was subscribed (or, when removed, unsubscribed)
 * and its cell follows.
 */
public final class SubscriptionCallback implements ResultCallback4 {
    public final ErrorDialog dialog;
    public final int position;
    public final boolean removed;

    public SubscriptionCallback(ErrorDialog dialog, int position) {
        this(dialog, position, false);
    }

    public SubscriptionCallback(ErrorDialog dialog, int position, boolean removed) {
        this.dialog = dialog;
        this.position = position;
        this.removed = removed;
    }

    @Override
    public void onSuccess(Object result) {
        TagAdapter adapter = this.dialog.adapter;
        // Any negative position, not only -1, rebuilds the set, and a null subscription list
        // leaves it empty.
        if (this.position < 0) {
            adapter.tags.clear();
            List subscriptions = ((MessageSubscription.MessageSubscriptionResponse) result).getMessageSubscriptionList();
            if (subscriptions != null) {
                for (Object subscription : subscriptions) {
                    adapter.tags.add(((MessageSubscription) subscription).getTargetId());
                }
            }
        } else {
            String tagId = ((MessageTag) adapter.items.get(this.position)).getMessageTagId();
            // Removal also sets the dialog's tagUnsubscribed flag, while adding skips an id
            // already present so it is never stored twice.
            if (this.removed) {
                this.dialog.tagUnsubscribed = true;
                adapter.tags.remove(tagId);
            } else if (!adapter.tags.contains(tagId)) {
                adapter.tags.add(tagId);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Object error) {
    }
}
