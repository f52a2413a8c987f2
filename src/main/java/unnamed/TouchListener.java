/*
 * Touch listener that switches on kind. Kind 0 starts a delayed popup action on a press inside a
 * showing popup and cancels it on release. Every other kind passes touches to a GestureDetector,
 * but only while the touched view is checked.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.kind;
        boolean result = true;
        boolean handled = false;
        switch (kind) {
            case 0:
                BasePopupHelper_ helper = (BasePopupHelper_) target;
                PopupRunnable touchRunnable = helper.touchRunnable;
                Handler handler = helper.handler;
                PopupWindow popup = helper.popup;
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Action 0 is ACTION_DOWN. The popup must be non-null and showing, and the point
                // must lie inside its width and height, so a press at x=-1 or x=width posts
                // nothing.
                if (action == 0 && popup != null && popup.isShowing() && x >= 0 && x < popup.getWidth() && y >= 0 && y < popup.getHeight()) {
                    handler.postDelayed(touchRunnable, 250L);
                } else if (action == 1) {
                    handler.removeCallbacks(touchRunnable);
                }

                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs.
                return false;
            default:
                result = handled;
                // The view is cast to Checkable, so this branch throws ClassCastException for any
                // other view. An unchecked view returns false.
                if (((Checkable) view).isChecked()) {
                    result = ((GestureDetector) this.target).onTouchEvent(event);
                }

                return result;
        }
    }
}
