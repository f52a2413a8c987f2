/*
 * When a transition ends, it detaches itself, hides the target with GONE (8) and makes each view
 * in viewsToShow VISIBLE (0). Pause, cancel and resume do nothing, so a cancelled transition
 * leaves visibilities as they were.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class VisibilityTransitionListener implements PlaybackListener {
  public final View target;
  public final ArrayList viewsToShow;

  public VisibilityTransitionListener(View target, ArrayList viewsToShow) {
    this.target = target;
    this.viewsToShow = viewsToShow;
  }

  @Override
  public void onTransitionStart(PlaybackEvent transition) {
    // Re-registering at start keeps this listener attached for the end callback.
    transition.removeListener(this);
    transition.addListener(this);
  }

  @Override
  public void onTransitionPause() {
  }

  @Override
  public void onTransitionCancel() {
  }

  @Override
  public void onTransitionResume() {
  }

  @Override
  public void onTransitionEnd(PlaybackEvent transition) {
    transition.removeListener(this);
    this.target.setVisibility(8);
    int size = this.viewsToShow.size();
    for (int i = 0; i < size; ++i) {
      ((View)this.viewsToShow.get(i)).setVisibility(0);
    }
  }
}
