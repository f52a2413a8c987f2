/*
 * Static colour helpers on packed ARGB ints: one converts an XYZ colour to an opaque sRGB int, one
 * blends a foreground colour over a background using their alphas, and one replaces a colour's
 * alpha byte. The private helpers do the per-channel arithmetic.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtil
{
    static {
        new ThreadLocal<>();
    }
    
    /**
     * Inputs are on a 0–100 scale, hence the division by 100. After the matrix, yr holds linear
     * red, zr linear green, and xr is reused for linear blue once x has been consumed by the two
     * lines above it.
     */
    public static int xyzToRgb(double xr, final double y, final double z) {
        double yr = (xr * 3.2406 + y * -1.5372 + z * -0.4986) / 100.0;
        double zr = (xr * -0.9689 + y * 1.8758 + z * 0.0415) / 100.0;
        xr = (xr * 0.0557 + y * -0.204 + z * 1.057) / 100.0;
        // Each channel gets the sRGB transfer curve: at or below 0.0031308 a linear scale by
        // 12.92, above it 1.055·v^(1/2.4) − 0.055.
        if (yr > 0.0031308) {
            yr = 1.055 * Math.pow(yr, 0.4166666666666667) - 0.055;
        }
        else {
            yr *= 12.92;
        }
        if (zr > 0.0031308) {
            zr = Math.pow(zr, 0.4166666666666667) * 1.055 - 0.055;
        }
        else {
            zr *= 12.92;
        }
        if (xr > 0.0031308) {
            xr = 1.055 * Math.pow(xr, 0.4166666666666667) - 0.055;
        }
        else {
            xr *= 12.92;
        }
        // Out-of-gamut colours can give channels below 0 or above 1, so each one is clamped to
        // 0–255 after rounding.
        return Color.rgb(constrain((int) Math.round(yr * 255.0), 0, 255), constrain((int) Math.round(zr * 255.0), 0, 255), constrain((int) Math.round(xr * 255.0), 0, 255));
    }
    
    private static int constrain(final int amount, final int low, final int high) {
        return (amount < low) ? low : ((amount > high) ? high : amount);
    }
    
    public static int compositeColors(final int fg, final int bg) {
        final int bgAlpha = Color.alpha(bg);
        final int fgAlpha = Color.alpha(fg);
        final int a = compositeAlpha(fgAlpha, bgAlpha);
        final int r = compositeComponent(Color.red(fg), fgAlpha, Color.red(bg), bgAlpha, a);
        final int g = compositeComponent(Color.green(fg), fgAlpha, Color.green(bg), bgAlpha, a);
        return Color.argb(a, r, g, compositeComponent(Color.blue(fg), fgAlpha, Color.blue(bg), bgAlpha, a));
    }
    
    private static int compositeAlpha(final int foregroundAlpha, final int backgroundAlpha) {
        // Example: both alphas 128 gives 255 − 127·127/255 = 255 − 63 = 192, since integer
        // division truncates.
        return 255 - (255 - backgroundAlpha) * (255 - foregroundAlpha) / 255;
    }
    
    public static int compositeComponent(final int fgC, final int fgA, final int bgC, final int bgA, final int a) {
        // Combined alpha is 0 only when both inputs are fully transparent, and returning 0 avoids
        // a division by zero.
        if (a == 0) {
            return 0;
        }
        return (255 * fgC * fgA + bgC * bgA * (255 - fgA)) / (a * 255);
    }
    
    public static int setAlphaComponent(final int color, final int alpha) {
        if (alpha < 0 || alpha > 255) {
            // Alpha outside 0..255 is handed to ThrowHelper, and the return of 0 runs only if that
            // call returns.
            ThrowHelper.throwIllegalArgument("alpha must be between 0 and 255.");
            return 0;
        }
        // Keeps the low 24 RGB bits and puts alpha in the top byte, so alpha 0x80 gives
        // 0x80RRGGBB.
        return (color & 0xFFFFFF) | alpha << 24;
    }
}
