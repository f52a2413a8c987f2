package unnamed;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

public final class TextColorHighlighter extends RecyclerView.OnScrollListener {
    public final int position;

    public TextColorHighlighter(int position) {
        this.position = position;
    }

    /**
     * Colors the name text at the stored position, using one color for one exact label and another
     * otherwise, then flags that menu entry highlighted. Lookup or cast failures are only logged.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final int position = this.position;
        try {
            TextView textView = (TextView) recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.nameTextview);
            textView.setTextColor(Color.parseColor(textView.getText().toString().equals("單次付費") ? "#FFE194" : "#00FFC4"));
            LeftMenuController.menuItems.get(position).focused = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.removeOnScrollListener(this);
    }
}
