/*
 * Finishes one view animation for a y50 owner: when the animation ends it detaches itself,
 * restores the view to full opacity with no translation, and hands a w50 field back to the owner.
 * Mode 0 works on changeInfo.a, any other mode on changeInfo.b.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final w50 changeInfo;
    public final y50 owner;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;
    public final int mode;

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Removing the listener first stops this instance firing again if the animator is
                // reused.
                this.viewAnimator.setListener(null);
                this.view.setAlpha(1.0f);
                this.view.setTranslationX(0.0f);
                this.view.setTranslationY(0.0f);
                // The field is passed to owner.c, dropped from owner.r, and then owner.i runs, in
                // that order.
                this.owner.c(this.changeInfo.a);
                this.owner.r.remove(this.changeInfo.a);
                this.owner.i();
                break;
            default:
                this.viewAnimator.setListener(null);
                this.view.setAlpha(1.0f);
                this.view.setTranslationX(0.0f);
                this.view.setTranslationY(0.0f);
                this.owner.c(this.changeInfo.b);
                this.owner.r.remove(this.changeInfo.b);
                this.owner.i();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // Start does nothing beyond getClass, which throws if owner is null.
                this.owner.getClass();
                break;
            default:
                this.owner.getClass();
                break;
        }
    }

    public ViewAnimatorListener(y50 owner, w50 changeInfo, ViewPropertyAnimator viewAnimator, View view, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }
}
