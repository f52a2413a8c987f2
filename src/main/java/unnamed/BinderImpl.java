/*
 * Abstract binder base that builds its BinderStub superclass with argument 0.
 */
package unnamed;

public abstract class BinderImpl extends BinderStub implements RemoteInterface {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  protected BinderImpl() {
    super(0);
  }
}
