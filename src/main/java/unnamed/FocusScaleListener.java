package unnamed;

import android.view.View;

/**
 * Enlarges a focused button of the VOD page's popups (kind 6: the MOD subscription buttons).
 */
public final class FocusScaleListener implements View.OnFocusChangeListener {
    public final int kind;

    public FocusScaleListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.1f : 1.0f;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(hasFocus ? 1.0f : 0.7f);
    }
}
