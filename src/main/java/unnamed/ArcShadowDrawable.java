/*
 * Paints a shadow for an arc or pie wedge with a radial gradient. The geometry comes from the held
 * ArcShadowState, and the paints, path, colors and gradient stops come from the ShadowRenderState
 * passed to draw. The sign of the sweep sets the color order. For a non-negative sweep it also
 * sets whether the oval grows by i and the wedge is clipped out before the wedge is drawn through
 * the caller's matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ArcShadowDrawable extends ShadowPainter {
    public final ArcShadowState state;

    public ArcShadowDrawable(ArcShadowState arcShadowState) {
        this.state = arcShadowState;
    }

    @Override
    public final void draw(Matrix matrix, ShadowRenderState shadowRenderState, int i, Canvas canvas)
    {
        RectF rectF = ArcShadowState.tmpRect;
        float startAngle = state.startAngle;
        float sweepAngle = state.sweepAngle;
        ArcShadowState arcShadowState = state;
        RectF rectF2 = new RectF(arcShadowState.left, arcShadowState.top, arcShadowState.right, arcShadowState.bottom);
        Paint arcPaint = shadowRenderState.shadowPaint;
        // A negative sweep skips building the path, growing the oval and clipping, and it reverses
        // the color order.
        boolean arcFlag = sweepAngle < 0.0f;
        Path arcShadowPath = shadowRenderState.arcPath;
        int[] shadowColors = ShadowRenderState.arcColors;
        if (!arcFlag) {
            // The path object belongs to the render state and is reused, so rewind clears the
            // previous draw's contents first.
            arcShadowPath.rewind();
            // Builds a closed pie slice from the oval's center along the arc, which is clipped out
            // further down so that the gradient lands only outside the wedge.
            arcShadowPath.moveTo(rectF2.centerX(), rectF2.centerY());
            arcShadowPath.arcTo(rectF2, startAngle, sweepAngle);
            arcShadowPath.close();
            // A negative inset grows the oval by i on each side, which makes room for a shadow
            // band of width i past the original edge.
            float f2 = -i;
            rectF2.inset(f2, f2);
            // The color and position arrays are static and shared, so every draw overwrites them.
            // The first color is fully transparent, covering the inner part of the gradient.
            shadowColors[0] = 0;
            shadowColors[1] = shadowRenderState.startColor;
            shadowColors[2] = shadowRenderState.middleColor;
            shadowColors[3] = shadowRenderState.endColor;
        } else {
            shadowColors[0] = 0;
            shadowColors[1] = shadowRenderState.endColor;
            shadowColors[2] = shadowRenderState.middleColor;
            shadowColors[3] = shadowRenderState.startColor;
        }
        // The radius is half the width. A zero or negative width returns before the division by
        // this radius below.
        float f3 = rectF2.width() / 2.0f;
        if (f3 <= 0.0f) {
            return;
        }
        // For example, a grown width of 100 gives a radius of 50. With i = 10 the band starts at
        // 0.8, and the middle stop sits halfway to the edge at 0.9.
        float f4 = 1.0f - (i / f3);
        float[] endRatios = ShadowRenderState.arcPositions;
        endRatios[1] = f4;
        endRatios[2] = ((1.0f - f4) / 2.0f) + f4;
        arcPaint.setShader(new RadialGradient(rectF2.centerX(), rectF2.centerY(), f3, shadowColors, endRatios, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Scales vertically by height over width. For example, width 100 and height 50 give a
        // factor of 0.5.
        canvas.scale(1.0f, rectF2.height() / rectF2.width());
        if (!arcFlag) {
            canvas.clipPath(arcShadowPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcShadowPath, shadowRenderState.pathPaint);
        }
        // Passing true for useCenter draws the arc as a wedge joined to the center rather than as
        // a bare arc.
        canvas.drawArc(rectF2, startAngle, sweepAngle, true, arcPaint);
        // Restores the matrix and clip saved above, so the caller's canvas state is unchanged
        // afterwards.
        canvas.restore();
    }
}
