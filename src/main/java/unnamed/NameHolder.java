/*
 * Immutable holder for one string, set once in the constructor.
 */
package unnamed;

public final class NameHolder {
    public final String value;

    public NameHolder(String name) {
        value = name;
    }
}
