/*
 * Listens for the end of a bullet screen text's animation and then drops that text from its row.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

/**
 * Removes a bullet screen text from its row once it has crossed it.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final BulletScreenRow row;
    public final TextView view;
    public final ActiveView entry;

    public AnimationEndListener(BulletScreenRow row, TextView view, ActiveView entry) {
        this.row = row;
        this.view = view;
        this.entry = entry;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Removes the tracked entry first, so the row stops counting the text before its view
        // leaves the container.
        this.row.activeViews.remove(this.entry);
        this.row.container.removeView(this.view);
    }
}
