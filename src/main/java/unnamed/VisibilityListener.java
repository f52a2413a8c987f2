/*
 * Copies targetVisibility into the helper's animationState both when an animation starts and when
 * it ends. The state therefore holds that value throughout the animation and after it, until
 * something else writes it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityListener extends AnimatorListenerAdapter {
    public final AnimationHelper helper;
    public final int targetVisibility;

    public VisibilityListener(AnimationHelper helper, int targetVisibility) {
        this.helper = helper;
        this.targetVisibility = targetVisibility;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.helper.animationState = this.targetVisibility;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.helper.animationState = this.targetVisibility;
    }
}
