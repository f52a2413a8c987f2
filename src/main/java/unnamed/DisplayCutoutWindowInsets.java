/*
 * Window insets for platforms with display cutouts: it consumes or exposes the cutout of the
 * wrapped insets c, and compares instances by c and g.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutWindowInsets extends WindowInsetsBase {

  public DisplayCutoutWindowInsets(WindowInsetsCompatHolder compatHolder,
      WindowInsets window) {
    super(compatHolder, window);
  }

  @Override
  public WindowInsetsCompatHolder a() {
    return WindowInsetsCompatHolder.create(c.consumeDisplayCutout(), null);
  }

  @Override
  public a90 e() {
    DisplayCutout cutout = c.getDisplayCutout();
    // Returns null when the window has no cutout; otherwise the platform cutout is wrapped in a90.
    return cutout == null ? null : new a90(cutout);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DisplayCutoutWindowInsets)) {
      return false;
    }
    DisplayCutoutWindowInsets that = (DisplayCutoutWindowInsets) o;
    return Objects.equals(c, that.c)
        && Objects.equals(g, that.g);
  }

  @Override
  public int hashCode() {
    // Hashes only c while equals also compares g; this stays consistent because objects that are
    // equal also have equal c.
    return c.hashCode();
  }
}
