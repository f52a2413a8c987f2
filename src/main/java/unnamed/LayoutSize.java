/*
 * Immutable width and height pair. Each side is either -1, meaning unspecified, or a non-negative
 * value. Equality and hashing use both sides.
 */
package unnamed;
import androidx.media3.common.util.Assertions;

public final class LayoutSize {

  /** Represents an unspecified size. */
  public static final LayoutSize UNSPECIFIED = new LayoutSize(/* width= */ -1, /* height= */ -1);

  static {
    new LayoutSize(/* width= */ 0, /* height= */ 0);
  }

  public final int width;

  public final int height;

  public LayoutSize(int width, int height) {
    // Only -1 is accepted as a negative value, so a side of -2 fails the check.
    Assertions.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
    this.width = width;
    this.height = height;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LayoutSize)) {
      return false;
    }
    LayoutSize other = (LayoutSize) obj;
    return this.width == other.width && this.height == other.height;
  }

  @Override
  public int hashCode() {
    // Rotates width by 16 bits before the XOR with height. For example, 1x0 hashes to 65536 while
    // 0x1 hashes to 1.
    return height ^ (width >>> 16 | width << 16);
  }

  @Override
  public String toString() {
    // Unspecified sides print as they are, so UNSPECIFIED prints -1x-1.
    return width + "x" + height;
  }
}
