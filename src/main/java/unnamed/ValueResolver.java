/*
 * Base for computing an int from a ValueSource; subclasses share cachedValue.
 */
package unnamed;

public abstract class ValueResolver {
    protected int cachedValue;

    public abstract int resolve(ValueSource source);
}
