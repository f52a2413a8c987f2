/*
 * Abstract base that passes 0 to the BinderStub constructor.
 */
package unnamed;

public abstract class FlagHolder
        extends BinderStub
        implements FlagSource2 {
    public static final int DEFAULT_FLAGS = 0;

    protected FlagHolder() {
        super(0);
    }
}
