package unnamed;

import android.view.View;

/**
 * Focus on a recommended video of a new profile: the focused card is marked selected.
 */
public final class LikeVodFocusListener implements View.OnFocusChangeListener {
    public final LikeVodAdapter adapter;
    public final int position;

    public LikeVodFocusListener(LikeVodAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.setSelected(hasFocus);
    }
}
