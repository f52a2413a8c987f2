/*
 * Listens to one item's move animation. On cancel it snaps the view's translation back. On end it
 * detaches itself, resets the holder and removes the holder from the owner's running moves, and
 * then asks the owner to report when all animations are finished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener2 extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final ItemAnimator owner;
    public final int mode;
    public final View itemView;
    public final ViewHolderBase viewHolder;
    public final int startOffset;

    public ItemAnimatorListener2(ItemAnimator owner, ViewHolderBase viewHolder, int mode, View itemView, int startOffset, ViewPropertyAnimator animator) {
        super();
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.mode = mode;
        this.itemView = itemView;
        this.startOffset = startOffset;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Each axis is reset to 0 only when its field is non-zero, so a cancel leaves the other
        // axis as it was.
        if (this.mode != 0) {
            this.itemView.setTranslationX(0f);
        }
        if (this.startOffset != 0) {
            this.itemView.setTranslationY(0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The view's animator is reused for later animations, and detaching first keeps it from
        // calling this listener again.
        this.animator.setListener(null);
        this.owner.clearView(this.viewHolder);
        this.owner.moveAnimations.remove(this.viewHolder);
        this.owner.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.owner.getClass();
    }
}
