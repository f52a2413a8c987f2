/*
 * Finds where a descendant view lies in a CoordinatorLayout's coordinates. getDescendantMatrix
 * builds the transform by recursing up to the layout, and getDescendantRect maps the view's local
 * bounds through it and rounds them to whole pixels. Each thread reuses one Matrix and one RectF
 * from the two ThreadLocals, so only the first call on a thread allocates.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Maps the bounds of a descendant view into the coordinates of a CoordinatorLayout.
 */
public abstract class DescendantBounds {
	public static final ThreadLocal sRectFThreadLocal = new ThreadLocal();

	/**
	 * Writes the bounds of descendant, in parent's coordinates, to out.
	 */
	public static void getDescendantRect(CoordinatorLayout parent, View descendant, Rect out){
		out.set(0, 0, descendant.getWidth(), descendant.getHeight());

		final ThreadLocal tlm = sMatrixThreadLocal;
		Matrix m = (Matrix) tlm.get();
		if (m == null) {
			m = new Matrix();
			tlm.set(m);
		}
		else {
			m.reset();
		}

		getDescendantMatrix(parent, descendant, m);

		final ThreadLocal trf = sRectFThreadLocal;
		RectF rectF = (RectF) trf.get();
		if (rectF == null) {
			rectF = new RectF();
			trf.set(rectF);
		}

		rectF.set(out);
		m.mapRect(rectF);
		// Adding 0.5 before truncating rounds non-negative coordinates to the nearest pixel: 10.6
		// becomes 11, and 10.4 becomes 10.
		out.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f),
				(int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
	}

	/**
	 * Collects the transform from target's coordinates to parent's coordinates into out.
	 */
	public static void getDescendantMatrix(CoordinatorLayout parent, View target, Matrix out){
		final ViewParent parentObj = target.getParent();
		if (parentObj instanceof View && parentObj != parent) {
			final View parentView = (View) parentObj;
			// The ancestors' transform is collected first. The pre-operations that follow then act
			// on points before it: first the target's own matrix, then its left/top offset, then
			// the parent's scroll subtracted.
			getDescendantMatrix(parent, parentView, out);
			out.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
		}

		out.preTranslate(target.getLeft(), target.getTop());

		final Matrix m = target.getMatrix();
		if (!m.isIdentity()) {
			out.preConcat(m);
		}
	}

	public static final ThreadLocal sMatrixThreadLocal = new ThreadLocal();
}
