/*
 * Implements the ViewUtilsBase operations by calling the View and ViewGroup methods of the same
 * purpose directly. These cover mapping a matrix to and from global coordinates, transition alpha
 * and visibility, and setting all four bounds in one call.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtilsImpl extends ViewUtilsBase {
	@Override
	public final void transformToGlobal(View view, Matrix matrix) {
		view.transformMatrixToGlobal(matrix);
	}

	@Override
	public final void transformToLocal(ViewGroup view, Matrix matrix) {
		view.transformMatrixToLocal(matrix);
	}

	@Override
	public final void setTransitionAlpha(View view, float alpha) {
		view.setTransitionAlpha(alpha);
	}

	@Override
	public final float getTransitionAlpha(View view) {
		return view.getTransitionAlpha();
	}

	@Override
	public final void setBounds(View view, int left, int top, int right, int bottom) {
		view.setLeftTopRightBottom(left, top, right, bottom);
	}

	@Override
	public final void setTransitionVisibility(View view, int visibility) {
		view.setTransitionVisibility(visibility);
	}
}
