/*
 * Immutable pairing of a Class with the ClassProvider bound to it.
 */
package unnamed;

public final class ClassBinding {
    public final Class type;
    public final ClassProvider provider;

    public ClassBinding(final Class type, final ClassProvider provider) {
        this.type = type;
        this.provider = provider;
    }
}
