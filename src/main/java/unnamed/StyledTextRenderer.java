/*
 * Renders a styled caption onto a Canvas, either as text in two StaticLayouts or as a ready bitmap
 * scaled into a rectangle. The constructor reads two theme values and derives edge sizes from
 * screen density. drawContent reads public fields that must already hold the layouts, colors and
 * offsets. For text, shadowLayout carries the edge effect and textLayout is drawn over it, with
 * textPaint changed between the two draws and reset afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import java.util.Objects;

public final class StyledTextRenderer {

    public Rect bounds;
    public Bitmap bitmap;
    public final Paint bitmapPaint;
    public final Paint backgroundPaint;
    public final TextPaint textPaint;
    public StaticLayout textLayout;
    public StaticLayout shadowLayout;
    public float spacingAdd;
    public float lineSpacingScale;
    public int textColor;
    public int effectColorA;
    public int outlineColor;
    public final float shadowRadius;
    public final float shadowOffset;
    public final float strokeWidth;
    public int backgroundColor;
    public int effectType;
    public int offsetX;
    public int offsetY;
    public CharSequence text;
    public Layout.Alignment alignment;
    public int innerWidth;
    public int innerHeight;
    public int ellipsizeWidth;
    public float dx;
    public float dy;
    public int outerWidth;
    public int outerHeight;
    public int backgroundPadding;
    public float textSizeScale;
    public float shadowAlpha;
    public float shadowScale;
    public int gravity;
    public int maxLines;

    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public StyledTextRenderer(final Context context) {
        super();
        final int[] set = {16843287, 16843288};
        // Index 0 is read as a pixel dimension defaulting to 0 and index 1 as a float defaulting
        // to 1.0; the array is recycled at once.
        final TypedArray attributes = context.obtainStyledAttributes((AttributeSet)null, set, 0, 0);
        this.lineSpacingExtra = (float)attributes.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = attributes.getFloat(1, 1.0f);
        attributes.recycle();
        final float density = (float)context.getResources().getDisplayMetrics().densityDpi;
        // Stroke width is 2 px per 160 dpi, rounded: at 320 dpi it is round(320 × 2 / 160) = 4,
        // and the shadow radius and offset reuse that value.
        this.strokeWidth = Math.round(density * 2.0f / 160.0f);
        this.shadowRadius = this.strokeWidth;
        this.shadowOffset = this.shadowRadius;
        (this.textPaint = new TextPaint()).setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        (this.backgroundPaint = new Paint()).setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        (this.bitmapPaint = new Paint()).setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

    // Draws the text layouts with the current edge effect, or the bitmap into its bounds.
    public final void drawContent(final Canvas canvas, final boolean drawText) {
        if (drawText) {
            final StaticLayout textLayout = this.textLayout;
            final StaticLayout shadowLayout = this.shadowLayout;
            // Both layouts are required; if either is missing, nothing is drawn at all.
            if (textLayout == null || shadowLayout == null) {
                return;
            }
            final int saveCount = canvas.save();
            canvas.translate((float)this.offsetX, (float)this.offsetY);
            // The background is only painted when its color is not fully transparent, and it
            // extends backgroundPadding past each side of the text layout.
            if (Color.alpha(this.backgroundColor) > 0) {
                final int backgroundColor = this.backgroundColor;
                final Paint backgroundPaint = this.backgroundPaint;
                backgroundPaint.setColor(backgroundColor);
                canvas.drawRect((float)(-this.backgroundPadding), 0.0f, (float)(this.backgroundPadding + textLayout.getWidth()), (float)textLayout.getHeight(), backgroundPaint);
            }
            // Effect 1 outlines the text by drawing shadowLayout stroked and filled in
            // outlineColor with round joins, leaving the plain text to be drawn over it.
            if (this.effectType == 1) {
                this.textPaint.setStrokeJoin(Paint.Join.ROUND);
                this.textPaint.setStrokeWidth(this.strokeWidth);
                this.textPaint.setColor(this.outlineColor);
                this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                shadowLayout.draw(canvas);
            }
            else {
                if (this.effectType == 2) {
                    // Effect 2 gives the text a drop shadow in outlineColor, offset right and down
                    // by the shadow offset.
                    this.textPaint.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, this.outlineColor);
                }
                else if (this.effectType == 3 || this.effectType == 4) {
                    // Effect 3 draws shadowLayout with a white shadow up and to the left,
                    // then the text with outlineColor down and to the right. Effect 4 swaps the
                    // two colors.
                    final boolean whiteFirst = this.effectType == 3;
                    final int firstColor = (whiteFirst ? Color.WHITE : this.outlineColor);
                    final int secondColor = (whiteFirst ? this.outlineColor : Color.WHITE);
                    final float halfRadius = this.shadowRadius / 2.0f;
                    final float negativeHalfRadius = -halfRadius;
                    this.textPaint.setColor(this.textColor);
                    this.textPaint.setStyle(Paint.Style.FILL);
                    this.textPaint.setShadowLayer(this.shadowRadius, negativeHalfRadius, negativeHalfRadius, firstColor);
                    shadowLayout.draw(canvas);
                    this.textPaint.setShadowLayer(this.shadowRadius, halfRadius, halfRadius, secondColor);
                }
            }
            // Every effect ends here: textLayout is drawn filled in textColor, then the shadow
            // layer is cleared so later draws through textPaint carry no shadow.
            this.textPaint.setColor(this.textColor);
            this.textPaint.setStyle(Paint.Style.FILL);
            textLayout.draw(canvas);
            this.textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            // Restoring to the saved count undoes the translation by offsetX and offsetY.
            canvas.restoreToCount(saveCount);
            return;
        }
        // The bitmap path throws NullPointerException if bounds or bitmap is unset; otherwise the
        // whole bitmap is scaled into bounds with filtering.
        Objects.requireNonNull(this.bounds);
        Objects.requireNonNull(this.bitmap);
        canvas.drawBitmap(this.bitmap, null, this.bounds, this.bitmapPaint);
    }
}
