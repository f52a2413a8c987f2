package unnamed;

import android.view.View;

import hami.androidtv.R;

/**
 * A focus look applied 100 ms after the focus change; kind says which view view is. 0: a choice
 * of a filter row gets the focused background.
 */
public final class FocusRunnable implements Runnable {
    public final View view;
    public final int kind;

    public FocusRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (this.view.hasFocus()) {
                    this.view.setBackgroundResource(R.drawable.back_green_oval);
                }
                return;
            default:
                return;
        }
    }
}
