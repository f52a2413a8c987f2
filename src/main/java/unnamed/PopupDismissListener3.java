package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closing one of the app's popups; kind says which: 2 and 3 the VOD player's restart and continue
 * popups, which take away the dimmed layer (alpha70) behind them.
 */
public final class PopupDismissListener3 implements PopupWindow.OnDismissListener {
    public final LifecycleActivity activity;
    public final int kind;

    public PopupDismissListener3(LifecycleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 2:
            case 3: {
                View dim = this.activity.findViewById(hami.androidtv.R.id.alpha70);
                if (dim != null) {
                    dim.setVisibility(View.GONE);
                }
                return;
            }
            default:
        }
    }
}
