/*
 * Wraps the given builder by handing it to AbstractMessageBuilder's constructor.
 */
package unnamed;

public final class PalRequestWrapper2 extends AbstractMessageBuilder {

  public PalRequestWrapper2(com.google.android.gms.internal.pal.g wrappedBuilder) {
    super(wrappedBuilder);
  }
}
