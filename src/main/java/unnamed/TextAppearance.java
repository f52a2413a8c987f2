/*
 * Reads a text appearance style into typeface, size, color, shadow and letter-spacing values, then
 * applies them to a TextPaint. Fonts come from one of two paths. A font resource available
 * synchronously is loaded and cached by getFont. Otherwise a fallback typeface is built from the
 * family name or typeface index, and the real font is requested asynchronously, with results
 * reported to a callback. The fontResolved flag is shared by these paths; once true, getFont
 * returns the cached typeface without loading again.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.R;

public final class TextAppearance {
    private static final String TAG = "TextAppearance";
    public final String fontFamily;
    public final int fontResId;
    /**
     * Set once a font load has finished or failed, or when there is no font resource; getFont then
     * returns the cached typeface.
     */
    public boolean fontResolved = false;
    public float textSize;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final int typefaceIndex;
    public Typeface typeface;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    /**
     * Reads attributes from style resource i through two TypedArrays, each recycled once its
     * values are copied.
     */
    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, R.styleable.TextAppearance);
        this.textSize = (float) obtainStyledAttributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0f);
        this.textColor = FieldComparator.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColor);
        FieldComparator.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorHint);
        FieldComparator.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorLink);
        this.textStyle = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        // A missing typeface attribute defaults to 1, which resolveTypeface maps to sans-serif.
        this.typefaceIndex = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
        int i2 = R.styleable.TextAppearance_fontFamily;
        // The app-namespace fontFamily wins; android:fontFamily is used only when it is absent.
        i2 = !obtainStyledAttributes.hasValue(i2) ? R.styleable.TextAppearance_android_fontFamily : i2;
        int i3 = R.styleable.TextAppearance_textAllCaps;
        this.fontResId = obtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamily = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(i3, false);
        this.shadowColor = FieldComparator.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_shadowColor);
        this.shadowDx = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
        i3 = R.styleable.MaterialTextAppearance_android_letterSpacing;
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(i3);
        this.letterSpacing = obtainStyledAttributes2.getFloat(i3, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Fills typeface only if it is still null. It tries fontFamily with textStyle first, then the
     * typefaceIndex family (1 sans-serif, 2 serif, 3 monospace, else default) with textStyle
     * applied.
     */
    public final void resolveTypeface() {
        Typeface create;
        String str = this.fontFamily;
        int i = this.textStyle;
        if (this.typeface == null) {
            if (str != null) {
                create = Typeface.create(str, i);
                this.typeface = create;
            }
        }
        if (this.typeface == null) {
            switch (this.typefaceIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = typeface;
            this.typeface = Typeface.create(this.typeface, i);
        }
    }

    public final Typeface getFont(Context context) {
        if (this.fontResolved) {
            return this.typeface;
        }
        // A restricted context skips loading, leaving only the fallback from resolveTypeface.
        if (!context.isRestricted()) {
            try {
                this.typeface = FontResources.loadFont(context, this.fontResId);
                if (this.typeface != null) {
                    // Reapplies textStyle to the loaded font so the bold or italic requested by
                    // the style is kept.
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException e) {
            } catch (Resources.NotFoundException e2) {
            } catch (Exception e3) {
                Log.d(TAG, "Error loading font " + this.fontFamily, e3);
            }
        }
        // Supplies a fallback when loading failed, returned null or was skipped.
        resolveTypeface();
        this.fontResolved = true;
        return this.typeface;
    }

    /**
     * Resolves synchronously when possible and otherwise starts an asynchronous load. The callback
     * gets the typeface at once when already resolved. Otherwise it gets a failure code: -4 for a
     * restricted context, 1 for a missing resource, -3 for other errors.
     */
    public final void fetchFontAsync(Context context, final FieldComparator callback) {
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            resolveTypeface();
        }
        // With no font resource there is nothing to fetch, so the current typeface counts as
        // final.
        if (this.fontResId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            AtomicHelper3 fontCallback = new FontLoadCallback(this, callback);
            if (context.isRestricted()) {
                fontCallback.notifyFailure(-4);
                return;
            }
            FontResources.loadFontResource(context, this.fontResId, new TypedValue(), 0, fontCallback, false, false);
        } catch (Resources.NotFoundException e) {
            this.fontResolved = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e2) {
            Log.d(TAG, "Error loading font " + this.fontFamily, e2);
            this.fontResolved = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * True only for a non-zero fontResId in an unrestricted context whose resource lookup, made
     * with a null callback, returns a font.
     */
    public final boolean hasFontResource(Context context) {
        return this.fontResId != 0 && !context.isRestricted() && FontResources.loadFontResource(context, this.fontResId, new TypedValue(), 0, null, false, true) != null;
    }

    public final void updateDrawState(Context context, TextPaint textPaint, FieldComparator fieldComparator) {
        applyFont(context, textPaint, fieldComparator);
        ColorStateList colorStateList = this.textColor;
        // Without a color list the text falls back to opaque black (0xFF000000); colors are picked
        // for the paint's drawableState.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        colorStateList = this.shadowColor;
        // A missing shadow color gives 0, which is fully transparent.
        int colorForState = colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorForState);
    }

    /**
     * A synchronously available font is applied directly; otherwise the fallback is applied now
     * and FontCallbackWrapper receives the async result for this paint.
     */
    public final void applyFont(Context context, TextPaint textPaint, FieldComparator fieldComparator) {
        if (hasFontResource(context)) {
            applyTypefaceToPaint(textPaint, getFont(context));
            return;
        }
        resolveTypeface();
        applyTypefaceToPaint(textPaint, this.typeface);
        fetchFontAsync(context, new FontCallbackWrapper(this, textPaint, fieldComparator));
    }

    public final void applyTypefaceToPaint(TextPaint tv, Typeface ts) {
        tv.setTypeface(ts);
        // Style bits requested by textStyle but absent from the typeface are synthesized: e.g.
        // textStyle 3 (bold and italic) on a bold typeface (style 1) gives ~1 & 3 = 2, so no fake
        // bold but a -0.25 skew for italic.
        int style = (~ts.getStyle()) & this.textStyle;
        tv.setFakeBoldText((style & 1) != 0);
        tv.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        tv.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            tv.setLetterSpacing(this.letterSpacing);
        }
    }
}
