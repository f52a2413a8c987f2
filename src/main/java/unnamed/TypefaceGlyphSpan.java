/*
 * Text span that replaces its character range with one glyph, drawn from a SegmentSpan's typeface
 * and char array and sized to the line's font height. getSize runs first during layout: it reads
 * the glyph's stored height and width from the span's metadata, sets scale and glyphWidth, and
 * copies the paint's font metrics into fm. draw then fills a background that wide if the effective
 * paint has a background color, and draws two chars with the target typeface.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class TypefaceGlyphSpan extends ReplacementSpan {
    /**
     * Reused on every getSize call, so no metrics object is allocated per call.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Stays -1 until getSize runs; draw uses it as the background width, so draw relies on getSize
     * having run first.
     */
    public short glyphWidth = -1;
    /**
     * Ratio of the font height to the glyph's stored height, set by getSize.
     */
    public float scale = 1;
    public final SegmentSpan rasterizer;
    /**
     * Cached paint reused when other character styles overlap the span, so draw does not allocate
     * a new one each time.
     */
    public TextPaint textPaint;

    public TypefaceGlyphSpan(SegmentSpan rasterizer) {
        Dimens.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public void draw(
            Canvas canvas, CharSequence text,
            int start, int end,
            float x, int top, int y, int bottom, Paint paint) {
        // Picks the paint to draw with. When this span is the only style in range, the given paint
        // is used directly. Otherwise a copy gets every overlapping CharacterStyle applied, so
        // colors and backgrounds from other spans still show.
        TextPaint backgroundPaint = null;
        if (text instanceof Spanned) {
            CharacterStyle[] styles = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            if (styles.length == 0 || (styles.length == 1 && styles[0] == this)) {
                if (paint instanceof TextPaint)
                    backgroundPaint = (TextPaint) paint;
            } else {
                backgroundPaint = textPaint;
                if (backgroundPaint == null) {
                    backgroundPaint = new TextPaint();
                    textPaint = backgroundPaint;
                }
                // set copies the incoming paint over the cached one, which clears state left from
                // the last draw before the styles are applied again.
                backgroundPaint.set(paint);
                for (CharacterStyle characterStyle : styles) {
                    characterStyle.updateDrawState(backgroundPaint);
                }
            }
        } else if (paint instanceof TextPaint) {
            backgroundPaint = (TextPaint) paint;
        }
        // A bgColor of 0 means no background. Otherwise a filled rect as wide as the glyph is
        // drawn, and the paint's color and style are then restored so later drawing is unaffected.
        if (backgroundPaint != null && backgroundPaint.bgColor != 0) {
            final float right = x + glyphWidth;
            final int oldColor = backgroundPaint.getColor();
            final Paint.Style oldStyle = backgroundPaint.getStyle();
            backgroundPaint.setColor(backgroundPaint.bgColor);
            backgroundPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, backgroundPaint);
            backgroundPaint.setStyle(oldStyle);
            backgroundPaint.setColor(oldColor);
        }
        GlyphRegistry.get().getClass();
        final float y2 = y;
        final Paint paint2 = backgroundPaint != null ? backgroundPaint : paint;
        final SegmentSpan rasterizer = this.rasterizer;
        final ProfileImageCallback rasterI = rasterizer.source;
        final Typeface target = (Typeface) rasterI.typeface;
        final Typeface oldFont = paint2.getTypeface();
        paint2.setTypeface(target);
        // Draws two chars starting at index * 2, so each glyph takes two consecutive chars in the
        // array. The old typeface is then put back on the paint, which may be shared.
        canvas.drawText((char[]) rasterI.chars, rasterizer.index * 2, 2, x, y2, paint2);
        paint2.setTypeface(oldFont);
    }

    @Override
    public int getSize(
            Paint paint, CharSequence text,
            int start, int end,
            Paint.FontMetricsInt fm) {
        final Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // Example: ascent -40 and descent 10 give a font height of 50; abs makes the result
        // positive.
        final float fontHeight = 1f * Math.abs(metrics.descent - metrics.ascent);
        // Metadata slot 14 holds the glyph height, slot 12 its width; a missing slot reads as 0.
        final MetadataEntry heightEntry = rasterizer.getMetadata();
        final int heightOffset = heightEntry.offset(14);
        // Example: font height 50 and a stored height of 25 give a scale of 2.0. A missing height
        // slot divides by 0, which in float arithmetic gives Infinity rather than an exception.
        scale = fontHeight / (heightOffset != 0
                ? ((ByteBuffer) heightEntry.buffer).getShort(heightOffset + heightEntry.position)
                : (short) 0);
        final MetadataEntry repeatedEntry = rasterizer.getMetadata();
        final int repeatedOffset = repeatedEntry.offset(14);
        if (repeatedOffset != 0) {
            ((ByteBuffer) repeatedEntry.buffer).getShort(repeatedOffset + repeatedEntry.position);
        }
        final MetadataEntry widthEntry = rasterizer.getMetadata();
        final int widthOffset = widthEntry.offset(12);
        // The stored width is multiplied by scale and truncated to short. Example: width 20 at
        // scale 2.0 makes the span 40 wide.
        final short writtenWidth = (short) ((widthOffset != 0
                ? ((ByteBuffer) widthEntry.buffer).getShort(widthOffset + widthEntry.position)
                : 0) * scale);
        this.glyphWidth = writtenWidth;
        // fm is null when the caller only wants the width. Otherwise the paint's own metrics are
        // copied in, so the span leaves the line height unchanged.
        if (fm != null) {
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        return writtenWidth;
    }

}
