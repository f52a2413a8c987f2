/*
 * Abstract base whose toString delegates to Describer.DEFAULT; both constructors pass 0 to
 * InstantBase.
 */
package unnamed;

public abstract class DescribableBase extends InstantBase {
    public DescribableBase() {
        super(0);
    }

    @Override
    public final String toString() {
        return Describer.DEFAULT.describe(this);
    }

    public DescribableBase(int i) {
        super(0);
    }
}
