package unnamed;

import android.graphics.Bitmap;

/** Pools of {@link Bitmap Bitmaps}. */
public interface BitmapPool {
  /** Trims the memory. */
  void trimMemory(int level);

  /** Clears all the {@link Bitmap Bitmaps} in the pool. */
  void clearMemory();

  /** Returns a Bitmap of the given dimensions. */
  Bitmap getDirty(int width, int height, Bitmap.Config config);

  /** Returns a Bitmap of the given dimensions. */
  Bitmap get(int width, int height, Bitmap.Config config);

  /** Adds the given Bitmap to the pool. */
  void put(Bitmap bitmap);
}
