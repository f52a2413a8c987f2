package unnamed;

/** Rect-like class for holding a set of positions and providing useful operations on them. */
public final class BoundsRect {

  public int left;
  public int right;
  public int top;
  public int bottom;

  /**
   * Edges are not normalised, so reversed edges give a negative height or width.
   */
  public final int getHeight() {
    return bottom - top;
  }

  public final int getWidth() {
    return right - left;
  }
}
