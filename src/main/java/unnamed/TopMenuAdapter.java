/*
 * Shows a row of top-menu titles taken from items and marks the entry at selectedIndex.
 * createViewHolder inflates a row and fills the holder's title and bottom bar, which
 * onBindViewHolder then reads. Each bind sets the title and highlight and attaches new focus,
 * click and key listeners that carry the row's position, so callers act through this adapter and
 * its indices.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hami.androidtv.R;

import java.util.List;

public final class TopMenuAdapter extends ItemAdapter {
	public final RowContext callback;
	/**
	 * Each entry is read as a ProductInfo2; null counts as an empty menu.
	 */
	public List items;
	public int selectedIndex = 0;
	public int lastIndex = 0;

	public TopMenuAdapter(RowContext rowContext) {
		callback = rowContext;
	}

	@Override
	public final int countItems() {
		List list = items;
		if (list == null) {
			return 0;
		}
		return list.size();
	}

	@Override
	public final void onBindViewHolder(ViewHolderBase viewHolderBase, int position) {
		TopMenuViewHolder topMenuViewHolder = (TopMenuViewHolder) viewHolderBase;
		// Any exception while binding, such as an entry of another type or an index past the list,
		// is caught and ignored, and the row keeps whatever it showed before.
		try {
			TextView textView = topMenuViewHolder.title;
			View bottomBar = topMenuViewHolder.bottomBar;
			View itemView = topMenuViewHolder.itemView;
			textView.setText(((ProductInfo2) items.get(position)).getTitle());
			// The selected row gets the accent colour and a visible bottom bar. Other rows use
			// INVISIBLE, which keeps the bar's space, and white text.
			if (selectedIndex == position) {
				// The background is cleared in both branches, so a reused row never keeps an
				// earlier background.
				textView.setBackground(null);
				bottomBar.setVisibility(View.VISIBLE);
				textView.setTextColor(Color.parseColor("#00ffc4"));
			} else {
				textView.setBackground(null);
				bottomBar.setVisibility(View.INVISIBLE);
				textView.setTextColor(Color.WHITE);
			}
			// Listeners are replaced on every bind, so a recycled row reports its current position
			// and not the one it was first bound to.
			itemView.setOnFocusChangeListener(new TopMenuFocusListener(this, topMenuViewHolder, position));
			itemView.setOnClickListener(new TopMenuClickListener(this, position, 0));
			itemView.setOnKeyListener(new GridKeyListener(this, position, 2));
		} catch (Exception unused) {
		}
	}

	@Override
	public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
		// attachToRoot is false, so the parent's layout params apply but adding the view is left
		// to the list.
		View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.top_menu_item, viewGroup, false);
		TopMenuViewHolder topMenuViewHolder = new TopMenuViewHolder(itemView);
		topMenuViewHolder.title = itemView.findViewById(R.id.top_menu_Textview);
		topMenuViewHolder.bottomBar = itemView.findViewById(R.id.top_menu_bottom_View);
		return topMenuViewHolder;
	}
}
