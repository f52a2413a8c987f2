/*
 * Adapts a platform WindowInsets for API 30 and later. getInsets translates a compat type mask to
 * the platform type and converts the platform Insets back.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsImpl30 extends WindowInsetsImplBase {

    public static final WindowInsetsCompatHolder CONSUMED;

    static {
        // Wrapped once when the class loads, with a null view, to give one shared consumed-insets
        // value.
        CONSUMED = WindowInsetsCompatHolder.wrap(WindowInsets.CONSUMED, null);
    }

    public WindowInsetsImpl30(WindowInsetsCompatHolder insets, WindowInsets inset) {
        super(insets, inset);
    }

    @Override
    public final void onViewDetached(View view) {
    }

    @Override
    public InsetsCompat getInsets(int types) {
        Insets insets = this.platformInsets.getInsets(InsetsTypeMapper.toPlatformType(types));
        return InsetsCompat.fromPlatform(insets);
    }
}
