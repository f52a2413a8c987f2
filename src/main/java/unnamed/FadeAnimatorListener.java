/*
 * Animator listener serving one of two targets, picked by constructor: a plain View (kind 0) or an
 * Animated object (kind 1), with the pending flag meaning something different for each. For a
 * View, start adds a hardware layer when needed, and end restores full alpha and removes that
 * layer again. For an Animated, cancel sets pending so that the end call that follows only clears
 * the flag instead of changing state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.WeakHashMap;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public boolean pending = false;
    public final int kind;
    public final Object target;

    public FadeAnimatorListener(Animated animated) {
        this.kind = 1;
        this.target = animated;
    }

    public FadeAnimatorListener(View view) {
        this.kind = 0;
        this.target = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                View view = (View) this.target;
                ViewAnimUtils.impl.setAlpha(view, 1.0f);
                // pending is true only when onAnimationStart added the layer, so a View that
                // already had its own layer keeps it.
                if (this.pending) {
                    view.setLayerType(0, null);
                    break;
                }
                break;
            default:
                Animated animated = (Animated) this.target;
                if (!this.pending) {
                    // A final animated value of exactly 0 sets state 0 and calls setVisibility(0);
                    // any other final value sets state 2 and redraws the view.
                    if (((Float) animated.valueAnimator.getAnimatedValue()).floatValue() != 0.0f) {
                        animated.state = 2;
                        animated.view.invalidate();
                        break;
                    } else {
                        animated.state = 0;
                        animated.setVisibility(0);
                        break;
                    }
                } else {
                    this.pending = false;
                    break;
                }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            case 0:
            default:
                super.onAnimationCancel(animation);
                break;
            case 1:
                // Android calls onAnimationEnd after a cancel, and this flag makes that end call
                // skip the state update once.
                this.pending = true;
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                View view = (View) this.target;
                WeakHashMap weakHashMap = ViewHelper.tags;
                // Layer type 0 is View.LAYER_TYPE_NONE and 2 is View.LAYER_TYPE_HARDWARE; a layer
                // is added only to views with overlapping rendering that have no layer yet.
                if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
                    this.pending = true;
                    view.setLayerType(2, null);
                }
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
