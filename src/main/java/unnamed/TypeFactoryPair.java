/*
 * Immutable pair that links a Class to the TypeFactory used for it; both fields are set once in
 * the constructor.
 */
package unnamed;

public final class TypeFactoryPair {
    public final TypeFactory factory;
    public final Class type;

    public TypeFactoryPair(Class cls, TypeFactory typeFactory) {
        this.type = cls;
        this.factory = typeFactory;
    }
}
