/*
 * Holds a static flag default that is set to 0 during class initialization.
 */
package unnamed;

public abstract class DefaultsHolder {

  public static final int defaultFlags;

  static {
      defaultFlags = 0;
      FlagSource source = FlagSource.DEFAULT;
  }
}
