/*
 * Forwards each animation frame to AnimationHelper.update, passing the two views given at
 * construction and the frame's progress.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHelper owner;
    public final View startView;
    public final View endView;

    public FadeUpdateListener(AnimationHelper owner, View startView, View endView) {
        this.owner = owner;
        this.startView = startView;
        this.endView = endView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        View view = endView;
        // This is the fraction after the animator's interpolator, not the raw animated value.
        float progress = animator.getAnimatedFraction();
        owner.update(startView, view, progress);
    }
}
