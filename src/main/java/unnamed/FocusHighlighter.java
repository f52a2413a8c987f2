package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import hami.androidtv.R;

/**
 * Focus listener of the rows of the player's quality and audio popups: the focused row gets the
 * oval background and a checked radio, the others neither. The modes behave the same.
 */
public final class FocusHighlighter implements View.OnFocusChangeListener {
    public final LinearLayout layout;
    public final ImageView radio;
    public final int mode;

    public FocusHighlighter(LinearLayout layout, ImageView radio, int mode) {
        this.layout = layout;
        this.radio = radio;
        this.mode = mode;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.layout.setBackgroundResource(R.drawable.back_oval_setting);
            this.radio.setBackgroundResource(R.drawable.radio_checked);
        } else {
            this.layout.setBackground(null);
            this.radio.setBackgroundResource(R.drawable.radio_unchecked);
        }
    }
}
