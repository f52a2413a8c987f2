/*
 * Static pass-throughs to MenuItem's methods for shortcut modifiers, content description, tooltip
 * and icon tint. Each one calls the same-named method on the given item and returns its result.
 * These MenuItem methods exist from Android API level 26, so callers on older releases must check
 * Build.VERSION.SDK_INT before calling.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

public abstract class MenuItemHelper {

    /**
     * Setters return what the item returns, which MenuItem defines as the item itself, so calls
     * can be chained. Modifier values are KeyEvent META_* flags.
     */
    public static MenuItem setAlphabeticShortcut(MenuItem item, char alphaChar, int alphaModifiers) {
        return item.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static int getAlphabeticModifiers(MenuItem item) {
        return item.getAlphabeticModifiers();
    }

    public static MenuItem setNumericShortcut(MenuItem item, char numericChar, int numericModifiers) {
        return item.setNumericShortcut(numericChar, numericModifiers);
    }

    public static int getNumericModifiers(MenuItem item) {
        return item.getNumericModifiers();
    }

    /**
     * Argument order follows MenuItem: numeric char, alpha char, then numeric modifiers before
     * alpha modifiers.
     */
    public static MenuItem setShortcut(MenuItem item,
                                       char numericChar,
                                       char alphaChar,
                                       int numericModifiers,
                                       int alphaModifiers) {
        return item.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
    }

    public static MenuItem setContentDescription(MenuItem item, CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }

    public static CharSequence getContentDescription(MenuItem item) {
        return item.getContentDescription();
    }

    public static MenuItem setTooltipText(MenuItem item, CharSequence tooltipText) {
        return item.setTooltipText(tooltipText);
    }

    public static CharSequence getTooltipText(MenuItem item) {
        return item.getTooltipText();
    }

    /**
     * The tint list and the tint mode together decide how the item's icon is tinted.
     */
    public static MenuItem setIconTintList(MenuItem item, ColorStateList tint) {
        return item.setIconTintList(tint);
    }

    public static ColorStateList getIconTintList(MenuItem item) {
        return item.getIconTintList();
    }

    public static MenuItem setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        return item.setIconTintMode(tintMode);
    }

    public static PorterDuff.Mode getIconTintMode(MenuItem item) {
        return item.getIconTintMode();
    }
}
