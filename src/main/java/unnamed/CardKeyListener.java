package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keys on the banner (kind 0, type "207") and trending (kind 1, type "38") areas of a card: OK
 * clicks the area; the other keys move as on any card of the row (FocusKeyListener 25).
 */
public final class CardKeyListener implements View.OnKeyListener {
    public final ProgramViewHolder holder;
    public final int kind;

    public CardKeyListener(ProgramViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                view.performClick();
            }
            return true;
        }
        return this.holder.adapter.keyListener.onKey(view, keyCode, event);
    }
}
