/*
 * Transition listener whose work on start and end depends on mode and on what target is. Mode 0
 * restores a View's alpha, mode 1 runs another transition's animators, and mode 2, the no-argument
 * default, tracks a TransitionHost's batch of running transitions.
 */
package unnamed;

import android.view.View;

public final class StateTransitionListener extends TransitionAdapter {
    public final int mode;
    public Object target;

    /**
     * target stays null here and must be set before a transition starts or ends.
     */
    public StateTransitionListener() {
        super();
        this.mode = 2;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.mode) {
            case 2:
                TransitionHost transitionHost = (TransitionHost) this.target;
                // started guards begin so that it runs once per batch, however many transitions in
                // the batch start.
                if (transitionHost.started) {
                    return;
                }
                transitionHost.begin();
                transitionHost.started = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (this.mode) {
            case 0:
                View view = (View) this.target;
                AtomicHelper3 viewUtils = ViewAnimUtils.fade;
                viewUtils.setAlpha(view, 1.0f);
                viewUtils.getClass();
                // Each end branch removes this listener, so it acts once per transition.
                transition.removeListener(this);
                return;
            case 1:
                ((Transition) this.target).runAnimators();
                transition.removeListener(this);
                return;
            default:
                // Handles mode 2 and any other value. finish runs and started resets only when
                // pendingCount drops to exactly 0, so the count must be raised before the
                // transitions end.
                TransitionHost transitionHost = (TransitionHost) this.target;
                int i = transitionHost.pendingCount - 1;
                transitionHost.pendingCount = i;
                if (i == 0) {
                    transitionHost.started = false;
                    transitionHost.finish();
                }
                transition.removeListener(this);
                return;
        }
    }

    public StateTransitionListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
}
