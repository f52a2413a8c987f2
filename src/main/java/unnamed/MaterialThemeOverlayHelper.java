package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

/**
 * Helper class for allowing themes to be overlaid onto a Context and returning a ContextWrapper
 * around that base Context and theme overlay.
 */
public abstract class MaterialThemeOverlayHelper {

  /**
   * Order matters: index 0 is the platform theme attribute and index 1 the library one, read below
   * as theme and appTheme.
   */
  public static final int[] themeAttrs =
      new int[] {android.R.attr.theme, R.attr.theme};
  public static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};

  /**
   * Wrap a Context and apply a theme overlay to that Context, if the material themeOverlay attribute
   * is set.
   *
   * @param context Base context to wrap
   * @param set Attributes to pull the material themeOverlay from.
   * @param defStyleAttr The default style to apply to this widget. If 0, no style will be applied.
   * @param defStyleRes A resource identifier of a style resource that supplies default values for
   *     the view. Can be 0 to not look for defaults.
   * @return "Wrapped" Context that has the material themeOverlay applied. If the given themeOverlay
   *     was 0 or is already applied, then the passed-in Context is returned.
   */
  public static Context wrapWithThemeOverlay(
      Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
    final TypedArray a =
        context.obtainStyledAttributes(set, overlayAttrs, defStyleAttr, defStyleRes);
    // overlayAttrs holds one attribute, so index 0 is the overlay; 0 means the attribute is not
    // set.
    final int themeOverlay = a.getResourceId(0, 0);
    a.recycle();

    // If the context is already wrapped with the same theme overlay, do not wrap it again.
    final boolean alreadyWrapped =
        context instanceof ThemeOverlayContext
            && ((ThemeOverlayContext) context).themeResId == themeOverlay;
    // Returning the same context when nothing applies, or the same overlay is already on top,
    // stops wrappers stacking on repeated inflation.
    if (themeOverlay == 0 || alreadyWrapped) {
      return context;
    }

    final ThemeOverlayContext overlayContext = new ThemeOverlayContext(context, themeOverlay);

    // Read from the original context with no default style, so only an explicit theme on the view
    // or in its theme counts.
    final TypedArray themeArray = context.obtainStyledAttributes(set, themeAttrs);
    final int theme = themeArray.getResourceId(0, 0);
    final int appTheme = themeArray.getResourceId(1, 0);
    themeArray.recycle();

    // If the widget didn't set a theme, use the application theme (if defined).
    final int useTheme = (theme == 0) ? appTheme : theme;
    // Applied after the overlay with force true, so the view's own theme overrides the overlay's
    // values.
    if (useTheme != 0) {
      overlayContext.getTheme().applyStyle(useTheme, true);
    }

    return overlayContext;
  }
}
