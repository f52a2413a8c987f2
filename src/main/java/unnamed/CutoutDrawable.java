/*
 * Draws the base content and then erases a rectangle from it, leaving a transparent hole. The
 * erase uses a DST_OUT paint, which needs an offscreen layer. A View callback has a layer type set
 * on itself, and any other callback gets a canvas layer that draw saves and restores around the
 * erase. setCutoutBounds moves the hole.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class CutoutDrawable extends BaseDrawable {
   public int saveLayerId;
   public final RectF cutoutRect;
   public final Paint clearPaint;

   public CutoutDrawable(DrawableState state) {
      super(state == null ? new DrawableState() : state);
      this.clearPaint = new Paint(1);
      this.clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      // Colour -1 has alpha 255, so DST_OUT fully removes the destination inside the rectangle.
      this.clearPaint.setColor(-1);
      // DST_OUT erases whatever is drawn under the cutout rectangle
      this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      this.cutoutRect = new RectF();
   }

   @Override
   public final void draw(Canvas canvas) {
      Drawable.Callback callback = this.getCallback();
      if (callback instanceof View) {
         View view = (View)callback;
         if (view.getLayerType() != 2) {
            view.setLayerType(2, (Paint)null);
         }
      } else {
         this.saveLayerId = canvas.saveLayer(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), (Paint)null);
      }

      super.draw(canvas);
      RectF rect = this.cutoutRect;
      Paint paint = this.clearPaint;
      canvas.drawRect(rect, paint);
      if (!(this.getCallback() instanceof View)) {
         canvas.restoreToCount(this.saveLayerId);
      }
   }

   public final void setCutoutBounds(float left, float top, float right, float bottom) {
      RectF rect = this.cutoutRect;
      // Invalidates only on a real change, so passing equal bounds during a draw or layout pass
      // does not queue another redraw.
      if (left != rect.left || top != rect.top || right != rect.right || bottom != rect.bottom) {
         rect.set(left, top, right, bottom);
         this.invalidateSelf();
      }
   }
}
