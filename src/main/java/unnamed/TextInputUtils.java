/*
 * Composes the transform from a descendant view's coordinates to those of an enclosing
 * TextInputLayout, and holds two per-thread slots.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputUtils {
   public static final ThreadLocal threadLocalMatrix = new ThreadLocal<>();
   public static final ThreadLocal threadLocalPoints = new ThreadLocal<>();

   // Builds the matrix that maps the view's coordinates into the layout's coordinates.
   public static void offsetDescendantMatrix(TextInputLayout layout, View view, Matrix matrix) {
      ViewParent parent = view.getParent();
      if (parent instanceof View && parent != layout) {
         View parentView = (View)parent;
         offsetDescendantMatrix(layout, parentView, matrix);
         matrix.preTranslate((float)(-parentView.getScrollX()), (float)(-parentView.getScrollY()));
      }

      // The recursion first applies the outer ancestors, then each parent's negative scroll, then
      // this view's offset and its own transform. For example, a view at (10,20) in a parent at
      // (100,50) that is scrolled down 30 maps the point (0,0) to (110,40).
      matrix.preTranslate((float)view.getLeft(), (float)view.getTop());
      if (!view.getMatrix().isIdentity()) {
         matrix.preConcat(view.getMatrix());
      }

   }
}
