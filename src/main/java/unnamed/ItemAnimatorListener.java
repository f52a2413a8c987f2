/*
 * Animator listener that finishes one item animation for owner, with its variant fixed by the
 * constructor that built it: the one taking the animator before the view sets mode 0, the other
 * sets mode 1. In both variants the end callback detaches this listener and calls owner.c with the
 * holder. It then removes the holder from owner.q in mode 0 or owner.o in mode 1, and calls
 * owner.i() last.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    // 0: resets the view's alpha when the animation ends, 1: when it is cancelled
    public final int mode;
    public final y50 owner;

    public final ViewHolderBase viewHolder;

    public final ViewPropertyAnimator animator;

    public final View view;

    public ItemAnimatorListener(y50 owner, ViewHolderBase viewHolder, ViewPropertyAnimator animator, View view) {
        mode = 0;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.animator = animator;
        this.view = view;
    }

    public ItemAnimatorListener(y50 owner, ViewHolderBase viewHolder, View view, ViewPropertyAnimator animator) {
        mode = 1;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only mode 1 restores full alpha on cancel; mode 0 resets alpha in onAnimationEnd
        // instead.
        switch (mode) {
            case 1:
                view.setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                // Clearing the listener first keeps a later animation on the same
                // ViewPropertyAnimator from calling back into this finished listener.
                ViewPropertyAnimator viewPropertyAnimator = this.animator;
                viewPropertyAnimator.setListener(null);
                view.setAlpha(1.0f);
                owner.c(viewHolder);
                owner.q.remove(viewHolder);
                owner.i();
                return;
            default:
                this.animator.setListener(null);
                owner.c(viewHolder);
                owner.o.remove(viewHolder);
                owner.i();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                // Both modes only dereference owner here, so a null owner throws at animation
                // start.
                owner.getClass();
                return;
            default:
                owner.getClass();
        }
    }
}
