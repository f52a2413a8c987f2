/*
 * Holds one shared DefaultValues instance, created when the class is first loaded.
 */
package unnamed;

public abstract class Defaults {
    public static final DefaultValues defaults = new DefaultValues();
}
