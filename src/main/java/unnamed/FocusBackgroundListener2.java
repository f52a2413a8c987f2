/*
 * Gives a LinearLayout an oval background while it has focus and clears the background when focus
 * leaves. The mode field selects a switch branch, but both branches do the same thing, so any mode
 * value behaves alike.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import hami.androidtv.R;

public final class FocusBackgroundListener2 implements View.OnFocusChangeListener {
    public final LinearLayout layout;
    public final int mode;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0: {
                if (hasFocus) {
                    this.layout.setBackgroundResource(R.drawable.back_oval_setting);
                } else {
                    // Null removes the drawable entirely rather than swapping in another one.
                    this.layout.setBackground(null);
                }
                break;
            }
            default: {
                if (hasFocus) {
                    this.layout.setBackgroundResource(R.drawable.back_oval_setting);
                } else {
                    this.layout.setBackground(null);
                }
            }
        }
    }

    public FocusBackgroundListener2(LinearLayout linearLayout, int mode) {
        this.mode = mode;
        this.layout = linearLayout;
    }

}
