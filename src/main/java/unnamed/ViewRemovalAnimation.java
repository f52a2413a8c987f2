/*
 * AnimationSet that keeps a child drawn while it animates out of its parent, then calls
 * endViewTransition once done. getTransformation marks each drawn frame as pending, and run is
 * posted to the parent. run ends the transition once the animation has ended, or when no frame was
 * drawn since its last run.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewRemovalAnimation extends AnimationSet implements Runnable {
  public final View child;
  public boolean finished;
  public final ViewGroup parent;
  public boolean pending;
  public boolean transformationEnded;

  public ViewRemovalAnimation(Animation animation, ViewGroup parent, View child) {
    super(false);
    this.pending = true;
    this.parent = parent;
    this.child = child;
    addAnimation(animation);
    parent.post(this);
  }

  @Override
  public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
    this.pending = true;
    if (this.transformationEnded) {
      // After the animation ends, true is returned until run sets finished, so the final frame
      // stays applied.
      return !this.finished;
    }
    if (!super.getTransformation(currentTime, outTransformation, scale)) {
      this.transformationEnded = true;
      ViewCallbacks.schedule(this.parent, this);
    }
    return true;
  }

  @Override
  public boolean getTransformation(long currentTime, Transformation outTransformation) {
    this.pending = true;
    if (this.transformationEnded) {
      return !this.finished;
    }
    if (!super.getTransformation(currentTime, outTransformation)) {
      this.transformationEnded = true;
      ViewCallbacks.schedule(this.parent, this);
    }
    return true;
  }

  @Override
  public void run() {
    // If no frame was drawn since the last run, the transition also ends here, so an undrawn child
    // is released after two posts.
    if (this.transformationEnded || !this.pending) {
      this.parent.endViewTransition(this.child);
      this.finished = true;
    } else {
      this.pending = false;
      this.parent.post(this);
    }
  }
}
