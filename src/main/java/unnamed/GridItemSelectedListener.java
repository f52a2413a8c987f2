/*
 * A GridView's selection listener. Whenever the selected cell changes, the grid scrolls so that
 * the cell is visible.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Keeps a dialog's grid scrolled to its selected cell.
 */
public final class GridItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final GridView gridView;
    public final int kind;

    public GridItemSelectedListener(GridView gridView, int kind) {
        this.gridView = gridView;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This only scrolls as far as needed, so a cell already in view stays put.
        this.gridView.smoothScrollToPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
