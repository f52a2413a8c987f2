/*
 * Smooth scroller that, once the target view is found, asks the snap helper for the remaining
 * distance and scrolls it with a short, capped deceleration.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class SnapSmoothScroller extends BaseSmoothScroller {
	public final SnapScrollHelper snapHelper;

	public SnapSmoothScroller(SnapScrollHelper snapHelper, Context context) {
		super(context);
		this.snapHelper = snapHelper;
	}

	@Override
	public final int calculateTimeForDeceleration(int dx) {
		return Math.min(100, super.calculateTimeForDeceleration(dx));
	}

	@Override
	public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		// Milliseconds per pixel, so at 320 dpi this is 0.3125.
		return 100F / displayMetrics.densityDpi;
	}

	@Override
	public final void onTargetFound(View targetView, Action action) {
		final SnapScrollHelper snapHelper = this.snapHelper;
		final int[] snapDistances = snapHelper.calculateDistanceToFinalSnap(snapHelper.recyclerView.getLayoutManager(), targetView);
		final int dx = snapDistances[0];
		final int dy = snapDistances[1];
		// The longer axis sets the time, and because deceleration is capped at 100 the duration is
		// at most ceil(100 / 0.3356) = 298.
		final int time = (int)Math.ceil(calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
		if (time > 0) {
			action.dx = dx;
			action.dy = dy;
			action.duration = time;
			action.interpolator = decelerateInterpolator;
			action.changed = true;
		}
	}
}
