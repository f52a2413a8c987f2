package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * The popup buttons' focus look (FocusStyleListener style 8), run just after the focus change:
 * mode 0 (gained) gives dark text on the focused button, mode 1 (lost) white text again.
 */
public final class FocusTextTask implements Runnable {
    public final View view;
    public final TextView textView;
    public final int mode;

    public FocusTextTask(View view, TextView textView, int mode) {
        this.view = view;
        this.textView = textView;
        this.mode = mode;
    }

    @Override
    public final void run() {
        boolean focused = this.mode == 0;
        this.view.setSelected(focused);
        this.textView.setTextColor(focused ? Color.parseColor("#111111") : Color.WHITE);
    }
}
