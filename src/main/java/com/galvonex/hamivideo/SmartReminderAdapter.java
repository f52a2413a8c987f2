/*
 * Backs the reminder grid with the messages list, one cell per entry. getView inflates
 * smartreminder_item only when no view is recycled, then sets the cell's text and check state from
 * the tag and selectedItems. The callbacks replace messages or edit selectedItems and then call
 * notifyDataSetChanged.
 */
package com.galvonex.hamivideo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

import unnamed.MessageTag;

/**
 * The smart reminder's grid: one checkable cell a message tag, checked when the member has
 * subscribed to it (its id is in selectedItems).
 */
public final class SmartReminderAdapter extends BaseAdapter {
    public final int kind;
    public List messages;
    public List selectedItems;

    public SmartReminderAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getCount() {
        // A null messages list counts as empty, so the grid has no cells before the tags arrive.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.smartreminder_item, parent, false);
        MessageTag tag = (MessageTag) messages.get(position);
        CheckedTextView button = view.findViewById(R.id.smart_reminder_button_textView);
        button.setText(tag.getName());
        // A null selectedItems leaves every cell unchecked. A recycled view is always re-checked,
        // so it keeps no check state from its last tag.
        button.setChecked(selectedItems != null && selectedItems.contains(tag.getMessageTagId()));
        return view;
    }
}
