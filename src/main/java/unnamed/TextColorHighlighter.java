package unnamed;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

public final class TextColorHighlighter extends RecyclerView.OnScrollListener {
    public final int position;

    public TextColorHighlighter(int i) {
        this.position = i;
    }

    /**
     * Colors the name text at the stored position, using one color for one exact label and another
     * otherwise, then flags that menu entry highlighted. Lookup or cast failures are only logged.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        final int i3 = this.position;
        try {
            TextView textView = (TextView) recyclerView.getLayoutManager().findViewByPosition(i3).findViewById(R.id.nameTextview);
            textView.setTextColor(Color.parseColor(textView.getText().toString().equals("單次付費") ? "#FFE194" : "#00FFC4"));
            LeftMenuController.menuItems.get(i3).focused = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.removeOnScrollListener(this);
    }
}
