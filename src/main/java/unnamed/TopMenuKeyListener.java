package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

/**
 * Keys on a dialog's grid: left on the first column and right on the last stay in the grid
 * instead of leaving it.
 */
public final class TopMenuKeyListener implements View.OnKeyListener {
    public final GridView gridView;

    public TopMenuKeyListener(GridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int columns = Math.max(1, this.gridView.getNumColumns());
        int position = this.gridView.getSelectedItemPosition();
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            return position % columns == 0;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return position % columns == columns - 1 || position == this.gridView.getCount() - 1;
        }
        return false;
    }
}
