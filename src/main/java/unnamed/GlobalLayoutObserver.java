package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;

/**
 * Watches the window's layouts for the soft keyboard: it counts as shown when it hides more than a
 * quarter of the window. Each change is passed to the holder's listeners.
 */
public final class GlobalLayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CallbackHolder holder;

    public GlobalLayoutObserver(CallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onGlobalLayout() {
        View decorView = this.holder.activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int height = decorView.getRootView().getHeight();
        boolean shown = height - visible.bottom > height / 4;
        if (shown != this.holder.active) {
            this.holder.active = shown;
            for (VisibilityToggle listener : (List<VisibilityToggle>) this.holder.listeners) {
                listener.applyVisibility(shown);
            }
        }
    }
}
