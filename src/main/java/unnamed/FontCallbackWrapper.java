/*
 * Wraps a font callback. When a typeface arrives, it is first applied to the held paint and then
 * passed to the delegate, so the delegate sees the paint already updated; failures are forwarded
 * unchanged.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontCallbackWrapper extends FieldComparator
{
	public final TextAppearance fontCallback;
	
	public final TextPaint paint;
	
	public final FieldComparator delegateCallback;
	
	public FontCallbackWrapper(TextAppearance fontCallback, TextPaint paint, FieldComparator delegateCallback)
	{
		this.fontCallback = fontCallback;
		this.paint = paint;
		this.delegateCallback = delegateCallback;
	}
	
	@Override
	public final void onFontRetrievalFailed(int resultPosition)
	{
		delegateCallback.onFontRetrievalFailed(resultPosition);
	}
	
	@Override
	public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously)
	{
		fontCallback.applyTypefaceToPaint(paint, typeface);
		delegateCallback.onFontRetrieved(typeface, fontResolvedSynchronously);
	}
}
