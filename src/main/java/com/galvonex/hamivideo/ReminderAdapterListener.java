/*
 * Acts only when the grid's scrolling stops: the grid's selected cell, if there is one, then
 * requests focus.
 */
package com.galvonex.hamivideo;

import android.widget.AbsListView;

/**
 * Keeps the reminder's grid scrolled so the focused cell stays in view (kind 0).
 */
public final class ReminderAdapterListener implements AbsListView.OnScrollListener {
    public final SmartReminderActivity activity;
    public final int kind;

    public ReminderAdapterListener(SmartReminderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getSelectedView can return null, for example in an empty grid; then nothing happens.
        if (scrollState == SCROLL_STATE_IDLE && view.getSelectedView() != null) {
            view.getSelectedView().requestFocus();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
