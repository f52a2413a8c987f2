/*
 * Listener for an ActionBarContextView animation. Start calls the view's static a and clears
 * finished, cancel sets finished, and end does its work only if no cancel followed the last start.
 * That work clears the view's m and passes pendingMode to b, so pendingMode must be set before the
 * animation ends.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionBarContextCallback implements ViewAnimationListener {
    public final ActionBarContextView view;
    public boolean finished;
    public int pendingMode;

    public ActionBarContextCallback(ActionBarContextView view) {
        this.view = view;
        finished = false;
    }

    @Override
    public final void onAnimationCancel() {
        finished = true;
    }

    @Override
    public final void onAnimationStart() {
        ActionBarContextView.a(view);
        finished = false;
    }

    @Override
    public final void onAnimationEnd() {
        // A cancel before the end leaves finished true, so a cancelled animation skips this step.
        if (!finished) {
            ActionBarContextView contextView = view;
            contextView.m = null;
            ActionBarContextView.b(contextView, pendingMode);
        }

    }
}
