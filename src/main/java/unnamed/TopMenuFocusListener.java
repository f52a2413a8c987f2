package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * Focus of a top menu entry: the focused entry shows its bar and the accent colour; on leaving, it
 * keeps them only while it is the selected one.
 */
public final class TopMenuFocusListener implements View.OnFocusChangeListener {
    public final TopMenuAdapter adapter;
    public final TopMenuViewHolder holder;
    public final int position;

    public TopMenuFocusListener(TopMenuAdapter adapter, TopMenuViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            adapter.lastIndex = position;
        }
        boolean marked = hasFocus || adapter.selectedIndex == position;
        holder.bottomBar.setVisibility(marked ? View.VISIBLE : View.INVISIBLE);
        holder.title.setTextColor(marked ? Color.parseColor("#00ffc4") : Color.WHITE);
    }
}
