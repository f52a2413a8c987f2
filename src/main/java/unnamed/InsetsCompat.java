package unnamed;

import android.graphics.Insets;

/** Helper for accessing {@link Insets}. */
public abstract class InsetsCompat {

  /** Returns new {@link Insets} instance. */
  public static Insets of(int left, int top, int right, int bottom) {
    // android.graphics.Insets exists only from API level 29, so callers need that level.
    return Insets.of(left, top, right, bottom);
  }
}
