/*
 * Records the outcome of a font request in fontState, then passes it on to fontTarget. A failure
 * only marks the state resolved. A retrieved typeface is first restyled with the state's
 * textStyle, then stored and marked resolved. Both paths set fontResolved before forwarding, so
 * the target sees the updated state.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends AtomicHelper3
{
    public final TextAppearance fontState;
    public final FieldComparator fontTarget;

    @Override
    public final void onFontRequestFailed(int cause)
    {
        fontState.fontResolved = true;
        fontTarget.onFontRequestFailed(cause);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface)
    {
        TextAppearance fontState = this.fontState;
        Typeface resolvedTypeface = Typeface.create(
                typeface, fontState.textStyle);
        fontState.typeface = resolvedTypeface;
        fontState.fontResolved = true;
        fontTarget.onFontRetrieved(resolvedTypeface, false);
    }

    public FontLoadCallback(TextAppearance textStyleFont, FieldComparator callback)
    {
        fontState = textStyleFont;
        fontTarget = callback;
    }
}
