package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * A text of a bullet screen row on its way across, with the animator that moves it.
 */
public final class ActiveView {
    public final View view;
    public final ObjectAnimator animator;

    public ActiveView(View view, ObjectAnimator animator) {
        this.view = view;
        this.animator = animator;
    }
}
