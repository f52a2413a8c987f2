/*
 * On every draw pass of the view, posts a new TaskRunnable3 built with this listener to the
 * GlideUtils handler, so the work runs later rather than inside the draw.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {
    public final DrawListenerOwner owner;
    public final View view;

    public ViewDrawListener(DrawListenerOwner drawListenerOwner, View view) {
        this.owner = drawListenerOwner;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        TaskRunnable3 callback = new TaskRunnable3(21, this, this, false);
        GlideUtils.getHandler().post(callback);
    }
}
