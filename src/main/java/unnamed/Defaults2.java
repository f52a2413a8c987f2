/*
 * Holds one shared default MultiTypeHandler2, constructed with the argument 11.
 */
package unnamed;

public interface Defaults2 {
    MultiTypeHandler2 DEFAULT_VALUE = new MultiTypeHandler2(11);
}
