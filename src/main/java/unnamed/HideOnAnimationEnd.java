/*
 * Animation listener that hides the given layout when the animation finishes; start and repeat
 * events do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

public final class HideOnAnimationEnd implements Animation.AnimationListener {
    public final RelativeLayout container;

    public HideOnAnimationEnd(RelativeLayout container) {
        this.container = container;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the layout's space in its parent, unlike GONE.
        this.container.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
