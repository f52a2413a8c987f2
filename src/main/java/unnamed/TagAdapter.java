/*
 * Shows one checkable cell per MessageTag in items, checked when tags holds that tag's id. getView
 * reuses or inflates a cell, writes the tag's name and sets its check from tags, so changing tags
 * affects cells only when they are bound again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

import hami.androidtv.R;

/**
 * The smart-reminder dialog's grid: items are the message tags, tags the ids of those the member
 * subscribes to (their cells are checked).
 */
public final class TagAdapter extends BaseAdapter {
    public List items;
    public ArrayList<String> tags = new ArrayList<>();

    @Override
    public int getCount() {
        // A null items counts as empty, so the grid shows nothing until items is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.smartreminder_item, parent, false);
        // The cast throws ClassCastException if items holds anything other than MessageTag.
        MessageTag tag = (MessageTag) items.get(position);
        CheckedTextView button = view.findViewById(R.id.smart_reminder_button_textView);
        button.setText(tag.getName());
        // The check is set on every bind, so a recycled cell never keeps an earlier tag's state.
        button.setChecked(tags.contains(tag.getMessageTagId()));
        return view;
    }
}
